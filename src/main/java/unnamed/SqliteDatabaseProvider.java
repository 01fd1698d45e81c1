/*
 * Source of SQLite database handles, with separate accessors for reading and writing.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface SqliteDatabaseProvider {
    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();
}
