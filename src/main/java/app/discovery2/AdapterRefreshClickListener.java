package app.discovery2;

import android.view.View;

import com.quarinex.fun.ui.main.thirdparty.dis.seasons.DisEpiActivity;

import adapter.HomeCardAdapter;

public final class AdapterRefreshClickListener implements View.OnClickListener {
  public final DisEpiActivity activity;

  public AdapterRefreshClickListener(DisEpiActivity activity) {

      this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
      HomeCardAdapter mAdapter = this.activity.episodeAdapter;
      if (mAdapter == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
          throw null;
      }
      mAdapter.refresh();
  }
}
