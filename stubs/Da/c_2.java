// Stand-in for Okio's zip EocdRecord (renamed): a the entry count, b the central directory offset,
// c the comment length.
package Da;

public final class c_2 {
    public final long a;
    public final long b;
    public final int c;

    public c_2(int commentByteCount, long entryCount, long centralDirectoryOffset) {
        this.c = commentByteCount;
        this.a = entryCount;
        this.b = centralDirectoryOffset;
    }
}
