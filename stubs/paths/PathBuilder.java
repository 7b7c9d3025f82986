// Stand-in for okio.Buffer as a path is written into it (okio is not served).
package paths;

public final class PathBuilder {
    public final StringBuilder text = new StringBuilder();

    public PathBuilder append(String value) {
        text.append(value);
        return this;
    }
}
