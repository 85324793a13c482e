package app.galvivik;

import android.view.View;

import com.quarinex.fun.common.core.ActivityHelper;
import com.quarinex.fun.ui.main.thirdparty.mx.tvshow.GalviVikActivity;

/** Click listener that finishes GalviVikActivity. */
public final class FinishClickListener implements View.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every view.
     */
    public static final FinishClickListener instance = new FinishClickListener();

    @Override
    public final void onClick(View view) {
        ActivityHelper.INSTANCE.finish(GalviVikActivity.class);
    }
}
