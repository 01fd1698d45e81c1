/*
 * Saves, deletes, checks and lists saved series through Room. Writes run blocking in a transaction
 * through an insert-or-replace adapter or a delete-by-id adapter. isSaved runs a read-only EXISTS
 * query, and getDataSource returns a Flowable that reads the whole table again whenever Room
 * reports a change to `series`. Columns 1 to 7 are the series' own, and the placeholders from 8 on
 * are filled by MovieDaoImpl.bindShared and read back by readShared. Those two and SHARED_COLUMNS
 * must therefore agree on the columns' order.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldetia.data.local.entity.Series;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SeriesActions over the `series` table, in the style of AnimesDaoImpl; the shared
 * columns go through MovieDaoImpl's bindShared and readShared.
 */
public final class SeriesDaoImpl implements SeriesActions {
    public final RoomDatabase __db;

    public final EntityInsertAdapter<Series> __insertAdapterOfSeries;

    public final EntityDeleteOrUpdateAdapter<Series> __deleteAdapterOfSeries;

    public SeriesDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSeries = new EntityInsertAdapter<Series>() {
            @Override
            protected String createQuery() {
                // OR REPLACE makes adding a series whose id already exists overwrite that row; the
                // VALUES list must hold one placeholder per listed column.
                return "INSERT OR REPLACE INTO `series` (`id`,`series_tmdb_id`,`series_posterPath`,`series_name`,`title`,`type`,`backdropPath`," + MovieDaoImpl.SHARED_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final Series entity) {
                statement.bindText(1, entity.getId());
                MovieDaoImpl.bindText(statement, 2, entity.getTmdbId());
                MovieDaoImpl.bindText(statement, 3, entity.getPosterPath());
                MovieDaoImpl.bindText(statement, 4, entity.getName());
                MovieDaoImpl.bindText(statement, 5, entity.getTitle());
                MovieDaoImpl.bindText(statement, 6, entity.getType());
                MovieDaoImpl.bindText(statement, 7, entity.getBackdropPath());
                // bindShared starts at index 8, right after backdropPath, matching where
                // SHARED_COLUMNS sits in the column list.
                MovieDaoImpl.bindShared(statement, 8, entity);
            }
        };
        this.__deleteAdapterOfSeries = new EntityDeleteOrUpdateAdapter<Series>() {
            @Override
            protected String createQuery() {
                // Deletion matches on id only, so any Series with the same id removes the saved
                // row.
                return "DELETE FROM `series` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final Series entity) {
                MovieDaoImpl.bindText(statement, 1, entity.getId());
            }
        };
    }

    @Override
    public void addSeries(final Series series) {
        // Not read-only and inside a transaction; the call blocks the calling thread until the
        // write ends.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            this.__insertAdapterOfSeries.insert(_connection, series);
            return null;
        });
    }

    @Override
    public void removeSeries(final Series series) {
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            this.__deleteAdapterOfSeries.handle(_connection, series);
            return null;
        });
    }

    @Override
    public boolean isSaved(final int id) {
        final String _sql = "SELECT EXISTS(SELECT * FROM series WHERE id = ?)";
        // Read-only and without a transaction; the id is bound as a number.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, id);
                // EXISTS yields one row holding 0 or 1, and a step() that finds no row reads as
                // not saved.
                return _stmt.step() && _stmt.getLong(0) != 0;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Flowable<List<Series>> getDataSource() {
        final String _sql = "SELECT * FROM series";
        // Not in a transaction; listing "series" makes Room re-run this query and emit a new list
        // after every change to that table.
        return RxRoom.createFlowable(__db, false, new String[] {"series"}, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final List<Series> _result = new ArrayList<Series>();
                while (_stmt.step()) {
                    // Columns are read by name, so their order in the table doesn't matter;
                    // readShared fills the shared fields after the series' own ones.
                    final Series _item = new Series(MovieDaoImpl.text(_stmt, "id"), MovieDaoImpl.text(_stmt, "series_tmdb_id"),
                            MovieDaoImpl.text(_stmt, "series_posterPath"), MovieDaoImpl.text(_stmt, "series_name"));
                    _item.setTitle(MovieDaoImpl.text(_stmt, "title"));
                    _item.setType(MovieDaoImpl.text(_stmt, "type"));
                    _item.setBackdropPath(MovieDaoImpl.text(_stmt, "backdropPath"));
                    MovieDaoImpl.readShared(_stmt, _item);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }
}
