/*
 * Submit handler for the search screen. It reads the input, ignores an empty query, hides the
 * keyboard, stores the query on the result fragment and starts its view model's search, then shows
 * results in place of history in one transaction.
 */
package app.ui.search2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarinex.fun.ui.main.thirdparty.hot.hotsearch.HotSearchActivity;
import com.quarinex.pro.R;

import util.KeyboardUtils;

import app.fragment.TpFindFragment;
import app.ui.refresh.HotSearchResultFragment;

public final class SearchSubmitListener implements View.OnClickListener {
    public final HotSearchActivity activity;
    public final HotSearchResultFragment resultFragment;
    public final TpFindFragment historyFragment;

    public SearchSubmitListener(HotSearchActivity activity, HotSearchResultFragment resultFragment,
            TpFindFragment historyFragment) {
        this.activity = activity;
        this.resultFragment = resultFragment;
        this.historyFragment = historyFragment;
    }

    @Override
    public final void onClick(View v) {
        AppCompatEditText input = (AppCompatEditText) activity.findCachedViewById(R.id.acetInput);
        // String.valueOf turns a null Editable into the text "null", so only text that exists and
        // has zero length counts as empty below.
        String query = String.valueOf(input.getText());
        // A query of only spaces is not empty and still goes on to the search.
        if (query.isEmpty()) {
            return;
        }
        KeyboardUtils.hideKeyboard(v);
        resultFragment.searchWords = query;
        resultFragment.getViewModel().search(query);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(resultFragment);
        transaction.hide(historyFragment);
        transaction.commit();
    }
}
