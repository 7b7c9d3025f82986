// Stands for Flutter's FlutterLoader: its FlutterJNI.
package engine;

public final class EngineConnection {
    public final Object flutterJni;

    public EngineConnection(Object flutterJni) {
        this.flutterJni = flutterJni;
    }
}
