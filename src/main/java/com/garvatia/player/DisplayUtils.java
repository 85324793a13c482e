package com.garvatia.player;

import android.content.res.Resources;

/**
 * Screen unit conversions for the player's views.
 */
public final class DisplayUtils {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
