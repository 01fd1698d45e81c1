/*
 * Room-backed store of watch history. insert writes a whole History row with INSERT OR REPLACE, so
 * a row that conflicts on a key or unique constraint replaces the old one, and read rebuilds a
 * History from a row by column name. Blocking lookups and deletes run through
 * DBUtil.performBlocking on the calling thread. observeByIdAndType and the Flowable queries re-run
 * whenever Room's invalidation tracker reports a change to the history table. Each private helper
 * prepares one statement, binds parameters by position and closes the statement in finally.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldetia.data.local.entity.History;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WatchHistoryDao over the `history` table, in the style of MovieDaoImpl: the row's own
 * columns first, then MovieDaoImpl's shared columns. Rows of the active profile carry its id in
 * userprofile_history, rows of the main account theirs in userMainId.
 */
public final class WatchHistoryDaoImpl implements WatchHistoryDao {
    /**
     * Database handle used by the insert adapter and by every query, through DBUtil, RxRoom and
     * the invalidation tracker.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert. It carries the INSERT text and
     * the mapping from a History onto its placeholders.
     */
    public final EntityInsertAdapter<History> __insertAdapterOfHistory;

    public WatchHistoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfHistory = new EntityInsertAdapter<History>() {
            @Override
            protected String createQuery() {
                // The 21 own columns take placeholders 1 to 21 and MovieDaoImpl.SHARED_COLUMNS
                // take the rest, so the number of question marks must equal 21 plus the shared
                // column count. Adding a column on either side needs a matching placeholder.
                return "INSERT OR REPLACE INTO `history` (`id`,`tmdbId_history`,`posterpath_history`,`title_history`,`backdrop_path_history`,`link_history`,`type_history`,`userprofile_history`,`userMainId`,`serieName_history`,`serieId_history`,`seasonsNumber_history`,`seasondbId_history`,`currentSeasons_history`,`episodeId_history`,`episodeNmber_history`,`episodeName_history`,`postion_history`,`positionEpisode_history`,`mediaGenre_history`,`externalId_history`," + MovieDaoImpl.SHARED_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final History entity) {
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getTmdbId());
                MovieDaoImpl.bindText(statement, 3, entity.getPosterPath());
                MovieDaoImpl.bindText(statement, 4, entity.getTitle());
                MovieDaoImpl.bindText(statement, 5, entity.getBackdropPath());
                MovieDaoImpl.bindText(statement, 6, entity.getLink());
                MovieDaoImpl.bindText(statement, 7, entity.getType());
                // The profile id is stored as text in this column, and it is the column that
                // isWatchedForProfile, findEntry, findSeriesEntry and deleteForProfile filter on.
                MovieDaoImpl.bindText(statement, 8, entity.getProfileId());
                statement.bindLong(9, entity.getUserMainId());
                MovieDaoImpl.bindText(statement, 10, entity.getSeriesTitle());
                MovieDaoImpl.bindText(statement, 11, entity.getSeriesId());
                MovieDaoImpl.bindText(statement, 12, entity.getSeasonNumber());
                statement.bindLong(13, entity.getSeasonId());
                MovieDaoImpl.bindText(statement, 14, entity.getSeasonName());
                MovieDaoImpl.bindText(statement, 15, entity.getEpisodeId());
                MovieDaoImpl.bindText(statement, 16, entity.getEpisodeNumber());
                MovieDaoImpl.bindText(statement, 17, entity.getEpisodeName());
                statement.bindLong(18, entity.getPosition());
                // The episode index is bound as its decimal text, so 3 becomes "3". read converts
                // it back to an int through MovieDaoImpl.number.
                statement.bindText(19, String.valueOf(entity.getEpisodeIndex()));
                MovieDaoImpl.bindText(statement, 20, entity.getMediaGenre());
                MovieDaoImpl.bindText(statement, 21, entity.getExternalId());
                // Shared columns start at placeholder 22, right after the 21 own columns, and
                // readShared reads them back by name.
                MovieDaoImpl.bindShared(statement, 22, entity);
            }
        };
    }

    @Override
    public void insert(final History history) {
        // Not read-only and inside a transaction. The insert blocks the calling thread until the
        // row is written.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            this.__insertAdapterOfHistory.insert(_connection, history);
            return null;
        });
    }

    @Override
    public LiveData observeByIdAndType(final int id, final String type) {
        final String _sql = "SELECT * FROM history WHERE id = ? AND type_history = ?";
        // The LiveData re-runs the query whenever the history table is invalidated. Passing false
        // means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"history"}, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, id);
                MovieDaoImpl.bindText(_stmt, 2, type);
                // Only the first matching row is read. When nothing matches, the LiveData emits
                // null.
                return _stmt.step() ? read(_stmt) : null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public boolean isWatchedForMainAccount(final int id, final int userMainId) {
        // EXISTS yields 1 or 0 as the single column that exists() reads.
        return exists("SELECT EXISTS(SELECT * FROM history WHERE id = ? AND userMainId = ?)", id, userMainId);
    }

    @Override
    public boolean isWatchedForProfile(final int id, final int profileId) {
        return exists("SELECT EXISTS(SELECT * FROM history WHERE id = ? AND userprofile_history = ?)", id, profileId);
    }

    @Override
    public Flowable observeEpisodes(final int serieId) {
        // Each emission is the full list of this series' rows, queried again after any change to
        // the table. When nothing matches, the list is empty.
        return observeList("SELECT * FROM history WHERE serieId_history = ?", serieId);
    }

    @Override
    public Flowable observeById(final int id) {
        return observeList("SELECT * FROM history WHERE id = ?", id);
    }

    @Override
    public History findEntry(final String id, final String type, final String profileId) {
        // All three arguments are compared as text, so profileId must match the text form stored
        // by insert.
        return find("SELECT * FROM history WHERE id = ? AND type_history = ? AND userprofile_history = ?", id, type, profileId);
    }

    @Override
    public History findByNumber(final String id, final String type, final int userMainId) {
        // userMainId is passed as its decimal string, so 7 becomes "7", because find binds every
        // argument as text.
        return find("SELECT * FROM history WHERE id = ? AND type_history = ? AND userMainId = ?", id, type, String.valueOf(userMainId));
    }

    @Override
    public History findSeriesEntry(final String serieId, final String type, final String profileId) {
        return find("SELECT * FROM history WHERE serieId_history = ? AND type_history = ? AND userprofile_history = ?", serieId, type, profileId);
    }

    @Override
    public void deleteForProfile(final int profileId) {
        delete("DELETE FROM history WHERE userprofile_history = ?", profileId);
    }

    @Override
    public void deleteForMainAccount(final int userMainId) {
        delete("DELETE FROM history WHERE userMainId = ?", userMainId);
    }

    private boolean exists(final String _sql, final int first, final int second) {
        // Read-only, with no transaction, and run on the calling thread.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, first);
                _stmt.bindLong(2, second);
                // An EXISTS query always returns exactly one row, so the answer rests on that
                // value being non-zero.
                return _stmt.step() && _stmt.getLong(0) != 0;
            } finally {
                _stmt.close();
            }
        });
    }

    private History find(final String _sql, final String... args) {
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Placeholders are filled in argument order starting at 1, so each query's order
                // of question marks must match the order of the varargs.
                for (int i = 0; i < args.length; i++) MovieDaoImpl.bindText(_stmt, i + 1, args[i]);
                return _stmt.step() ? read(_stmt) : null;
            } finally {
                _stmt.close();
            }
        });
    }

    private Flowable<List<History>> observeList(final String _sql, final int arg) {
        // Runs without a transaction. The Flowable emits a fresh list after each change Room
        // reports to the history table.
        return RxRoom.createFlowable(__db, false, new String[] {"history"}, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, arg);
                final List<History> _result = new ArrayList<History>();
                while (_stmt.step()) _result.add(read(_stmt));
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    private void delete(final String _sql, final int arg) {
        // Writes inside a transaction and blocks the caller. When no row matches, the delete
        // changes nothing.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, arg);
                // A DELETE returns no rows, so a single step executes it.
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /** Reads the current row back into a History, the inverse of the insert adapter's bind. */
    static History read(final SQLiteStatement s) {
        // The constructor takes the first six columns and the rest are set one by one. Columns are
        // looked up by name, so their position in SELECT * does not matter.
        final History h = new History(MovieDaoImpl.text(s, "id"), MovieDaoImpl.text(s, "tmdbId_history"), MovieDaoImpl.text(s, "posterpath_history"),
                MovieDaoImpl.text(s, "title_history"), MovieDaoImpl.text(s, "backdrop_path_history"), MovieDaoImpl.text(s, "link_history"));
        h.setType(MovieDaoImpl.text(s, "type_history"));
        h.setProfileId(MovieDaoImpl.text(s, "userprofile_history"));
        // Integer columns come back as long and are narrowed to int, so a value outside int range
        // would wrap.
        h.setUserMainId((int) MovieDaoImpl.number(s, "userMainId"));
        h.setSeriesTitle(MovieDaoImpl.text(s, "serieName_history"));
        h.setSeriesId(MovieDaoImpl.text(s, "serieId_history"));
        h.setSeasonNumber(MovieDaoImpl.text(s, "seasonsNumber_history"));
        h.setSeasonId((int) MovieDaoImpl.number(s, "seasondbId_history"));
        h.setSeasonName(MovieDaoImpl.text(s, "currentSeasons_history"));
        h.setEpisodeId(MovieDaoImpl.text(s, "episodeId_history"));
        h.setEpisodeNumber(MovieDaoImpl.text(s, "episodeNmber_history"));
        h.setEpisodeName(MovieDaoImpl.text(s, "episodeName_history"));
        h.setPosition((int) MovieDaoImpl.number(s, "postion_history"));
        h.setEpisodeIndex((int) MovieDaoImpl.number(s, "positionEpisode_history"));
        h.setMediaGenre(MovieDaoImpl.text(s, "mediaGenre_history"));
        h.setExternalId(MovieDaoImpl.text(s, "externalId_history"));
        // The shared columns are filled last, mirroring bindShared in the insert adapter.
        MovieDaoImpl.readShared(s, h);
        return h;
    }
}
