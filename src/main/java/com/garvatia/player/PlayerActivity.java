package com.garvatia.player;

import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.quararia.opensubtitlesandroid.OpenSubtitlesUrlBuilder;
import com.quararia.opensubtitlesandroid.extensions.StringExtensionsKt;
import com.quarinex.fun.model.api.LocalServerInterceptor;
import com.quarinex.pro.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The video player. Extras: "mediaUri" (String), "title" (String), "type" (String: "live",
 * "movie", ...), optional "drmuri" (String, Widevine license URL) and "headers"
 * (Serializable HashMap<String, String> of request headers).
 */
public class PlayerActivity extends AppCompatActivity {

    public static SimpleExoPlayer player;

    public CustomPlayerView playerView;
    public DefaultTrackSelector trackSelector;
    public Prefs prefs;
    public ImageButton pipButton;

    public String videoTitle;
    public String pendingSearchQuery;
    public ArrayList<String> subtitleList = new ArrayList<>();
    public ArrayAdapter<String> subtitlesAdapter;
    public AlertDialog.Builder searchDialogBuilder;
    public View searchView;
    public Uri subtitleUri;

    private MediaItem mediaItem;
    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    private final OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new LocalServerInterceptor()).build();
    private final List<String> subtitleLinks = new ArrayList<>();
    private float brightness = 0.5f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        prefs = new Prefs(this);
        Intent intent = getIntent();
        videoTitle = intent.getStringExtra("title");
        playerView = findViewById(R.id.player_view);
        pipButton = findViewById(R.id.btn_pip);
        ((TextView) findViewById(R.id.player_title)).setText(videoTitle);

        findViewById(R.id.btn_tracks).setOnClickListener(new PlayerClickListener(this, 0));
        findViewById(R.id.btn_subtitles).setOnClickListener(new PlayerClickListener(this, 1));
        pipButton.setOnClickListener(new PlayerClickListener(this, 2));
        pipButton.setOnLongClickListener(new PlayerLongClickListener(this, 1));
        findViewById(R.id.btn_resize).setOnClickListener(new PlayerClickListener(this, 3));
        findViewById(R.id.btn_rotate).setOnClickListener(new PlayerClickListener(this, 4));
        findViewById(R.id.btn_close).setOnClickListener(new PlayerClickListener(this, 5));
        if (Build.VERSION.SDK_INT >= 23) {
            findViewById(R.id.exo_top).setOnScrollChangeListener(new PlayerScrollListener(this));
        }
        findViewById(R.id.exo_bottom_bar).setOnTouchListener(PlayerTouchListener.INSTANCE);
        findViewById(R.id.player_root).setOnApplyWindowInsetsListener(new WindowInsetsListener(this));
        setUpBrightnessGesture();

        @SuppressWarnings("unchecked")
        HashMap<String, String> headers = (HashMap<String, String>) intent.getSerializableExtra("headers");
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) {
            httpFactory.setDefaultRequestProperties(headers);
        }
        trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(trackSelector.buildUponParameters().setTunnelingEnabled(prefs.tunneling));
        player = new SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setSkipSilenceEnabled(prefs.skipSilence)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSourceFactory(this, httpFactory))
                        .setDrmHttpDataSourceFactory(httpFactory))
                .build();
        player.setRepeatMode(prefs.repeatToggle ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Utils.setOrientation(PlayerActivity.this, prefs.orientation);
            }
        });
        playerView.setPlayer(player);
        Utils.setOrientation(this, prefs.orientation);

        mediaSession = new MediaSessionCompat(this, getPackageName());
        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        mediaSessionConnector.setMediaMetadataProvider(new PlayerMediaMetadataProvider(this, 0));
        mediaSessionConnector.setPlayer(player);
        mediaSession.setActive(true);

        mediaItem = buildMediaItem(intent.getStringExtra("mediaUri"), intent.getStringExtra("type"), intent.getStringExtra("drmuri"));
        player.setMediaItem(mediaItem);
        player.prepare();
        // The preroll ad (Remote Config flags saved by the splash screen) holds playback until it
        // is dismissed.
        boolean tv = ((UiModeManager) getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
        boolean preroll = savedInstanceState == null && prefs.sharedPreferences.getBoolean(tv ? "prerolltvenable" : "prerollenable", false);
        player.setPlayWhenReady(!preroll);
        if (preroll) {
            new PrerollDialogFragment().show(getSupportFragmentManager(), "preroll");
        }
    }

    /**
     * HLS for .m3u8 and for a live stream of unknown kind, DASH for .mpd, progressive otherwise;
     * a license URL makes it Widevine protected.
     */
    private MediaItem buildMediaItem(String uri, String type, String drmUri) {
        prefs.media = Uri.parse(uri);
        String mimeType = null;
        int contentType = Util.inferContentType(prefs.media);
        if (contentType == C.TYPE_DASH) {
            mimeType = MimeTypes.APPLICATION_MPD;
        } else if (contentType == C.TYPE_HLS || (contentType == C.TYPE_OTHER && "live".equals(type))) {
            mimeType = MimeTypes.APPLICATION_M3U8;
        }
        MediaItem.Builder builder = new MediaItem.Builder().setUri(prefs.media).setMimeType(mimeType);
        if (drmUri != null && !drmUri.isEmpty()) {
            builder.setDrmUuid(C.WIDEVINE_UUID).setDrmLicenseUri(drmUri);
        }
        return builder.build();
    }

    /** A vertical swipe on the video sets this window's brightness and shows its level briefly. */
    private void setUpBrightnessGesture() {
        BrightnessController brightnessController = new BrightnessController(this);
        TextView indicator = findViewById(R.id.brightness_indicator);
        HideViewTask hideIndicator = new HideViewTask(indicator);
        GestureDetector gestures = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
                if (Math.abs(distanceY) <= Math.abs(distanceX) || playerView.getHeight() == 0) {
                    return false;
                }
                brightness = Math.max(0.01f, Math.min(1f, brightness + distanceY / playerView.getHeight()));
                brightnessController.setScreenBrightness(brightness);
                indicator.animate().cancel();
                indicator.setText(getString(R.string.brightness_level, Math.round(brightness * 100)));
                indicator.setVisibility(View.VISIBLE);
                indicator.removeCallbacks(hideIndicator);
                indicator.postDelayed(hideIndicator, 1000);
                return true;
            }
        });
        playerView.setOnTouchListener((view, event) -> {
            gestures.onTouchEvent(event);
            return false;
        });
    }

    /** The subtitles menu: search by title, search by typed text, or a local file. */
    public void handleMainAction() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_caption)
                .setItems(R.array.subtitle_menu, new SubtitleMenuClickListener(this))
                .show();
    }

    /** Picture-in-picture. */
    public void handleExtraAction() {
        if (Build.VERSION.SDK_INT >= 26) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    /** Restarts the controls' hide timer while they show. */
    public void resetHideCallbacks() {
        if (playerView.isControllerVisible()) {
            playerView.showController();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (prefs.autoPiP) {
            handleExtraAction();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean inPictureInPicture, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPictureInPicture, newConfig);
        playerView.setUseController(!inPictureInPicture);
    }

    /** Storage granted on SubtitleMenuClickListener's request (code 0): the local subtitle file picker opens. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new SubtitleMenuClickListener(this).onClick(null, 2);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < 24 || !isInPictureInPictureMode()) {
            playerView.getPlayer().setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaSessionConnector.setPlayer(null);
        mediaSession.release();
        // Another player screen may have been opened since: only this screen's player goes.
        Player own = playerView.getPlayer();
        own.release();
        if (player == own) {
            player = null;
        }
    }

    /**
     * Looks the query up on OpenSubtitles in the device's language and offers the results; the
     * chosen one is downloaded and loaded.
     */
    public void searchSubtitles(String query) {
        if (query == null) {
            return;
        }
        String url = new OpenSubtitlesUrlBuilder().query(query).subLanguageId(Locale.getDefault().getISO3Language()).build();
        fetch(url, body -> {
            JSONArray results = new JSONArray(body.string());
            List<String> names = new ArrayList<>();
            List<String> links = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                names.add(result.getString("SubFileName"));
                links.add(result.getString("SubDownloadLink"));
            }
            runOnUiThread(() -> showSubtitleResults(names, links));
        });
    }

    private void showSubtitleResults(List<String> names, List<String> links) {
        if (names.isEmpty()) {
            Toast.makeText(this, R.string.subtitles_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        subtitleList.clear();
        subtitleList.addAll(names);
        subtitleLinks.clear();
        subtitleLinks.addAll(links);
        if (subtitlesAdapter == null) {
            subtitlesAdapter = new ArrayAdapter<>(this, R.layout.subtitles_row, subtitleList);
        }
        subtitlesAdapter.notifyDataSetChanged();
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_caption)
                .setAdapter(subtitlesAdapter, (dialog, which) -> downloadSubtitle(subtitleList.get(which), subtitleLinks.get(which)))
                .show();
    }

    /** OpenSubtitles serves each file gzipped: it is unpacked into the cache folder. */
    private void downloadSubtitle(String name, String link) {
        File file = new File(getCacheDir(), new File(name).getName());
        fetch(link, body -> {
            try (InputStream in = new GZIPInputStream(body.byteStream()); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            runOnUiThread(() -> {
                subtitleUri = Uri.fromFile(file);
                loadSubtitle();
            });
        });
    }

    private interface BodyHandler {
        void handle(ResponseBody body) throws IOException, JSONException;
    }

    /** GET through OkHttp off the main thread; any failure shows "no subtitles found". */
    private void fetch(String url, BodyHandler handler) {
        Request request = new Request.Builder().url(url).header("X-User-Agent", "TemporaryUserAgent").build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(PlayerActivity.this, R.string.subtitles_not_found, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    handler.handle(body);
                } catch (IOException | JSONException e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
        });
    }

    /** Plays this screen's media again from where it is, with subtitleUri as its subtitle track. */
    public void loadSubtitle() {
        String mimeType;
        switch (StringExtensionsKt.getPathExtension(subtitleUri.getPath()).toLowerCase(Locale.ROOT)) {
            case "ssa":
            case "ass":
                mimeType = MimeTypes.TEXT_SSA;
                break;
            case "vtt":
                mimeType = MimeTypes.TEXT_VTT;
                break;
            case "xml":
            case "dfxp":
            case "ttml":
                mimeType = MimeTypes.APPLICATION_TTML;
                break;
            default:
                mimeType = MimeTypes.APPLICATION_SUBRIP;
        }
        MediaItem.Subtitle subtitle = new MediaItem.Subtitle(subtitleUri, mimeType, null, C.SELECTION_FLAG_DEFAULT);
        mediaItem = mediaItem.buildUpon().setSubtitles(Collections.singletonList(subtitle)).build();
        Player own = playerView.getPlayer();
        own.setMediaItem(mediaItem, own.getCurrentPosition());
        own.prepare();
    }

    /** Fades a view out, then hides it (HideAnimatorListener). */
    public static final class HideViewTask implements Runnable {
        public final View view;

        public HideViewTask(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.animate().alpha(0).setListener(new HideAnimatorListener(this));
        }
    }

    /** Hands the player to a subtitle search key listener (PendingSubtitleEditorListener). */
    public static final class SearchHandler {
        public final PlayerActivity playerActivity;

        public SearchHandler(PlayerActivity playerActivity) {
            this.playerActivity = playerActivity;
        }
    }
}
