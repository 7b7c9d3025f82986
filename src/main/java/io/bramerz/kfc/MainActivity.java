package io.bramerz.kfc;

import io.flutter.embedding.android.FlutterFragmentActivity;

/** The app's Flutter activity: its engine attaches the app's plugins. */
public class MainActivity extends FlutterFragmentActivity {
}
