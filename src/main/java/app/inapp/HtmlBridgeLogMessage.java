/*
 * Lazily supplies one of two fixed log prefixes for the HTML JavaScript bridge, chosen by kind
 * when the text is requested.
 */
package app.inapp;

public final class HtmlBridgeLogMessage extends runtime.BaseLambda implements kotlin.jvm.functions.Function0 {
  public final HtmlJavaScriptInterface bridge;
  public final int kind;

  public HtmlBridgeLogMessage(HtmlJavaScriptInterface bridge, int kind) {
    super(0);
    this.kind = kind;
    this.bridge = bridge;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return "InApp_8.8.1_HtmlJavaScriptInterface trackEvent() : ";
      }
      // Every kind other than 0, including negative values, gets the trackRating prefix.
      default -> {
        return "InApp_8.8.1_HtmlJavaScriptInterface trackRating() : ";
      }
    }
  }
}
