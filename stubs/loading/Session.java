// Stand-in for an unidentified loader session: its header cache.
package loading;

public final class Session {
    public final HeaderCache headerCache = new HeaderCache();
}
