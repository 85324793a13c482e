package app.discovery2;

import android.view.View;

import com.quarinex.fun.common.core.ActivityHelper;
import com.quarinex.fun.ui.main.thirdparty.dis.seasons.DisEpiActivity;

public final class FinishClickListener implements View.OnClickListener {

  public static final FinishClickListener INSTANCE = new FinishClickListener();

  @Override
  public final void onClick(View it) {
      ActivityHelper.INSTANCE.finish(DisEpiActivity.class);
  }
}
