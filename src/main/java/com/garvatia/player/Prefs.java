package com.garvatia.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * The player's settings: auto picture-in-picture, tunneling, skipping silence and repeat are kept
 * in the default preferences under "autoPiP", "tunneling", "skipSilence" and "repeatToggle"; the
 * orientation mode and the current media live for this player only.
 */
public class Prefs {
    public final SharedPreferences sharedPreferences;
    public boolean autoPiP;
    public boolean tunneling;
    public boolean skipSilence;
    public boolean repeatToggle;
    public Utils.Orientation orientation = Utils.Orientation.VIDEO;
    public Uri media;

    public Prefs(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        autoPiP = sharedPreferences.getBoolean("autoPiP", false);
        tunneling = sharedPreferences.getBoolean("tunneling", false);
        skipSilence = sharedPreferences.getBoolean("skipSilence", false);
        repeatToggle = sharedPreferences.getBoolean("repeatToggle", false);
    }
}
