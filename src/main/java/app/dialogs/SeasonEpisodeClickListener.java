package app.dialogs;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarinex.fun.model.beans.Episodes;
import com.quarinex.fun.model.main.MainVideoQuality;

import java.util.List;
import java.util.Map;

import adapter.EpisodesAdapter;
import kotlin.jvm.internal.Ref;

/**
 * An episode tap in the search page's season sheet (app/favorite SearchItemClickListener): the twin
 * of EpisodeClickListener. It opens the quality picker for the episode's videos, titled
 * "<series> • S<season>E<episode>".
 */
public final class SeasonEpisodeClickListener implements OnItemClickListener {
    public final EpisodesAdapter episodesAdapter;
    public final Activity activity;
    public final Map extras;
    public final String sourceName;
    public final String seriesTitle;
    public final Ref.ObjectRef seasonNumber;

    public SeasonEpisodeClickListener(EpisodesAdapter episodesAdapter, Activity activity, Map map, String sourceName, String seriesTitle, Ref.ObjectRef objectRef) {
        this.episodesAdapter = episodesAdapter;
        this.activity = activity;
        this.extras = map;
        this.sourceName = sourceName;
        this.seriesTitle = seriesTitle;
        this.seasonNumber = objectRef;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Episodes episode = (Episodes) episodesAdapter.getData().get(position);
        // The picker reads MainVideoQuality rows; an episode's VideoQuality rows carry the same fields.
        List<MainVideoQuality> videos = new Gson().fromJson(new Gson().toJson(episode.getVideos()),
                new TypeToken<List<MainVideoQuality>>() {}.getType());
        String title = seriesTitle + " • S" + seasonNumber.element + "E" + episode.getEpisode_number();
        StreamDialogs.showQualityPicker(activity, videos, null, extras, title, sourceName, 4);
    }
}
