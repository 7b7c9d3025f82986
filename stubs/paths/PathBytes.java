// Stand-in for okio.ByteString as okio's path parser uses it (okio is not served): the separator.
package paths;

public final class PathBytes {
    public final String value;

    public PathBytes(String value) {
        this.value = value;
    }
}
