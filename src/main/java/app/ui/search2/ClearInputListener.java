/*
 * Click handler that empties the search screen's input by setting it to an empty string, which
 * fires any text watchers attached to that field.
 */
package app.ui.search2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.quarinex.fun.ui.main.thirdparty.hot.hotsearch.HotSearchActivity;
import com.quarinex.pro.R;

public final class ClearInputListener implements View.OnClickListener {
    public final HotSearchActivity activity;

    public ClearInputListener(HotSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((AppCompatEditText) activity.findCachedViewById(R.id.acetInput)).setText("");
    }
}
