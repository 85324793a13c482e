// Plain stand-in for the outside com.ZackModz.msg message-dialog library (no registry serves it).
// Nothing in the code or its resources tells what message it shows (SplashActivity only calls
// ShowMyMsg before its own onCreate), so this shows nothing and lets the splash screen go on.
package com.ZackModz.msg;

import android.app.Activity;

public final class MyDialog {
    private MyDialog() {
    }

    public static void ShowMyMsg(Activity activity) {
    }
}
