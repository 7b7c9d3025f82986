package a7;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * An instance's interactions database: "MOEInteractions" for plain storage, with the app id for a
 * non-default instance and "_Encrypted" for encrypted storage. Its tables are made by the code that
 * stores data in it.
 */
public final class InteractionsDatabase extends SQLiteOpenHelper {
    public InteractionsDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
