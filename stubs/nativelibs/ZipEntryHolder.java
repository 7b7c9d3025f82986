// Stand-in for ReLinker's ApkLibraryInstaller.ZipFileInZipEntry (ReLinker is not served): an open
// APK and the native library entry found in it.
package nativelibs;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipEntryHolder {
    public final int kind;
    public final boolean flag;
    public ZipFile file;
    public ZipEntry entry;

    public ZipEntryHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
