// Stand-in for Okio's FileSystem (renamed), backed by java.io: e(path) opens a file read-only.
package Ca;

import java.io.IOException;

public class i_2 {
    public h_2 e(l path) throws IOException {
        return new h_2(new java.io.RandomAccessFile(path.path, "r"));
    }
}
