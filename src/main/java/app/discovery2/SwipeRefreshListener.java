package app.discovery2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarinex.fun.ui.main.thirdparty.dis.seasons.DisEpiActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final DisEpiActivity activity;

  public SwipeRefreshListener(DisEpiActivity activity) {
      this.activity = activity;
  }

  @Override
  public final void onRefresh() {
      ( (EpisodeViewModel)  this.activity.getViewModel()).refreshEpisodes( this.activity.seasonNumber,  this.activity.showId);
  }
}
