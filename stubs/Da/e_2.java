// Stand-in for Okio's ZipEntry (renamed): a its path in the archive, e the offset of its local header.
package Da;

public final class e_2 {
    public final Ca.l a;
    public final boolean isDirectory;
    public final long size;
    public final long e;

    public e_2(Ca.l path, boolean isDirectory, long size, long offset) {
        this.a = path;
        this.isDirectory = isDirectory;
        this.size = size;
        this.e = offset;
    }
}
