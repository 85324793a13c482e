// Stand-in for the app-update library's dialog (com.azhon appupdate, not served here), under the
// name the code writes (g3.UpdateDialog): shows the new version and its update log from
// i3.AppUpdater.instance; "Update" starts the download service; "Later" is offered unless the
// update is forced and not skipable.
package g3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import com.azhon.appupdate.service.DownloadService;
import f3.UpdateConfig;
import i3.AppUpdater;

public class UpdateDialog extends AlertDialog {
    public UpdateDialog(Context context) {
        super(context);
        AppUpdater updater = AppUpdater.instance;
        UpdateConfig config = updater.configuration;
        boolean dismissable = !config.forceUpdate || config.skipable;
        setTitle("New version " + updater.apkVersionName);
        setMessage(updater.apkDescription);
        setButton(BUTTON_POSITIVE, "Update",
                (dialog, which) -> context.startService(new Intent(context, DownloadService.class)));
        if (dismissable) {
            setButton(BUTTON_NEGATIVE, "Later", (dialog, which) -> dialog.dismiss());
        }
        setCancelable(dismissable);
        setCanceledOnTouchOutside(dismissable);
    }
}
