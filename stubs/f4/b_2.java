// Stand-in for the Flutter engine's PlatformChannel parsing handler (io.flutter.embedding.engine.systemchannels.
// PlatformChannel.parsingMethodCallHandler): decodes the "flutter/platform" calls with the channel's decoders
// (AppMessagingHandler type 18), hands the decoded value to the platform handler kept in handler.secondary
// (a BiConsumer of method name and value, when one is set) and answers success, or "error" on a bad value.
package f4;

import app.messaging.AppMessagingHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.function.BiConsumer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 implements MethodChannel.MethodCallHandler {
  public final int kind;
  public final AppMessagingHandler handler;

  public b_2(int kind, AppMessagingHandler handler) {
    this.kind = kind;
    this.handler = handler;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    Object value;
    try {
      switch (call.method) {
        case "SystemChrome.setPreferredOrientations":
          value = AppMessagingHandler.parseOrientationMask(handler, (JSONArray) call.arguments);
          break;
        case "SystemChrome.setEnabledSystemUIOverlays":
          value = AppMessagingHandler.parseSystemUiOverlays(handler, (JSONArray) call.arguments);
          break;
        case "SystemChrome.setEnabledSystemUIMode":
          value = AppMessagingHandler.parseSystemUiMode(handler, (String) call.arguments);
          break;
        case "SystemChrome.setSystemUIOverlayStyle":
          value = AppMessagingHandler.parseStatusBarStyle(handler, (JSONObject) call.arguments);
          break;
        default:
          result.notImplemented();
          return;
      }
    } catch (JSONException | NoSuchFieldException e) {
      result.error("error", e.getMessage(), null);
      return;
    }
    if (handler.secondary instanceof BiConsumer) {
      ((BiConsumer<String, Object>) handler.secondary).accept(call.method, value);
    }
    result.success(null);
  }
}
