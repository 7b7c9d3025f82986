// Stand-in for the GeneratedPluginRegistrant the Flutter tool writes into an app's build: adds the app's plugins
// (those of its pubspec) to the engine.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
  public static void registerWith(FlutterEngine engine) {
    engine.add(new firebasecore.CorePlugin());
    engine.add(new crashlyticsplugin.CollectionPlugin());
    engine.add(new io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin());
    engine.add(new com.lyokone.location.LocationPlugin());
    engine.add(new com.baseflow.permissionhandler.PermissionHandlerPlugin());
    engine.add(new device.security.DeviceSecurityPlugin());
    engine.add(new io.flutter.plugins.webviewflutter.WebViewFlutterPlugin());
    engine.add(new plugin.SdkFlutterPlugin());
  }
}
