/*
 * Click handler that empties the search activity's acetInput field by setting its text to an empty
 * string; it holds no state beyond the activity passed in.
 */
package app.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.quarinex.fun.ui.main.thirdparty.selretor.search.SelretorSearchActivity;
import com.quarinex.pro.R;

public final class ClearInputClickListener implements View.OnClickListener {
    public final SelretorSearchActivity activity;

    public ClearInputClickListener(SelretorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText input = (AppCompatEditText) activity.getCachedView(R.id.acetInput);
        input.setText("");
    }
}
