// Stand-in for Crashlytics' CrashlyticsCore: its controller.
package crashreport;

public final class CrashReporter {
    public final CrashController controller;

    public CrashReporter(CrashController controller) {
        this.controller = controller;
    }
}
