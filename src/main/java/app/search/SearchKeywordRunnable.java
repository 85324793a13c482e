/*
 * Runnable that fills the search activity's input with fixed keywords, moves the cursor to the end
 * and clicks ivDone, replaying a search as if it had been typed and confirmed.
 */
package app.search;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.quarinex.fun.ui.main.thirdparty.selretor.search.SelretorSearchActivity;
import com.quarinex.pro.R;

public final class SearchKeywordRunnable implements Runnable {
    public final String keywords;
    public final SelretorSearchActivity activity;

    public SearchKeywordRunnable(String s, SelretorSearchActivity searchActivity) {
        keywords = s;
        activity = searchActivity;
    }

    /**
     * setSelection must follow setText, because the index keywords.length() is only in range once
     * the field holds the keywords.
     */
    @Override
    public final void run() {
        ((AppCompatEditText) activity.getCachedView(R.id.acetInput)).setText(keywords);
        ((AppCompatEditText) activity.getCachedView(R.id.acetInput)).setSelection(keywords.length());
        ((ImageView) activity.getCachedView(R.id.ivDone)).performClick();
    }
}
