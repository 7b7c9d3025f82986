/*
 * Builds, only when invoked, a log line describing a trackEvent call from the HTML JavaScript
 * bridge, echoing the event name, the three attribute JSON strings and both boolean flags as they
 * were captured at construction.
 */
package app.inapp;

public final class TrackEventMessage extends runtime.BaseLambda implements kotlin.jvm.functions.Function0 {
  public final HtmlJavaScriptInterface bridge;
  public final String eventName;
  public final String generalAttrJson;
  public final String locationAttrJson;
  public final String dateAttrJson;
  public final boolean isNonInteractive;
  public final boolean shouldAttachCampaignMeta;

  public TrackEventMessage(
      HtmlJavaScriptInterface bridge,
      String eventName,
      String generalAttrJson,
      String locationAttrJson,
      String dateAttrJson,
      boolean isNonInteractive,
      boolean shouldAttachCampaignMeta) {
    super(0);
    this.bridge = bridge;
    this.eventName = eventName;
    this.generalAttrJson = generalAttrJson;
    this.locationAttrJson = locationAttrJson;
    this.dateAttrJson = dateAttrJson;
    this.isNonInteractive = isNonInteractive;
    this.shouldAttachCampaignMeta = shouldAttachCampaignMeta;
  }

  @Override
  public final Object invoke() {
    // String concatenation renders null as "null", so a missing event name or attribute JSON still
    // yields a complete line instead of throwing.
    return "InApp_8.8.1_HtmlJavaScriptInterface trackEvent() : eventName: " + eventName + ", generalAttrJson: " + generalAttrJson + ", locationAttrJson: " + locationAttrJson + ", dateAttrJson: "
        + dateAttrJson + ", isNonInteractive: " + isNonInteractive + ", shouldAttachCampaignMeta: " + shouldAttachCampaignMeta;
  }
}
