package quadator;

import android.view.View;

import com.quarinex.fun.common.core.ActivityHelper;
import com.quarinex.fun.ui.main.thirdparty.dorrirel.details.QuadaTorActivity;

/** Closes the seasons screen. */
public final class BackClickListener implements View.OnClickListener {
    public static final BackClickListener instance = new BackClickListener();

    @Override
    public final void onClick(View view) {
        ActivityHelper.INSTANCE.finish(QuadaTorActivity.class);
    }
}
