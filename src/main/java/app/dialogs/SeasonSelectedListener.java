/*
 * Spinner selection handler for a seasons list. On each selection it re-attaches the shared
 * episode adapter to the recycler view, stores the chosen season number as a string in a shared
 * holder, and replaces the adapter's list with that season's episodes. The position indexes the
 * seasons list directly, so spinner order must match list order.
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

import adapter.MainEpisodesAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.fun.model.main.MainEpisodes;
import com.quarinex.fun.model.main.MainSeasons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final RecyclerView recyclerView;
    public final Ref.ObjectRef episodeAdapter;
    public final Ref.ObjectRef seasonLabel;
    public final List<MainSeasons> seasons;

    public SeasonSelectedListener(RecyclerView recyclerView, Ref.ObjectRef episodeAdapterRef, Ref.ObjectRef seasonLabel, List<MainSeasons> seasons) {
        this.recyclerView = recyclerView;
        this.episodeAdapter = episodeAdapterRef;
        this.seasonLabel = seasonLabel;
        this.seasons = seasons;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(view, "view");
        recyclerView.removeAllViewsInLayout();
        recyclerView.setAdapter((MainEpisodesAdapter) episodeAdapter.element);
        Ref.ObjectRef objectRef = seasonLabel;
        List<MainSeasons> list = seasons;
        // A null seasons list or a null entry leaves num null, and String.valueOf then stores the
        // text "null"; season 3 stores "3".
        Integer num = null;
        if (list != null) {
            MainSeasons mainSeasons = list.get(position);
            if (mainSeasons != null) {
                num = mainSeasons.getSeason_number();
            }
        }
        objectRef.element = String.valueOf(num);
        MainEpisodesAdapter mainEpisodesAdapter = (MainEpisodesAdapter) episodeAdapter.element;
        List<MainSeasons> list2 = seasons;
        List<MainEpisodes> episodes = null;
        if (list2 != null) {
            MainSeasons mainSeasons2 = list2.get(position);
            if (mainSeasons2 != null) {
                episodes = mainSeasons2.getEpisodes();
            }
        }
        // In the same null cases the adapter receives a null list.
        mainEpisodesAdapter.setList(episodes);
    }

    /**
     * Clearing the selection leaves the previous season's episodes and label in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
