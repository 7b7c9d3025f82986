// Stand-in for an unidentified loader target: the id it was given and its loader.
package loading;

public final class LoadTarget {
    public volatile String id;
    public final Loader loader;

    public LoadTarget(Loader loader) {
        this.loader = loader;
    }
}
