// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (renamed): u context, v database name,
// w callback, x use the no-backup directory, y allow data loss on recovery, A write-ahead logging.
package U1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class f_2 {
    public final Context u;
    public final String v;
    public final SupportSQLiteOpenHelper.Callback w;
    public final boolean x;
    public final boolean y;
    public boolean A;

    public f_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.u = context;
        this.v = name;
        this.w = callback;
        this.x = useNoBackupDirectory;
        this.y = allowDataLossOnRecovery;
    }
}
