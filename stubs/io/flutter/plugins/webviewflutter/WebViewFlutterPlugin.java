// Stand-in for webview_flutter_android's WebViewFlutterPlugin: attached, its proxy-API registrar sets up the WebView
// host channels (PushHelper.setUpWebViewChannels) and the WebViewClient constructor Dart calls, which makes the
// WebViewClientImpl whose callbacks go to Dart; detached, the channels are cleared.
package io.flutter.plugins.webviewflutter;

import app.push.support.PushHelper;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import java.util.Collections;
import java.util.List;
import pigeon.ProxyRegistrar;
import webview.callbacks.WebViewApi;
import webview.callbacks.WebViewClientApi;
import webview.callbacks.WebViewClientImpl;

public final class WebViewFlutterPlugin implements FlutterPlugin {
  public ProxyRegistrar registrar;
  private BasicMessageChannel<Object> clientConstructor;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    registrar = new ProxyRegistrar(binding.getBinaryMessenger(), binding.getApplicationContext());
    PushHelper.setUpWebViewChannels(registrar.messenger, new WebViewApi(registrar));
    clientConstructor = new BasicMessageChannel<>(registrar.messenger,
        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_defaultConstructor", registrar.getCodec());
    clientConstructor.setMessageHandler((message, reply) -> {
      registrar.addDartCreatedInstance(new WebViewClientImpl(new WebViewClientApi(registrar)),
          ((Number) ((List) message).get(0)).longValue());
      reply.reply(Collections.singletonList(null));
    });
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    PushHelper.setUpWebViewChannels(registrar.messenger, null);
    clientConstructor.setMessageHandler(null);
  }
}
