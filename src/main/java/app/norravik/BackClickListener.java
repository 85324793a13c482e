/*
 * Closes the episode screen on any click by asking ActivityHelper to finish NorravikEpiActivity,
 * whichever view was clicked.
 */
package app.norravik;

import android.view.View;

import com.quarinex.fun.common.core.ActivityHelper;
import com.quarinex.fun.ui.main.home.norravik.epi.NorravikEpiActivity;

public final class BackClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one instance serves every view.
     */
    public static final BackClickListener INSTANCE = new BackClickListener();

    @Override
    public final void onClick(View view) {
        ActivityHelper.INSTANCE.finish(NorravikEpiActivity.class);
    }
}
