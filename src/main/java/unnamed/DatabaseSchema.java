/*
 * Builds and upgrades a SQLite schema for a Room database. Each table is an ordered array of
 * column definitions, most of them assembled from one shared base list by dropping some base names
 * and prepending table-specific columns. Room's 1-to-2 migration and the legacy database file both
 * reach createTables through applyMigration, wrapped in a SchemaDatabase adapter, so the same
 * steps run against either database API. Each step creates a table when it is absent or adds the
 * columns it lacks, so repeated runs are harmless. Columns are never dropped or retyped, though
 * the `resume` table is dropped on every run.
 */
package unnamed;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public abstract class DatabaseSchema {
  /**
   * Math.max(1, 1) evaluates to 1, so the migration below runs from version 1 to version 2.
   */
  public static final int startVersion = Math.max(1, 1);

  public static final Migration MIGRATION_1_2 = new Migration(startVersion, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Runs the same create-or-add pass as the legacy path, so it also copes with a version-1
      // database that already has some of these tables.
      DatabaseSchema.applyMigration(new SupportDatabaseAdapter(database));
    }
  };

  /**
   * 80 shared columns reused by every table except notifications. Array order becomes column order
   * when a table is created fresh. The notNull flag adds NOT NULL in CREATE TABLE and also a
   * default value when a column is later added by ALTER TABLE.
   */
  public static final ColumnDefinition[] baseColumns = new ColumnDefinition[] {
      column("tmdbId", "TEXT", false), column("skiprecapStartIn", "INTEGER", false),
      column("hasrecap", "INTEGER", false), column("imdbExternalId", "TEXT", false),
      column("title", "TEXT", false), column("subtitle", "TEXT", false), column("type", "TEXT", false),
      column("name", "TEXT", false), column("substype", "TEXT", false), column("contentLength", "INTEGER", true),
      column("overview", "TEXT", false), column("posterPath", "TEXT", false),
      column("genreName", "TEXT", false), column("linkpreview", "TEXT", false),
      column("minicover", "TEXT", false), column("backdropPath", "TEXT", false),
      column("previewPath", "TEXT", false), column("trailerUrl", "TEXT", false),
      column("voteAverage", "REAL", true), column("voteCount", "TEXT", false),
      column("live", "INTEGER", true), column("premuim", "INTEGER", true),
      column("enableStream", "INTEGER", true), column("enableAdsUnlock", "INTEGER", true),
      column("enableDownload", "INTEGER", true), column("creditRequired", "INTEGER", true),
      column("requiresCredits", "INTEGER", true), column("creditsRequired", "INTEGER", true),
      column("creditBalance", "INTEGER", true), column("alreadyUnlocked", "INTEGER", true),
      column("newEpisodes", "INTEGER", true), column("userHistoryId", "INTEGER", true),
      column("vip", "INTEGER", true), column("hls", "INTEGER", true),
      column("streamhls", "INTEGER", true), column("link", "TEXT", false),
      column("embed", "INTEGER", true), column("youtubelink", "INTEGER", true),
      column("resumeWindow", "INTEGER", true), column("resumePosition", "INTEGER", true),
      column("isAnime", "INTEGER", true), column("popularity", "TEXT", false),
      column("views", "TEXT", false), column("adminNotes", "TEXT", false),
      column("status", "TEXT", false), column("runtime", "TEXT", false),
      column("releaseDate", "TEXT", false), column("genre", "TEXT", false),
      column("firstAirDate", "TEXT", false), column("trailerId", "TEXT", false),
      column("createdAt", "TEXT", false), column("updatedAt", "TEXT", false),
      column("hd", "INTEGER", false), column("mediaReel", "TEXT", false),
      column("userId", "INTEGER", true), column("userName", "TEXT", false),
      column("userProfileImage", "TEXT", false), column("description", "TEXT", false),
      column("duration", "INTEGER", true), column("likesCount", "INTEGER", true),
      column("commentsCount", "INTEGER", true), column("sharesCount", "INTEGER", true),
      column("isLiked", "INTEGER", true), column("isFollowing", "INTEGER", true),
      column("isOwnMedia", "INTEGER", true), column("backdropPathTv", "TEXT", false),
      column("backgroundVideo", "TEXT", false), column("featured", "INTEGER", true),
      column("pinned", "INTEGER", true), column("rating", "INTEGER", true),
      column("active", "INTEGER", true), column("downloads", "TEXT", false),
      column("videos", "TEXT", false), column("comments", "TEXT", false),
      column("genres", "TEXT", false), column("relateds", "TEXT", false),
      column("cast", "TEXT", false), column("certifications", "TEXT", false),
      column("substitles", "TEXT", false), column("seasons", "TEXT", false)
  };

  /**
   * Movies keep every base column, preceded by deviceId and the NOT NULL id used as primary key.
   */
  public static final ColumnDefinition[] moviesColumns = concatColumns(
      new ColumnDefinition[] {
          column("deviceId", "TEXT", false),
          column("id", "TEXT", true)
      },
      baseColumns);

  /**
   * Base names excluded here are not added back, so series has no tmdbId, name, posterPath or link
   * columns: 5 own columns plus 76 kept base columns gives 81.
   */
  public static final ColumnDefinition[] seriesColumns = concatColumns(
      new ColumnDefinition[] {
          column("id", "TEXT", true),
          column("series_tmdb_id", "TEXT", true),
          column("series_posterPath", "TEXT", false),
          column("series_name", "TEXT", false),
          column("deviceId", "TEXT", false)
      },
      columnsExcluding(baseColumns, "tmdbId", "name", "posterPath", "link"));

  public static final ColumnDefinition[] animesColumns = concatColumns(
      new ColumnDefinition[] {
          column("id", "TEXT", true),
          column("anime_tmdb_id", "TEXT", false),
          column("series_posterPath", "TEXT", false),
          column("series_name", "TEXT", false),
          column("deviceId", "TEXT", false)
      },
      // Unlike series, animes keep `link`: AnimesDaoImpl writes and reads it.
      columnsExcluding(baseColumns, "tmdbId", "name", "posterPath"));

  /**
   * The base tmdbId, title, type, link and backdropPath columns are left out, and the table
   * carries its own _download-suffixed columns instead.
   */
  public static final ColumnDefinition[] downloadColumns = concatColumns(
      new ColumnDefinition[] {
          column("downloadDate", "TEXT", false),
          column("id", "TEXT", true),
          column("tmdbId_download", "TEXT", false),
          column("episodeId_download", "TEXT", false),
          column("title_download", "TEXT", false),
          column("mediaGenre_download", "TEXT", false),
          column("backdropPath_download", "TEXT", false),
          column("link_download", "TEXT", false),
          column("type_download", "TEXT", false),
          column("linkUrl", "TEXT", false),
          column("tv_history", "TEXT", false),
          column("positionEpisode_history", "TEXT", false),
          column("externalId_history", "TEXT", false),
          column("seasonsNumber_history", "TEXT", false),
          column("seasonId_history", "TEXT", false),
          column("episodeNmber_history", "TEXT", false),
          column("postion_history", "INTEGER", true),
          column("episodeName_history", "TEXT", false),
          column("currentSeasons_history", "TEXT", false),
          column("serieName_history", "TEXT", false),
          column("serieId_history", "TEXT", false),
          column("episodeTmdb_history", "TEXT", false),
          column("deviceId", "TEXT", false)
      },
      columnsExcluding(baseColumns, "tmdbId", "title", "type", "link", "backdropPath"));

  /**
   * Seven base names are excluded. tmdbId_history, userMainId, seasondbId_history and
   * postion_history are NOT NULL, so adding them later gets a default.
   */
  public static final ColumnDefinition[] historyColumns = concatColumns(
      new ColumnDefinition[] {
          column("user_deviceId", "TEXT", false),
          column("userprofile_history", "TEXT", false),
          column("userMainId", "INTEGER", true),
          column("id", "TEXT", true),
          column("tmdbId_history", "TEXT", true),
          column("posterpath_history", "TEXT", false),
          column("serieName_history", "TEXT", false),
          column("title_history", "TEXT", false),
          column("backdrop_path_history", "TEXT", false),
          column("link_history", "TEXT", false),
          column("tv_history", "TEXT", false),
          column("type_history", "TEXT", false),
          column("positionEpisode_history", "TEXT", false),
          column("externalId_history", "TEXT", false),
          column("seasonsNumber_history", "TEXT", false),
          column("seasondbId_history", "INTEGER", true),
          column("mediaGenre_history", "TEXT", false),
          column("seasonId_history", "TEXT", false),
          column("episodeNmber_history", "TEXT", false),
          column("postion_history", "INTEGER", true),
          column("episodeName_history", "TEXT", false),
          column("currentSeasons_history", "TEXT", false),
          column("episodeId_history", "TEXT", false),
          column("serieId_history", "TEXT", false),
          column("episodeTmdb_history", "TEXT", false),
          column("deviceId", "TEXT", false)
      },
      columnsExcluding(baseColumns, "tmdbId", "title", "type", "name", "posterPath", "backdropPath", "link"));

  public static final ColumnDefinition[] streamColumns = concatColumns(
      new ColumnDefinition[] {
          column("id", "TEXT", true),
          column("stream_tmdb", "TEXT", true),
          column("posterpath_stream", "TEXT", false),
          column("title_stream", "TEXT", false),
          column("backdrop_path_stream", "TEXT", false),
          column("link_stream", "TEXT", false),
          column("deviceId", "TEXT", false)
      },
      columnsExcluding(baseColumns, "tmdbId", "title", "posterPath", "backdropPath", "link"));

  /**
   * title and backdropPath are removed from the base copy and listed again up front, so each
   * appears once. Keeping both copies would put a duplicate column name in CREATE TABLE, which
   * SQLite rejects.
   */
  public static final ColumnDefinition[] searchHistoryColumns = concatColumns(
      new ColumnDefinition[] {
          column("id", "TEXT", true),
          column("title", "TEXT", false),
          column("backdropPath", "TEXT", false),
          column("deviceId", "TEXT", false)
      },
      columnsExcluding(baseColumns, "title", "backdropPath"));

  /**
   * Standalone column list with no base columns. Its primary key is the NOT NULL imdb column
   * rather than an id.
   */
  public static final ColumnDefinition[] notificationsColumns = new ColumnDefinition[] {
      column("notificationId", "INTEGER", true),
      column("title", "TEXT", false),
      column("backdrop", "TEXT", false),
      column("overview", "TEXT", false),
      column("timestamp", "INTEGER", false),
      column("type", "TEXT", false),
      column("link", "TEXT", false),
      column("imdb", "TEXT", true)
  };

  public static void migrateFromLegacyDatabase(Application context) {
    File legacyDbFile = context.getDatabasePath("easyplex.db");
    // When no legacy file exists, nothing is opened and the method returns without touching any
    // database.
    if (legacyDbFile.exists()) {
      SQLiteDatabase legacyDb = null;
      try {
        // If opening throws, legacyDb stays null, so the finally block skips close and the
        // exception reaches the caller.
        legacyDb = SQLiteDatabase.openDatabase(legacyDbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        applyMigration(new SqliteDatabaseAdapter(legacyDb));
      } finally {
        if (legacyDb != null) {
          // Closes the database even when the migration throws part way through.
          legacyDb.close();
        }
      }
    }
  }

  public static void applyMigration(SchemaDatabase db) {
    createTables(db);
  }

  /**
   * Each table is handled independently, so one that already exists never blocks the creation of
   * the others. Every table but notifications is keyed on `id`.
   */
  public static void createTables(SchemaDatabase db) {
    String createMovies = createTableSql("movies", moviesColumns, "PRIMARY KEY(`id`)");
    createOrUpdateTable(db, "movies", createMovies, moviesColumns);

    String createSeries = createTableSql("series", seriesColumns, "PRIMARY KEY(`id`)");
    createOrUpdateTable(db, "series", createSeries, seriesColumns);

    String createAnimes = createTableSql("animes", animesColumns, "PRIMARY KEY(`id`)");
    createOrUpdateTable(db, "animes", createAnimes, animesColumns);

    String createDownload = createTableSql("download", downloadColumns, "PRIMARY KEY(`id`)");
    createOrUpdateTable(db, "download", createDownload, downloadColumns);

    String createHistory = createTableSql("history", historyColumns, "PRIMARY KEY(`id`)");
    createOrUpdateTable(db, "history", createHistory, historyColumns);

    String createStream = createTableSql("stream", streamColumns, "PRIMARY KEY(`id`)");
    createOrUpdateTable(db, "stream", createStream, streamColumns);

    // Dropped together with any rows it holds, on every run, including runs on a database that has
    // no such table.
    db.execSQL("DROP TABLE IF EXISTS `resume`");

    // The table name is spelled as it stands. Changing the string here would leave an existing
    // table alone and create a new empty one.
    String createSearchHistory = createTableSql("seach_history", searchHistoryColumns, "PRIMARY KEY(`id`)");
    createOrUpdateTable(db, "seach_history", createSearchHistory, searchHistoryColumns);

    String createNotifications = createTableSql("notifications", notificationsColumns, "PRIMARY KEY(`imdb`)");
    createOrUpdateTable(db, "notifications", createNotifications, notificationsColumns);

    // Placed after the download table is ensured, so the indexed column exists. IF NOT EXISTS
    // makes repeat runs do nothing.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_download_tmdbId_download` ON `download` (`tmdbId_download`)");
    // Record the identity hash Room expects so it accepts the schema built here
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE reuses the same row id, so repeated runs overwrite a single row instead of
    // adding rows.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39f2d4c62ad891079f5cceb8923c2711')");
  }

  /**
   * Example: table "t" with columns `a` TEXT and `b` INTEGER (not null), plus "PRIMARY KEY(`id`)",
   * yields "CREATE TABLE IF NOT EXISTS `t` (`a` TEXT, `b` INTEGER NOT NULL, PRIMARY KEY(`id`))".
   * Defaults are never emitted here.
   */
  public static String createTableSql(String tableName, ColumnDefinition[] columns, String primaryKeyDefinition) {
    StringBuilder sb = new StringBuilder();
    sb.append("CREATE TABLE IF NOT EXISTS `");
    sb.append(tableName);
    sb.append("` (");
    for (ColumnDefinition column : columns) {
      sb.append(ColumnDefinition.getColumnDefinition(column));
      sb.append(", ");
    }
    // Each column is followed by ", ", so a non-empty key clause must come last. An empty one
    // would leave a dangling comma and invalid SQL.
    sb.append(primaryKeyDefinition);
    sb.append(")");
    return sb.toString();
  }

  // Creates the table when missing, otherwise adds any columns it lacks
  public static void createOrUpdateTable(SchemaDatabase db, String tableName, String createSql,
      ColumnDefinition[] columns) {
    // A missing table is created complete in one statement, and no ALTER runs for it.
    if (!tableExists(db, tableName)) {
      db.execSQL(createSql);
      return;
    }
    // Only column names are compared. A column that exists with a different type or nullability is
    // left as it is.
    Set<String> existingColumns = getTableColumnNames(db, tableName);
    for (ColumnDefinition column : columns) {
      if (!existingColumns.contains(ColumnDefinition.getName(column))) {
        // Uses the definition with a default because SQLite refuses ADD COLUMN with NOT NULL and
        // no non-null default. Existing rows get '' for TEXT, 0.0 for REAL and 0 otherwise.
        db.execSQL("ALTER TABLE `" + tableName + "` ADD COLUMN " + ColumnDefinition.getDefinition(column));
      }
    }
  }

  public static boolean tableExists(SchemaDatabase db, String tableName) {
    // Matches tables only, by exact name, so an index or view with the same name does not count.
    String query = "SELECT name FROM sqlite_master WHERE type='table' AND name='" + tableName + "'";
    Cursor cursor = db.query(query);
    try {
      // moveToFirst is true only when a matching row exists. The finally block closes the cursor
      // after that value has been computed.
      return cursor.moveToFirst();
    } finally {
      cursor.close();
    }
  }

  public static Set<String> getTableColumnNames(SchemaDatabase db, String tableName) {
    Set<String> names = new HashSet<>();
    Cursor cursor = db.query("PRAGMA table_info(`" + tableName + "`)");
    try {
      while (cursor.moveToNext()) {
        int nameIndex = cursor.getColumnIndex("name");
        names.add(cursor.getString(nameIndex));
      }
    } finally {
      cursor.close();
    }
    return names;
  }

  /**
   * Counts the kept columns first so the result array is sized exactly, then fills it in source
   * order. Excluded names that are not in the source are ignored. Example: dropping "title" and
   * "backdropPath" from the 80 base columns gives 78.
   */
  public static ColumnDefinition[] columnsExcluding(ColumnDefinition[] source, String... excluded) {
    Set<String> excludedSet = new HashSet<>();
    for (String name : excluded) {
      excludedSet.add(name);
    }
    int keptCount = 0;
    for (ColumnDefinition column : source) {
      if (!excludedSet.contains(ColumnDefinition.getName(column))) {
        keptCount++;
      }
    }
    ColumnDefinition[] result = new ColumnDefinition[keptCount];
    int index = 0;
    for (ColumnDefinition column : source) {
      if (!excludedSet.contains(ColumnDefinition.getName(column))) {
        result[index] = column;
        index++;
      }
    }
    return result;
  }

  /**
   * Places first's entries before second's. Duplicate names are not checked, and the entries are
   * shared by reference, which is harmless because ColumnDefinition fields are final.
   */
  public static ColumnDefinition[] concatColumns(ColumnDefinition[] first, ColumnDefinition[] second) {
    ColumnDefinition[] result = new ColumnDefinition[first.length + second.length];
    System.arraycopy(first, 0, result, 0, first.length);
    System.arraycopy(second, 0, result, first.length, second.length);
    return result;
  }

  public static ColumnDefinition column(String name, String type, boolean notNull) {
    return new ColumnDefinition(name, type, notNull);
  }

  /**
   * An immutable name, type and nullability triple. The static accessors let array helpers read it
   * without calling instance methods directly.
   */
  public static final class ColumnDefinition {
    public final String name;
    public final String type;
    public final boolean notNull;

    public ColumnDefinition(String name, String type, boolean notNull) {
      this.name = name;
      this.type = type;
      this.notNull = notNull;
    }

    public static String getName(ColumnDefinition column) {
      return column.name;
    }

    public static String getDefinition(ColumnDefinition column) {
      return column.buildDefinitionWithDefault();
    }

    public static String getColumnDefinition(ColumnDefinition column) {
      return column.buildBaseDefinition();
    }

    /**
     * Example: ("views", TEXT, false) gives "`views` TEXT", and ("live", INTEGER, true) gives
     * "`live` INTEGER NOT NULL".
     */
    public final String buildBaseDefinition() {
      String definition = "`" + name + "` " + type;
      if (notNull) {
        definition = definition + " NOT NULL";
      }
      return definition;
    }

    /**
     * Used only for ALTER TABLE, so that a NOT NULL column gets a default. Example:
     * ("voteAverage", REAL, true) gives "`voteAverage` REAL NOT NULL DEFAULT 0.0". Nullable
     * columns get no default.
     */
    public final String buildDefinitionWithDefault() {
      String definition = buildBaseDefinition();
      if (notNull) {
        definition = definition + " DEFAULT " + defaultValueSql();
      }
      return definition;
    }

    /**
     * Any type other than TEXT or REAL, which means INTEGER in these tables, defaults to 0.
     */
    public final String defaultValueSql() {
      if ("TEXT".equals(type)) {
        return "''";
      }
      if ("REAL".equals(type)) {
        return "0.0";
      }
      return "0";
    }
  }

  /**
   * Narrows both database APIs to the two calls the schema code needs, so the same code runs on
   * the legacy file and inside a Room migration.
   */
  public interface SchemaDatabase {
    void execSQL(String sql);

    Cursor query(String sql);
  }

  public static final class SqliteDatabaseAdapter implements SchemaDatabase {
    public final SQLiteDatabase database;

    public SqliteDatabaseAdapter(SQLiteDatabase database) {
      this.database = database;
    }

    @Override
    public void execSQL(String sql) {
      database.execSQL(sql);
    }

    @Override
    public Cursor query(String sql) {
      // Passes null selection arguments, so the SQL must be complete, with no ? placeholders.
      return database.rawQuery(sql, null);
    }
  }

  public static final class SupportDatabaseAdapter implements SchemaDatabase {
    public final SupportSQLiteDatabase database;

    public SupportDatabaseAdapter(SupportSQLiteDatabase database) {
      this.database = database;
    }

    @Override
    public void execSQL(String sql) {
      database.execSQL(sql);
    }

    @Override
    public Cursor query(String sql) {
      return database.query(sql);
    }
  }
}
