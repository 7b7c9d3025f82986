// Stand-in for Okio's Path companion (renamed): q(file) is File.toOkioPath().
package s7;

import java.io.File;

public final class b_2 {
    private b_2() {
    }

    public static Ca.l q(File file) {
        return new Ca.l(file.getPath());
    }
}
