/*
 * Back-style click handler for the search screen. While the result fragment is visible, it hides
 * results and shows the history fragment in one transaction; otherwise it finishes the search
 * activity. This undoes the swap made by SearchSubmitListener, which shows results and hides
 * history.
 */
package app.ui.search2;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarinex.fun.common.core.ActivityHelper;
import com.quarinex.fun.ui.main.thirdparty.hot.hotsearch.HotSearchActivity;

import app.fragment.TpFindFragment;
import app.ui.refresh.HotSearchResultFragment;

public final class SearchNavigationListener implements View.OnClickListener {
    public final HotSearchActivity activity;
    public final HotSearchResultFragment resultFragment;
    public final TpFindFragment historyFragment;

    public SearchNavigationListener(HotSearchActivity activity, HotSearchResultFragment resultFragment,
            TpFindFragment historyFragment) {
        this.activity = activity;
        this.resultFragment = resultFragment;
        this.historyFragment = historyFragment;
    }

    @Override
    public final void onClick(View v) {
        // Visibility chooses the step: a first press goes from results back to history, and a
        // later press, with results hidden, leaves the screen.
        if (resultFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(resultFragment);
            transaction.show(historyFragment);
            // Hide and show take effect together on commit, so both fragments are never shown at
            // once.
            transaction.commit();
        } else {
            ActivityHelper.INSTANCE.finish(HotSearchActivity.class);
        }
    }
}
