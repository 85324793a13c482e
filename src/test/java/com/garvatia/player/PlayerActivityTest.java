package com.garvatia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.util.MimeTypes;
import com.quarinex.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

/** The player is started by the app's screens with an Intent (mediaUri, title, type, drmuri, headers). */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private static ActivityController<PlayerActivity> start(String mediaUri, String type, String drmUri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra("mediaUri", mediaUri);
        intent.putExtra("title", "Evening News");
        intent.putExtra("type", type);
        intent.putExtra("drmuri", drmUri);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("referer", "https://site.example/");
        intent.putExtra("headers", headers);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    private static MediaItem.PlaybackProperties prepared() {
        return PlayerActivity.player.getCurrentMediaItem().playbackProperties;
    }

    @Test
    public void preparesTheIntentsStreamAndShowsItsTitle() {
        ActivityController<PlayerActivity> controller = start("file:///streams/live/index.m3u8", "live", null);
        assertEquals("file:///streams/live/index.m3u8", prepared().uri.toString());
        assertEquals(MimeTypes.APPLICATION_M3U8, prepared().mimeType);
        assertEquals("Evening News", ((TextView) controller.get().findViewById(R.id.player_title)).getText().toString());
        controller.destroy();
    }

    @Test
    public void choosesTheSourceKindFromTheLinkAndType() {
        ActivityController<PlayerActivity> controller = start("file:///streams/channel", "live", null);
        assertEquals(MimeTypes.APPLICATION_M3U8, prepared().mimeType);
        controller.destroy();

        controller = start("file:///movies/film.mp4", "movie", "");
        assertNull(prepared().mimeType);
        assertNull(prepared().drmConfiguration);
        controller.destroy();

        controller = start("file:///movies/film.mpd", "movie", "https://license.example/widevine");
        assertEquals(MimeTypes.APPLICATION_MPD, prepared().mimeType);
        assertEquals(C.WIDEVINE_UUID, prepared().drmConfiguration.uuid);
        assertEquals("https://license.example/widevine", prepared().drmConfiguration.licenseUri.toString());
        controller.destroy();
    }

    @Test
    public void resizeButtonSwitchesBetweenFitAndZoomWithAMessage() {
        ActivityController<PlayerActivity> controller = start("file:///movies/film.mp4", "movie", null);
        PlayerActivity activity = controller.get();
        TextView message = activity.findViewById(R.id.exo_error_message);

        activity.findViewById(R.id.btn_resize).performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.playerView.getResizeMode());
        assertEquals("Zoom", message.getText().toString());

        activity.findViewById(R.id.btn_resize).performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());
        assertEquals("Fit", message.getText().toString());
        controller.destroy();
    }

    @Test
    public void aChosenSubtitleFileJoinsThePlayingMediaInItsFormat() {
        ActivityController<PlayerActivity> controller = start("file:///movies/film.mp4", "movie", null);
        PlayerActivity activity = controller.get();
        activity.subtitleUri = Uri.parse("file:///sdcard/Download/film.en.vtt");
        activity.loadSubtitle();

        MediaItem.Subtitle subtitle = prepared().subtitles.get(0);
        assertEquals("file:///sdcard/Download/film.en.vtt", subtitle.uri.toString());
        assertEquals(MimeTypes.TEXT_VTT, subtitle.mimeType);
        assertEquals("file:///movies/film.mp4", prepared().uri.toString());

        // A subtitle that arrives while a second player screen is open joins this screen's media.
        ActivityController<PlayerActivity> second = start("file:///movies/other.mp4", "movie", null);
        activity.subtitleUri = Uri.parse("file:///sdcard/Download/film.en.srt");
        activity.loadSubtitle();
        assertEquals(MimeTypes.APPLICATION_SUBRIP, activity.playerView.getPlayer().getCurrentMediaItem().playbackProperties.subtitles.get(0).mimeType);
        assertTrue(prepared().subtitles.isEmpty());
        second.destroy();
        controller.destroy();
    }

    @Test
    public void theLocalSubtitlePickerOpensOnceStorageIsGranted() {
        ActivityController<PlayerActivity> controller = start("file:///movies/film.mp4", "movie", null);
        PlayerActivity activity = controller.get();
        activity.findViewById(R.id.btn_subtitles).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        assertTrue(picker.getListView().getAdapter() instanceof rf.a_2);
        controller.destroy();
    }

    @Test
    public void aDismissedPrerollStopsItsProxyServer() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("prerollenable", true).commit();
        ActivityController<PlayerActivity> controller = start("file:///movies/film.mp4", "movie", null);
        shadowOf(Looper.getMainLooper()).idle();
        PrerollDialogFragment preroll = (PrerollDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("preroll");
        assertTrue(preroll.proxy.c());

        preroll.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preroll.proxy.c());
        controller.destroy();
    }
}
