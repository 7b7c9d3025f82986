// Stand-in for okio.Path (okio is not served): a file-system path as text.
package paths;

public final class FsPath {
    public static final String SEPARATOR = java.io.File.separator;

    public final String value;

    public FsPath(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
