// Stand-in for Flutter's PlatformChannel.SystemChromeStyle: the decoded status and navigation bar style.
package O8;

public final class i_2 {
  public final Integer statusBarColor;
  /**
   * An int here cannot be unset; Flutter stores a nullable Brightness, null when the style leaves
   * it out.
   */
  public final int statusBarIconBrightness;
  public final Boolean systemStatusBarContrastEnforced;
  public final Integer systemNavigationBarColor;
  public final int systemNavigationBarIconBrightness;
  public final Integer systemNavigationBarDividerColor;
  public final Boolean systemNavigationBarContrastEnforced;

  public i_2(Integer statusBarColor, int statusBarIconBrightness, Boolean systemStatusBarContrastEnforced,
      Integer systemNavigationBarColor, int systemNavigationBarIconBrightness, Integer systemNavigationBarDividerColor,
      Boolean systemNavigationBarContrastEnforced) {
    this.statusBarColor = statusBarColor;
    this.statusBarIconBrightness = statusBarIconBrightness;
    this.systemStatusBarContrastEnforced = systemStatusBarContrastEnforced;
    this.systemNavigationBarColor = systemNavigationBarColor;
    this.systemNavigationBarIconBrightness = systemNavigationBarIconBrightness;
    this.systemNavigationBarDividerColor = systemNavigationBarDividerColor;
    this.systemNavigationBarContrastEnforced = systemNavigationBarContrastEnforced;
  }
}
