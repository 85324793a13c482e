package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarEndListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;

  public BottomBarEndListener(BottomAppBar bar) {
      this.bar = bar;
  }

  @Override
    public void onAnimationStart(Animator animation) {
        ++bar.T;
  }

  @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(bar);
      bar.P = null;
  }
}
