/*
 * Sets the screen brightness of one activity's window by writing a value into the window's layout
 * attributes and applying them again.
 */
package com.garvatia.player;

import android.app.Activity;
import android.view.WindowManager;

public class BrightnessController {
    public int previousBrightness = -1;
    public final Activity activity;

    public BrightnessController(Activity activity) {
        this.activity = activity;
    }

    public void setScreenBrightness(float brightnessValue) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.screenBrightness = brightnessValue;
        // The window only applies a changed field once setAttributes is called with the updated
        // parameters.
        activity.getWindow().setAttributes(layoutParams);
    }

}
