// Stand-in for Okio's Path (renamed): a file-system path; v is the directory separator.
package Ca;

import java.io.File;

public class l {
    public static final String v = File.separator;

    public final String path;

    public l(String path) {
        this.path = path;
    }

    public String name() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public l resolve(String child) {
        return new l(path.endsWith("/") ? path + child : path + "/" + child);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l && ((l) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
