// Stands for Flutter's FlutterJNI (the engine's native bridge, not served): counts the font-manager prefetches it
// was asked for, as no native engine runs here.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public int fontManagerPrefetches;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetches++;
    }
}
