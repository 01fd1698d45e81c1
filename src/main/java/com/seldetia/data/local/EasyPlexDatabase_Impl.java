/*
 * Supplies the concrete Room database: an open delegate that builds tables through DatabaseSchema,
 * drops the names in TABLES and starts invalidation tracking on open, plus one lazily created DAO
 * per accessor. TABLES is the single list shared by dropping, change tracking and clearing. A
 * table added to the schema but not to TABLES is neither dropped, tracked nor cleared. Each DAO is
 * created on its first request, and the same instance is returned afterwards.
 */
package com.seldetia.data.local;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;

import unnamed.AnimeRepository;
import unnamed.AnimesDaoImpl;
import unnamed.DatabaseSchema;
import unnamed.HistorySource;
import unnamed.MovieDao;
import unnamed.MovieDaoImpl;
import unnamed.SearchHistoryDao;
import unnamed.SeriesActions;
import unnamed.SeriesDaoImpl;
import unnamed.StreamDao;
import unnamed.StreamRoomDao;
import unnamed.WatchHistoryDao;
import unnamed.WatchHistoryDaoImpl;

/**
 * Written by hand in the style of Room's generated implementation (no annotation processor runs
 * here). Tables are created by DatabaseSchema.createTables, which also records the identity hash.
 */
public final class EasyPlexDatabase_Impl extends EasyPlexDatabase {
    /**
     * Given to RoomOpenDelegate as both the identity hash and the legacy identity hash, so one
     * value serves for both.
     */
    static final String IDENTITY_HASH = "39f2d4c62ad891079f5cceb8923c2711";
    /**
     * Names are used verbatim in DROP statements and as tracked table names; seach_history is
     * spelled as the AddedSearch entity declares it.
     */
    static final String[] TABLES = {"movies", "series", "animes", "download", "history", "stream", "seach_history", "notifications"};
    /**
     * Volatile so that a DAO created under the lock is seen fully built by threads that read the
     * field without locking.
     */
    private volatile AnimeRepository _animesDao;
    private volatile StreamDao _streamDao;
    private volatile HistorySource _searchHistoryDao;
    private volatile MovieDao _moviesDao;
    private volatile SeriesActions _seriesDao;
    private volatile WatchHistoryDao _historyDao;

    @NonNull
    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Version 2 matches the version on EasyPlexDatabase's @Database annotation.
        return new RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {
            @Override
            public void createAllTables(@NonNull SQLiteConnection connection) {
                // The cast requires a SupportSQLiteConnection; any other connection type throws
                // ClassCastException before a table is made.
                DatabaseSchema.createTables(new DatabaseSchema.SupportDatabaseAdapter(((SupportSQLiteConnection) connection).getDb()));
            }

            @Override
            public void dropAllTables(@NonNull SQLiteConnection connection) {
                // IF EXISTS lets this run on a database where some of the listed tables were never
                // created.
                for (String table : TABLES) SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
            }

            @Override
            public void onCreate(@NonNull SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull SQLiteConnection connection) {
                // Sets up the invalidation tracker on each newly opened connection, which Room
                // needs before it can report table changes to observers.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(@NonNull SQLiteConnection connection) {
            }

            @NonNull
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
                // Reports the schema as valid without reading anything from the connection.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views, so only the names in TABLES
        // are tracked.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLES);
    }

    @Override
    public void clearAllTables() {
        // The false argument tells Room there are no foreign keys to defer while it deletes the
        // rows of every table in TABLES.
        performClear(false, TABLES);
    }

    @Override
    public AnimeRepository animesDao() {
        // Double-checked locking: the unlocked test skips the lock once the DAO exists, and the
        // locked test stops two threads that both saw null from building two instances.
        if (_animesDao == null) {
            synchronized (this) {
                if (_animesDao == null) _animesDao = new AnimesDaoImpl(this);
            }
        }
        return _animesDao;
    }

    @Override
    public StreamDao streamDao() {
        if (_streamDao == null) {
            synchronized (this) {
                if (_streamDao == null) _streamDao = new StreamRoomDao(this);
            }
        }
        return _streamDao;
    }

    @Override
    public HistorySource searchHistoryDao() {
        if (_searchHistoryDao == null) {
            synchronized (this) {
                // The instance is a SearchHistoryDao but is handed out as a HistorySource.
                if (_searchHistoryDao == null) _searchHistoryDao = new SearchHistoryDao(this);
            }
        }
        return _searchHistoryDao;
    }

    @Override
    public MovieDao moviesDao() {
        if (_moviesDao == null) {
            synchronized (this) {
                if (_moviesDao == null) _moviesDao = new MovieDaoImpl(this);
            }
        }
        return _moviesDao;
    }

    @Override
    public SeriesActions seriesDao() {
        if (_seriesDao == null) {
            synchronized (this) {
                if (_seriesDao == null) _seriesDao = new SeriesDaoImpl(this);
            }
        }
        return _seriesDao;
    }

    @Override
    public WatchHistoryDao historyDao() {
        if (_historyDao == null) {
            synchronized (this) {
                if (_historyDao == null) _historyDao = new WatchHistoryDaoImpl(this);
            }
        }
        return _historyDao;
    }
}
