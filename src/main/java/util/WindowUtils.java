package util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Dialog windows: the callers pass Color.TRANSPARENT, so that only the dialog's own layout
 * shows and not the theme's window background.
 */
public final class WindowUtils {
    public static void setBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
