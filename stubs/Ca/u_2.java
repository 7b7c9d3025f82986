// Stand-in for Okio's ZipFileSystem (renamed): a read view of one archive, its file system and its
// entries by path.
package Ca;

import java.util.Map;

public final class u_2 extends i_2 {
    public final l zipPath;
    public final i_2 fileSystem;
    public final Map entries;

    public u_2(l zipPath, i_2 fileSystem, Map entries) {
        this.zipPath = zipPath;
        this.fileSystem = fileSystem;
        this.entries = entries;
    }
}
