// Stand-in for okio.Path (okio is not served): Okio's Path stand-in Ca.l under the name okio's path parser uses.
package paths;

public final class FsPath extends Ca.l {
    public static final String SEPARATOR = v;

    public FsPath(String value) {
        super(value);
    }
}
