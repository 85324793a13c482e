/*
 * Click handler that turns the search activity's input into a results URL, runs it on the
 * fragment's view model and brings the results fragment to the front. Empty input does nothing:
 * the keyboard stays, no search runs and no fragments are swapped.
 */
package app.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarinex.fun.ui.main.thirdparty.selretor.search.SelretorSearchActivity;
import com.quarinex.pro.R;

import util.KeyboardUtils;

import app.fragment.TpFindFragment;

public final class SearchClickListener implements View.OnClickListener {
    public final SelretorSearchActivity activity;
    public final SearchFragment fragment;
    public final TpFindFragment replacement;

    public SearchClickListener(SelretorSearchActivity activity, SearchFragment fragment, TpFindFragment tpFindFragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.replacement = tpFindFragment;
    }

    @Override
    public final void onClick(View v) {
        boolean noblank;
        AppCompatEditText inputView = (AppCompatEditText) activity.getCachedView(R.id.acetInput);
        // Only spaces become hyphens, so "big hero 6" yields "big-hero-6", which is placed between
        // a fixed path prefix and suffix. Other whitespace passes through unchanged.
        String keywords = String.valueOf(inputView.getText()).replace(" ", "-");
        noblank = keywords.length() == 0;
        if (!noblank) {
            KeyboardUtils.hideKeyboard(v);
            SearchFragment searchFragment = this.fragment;
            StringBuilder sb = new StringBuilder();
            sb.append("https://nokiamasti.com/search/");
            sb.append(keywords);
            sb.append("-full-movie-download/");
            String searchUrl = sb.toString();
            // The URL is stored before the search starts so RefreshListener can later repeat
            // exactly this URL.
            searchFragment.searchWords = searchUrl;
            // The view model is reached through getViewModel here, while the other listeners go
            // through SearchFragment.viewModelOf.
            searchFragment.getViewModel().search(searchUrl);
            // Shows fragment and hides replacement, the mirror of NavigationClickListener.
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(this.fragment);
            transaction.hide(this.replacement);
            transaction.commit();
        }
    }

}
