package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslateRunnable implements Runnable {
  public final ActionMenuView view;
  public final int position;
  public final boolean animate;
  public final BottomAppBar bar;

  public MenuTranslateRunnable(BottomAppBar bar, ActionMenuView view, int position, boolean animate) {
      this.view = view;
      this.position = position;
      this.animate = animate;
      this.bar = bar;
  }

  @Override
    public void run() {
      view.setTranslationX(bar.z(view, position, animate));
  }
}
