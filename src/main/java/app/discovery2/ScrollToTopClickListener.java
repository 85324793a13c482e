package app.discovery2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.fun.ui.main.thirdparty.dis.seasons.DisEpiActivity;
import com.quarinex.pro.R;

public final class ScrollToTopClickListener implements View.OnClickListener {
  public final DisEpiActivity activity;

  public ScrollToTopClickListener(DisEpiActivity activity) {

      this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
      ((RecyclerView) this.activity.findViewById(R.id.recyclerView)).smoothScrollToPosition(0);

  }
}
