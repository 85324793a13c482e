/*
 * Builds thumb and track ColorStateLists for a switch from one accent color. Each pairs six state
 * specs with six colors, and ColorStateList uses the first spec the view's state matches, so
 * disabled specs come first and plain checked or unchecked specs last.
 */
package app.widget;

import android.content.res.ColorStateList;

/**
 * Create the {@link ColorStateList} from color integer.
 */
public class SwitchColors {
    public static ColorStateList createThumbColors(int colorOn) {
        int[][] states = new int[6][0];
        // Disabled-and-checked must precede plain disabled, or it would never be matched.
        states[0] = new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked};
        states[1] = new int[]{-android.R.attr.state_enabled};
        states[2] = new int[]{android.R.attr.state_checked, android.R.attr.state_pressed};
        states[3] = new int[]{-android.R.attr.state_checked, android.R.attr.state_pressed};
        states[4] = new int[]{android.R.attr.state_checked};
        states[5] = new int[]{-android.R.attr.state_checked};
        int[] colors = new int[6];
        // The constant is added to the whole int: an accent of 0x002196F3 gives 0x1F2196F3.
        colors[0] = colorOn + 0x1F000000;
        colors[1] = 0x10000000;
        colors[2] = colorOn + 0x30000000;
        colors[3] = 0x20000000;
        // Checked and checked-pressed share one color, so pressing doesn't change a checked thumb.
        colors[4] = colors[2];
        colors[5] = 0x20000000;

        return new ColorStateList(states, colors);
    }

    public static ColorStateList createTrackColors(int colorOn) {
        int[][] states = {{-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled}, {android.R.attr.state_pressed, -android.R.attr.state_checked},
            {android.R.attr.state_pressed, android.R.attr.state_checked}, {android.R.attr.state_checked},
            {-android.R.attr.state_checked}};
        // Fixed grey, independent of the accent.
        int disableUncheckedColor = 0xffbababa;
        int[] colors = new int[6];
        colors[0] = colorOn + 0x56000000;
        colors[1] = disableUncheckedColor;
        colors[2] = colorOn + 0x67000000;
        colors[3] = colors[2];
        // OR sets the alpha byte to 0xFF whatever the input's alpha, so the checked track is
        // opaque.
        colors[4] = colorOn | 0xff000000;
        colors[5] = 0xffeeeeee;
        return new ColorStateList(states, colors);
    }
}
