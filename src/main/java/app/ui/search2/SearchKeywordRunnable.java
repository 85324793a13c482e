/*
 * A runnable that puts a fixed keyword into the search input and submits it by clicking the done
 * button.
 */
package app.ui.search2;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.quarinex.fun.ui.main.thirdparty.hot.hotsearch.HotSearchActivity;
import com.quarinex.pro.R;

public final class SearchKeywordRunnable implements Runnable {
    public final String keyword;
    public final HotSearchActivity activity;

    public SearchKeywordRunnable(String keyword, HotSearchActivity activity) {
        this.keyword = keyword;
        this.activity = activity;
    }

    /**
     * Sets the text, places the cursor at the keyword's length so that "abc" leaves it at index 3
     * after the last character, then clicks done.
     */
    @Override
    public final void run() {
        ((AppCompatEditText) activity.findCachedViewById(R.id.acetInput)).setText(keyword);
        ((AppCompatEditText) activity.findCachedViewById(R.id.acetInput)).setSelection(keyword.length());
        ((ImageView) activity.findCachedViewById(R.id.ivDone)).performClick();
    }
}
