/*
 * Supplies the media session with metadata holding only the current media's title, taken from the
 * activity's prefs.
 */
package com.garvatia.player;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

public final class PlayerMediaMetadataProvider implements MediaSessionConnector.MediaMetadataProvider {

    public final PlayerActivity activity;

    public PlayerMediaMetadataProvider(PlayerActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public MediaMetadataCompat getMetadata(Player player) {
        String title = Utils.getMediaTitle(activity, activity.prefs.media);
        // No title means no metadata; otherwise the same string fills both the display-title and
        // title keys.
        if(title == null) return null;
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title);
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        return builder.build();
    }
}
