// Stand-in for the app-update library's settings (com.azhon appupdate, not served here), under the
// name the code writes (f3.UpdateConfig): forceUpdate keeps the update dialog from being dismissed
// unless skipable is set; showNotification shows the download's progress as a notification.
package f3;

public class UpdateConfig {
    public boolean forceUpdate;
    public boolean showNotification = true;
    public boolean skipable;
}
