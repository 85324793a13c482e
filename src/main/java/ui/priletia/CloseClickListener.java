/*
 * Stateless click handler, shared through one static instance, that asks ActivityHelper to finish
 * the VidEpiActivity screen, identified by its class.
 */
package ui.priletia;

import android.view.View;

import com.quarinex.fun.common.core.ActivityHelper;
import com.quarinex.fun.ui.main.thirdparty.priletia.epi.VidEpiActivity;

public final class CloseClickListener implements View.OnClickListener {
    public static final CloseClickListener instance = new CloseClickListener();

    @Override
    public final void onClick(View v) {
        ActivityHelper.INSTANCE.finish(VidEpiActivity.class);
    }
}
