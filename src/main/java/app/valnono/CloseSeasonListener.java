package app.valnono;

import android.view.View;

import com.quarinex.fun.common.core.ActivityHelper;
import com.quarinex.fun.ui.main.thirdparty.hot.tvshow.ValnoNoActivity;

/** Closes the Hot show screen. */
public final class CloseSeasonListener implements View.OnClickListener {
    public static final CloseSeasonListener instance = new CloseSeasonListener();

    @Override
    public final void onClick(View view) {
        ActivityHelper.INSTANCE.finish(ValnoNoActivity.class);
    }
}
