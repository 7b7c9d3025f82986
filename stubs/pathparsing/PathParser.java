// Stand-in for okio's internal path parsing (okio is not served): a written path to a Path,
// "." and ".." segments resolved when normalize is set.
package pathparsing;

import java.util.ArrayDeque;
import java.util.Deque;

import paths.FsPath;
import paths.PathBuilder;
import paths.PathBytes;

/**
 * Without normalize the text is kept as written; unlike okio, it splits only on FsPath.SEPARATOR
 * and knows no Windows volume roots.
 */
public final class PathParser {
    public static final PathBytes DEFAULT = new PathBytes(FsPath.SEPARATOR);

    private PathParser() {
    }

    public static FsPath toPath(PathBuilder builder, boolean normalize) {
        String path = builder.text.toString();
        if (!normalize) {
            return new FsPath(path);
        }
        String separator = FsPath.SEPARATOR;
        boolean absolute = path.startsWith(separator);
        Deque<String> segments = new ArrayDeque<>();
        for (String segment : path.split(java.util.regex.Pattern.quote(separator))) {
            if (segment.isEmpty() || segment.equals(".")) {
                continue;
            }
            if (segment.equals("..") && !segments.isEmpty() && !segments.peekLast().equals("..")) {
                segments.removeLast();
            } else if (!(segment.equals("..") && absolute)) {
                segments.addLast(segment);
            }
        }
        String joined = String.join(separator, segments);
        return new FsPath(absolute ? separator + joined : joined.isEmpty() ? "." : joined);
    }
}
