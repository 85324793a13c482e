package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hands a link to an external app (a downloader or player) by an ACTION_VIEW Intent of type video,
 * with the request headers as the "headers" extra: name, value, name, value ...
 */
public final class MediaLauncher {
    /**
     * The call form of a Kotlin default-argument call: defaultsMask marks the arguments left at their
     * default (null), so it changes nothing here. packageName, when set, picks the app.
     */
    public static void launch(PackageManager packageManager, Activity activity, String packageName, String url, String title,
                              String fileName, String userAgent, String referer, Map headers, boolean newTask, boolean chooser,
                              int defaultsMask) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        if (packageName != null) intent.setPackage(packageName);
        if (title != null) intent.putExtra("title", title);
        if (headers != null) {
            List<String> pairs = new ArrayList<>();
            for (Object entry : headers.entrySet()) {
                pairs.add(String.valueOf(((Map.Entry) entry).getKey()));
                pairs.add(String.valueOf(((Map.Entry) entry).getValue()));
            }
            intent.putExtra("headers", pairs.toArray(new String[0]));
        }
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(chooser ? Intent.createChooser(intent, title) : intent);
    }
}
