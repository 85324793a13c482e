package app.search;

import android.view.View;

import androidx.fragment.app.b_2;
import androidx.fragment.app.f0_2;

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
        // When fragment.K() holds, g and i are applied in the reverse order from
        // SearchClickListener; otherwise the whole search activity is finished.
        if (this.fragment.K()) {
            f0_2 fm = activity.n();
            b_2 transaction = new b_2(fm);
            transaction.g(fragment);
            transaction.i(replacement);
            transaction.d();
        } else {
            ActivityHelper.INSTANCE.finish(SelretorSearchActivity.class);
        }
    }
}
