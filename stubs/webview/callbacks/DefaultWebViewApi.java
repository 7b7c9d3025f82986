// Stand-in for webview_flutter_android's AndroidWebkitLibraryPigeonCodec: the Pigeon message codec, on the
// engine's standard encoding.
package webview.callbacks;

import io.flutter.plugin.common.StandardMessageCodec;

public class DefaultWebViewApi extends StandardMessageCodec {
}
