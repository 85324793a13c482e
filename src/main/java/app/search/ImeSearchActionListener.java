/*
 * Editor-action handler that turns keyboard action code 3 into a click on the activity's ivDone
 * icon, so that key follows the same path as tapping the icon.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinex.fun.ui.main.thirdparty.selretor.search.SelretorSearchActivity;
import com.quarinex.pro.R;

public final class ImeSearchActionListener implements TextView.OnEditorActionListener {
    public final SelretorSearchActivity activity;

    public ImeSearchActionListener(SelretorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = i == 3;
        if (handled) {
            ImageView doneIcon = (ImageView) activity.getCachedView(R.id.ivDone);
            doneIcon.performClick();
        }
        // For other action codes it returns false, which leaves them to the default handling.
        return handled;
    }

}
