/*
 * Closes the genre screen when clicked: the single shared instance holds no state and passes
 * SelretorGenreActivity's class to ActivityHelper.INSTANCE.finish, so one listener can be set on
 * any number of views.
 */
package app.selretor;

import android.view.View;

import com.quarinex.fun.common.core.ActivityHelper;
import com.quarinex.fun.ui.main.thirdparty.selretor.SelretorGenreActivity;

public final class FinishGenreActivityClickListener implements View.OnClickListener {

    public static final FinishGenreActivityClickListener instance = new FinishGenreActivityClickListener();

    @Override
    public final void onClick(View view) {
        ActivityHelper.INSTANCE.finish(SelretorGenreActivity.class);
    }
}
