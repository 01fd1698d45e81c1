package com.seldetia.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.seldetia.data.local.entity.AddedSearch;
import com.seldetia.data.local.entity.Animes;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.local.entity.Series;
import com.seldetia.data.local.entity.Stream;

import unnamed.AnimeRepository;
import unnamed.HistorySource;
import unnamed.MovieDao;
import unnamed.SeriesActions;
import unnamed.StreamDao;
import unnamed.WatchHistoryDao;

/**
 * The app's Room database (easyplex tables: movies, series, animes, download, history, stream,
 * seach_history, notifications). Its tables are built by DatabaseSchema; EasyPlexDatabase_Impl
 * stands in for the class Room's annotation processor would generate.
 */
@Database(entities = {Media.class, Series.class, Animes.class, Stream.class, AddedSearch.class}, version = 2, exportSchema = false)
public abstract class EasyPlexDatabase extends RoomDatabase {
    public abstract AnimeRepository animesDao();

    public abstract StreamDao streamDao();

    public abstract HistorySource searchHistoryDao();

    public abstract MovieDao moviesDao();

    public abstract SeriesActions seriesDao();

    public abstract WatchHistoryDao historyDao();
}
