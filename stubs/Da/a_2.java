// Stand-in for Okio's zip reading helpers (renamed): b(int) hex text, c(source) reads one central
// directory entry, a(entries) indexes the entries by path.
package Da;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static String b(int value) {
        return "0x" + Integer.toHexString(value);
    }

    /**
     * Skips the extra field unread; Okio reads ZIP64 sizes and offsets from it.
     */
    public static e_2 c(Ca.p_2 source) throws IOException {
        int signature = source.a();
        if (signature != 33639248) {
            throw new IOException("bad zip: expected " + b(33639248) + " but was " + b(signature));
        }
        source.m(4L);
        int flags = source.f() & 65535;
        if ((flags & 1) != 0) {
            throw new IOException("unsupported zip: general purpose bit flag=" + b(flags));
        }
        source.m(10L);
        long compressedSize = source.a() & 4294967295L;
        long size = source.a() & 4294967295L;
        int nameSize = source.f() & 65535;
        int extraSize = source.f() & 65535;
        int commentSize = source.f() & 65535;
        source.m(8L);
        long offset = source.a() & 4294967295L;
        String name = source.i(nameSize);
        source.m(extraSize);
        source.m(commentSize);
        return new e_2(d_2.c.resolve(name), name.endsWith("/"), size, offset);
    }

    /**
     * Indexes only listed entries; Okio also adds missing parent directories.
     */
    public static LinkedHashMap a(List entries) {
        LinkedHashMap index = new LinkedHashMap();
        for (Object entry : entries) {
            index.put(((e_2) entry).a, entry);
        }
        return index;
    }
}
