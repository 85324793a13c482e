/*
 * Receives the outcome of a NetworkManager load and turns it into playback: onStarted closes the
 * shared loading dialog and calls launchDownload with no DownloadInfo, while onLoaded either shows
 * a list dialog of the returned links or launches the first one directly. Every callback dismisses
 * PlayerLauncher.loadingDialog, so a loading dialog must already be showing or getDialog throws.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import app.network.NetworkManager;
import com.quarinex.pro.R;
import download.DownloadInfo;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public final class ResolveCallback implements NetworkManager.LoadCallback {
    public final Activity activity;
    public final String title;
    public final Map headers;
    public final String drm;
    public final Boolean external;
    public ResolveCallback(@NotNull Activity activity, String title, Map headers, String drm, Boolean external) {
        super();
        this.activity = activity;
        this.title = title;
        this.headers = headers;
        this.drm = drm;
        this.external = external;
    }

    @Override
    public void onStarted() {
        PlayerLauncher.loadingDialog.getDialog().dismiss();
        PlayerLauncher.launchDownload(null, this.activity, this.headers,title,drm,null, 32);
    }

    @Override
    public void onLoaded(ArrayList<DownloadInfo> vidURL, boolean resolved) {
        Intrinsics.checkNotNullParameter(vidURL, "vidURL");
        // When resolved, each DownloadInfo label becomes a row and LinkOpenerClickListener gets
        // the same list, so row i opens element i.
        if (resolved) {
            PlayerLauncher.loadingDialog.getDialog().dismiss();
            final Activity activity = this.activity;
            String title = this.title;
            ArrayList<DownloadInfo> model = vidURL;
            CharSequence[] items = new CharSequence[model.size()];
            String s = Arrays.toString(items);
            Intrinsics.checkNotNullExpressionValue(s, "java.util.Arrays.toString(this)");
            System.out.println(s);
            for(int i = 0; i < items.length; ++i) {
                items[i] = model.get(i).label;
            }
            // The OK button has no listener, so it only closes the list.
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.quality)).setItems(items, new LinkOpenerClickListener(vidURL,activity, title)).setPositiveButton(activity.getString(R.string.ok), null).show();
        } else {
            PlayerLauncher.loadingDialog.getDialog().dismiss();
            // Otherwise only the first entry is used; an empty list throws
            // IndexOutOfBoundsException here.
            PlayerLauncher.launchInfo(vidURL.get(0), this.activity,headers,title,drm,external);
        }

    }
}
