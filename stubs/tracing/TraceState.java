// Stands for a TraceCompat leftover: the trace level read before each section.
package tracing;

public final class TraceState {
    public static int level;

    private TraceState() {
    }
}
