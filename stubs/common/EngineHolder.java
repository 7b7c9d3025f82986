// Stands for Flutter's FlutterLoader init task capture: the loader (engine connection) it works for.
package common;

public final class EngineHolder {
    public final Object engine;

    public EngineHolder(Object engine) {
        this.engine = engine;
    }
}
