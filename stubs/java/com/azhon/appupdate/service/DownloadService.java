// Stand-in for the app-update library's DownloadService (com.azhon appupdate, not served here): a
// started service that downloads i3.AppUpdater.instance's APK URL through OkHttp (and the app's
// quarinex.server setting) into its downloadPath/apkName, shows the progress as a notification
// when the settings ask for one, then hands the file to the package installer through the
// FileProvider named by util.UpdateConstants.fileProviderAuthority.
package com.azhon.appupdate.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import com.quarinex.fun.model.api.LocalServerInterceptor;
import i3.AppUpdater;
import j3.UpdateLog;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import util.UpdateConstants;

public class DownloadService extends Service {
    private static final String TAG = "AppUpdate.DownloadService";
    private static final String CHANNEL = "appUpdate";
    private static final int NOTIFICATION_ID = 1011;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppUpdater updater = AppUpdater.instance;
        new Thread(() -> {
            download(updater);
            stopSelf(startId);
        }, TAG).start();
        return START_NOT_STICKY;
    }

    private void download(AppUpdater updater) {
        boolean notify = updater.configuration == null || updater.configuration.showNotification;
        File apk = new File(updater.downloadPath, updater.apkName);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LocalServerInterceptor()).build();
        try (Response response = client.newCall(new Request.Builder().url(updater.apkUrl).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            apk.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -2;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (notify && percent != shown) {
                        shown = percent;
                        show(updater, percent < 0 ? "Downloading" : "Downloading " + percent + "%", true, percent);
                    }
                }
            }
        } catch (IOException e) {
            UpdateLog.error(TAG, "download failed: " + e);
            apk.delete();
            if (notify) {
                show(updater, "Download failed", false, 0);
            }
            return;
        }
        if (notify) {
            show(updater, "Download complete", false, 0);
        }
        install(apk);
    }

    /** Shows text, with a progress bar at percent (-1: length unknown) when progress is set. */
    private void show(AppUpdater updater, String text, boolean progress, int percent) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, "App update", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(updater.smallIcon)
                .setContentTitle(updater.apkName)
                .setContentText(text)
                .setProgress(progress ? 100 : 0, percent, progress && percent < 0)
                .setOnlyAlertOnce(true)
                .build());
    }

    private void install(File apk) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, UpdateConstants.fileProviderAuthority, apk);
        } catch (IllegalArgumentException e) {
            UpdateLog.error(TAG, "no FileProvider for " + UpdateConstants.fileProviderAuthority + ": " + apk);
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
