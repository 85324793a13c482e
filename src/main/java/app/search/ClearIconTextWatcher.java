/*
 * Text watcher for the search activity that shows the clear icon only while the input holds text;
 * only afterTextChanged does anything.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.quarinex.fun.ui.main.thirdparty.selretor.search.SelretorSearchActivity;
import com.quarinex.pro.R;

public final class ClearIconTextWatcher implements TextWatcher {
    public final SelretorSearchActivity activity;

    public ClearIconTextWatcher(SelretorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ImageView clearIcon = (ImageView) activity.getCachedView(R.id.ivClearSearch);
        // A null or empty Editable gives 1, which maps to GONE. Any text gives 0 and VISIBLE, so
        // typing a single letter reveals the icon.
        int visibility = editable != null && editable.length() != 0 ? 0 : 1;
        clearIcon.setVisibility(visibility != 0 ? View.GONE : View.VISIBLE);
    }
}
