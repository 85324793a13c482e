package com.garvatia.player;

import android.support.v4.media.MediaMetadataCompat;

import s5.s0_2;

/**
 * Supplies session metadata titled from the current media; the type argument is ignored.
 */
public final class PlayerMediaMetadataProvider implements y6.h_2.a_2, b6.a_2.f_2 {

    public final PlayerActivity activity;

    public PlayerMediaMetadataProvider(PlayerActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public MediaMetadataCompat a(s0_2 player) {
        String title = Utils.getMediaTitle(activity, activity.prefs.media);
        // With no title, null is returned instead of empty metadata.
        if(title == null) return null;
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.d(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title);
        builder.d(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        return builder.build();
    }
}
