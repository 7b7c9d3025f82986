package globals;

/**
 * The app's version name and code.
 */
public final class AppInfo {
    public final String versionName;
    public final int versionCode;

    public AppInfo(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
