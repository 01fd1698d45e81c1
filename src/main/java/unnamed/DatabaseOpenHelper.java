package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database ExoPlayer's download index and cache keep their tables in (they create them
 * themselves). Name, cursor factory and version are optional (Kotlin defaults: mask bits 2, 4, 8).
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "exoplayer_internal.db";
    public static final int VERSION = 1;

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context.getApplicationContext(), name, factory, version);
    }

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? DATABASE_NAME : name, (mask & 4) != 0 ? null : factory, (mask & 8) != 0 ? VERSION : version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ExoPlayer's DefaultDatabaseProvider users create their own tables.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Same: the tables are versioned by ExoPlayer itself.
    }
}
