// Stand-in for the permission_handler plugin's AppSettingsManager: only passed to the call handler.
package j8;

public final class b_2 {}
