// Stands for FlutterFire messaging's background service: C is its background executor (flutterBackgroundExecutor).
package io.flutter.plugins.firebase.messaging;

public final class FlutterFirebaseMessagingBackgroundService {
    public static FlutterFirebaseMessagingBackgroundExecutor C = new FlutterFirebaseMessagingBackgroundExecutor();

    private FlutterFirebaseMessagingBackgroundService() {
    }
}
