// Stand-in for the app-update library's constants (com.azhon appupdate, not served here), under the
// name the code writes (util.UpdateConstants): the FileProvider authority through which the
// downloaded APK is handed to the package installer.
package util;

public final class UpdateConstants {
    public static String fileProviderAuthority;

    private UpdateConstants() {
    }
}
