// Stand-in for Flutter's io.flutter.embedding.android.FlutterFragmentActivity: an activity hosting its own Flutter
// engine. Created, it starts the engine (which adds the app's plugins) and attaches it to itself; it applies the
// orientation Dart sets on "flutter/platform" and hands its permission results to the engine's plugins.
package io.flutter.embedding.android;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.function.BiConsumer;

public class FlutterFragmentActivity extends FragmentActivity {
  private FlutterEngine engine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    engine = new FlutterEngine(this);
    engine.platformChannel.secondary = (BiConsumer<String, Object>) (method, value) -> {
      if (method.equals("SystemChrome.setPreferredOrientations")) {
        setRequestedOrientation((Integer) value);
      }
    };
    engine.attachToActivity(this);
  }

  public FlutterEngine getFlutterEngine() {
    return engine;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    engine.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onDestroy() {
    engine.destroy();
    super.onDestroy();
  }
}
