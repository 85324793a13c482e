/*
 * Handles long presses on player controls: code 0 repeats the activity's main action, and any
 * other code flips and saves the auto picture-in-picture preference.
 */
package com.garvatia.player;

import android.content.SharedPreferences;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageButton;

public final class PlayerLongClickListener implements View.OnLongClickListener {
    public final int action; //0 main action, otherwise toggle auto PiP
    public final PlayerActivity activity;

    public PlayerLongClickListener(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (action) {
            case 0:
                activity.handleMainAction();
                break;
            default:
                ImageButton pip = activity.pipButton;
                Prefs autoPip = activity.prefs;
                autoPip.autoPiP = !autoPip.autoPiP;
                // commit writes synchronously, so the new value is stored before the feedback is
                // given.
                SharedPreferences.Editor editor = autoPip.sharedPreferences.edit();
                editor.putBoolean("autoPiP", autoPip.autoPiP);
                editor.commit();
                // Distinct haptics mark the new state: virtual-key when switched on, long-press
                // when off.
                pip.performHapticFeedback(autoPip.autoPiP ? HapticFeedbackConstants.VIRTUAL_KEY : HapticFeedbackConstants.LONG_PRESS);
                activity.resetHideCallbacks();
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
