package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;

  public BottomBarAnimListener(BottomAppBar bar) {
      this.bar = bar;
  }

  @Override
    public void onAnimationStart(Animator animation) {
        bar.T++;
    }

  @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(bar);
      bar.O = null;
  }
}
