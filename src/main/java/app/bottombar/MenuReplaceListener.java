package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Swaps in a pending menu when the animation ends, then repositions the menu view. */
public class MenuReplaceListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;
  public final ActionMenuView view;
  public final int position;
  public final boolean animate;

  public boolean cancelled;

  public MenuReplaceListener(BottomAppBar bar, ActionMenuView view, int position, boolean animate) {
      this.bar = bar;
      this.view = view;
      this.position = position;
      this.animate = animate;
  }

  @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            int previousMenu = bar.U;
            bar.U = 0;
            if (previousMenu != 0) {
                bar.getMenu().clear();
              bar.n(previousMenu);
            }
          MenuTranslateRunnable translate = new MenuTranslateRunnable(bar, view, position, animate);
          // After a menu swap the translation is deferred to the view's message queue
          if (previousMenu != 0) {
              view.post(translate);
          } else {
              translate.run();
          }
        }
    }

  @Override
    public void onAnimationCancel(Animator animation) {
      cancelled = true;
    }
}
