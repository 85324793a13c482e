/*
 * Shows a full-screen, non-cancelable dialog that plays a preroll video whose address,
 * click-through link and countdown length come from the default shared preferences. In
 * onViewCreated the video source is chosen: a file already found at the cache path is played from
 * disk; otherwise, when proxy.c() returns true, the video is requested through a localhost URL on
 * port proxy.e; otherwise the original URL is streamed. Tapping the video opens the link, and a
 * one-second countdown ends by showing an X that closes the dialog on tap. A playback error also
 * closes it, and every dismissal resumes PlayerActivity.player. The proxy built in onViewCreated
 * is shut down in onDestroyView.
 */
package com.garvatia.player;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quarinex.pro.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Objects;

public class PrerollDialogFragment extends DialogFragment {
    public TextView timeView;
    public String prerollUrl;
    public String prerollLink;
    public Integer prerollTime;
    /** The local video-cache proxy of this showing, shut down with its view. */
    public p4.f_2 proxy;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131951625");
        }
        // setStyle has to run in onCreate, before the dialog is built, for the full-screen theme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ads, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside touches cannot close the dialog; within this class it
            // closes only through a playback error or the X shown after the countdown.
            dialog.setCancelable(false);
            // Stretches the dialog window to fill the screen; this runs in onStart because the
            // dialog and its window exist by then.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        prerollUrl = preferences.getString("preroll", "https://media.example/preroll.mp4");
        prerollLink = preferences.getString("preroll_link", "https://ads.example/AD_LINK_ID");
        // The countdown length is stored as a string in milliseconds, so the default "10000" gives
        // a ten-second countdown; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        prerollTime = Integer.valueOf(preferences.getString("preroll_time", "10000"));
        timeView = view.findViewById(R.id.tvtime);
        final VideoView videoView = view.findViewById(R.id.videoView);
        final Context context = requireContext();
        s4.a_2 sourceInfoStorage = new s4.a_2(context);

        // Каталог кэша: сначала кэш приложения во внешнем хранилище,
        // затем внутренний кэш, в крайнем случае путь по умолчанию
        String storageState = "";
        // A NullPointerException here leaves storageState empty, so the mounted check below fails
        // and the internal cache is used.
        try {
            storageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // состояние хранилища недоступно, считаем его не подключенным
        }
        File cacheDir;
        if ("mounted".equals(storageState)) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            // The external path is <external storage>/Android/data/<package>/cache; if it is
            // missing and mkdirs fails, cacheDir is reset so the fallbacks below apply.
            cacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                p4.q_2.a.g("Unable to create external cache directory");
                cacheDir = null;
            }
        } else {
            cacheDir = null;
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // Last resort when even the internal cache directory is unavailable: a hard-coded path
        // under /data/data for this package.
        if (cacheDir == null) {
            String cachePath = "/data/data/" + context.getPackageName() + "/cache/";
            p4.q_2.a.g("Can't define system cache directory! '" + cachePath + "%s' will be used.");
            cacheDir = new File(cachePath);
        }
        File file = new File(cacheDir, "video-cache");

        new q4.e_2(536870912L);
        o3.p_2 fileNameGenerator = new o3.p_2(1);
        r4.a_2 headerInjector = new r4.a_2();
        q4.e_2 cacheEvictor = new q4.e_2(1073741824L);
        p4.c_2 storage = new p4.c_2(file, fileNameGenerator, cacheEvictor, sourceInfoStorage, headerInjector);

        // A new proxy is built each time the view is created, and onDestroyView shuts it down.
        proxy = new p4.f_2(storage, null);
        String url = prerollUrl;
        Objects.requireNonNull(url, "Url can't be null!");

        // If a file exists at the path built from proxy.f.a and proxy.f.b.a(url), it is played
        // from disk and no proxy URL is made.
        if (new File(proxy.f.a, proxy.f.b.a(url)).exists()) {
            // Файл уже в кэше: отмечаем его использование и играем локально
            File cachedFile = new File(proxy.f.a, proxy.f.b.a(url));
            q4.d_2 cacheUsage = (q4.d_2) proxy.f.c;
            cacheUsage.a.submit(cacheUsage.new a_2(cachedFile));
            url = Uri.fromFile(cachedFile).toString();
        } else if (proxy.c()) {
            String encodedUrl;
            try {
                encodedUrl = URLEncoder.encode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Error encoding url", e);
            }
            url = String.format(Locale.US, "http://%s:%d/%s", "127.0.0.1", proxy.e, encodedUrl);
        }
        // When neither branch above was taken, url is still the preference value and is streamed
        // directly.
        videoView.setVideoPath(url);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only once the player is prepared, so setVideoPath alone does not
                // start the video.
                videoView.start();
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the preroll link in whatever app handles ACTION_VIEW; if none exists,
                // startActivity throws ActivityNotFoundException.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(prerollLink));
                startActivity(intent);
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Closing on error also resumes the main player through onDismiss.
                dismiss();
                return false;
            }
        });
        new CountDownTimer(prerollTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2500 ms remaining is shown as "2".
                timeView.setText(String.format("%d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                timeView.setText("X");
                // The close action is attached only when the countdown ends; before that, tapping
                // the time view does nothing.
                timeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the proxy started in onViewCreated, so it does not outlive the dialog's view.
        proxy.shutdown();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, whether from the X or from a playback error, resumes the static player
        // held by PlayerActivity.
        PlayerActivity.player.setPlayWhenReady(true);
        dialog.cancel();
    }
}
