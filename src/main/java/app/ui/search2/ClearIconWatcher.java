/*
 * A text watcher that shows the search screen's clear icon only while the input holds text; only
 * the after-change callback does any work.
 */
package app.ui.search2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.quarinex.fun.ui.main.thirdparty.hot.hotsearch.HotSearchActivity;
import com.quarinex.pro.R;

public final class ClearIconWatcher implements TextWatcher {
    public final HotSearchActivity activity;

    public ClearIconWatcher(HotSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {
        ImageView view = (ImageView) activity.findCachedViewById(R.id.ivClearSearch);
        // Null or empty text sets GONE, so the icon also gives up its layout space; any character,
        // even a single space, shows it.
        view.setVisibility(s == null || s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
