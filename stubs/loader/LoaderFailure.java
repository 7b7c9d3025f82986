// Stand-in for ExoPlayer Loader.UnexpectedLoaderException.
package loader;

/** An unexpected error of a loader. */
public final class LoaderFailure extends java.io.IOException {
    public LoaderFailure(Throwable cause) {
        super(cause);
    }
}
