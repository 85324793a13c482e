/*
 * Item-click handler for an episode list. It takes the clicked episode's videos from the adapter
 * and builds a display title from the series title, the current season and the episode number. It
 * then hands both, with the stored extras and source name, to StreamDialogs.showQualityPicker.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import adapter.MainEpisodesAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarinex.fun.model.main.MainEpisodes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.Map;

public final class EpisodeClickListener implements OnItemClickListener {
    public final Activity activity;
    public final MainEpisodesAdapter episodesAdapter;
    public final Map extras;
    public final String seriesTitle;
    /**
     * Shared holder whose element is read at click time, so the title shows whatever season string
     * was last stored in it, not the value it held at construction.
     */
    public final Ref.ObjectRef seasonNumber;
    public final String sourceName;

    public EpisodeClickListener(MainEpisodesAdapter episodesAdapter, Activity context, Map map, String sourceName, String seriesTitle, Ref.ObjectRef objectRef) {
        this.episodesAdapter = episodesAdapter;
        this.activity = context;
        this.extras = map;
        this.sourceName = sourceName;
        this.seriesTitle = seriesTitle;
        this.seasonNumber = objectRef;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, int i10) {
        Intrinsics.checkNotNullParameter(baseRecyclerAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Activity context = this.activity;
        List videos = ((MainEpisodes) episodesAdapter.getData().get(i10)).getVideos();
        // The title is seriesTitle, " • S", the season, 'E', then the episode number; for example
        // "Show", season "2" and episode 5 give "Show • S2E5".
        StringBuilder title = new StringBuilder();
        title.append(this.seriesTitle);
        title.append(" • S");
        title.append((String) this.seasonNumber.element);
        title.append('E');
        title.append(((MainEpisodes) episodesAdapter.getData().get(i10)).getEpisode_number());
        // 4: bit mask of the parameters left at their defaults
        StreamDialogs.showQualityPicker(context, videos, null, this.extras, title.toString(), this.sourceName, 4);
    }
}
