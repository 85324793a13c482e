/*
 * Turns the keyboard's search action on the input into a click on the search screen's done button,
 * so the keyboard key and the button take the same path.
 */
package app.ui.search2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinex.fun.ui.main.thirdparty.hot.hotsearch.HotSearchActivity;
import com.quarinex.pro.R;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HotSearchActivity activity;

    public SearchEditorActionListener(HotSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((ImageView) activity.findCachedViewById(R.id.ivDone)).performClick();
            // Returning true consumes the action so the keyboard skips its default handling; every
            // other action id returns false and falls through to that default.
            return true;
        }
        return false;
    }
}
