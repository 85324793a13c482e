package com.garvatia.player;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.google.android.exoplayer2.Format;
import com.quarinex.pro.R;

public final class Utils {

    /**
     * VIDEO follows the video's shape, SENSOR follows the device. PlayerClickListener relies on
     * VIDEO being the first constant.
     */
    public enum Orientation {
        VIDEO(R.string.video_orientation_video),
        SENSOR(R.string.video_orientation_sensor);

        public final int description;

        Orientation(int description) {
            this.description = description;
        }
    }

    /**
     * VIDEO locks portrait for a video taller than wide and landscape otherwise (also while no
     * video format is known yet); SENSOR lets the device rotate freely.
     */
    public static void setOrientation(Activity activity, Orientation orientation) {
        if (orientation == Orientation.SENSOR) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            return;
        }
        Format format = PlayerActivity.player == null ? null : PlayerActivity.player.getVideoFormat();
        boolean portrait = false;
        if (format != null) {
            boolean rotated = format.rotationDegrees == 90 || format.rotationDegrees == 270;
            portrait = rotated ? format.width > format.height : format.height > format.width;
        }
        activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * The display name of a content Uri, else the last path segment; null without a Uri.
     */
    public static String getMediaTitle(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }
}
