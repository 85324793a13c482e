// Stand-in for the app-update library's download manager (com.azhon appupdate, not served here),
// under the name the code writes (i3.AppUpdater): the shared instance holds the update that the
// caller describes (APK URL, file name and folder, version, log text, notification icon, settings);
// g3.UpdateDialog shows it and com.azhon.appupdate.service.DownloadService downloads it.
package i3;

import android.content.Context;
import f3.UpdateConfig;
import java.lang.ref.SoftReference;

public class AppUpdater {
    public static SoftReference<Context> contextRef;
    public static AppUpdater instance;

    public String apkUrl = "";
    public String apkName = "";
    public String downloadPath;
    public int apkVersionCode = Integer.MIN_VALUE;
    public String apkVersionName = "";
    public String apkDescription = "";
    public int smallIcon = -1;
    public UpdateConfig configuration;
}
