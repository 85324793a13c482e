package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.fun.model.beans.Seasons;

import java.util.List;

import adapter.EpisodesAdapter;
import kotlin.jvm.internal.Ref;

/**
 * The season spinner of the search page's season sheet (app/favorite SearchItemClickListener): the
 * twin of SeasonSelectedListener for the search rows' Seasons. A pick re-attaches the shared episode
 * adapter, fills it with that season's episodes and rewrites the shared season label.
 */
public final class SeasonSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final RecyclerView recyclerView;
    public final Ref.ObjectRef episodeAdapter;
    public final Ref.ObjectRef seasonLabel;
    public final List<Seasons> seasons;

    public SeasonSpinnerListener(RecyclerView recyclerView, Ref.ObjectRef episodeAdapterRef, Ref.ObjectRef seasonLabel, List<Seasons> seasons) {
        this.recyclerView = recyclerView;
        this.episodeAdapter = episodeAdapterRef;
        this.seasonLabel = seasonLabel;
        this.seasons = seasons;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        recyclerView.removeAllViewsInLayout();
        recyclerView.setAdapter((EpisodesAdapter) episodeAdapter.element);
        Seasons season = seasons == null ? null : seasons.get(position);
        seasonLabel.element = String.valueOf(season == null ? null : season.getSeason_number());
        ((EpisodesAdapter) episodeAdapter.element).setData(season == null ? null : season.getEpisodes());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
