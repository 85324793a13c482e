/*
 * Navigation click handler for the search screen. It either swaps the results fragment back out
 * for the replacement fragment in one transaction, or ends the search activity through
 * ActivityHelper.INSTANCE.finish.
 */
package app.search;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarinex.fun.common.core.ActivityHelper;
import com.quarinex.fun.ui.main.thirdparty.selretor.search.SelretorSearchActivity;

import app.fragment.TpFindFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final SelretorSearchActivity activity;
    public final SearchFragment fragment;
    public final TpFindFragment replacement;

    public NavigationClickListener(SelretorSearchActivity selretorSearchActivity, SearchFragment searchFragment, TpFindFragment tpFindFragment) {
        this.activity = selretorSearchActivity;
        this.fragment = searchFragment;
        this.replacement = tpFindFragment;
    }

    @Override
    public final void onClick(View v) {
        // While the results are visible, hide and show are applied in the reverse order from
        // SearchClickListener; otherwise the whole search activity is finished.
        if (this.fragment.isVisible()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(fragment);
            transaction.show(replacement);
            // commit schedules the change rather than applying it at once, so isVisible can still
            // be true until the transaction runs.
            transaction.commit();
        } else {
            // Reached whenever the results fragment is not visible, for example after this
            // listener has already hidden it.
            ActivityHelper.INSTANCE.finish(SelretorSearchActivity.class);
        }
    }
}
