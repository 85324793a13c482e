package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class UnsupportedStartListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;

  public UnsupportedStartListener(BottomAppBar bar) {
      this.bar = bar;
  }

  @Override
    public void onAnimationStart(Animator animation) {
      // Fails with a NullPointerException as soon as the animation starts
      throw null;
  }
}
