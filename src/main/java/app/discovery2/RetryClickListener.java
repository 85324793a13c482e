package app.discovery2;

import android.view.View;

import com.quarinex.fun.ui.main.thirdparty.dis.seasons.DisEpiActivity;

public final class RetryClickListener implements View.OnClickListener {
  public final DisEpiActivity activity;

  public RetryClickListener(DisEpiActivity activity) {

      this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
      ( (EpisodeViewModel)  this.activity.getViewModel()).refreshEpisodes( this.activity.seasonNumber,  this.activity.showId);
  }
}
