/*
 * Persists and reads `Animes` records in the `animes` table of a Room database, behind the
 * `AnimeRepository` interface. The constructor builds two statement adapters that share the
 * database handle. One upserts a whole entity across 82 columns. The other deletes a row by its
 * `id`. `insert` and `delete` run those adapters synchronously inside a write transaction, and
 * `isFavorite` runs a blocking read-only existence check. `getFlow` returns an RxJava `Flowable`
 * that re-runs `SELECT * FROM animes` whenever Room reports the table as changed. Each row is
 * rebuilt into an `Animes` through a four-argument constructor, then filled through setters, with
 * list-valued columns decoded from text by converter classes.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldetia.data.local.entity.Animes;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method funnels its SQL through the single `__db` handle. The column order in the insert
 * SQL, the bind positions in the insert adapter and the column-name lookups in `getFlow` must all
 * describe the same table layout. Adding or renaming an entity field means changing all three
 * together.
 */
public final class AnimesDaoImpl implements AnimeRepository {
    /**
     * Database whose connections, transactions and table-invalidation tracking are used by every
     * operation here. `DBUtil.performBlocking` and `RxRoom.createFlowable` both take it. It is
     * assigned once in the constructor and never replaced.
     */
    public final RoomDatabase __db;

    /**
     * Upsert adapter built once in the constructor and reused by every `insert` call. Its SQL is
     * `INSERT OR REPLACE`, so a row whose `id` conflicts with an existing one replaces that row
     * instead of failing.
     */
    public final EntityInsertAdapter<Animes> __insertAdapterOfAnimes;

    /**
     * Delete adapter keyed only on the entity's `id`. All other fields of the passed entity are
     * ignored, so a partially filled `Animes` with the right `id` deletes the same row.
     */
    public final EntityDeleteOrUpdateAdapter<Animes> __deleteAdapterOfAnimes;

    /**
     * Both adapters are created eagerly here. Each one captures no state beyond the SQL text and
     * its bind logic, so one `AnimesDaoImpl` can serve repeated calls.
     */
    public AnimesDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Maps one `Animes` onto the 82 placeholders of the upsert statement. The adapter supplies
        // the SQL through `createQuery` and fills the placeholders through `bind`.
        this.__insertAdapterOfAnimes = new EntityInsertAdapter<Animes>() {
            @Override
            protected String createQuery() {
                // Column list and placeholder count must stay equal: 82 names, 82 question marks.
                // Position N in this list is the index that `bind` uses for that column. For
                // example, `contentLength` is the 13th name, so `bind` writes `getFileSize()` at
                // index 13.
                return "INSERT OR REPLACE INTO `animes` (`id`,`anime_tmdb_id`,`series_posterPath`,`series_name`,`deviceId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`title`,`subtitle`,`type`,`substype`,`contentLength`,`overview`,`genreName`,`linkpreview`,`minicover`,`backdropPath`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`creditRequired`,`requiresCredits`,`creditsRequired`,`creditBalance`,`alreadyUnlocked`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`link`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`adminNotes`,`status`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`mediaReel`,`userId`,`userName`,`userProfileImage`,`description`,`duration`,`likesCount`,`commentsCount`,`sharesCount`,`isLiked`,`isFollowing`,`isOwnMedia`,`backdropPathTv`,`backgroundVideo`,`featured`,`pinned`,`rating`,`active`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`,`substitles`,`seasons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 82 in the exact order of the column list above. Nullable
            // object fields go through an explicit null check so that SQL NULL is stored instead
            // of a `NullPointerException` being thrown. Primitive getters are bound directly, and
            // boolean getters are written as 1 or 0. List fields are first turned into text by a
            // converter, and a null converter result becomes SQL NULL.
            @Override
            protected void bind(final SQLiteStatement statement, final Animes entity) {
                // `id` is the key the delete adapter and `isFavorite` match on. It is bound as
                // text here, and a null `id` is stored as NULL.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getId());
                }
                if (entity.getTmdbId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getTmdbId());
                }
                if (entity.getPosterPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getPosterPath());
                }
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getName());
                }
                if (entity.getDeviceId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getDeviceId());
                }
                // `getSkiprecapStartIn()` returns a nullable boxed number. The null check keeps an
                // absent value as SQL NULL, and `getFlow` maps it back to null rather than 0.
                // Otherwise the value is widened to a long for `bindLong`.
                if (entity.getSkiprecapStartIn() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSkiprecapStartIn());
                }
                if (entity.getHasRecap() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getHasRecap());
                }
                if (entity.getImdbExternalId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getImdbExternalId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getTitle());
                }
                if (entity.getSubtitle() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getSubtitle());
                }
                if (entity.getType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getType());
                }
                if (entity.getSubstype() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity.getSubstype());
                }
                // Bound without a null check, so `getFileSize()` returns a primitive here. The
                // value lands in the column named `contentLength`, which `getFlow` reads back into
                // `setFileSize`.
                statement.bindLong(13, entity.getFileSize());
                if (entity.getOverview() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity.getOverview());
                }
                if (entity.getGenreName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity.getGenreName());
                }
                if (entity.getLinkPreview() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, entity.getLinkPreview());
                }
                if (entity.getMinicover() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity.getMinicover());
                }
                if (entity.getBackdropPath() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity.getBackdropPath());
                }
                if (entity.getPreviewPath() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity.getPreviewPath());
                }
                if (entity.getTrailerUrl() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, entity.getTrailerUrl());
                }
                // The vote average is bound as a double. `getFlow` narrows it back to float, so a
                // stored value round-trips to the same float. For example, 7.5f is written as 7.5
                // and read back as 7.5f.
                statement.bindDouble(21, entity.getVoteAverage());
                if (entity.getVoteCount() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, entity.getVoteCount());
                }
                // This run of `bindLong` calls covers primitive int getters that have no null
                // case. `premuim` is the column name as spelled in the SQL above, and
                // `getPremium()` goes into it at index 24.
                statement.bindLong(23, entity.getLive());
                statement.bindLong(24, entity.getPremium());
                statement.bindLong(25, entity.getEnableStream());
                statement.bindLong(26, entity.getEnableAdsUnlock());
                statement.bindLong(27, entity.getEnableMediaDownload());
                // SQLite has no boolean type, so `true` is stored as 1 and `false` as 0. `getFlow`
                // reads any non-zero value back as `true`.
                final int _tmp = entity.isCreditRequired() ? 1 : 0;
                statement.bindLong(28, _tmp);
                // `requiresCredits()` is stored at index 29, separate from `isCreditRequired()` at
                // index 28 and the numeric `getCreditsRequired()` at index 30. These are three
                // columns that are each written and read on their own.
                final int _tmp_1 = entity.requiresCredits() ? 1 : 0;
                statement.bindLong(29, _tmp_1);
                statement.bindLong(30, entity.getCreditsRequired());
                statement.bindLong(31, entity.getCreditBalance());
                // `isAlreadyUnlocked()` is stored as 1 or 0 in `alreadyUnlocked` and restored
                // through `setAlreadyUnlocked` by comparing against zero.
                final int _tmp_2 = entity.isAlreadyUnlocked() ? 1 : 0;
                statement.bindLong(32, _tmp_2);
                statement.bindLong(33, entity.getNewEpisodes());
                statement.bindLong(34, entity.getUserHistoryId());
                statement.bindLong(35, entity.getVip());
                statement.bindLong(36, entity.getHls());
                // `getResolution()` is written into the column named `streamhls` at index 37.
                // `getFlow` reads `streamhls` back into `setResolution`, so the pairing holds in
                // both directions.
                statement.bindLong(37, entity.getResolution());
                if (entity.getLink() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindText(38, entity.getLink());
                }
                statement.bindLong(39, entity.getEmbed());
                statement.bindLong(40, entity.getYoutubeLink());
                // Field and column names differ in this stretch. `getRank()` goes to
                // `resumeWindow` at index 41, `getTotalTime()` to `resumePosition` at index 42,
                // and `getAnime()` to `isAnime` at index 43. `getFlow` reads each column back into
                // the matching setter.
                statement.bindLong(41, entity.getRank());
                // `getTotalTime()` is bound with no int cast. `getFlow` also reads
                // `resumePosition` as a full long, so large positions keep all 64 bits.
                statement.bindLong(42, entity.getTotalTime());
                statement.bindLong(43, entity.getAnime());
                if (entity.getPopularity() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindText(44, entity.getPopularity());
                }
                if (entity.getViews() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindText(45, entity.getViews());
                }
                if (entity.getAdminNotes() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindText(46, entity.getAdminNotes());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindText(47, entity.getStatus());
                }
                if (entity.getRuntime() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindText(48, entity.getRuntime());
                }
                if (entity.getReleaseDate() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindText(49, entity.getReleaseDate());
                }
                if (entity.getGenre() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindText(50, entity.getGenre());
                }
                if (entity.getFirstAirDate() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindText(51, entity.getFirstAirDate());
                }
                if (entity.getTrailerId() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindText(52, entity.getTrailerId());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindText(53, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindText(54, entity.getUpdatedAt());
                }
                // `getHd()` is nullable like `skiprecapStartIn` and `hasrecap`. Null is kept as
                // SQL NULL and read back as null.
                if (entity.getHd() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindLong(55, entity.getHd());
                }
                if (entity.getMediaReel() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindText(56, entity.getMediaReel());
                }
                // `getUserId()` is bound without a null check. `getFlow` reads it back with an int
                // cast, so a stored NULL comes back as 0.
                statement.bindLong(57, entity.getUserId());
                if (entity.getUserName() == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindText(58, entity.getUserName());
                }
                if (entity.getUserProfileImage() == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindText(59, entity.getUserProfileImage());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindText(60, entity.getDescription());
                }
                statement.bindLong(61, entity.getDuration());
                statement.bindLong(62, entity.getLikesCount());
                statement.bindLong(63, entity.getCommentsCount());
                statement.bindLong(64, entity.getSharesCount());
                // `isLiked`, `isFollowing` and `isOwnMedia` use the same 1/0 encoding as the
                // credit flags. `getFlow` restores them through `setLiked`, `setFollowing` and
                // `setOwnMedia`.
                final int _tmp_3 = entity.isLiked() ? 1 : 0;
                statement.bindLong(65, _tmp_3);
                final int _tmp_4 = entity.isFollowing() ? 1 : 0;
                statement.bindLong(66, _tmp_4);
                final int _tmp_5 = entity.isOwnMedia() ? 1 : 0;
                statement.bindLong(67, _tmp_5);
                if (entity.getBackdropPathTv() == null) {
                    statement.bindNull(68);
                } else {
                    statement.bindText(68, entity.getBackdropPathTv());
                }
                if (entity.getBackgroundVideo() == null) {
                    statement.bindNull(69);
                } else {
                    statement.bindText(69, entity.getBackgroundVideo());
                }
                // `featured`, `pinned`, `rating` and `active` are plain int columns with no null
                // case. Each is read back in `getFlow` with a long-to-int cast.
                statement.bindLong(70, entity.getFeatured());
                statement.bindLong(71, entity.getPinned());
                statement.bindLong(72, entity.getRating());
                statement.bindLong(73, entity.getActive());
                // List fields cannot be bound directly, so each one is turned into a single text
                // value by its converter. A null result is stored as NULL. `getDownloads()` and
                // `getVideos()` share `VideoListConverter`, and `getFlow` uses that converter's
                // `toList` for both columns as well.
                final String _tmp_6 = VideoListConverter.fromList(entity.getDownloads());
                if (_tmp_6 == null) {
                    statement.bindNull(74);
                } else {
                    statement.bindText(74, _tmp_6);
                }
                final String _tmp_7 = VideoListConverter.fromList(entity.getVideos());
                if (_tmp_7 == null) {
                    statement.bindNull(75);
                } else {
                    statement.bindText(75, _tmp_7);
                }
                // Comments are encoded with `CommentListConverter.fromList` and decoded in
                // `getFlow` with `CommentListConverter.toList`. The two calls must agree on the
                // text format for the list to round-trip.
                final String _tmp_8 = CommentListConverter.fromList(entity.getComments());
                if (_tmp_8 == null) {
                    statement.bindNull(76);
                } else {
                    statement.bindText(76, _tmp_8);
                }
                // Genres use a different helper pair: `GenreJsonUtils.toJson2` here and
                // `GenreJsonUtils.fromJsonGenres` in `getFlow`. Changing one without the other
                // breaks reading rows that are already stored.
                final String _tmp_9 = GenreJsonUtils.toJson2(entity.getGenres());
                if (_tmp_9 == null) {
                    statement.bindNull(77);
                } else {
                    statement.bindText(77, _tmp_9);
                }
                // Related items, cast, certifications and subtitles each go through their own
                // converter class, in the same `fromList` here and `toList` on read pairing.
                // Subtitles are stored in the column spelled `substitles`.
                final String _tmp_10 = RelatedListConverter.fromList(entity.getRelateds());
                if (_tmp_10 == null) {
                    statement.bindNull(78);
                } else {
                    statement.bindText(78, _tmp_10);
                }
                final String _tmp_11 = CastListConverter.fromList(entity.getCasts());
                if (_tmp_11 == null) {
                    statement.bindNull(79);
                } else {
                    statement.bindText(79, _tmp_11);
                }
                final String _tmp_12 = CertificationListConverter.fromList(entity.getCertifications());
                if (_tmp_12 == null) {
                    statement.bindNull(80);
                } else {
                    statement.bindText(80, _tmp_12);
                }
                final String _tmp_13 = SubtitleListConverter.fromList(entity.getSubtitleList());
                if (_tmp_13 == null) {
                    statement.bindNull(81);
                } else {
                    statement.bindText(81, _tmp_13);
                }
                // Seasons are the last placeholder, index 82, which matches the final column in
                // the SQL. `SeasonJsonCodec.deserializeSeasons` in `getFlow` is the inverse call.
                final String _tmp_14 = SeasonJsonCodec.serializeSeasons(entity.getSeasons());
                if (_tmp_14 == null) {
                    statement.bindNull(82);
                } else {
                    statement.bindText(82, _tmp_14);
                }
            }
        };
        // Binds only placeholder 1, the `id`. A row is removed only when its stored `id` equals
        // the bound value, and if none matches, nothing is deleted.
        this.__deleteAdapterOfAnimes = new EntityDeleteOrUpdateAdapter<Animes>() {
            @Override
            protected String createQuery() {
                // Only rows whose `id` equals the bound value are deleted.
                return "DELETE FROM `animes` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final Animes entity) {
                // With a null `id`, the statement compares `id = NULL`, which is never true in
                // SQL, so no row is deleted.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getId());
                }
            }
        };
    }

    /**
     * Blocks the calling thread until the upsert completes. The arguments `false, true` ask for a
     * writable connection inside a transaction, so a failure part-way through binding or stepping
     * leaves the table unchanged.
     */
    @Override
    public void insert(final Animes movie) {
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            // The adapter prepares the upsert SQL, binds `movie` through the `bind` method above
            // and executes it on this connection. Because the SQL is `INSERT OR REPLACE`,
            // inserting the same `id` twice leaves a single row holding the latest values.
            this.__insertAdapterOfAnimes.insert(_connection, movie);
            // The block must return a value for `performBlocking`, and an insert has no result to
            // pass back, so null is returned.
            return null;
        });
    }

    /**
     * Same blocking, writable, transactional mode as `insert`. Only `favorite.getId()` matters,
     * through the delete adapter's `bind`.
     */
    @Override
    public void delete(final Animes favorite) {
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            // `handle` runs the delete statement for this one entity on the given connection.
            this.__deleteAdapterOfAnimes.handle(_connection, favorite);
            return null;
        });
    }

    /**
     * Answers whether any row has `id` equal to `movieId`. It runs synchronously on a read-only
     * connection with no transaction, which is what the `true, false` arguments select.
     */
    @Override
    public boolean isFavorite(final int movieId) {
        // `EXISTS` makes SQLite return exactly one row holding 1 or 0, rather than the matching
        // rows themselves.
        final String _sql = "SELECT EXISTS(SELECT * FROM animes WHERE id = ?)";
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // `movieId` is bound as an integer value, while `insert` binds `id` as text.
                _stmt.bindLong(_argIndex, movieId);
                final boolean _result;
                // `step()` moves to the single result row. The `else` branch covers the case where
                // no row is produced, and it yields `false`.
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    // A result of 1 becomes `true` and 0 becomes `false`.
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                // Closing in `finally` releases the prepared statement even when binding or
                // stepping throws, and the exception still propagates out of `performBlocking`.
                _stmt.close();
            }
        });
    }

    /**
     * Returns a `Flowable` that emits the whole table as a list. The `false` argument means the
     * query runs outside a transaction, and the table name `animes` means Room re-runs the block
     * and emits a fresh list after each committed change to that table. An empty table emits an
     * empty list rather than nothing.
     */
    @Override
    public Flowable<List<Animes>> getFlow() {
        final String _sql = "SELECT * FROM animes";
        return RxRoom.createFlowable(__db, false, new String[] {"animes"}, (_connection) -> {
            // The statement is prepared again on every re-run, and the `finally` below closes it
            // after each pass, so no statement is held open between emissions.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Column positions are looked up by name once per query instead of once per row.
                // `getColumnIndexOrThrow` throws if the result set lacks any of these names, so
                // the 82 lookups must match the table's columns exactly.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfTmdbId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "anime_tmdb_id");
                final int _columnIndexOfPoster = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_posterPath");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_name");
                final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
                final int _columnIndexOfSkiprecapStartIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skiprecapStartIn");
                final int _columnIndexOfHasRecap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasrecap");
                final int _columnIndexOfImdbExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imdbExternalId");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle");
                final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final int _columnIndexOfSubstype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "substype");
                // The column named `contentLength` feeds `setFileSize`, the mirror of bind index
                // 13.
                final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentLength");
                final int _columnIndexOfOverview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overview");
                final int _columnIndexOfGenreName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genreName");
                final int _columnIndexOfLinkPreview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkpreview");
                final int _columnIndexOfMinicover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minicover");
                final int _columnIndexOfBackdropPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backdropPath");
                final int _columnIndexOfPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previewPath");
                final int _columnIndexOfTrailerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trailerUrl");
                final int _columnIndexOfVoteAverage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voteAverage");
                final int _columnIndexOfVoteCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voteCount");
                final int _columnIndexOfLive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "live");
                final int _columnIndexOfPremium = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "premuim");
                final int _columnIndexOfEnableStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enableStream");
                final int _columnIndexOfEnableAdsUnlock = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enableAdsUnlock");
                final int _columnIndexOfEnableMediaDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enableDownload");
                final int _columnIndexOfCreditRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditRequired");
                final int _columnIndexOfRequiresCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresCredits");
                final int _columnIndexOfCreditsRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditsRequired");
                final int _columnIndexOfCreditBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditBalance");
                final int _columnIndexOfAlreadyUnlocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alreadyUnlocked");
                final int _columnIndexOfNewEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newEpisodes");
                final int _columnIndexOfUserHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userHistoryId");
                final int _columnIndexOfVip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vip");
                final int _columnIndexOfHls = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hls");
                // This block pairs columns and fields whose names differ. `streamhls` feeds
                // `setResolution`, `resumeWindow` feeds `setRank`, `resumePosition` feeds
                // `setTotalTime` and `isAnime` feeds `setAnime`.
                final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamhls");
                final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
                final int _columnIndexOfEmbed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "embed");
                final int _columnIndexOfYoutubeLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "youtubelink");
                final int _columnIndexOfRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumeWindow");
                final int _columnIndexOfTotalTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumePosition");
                final int _columnIndexOfIsAnime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAnime");
                final int _columnIndexOfPopularity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "popularity");
                final int _columnIndexOfViews = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "views");
                final int _columnIndexOfAdminNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adminNotes");
                final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                final int _columnIndexOfRuntime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtime");
                final int _columnIndexOfReleaseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseDate");
                final int _columnIndexOfGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
                final int _columnIndexOfFirstAirDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstAirDate");
                final int _columnIndexOfTrailerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trailerId");
                final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                final int _columnIndexOfHd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hd");
                final int _columnIndexOfMediaReel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaReel");
                final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
                final int _columnIndexOfUserProfileImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userProfileImage");
                final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
                final int _columnIndexOfLikesCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likesCount");
                final int _columnIndexOfCommentsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentsCount");
                final int _columnIndexOfSharesCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharesCount");
                final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
                final int _columnIndexOfIsFollowing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFollowing");
                final int _columnIndexOfIsOwnMedia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOwnMedia");
                final int _columnIndexOfBackdropPathTv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backdropPathTv");
                final int _columnIndexOfBackgroundVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backgroundVideo");
                final int _columnIndexOfFeatured = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featured");
                final int _columnIndexOfPinned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinned");
                final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                final int _columnIndexOfActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "active");
                final int _columnIndexOfDownloads = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloads");
                final int _columnIndexOfVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videos");
                final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
                final int _columnIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genres");
                final int _columnIndexOfRelateds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relateds");
                final int _columnIndexOfCast = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cast");
                final int _columnIndexOfCertifications = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "certifications");
                // The column spelled `substitles` feeds `setSubtitleList`, matching how `insert`
                // writes it.
                final int _columnIndexOfSubtitleList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "substitles");
                final int _columnIndexOfSeasons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasons");
                // A new list is built on every run, so each emission is a separate `List` object.
                final List<Animes> _result = new ArrayList<Animes>();
                // Each `step()` advances one row. When it returns false, every row has been read
                // and the loop ends.
                while (_stmt.step()) {
                    final String _tmpId;
                    // Nullable text columns follow the pattern used throughout this loop: `isNull`
                    // first, then `getText`. A SQL NULL becomes a Java null instead of being read
                    // as text.
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId);
                    }
                    final String _tmpTmdbId;
                    if (_stmt.isNull(_columnIndexOfTmdbId)) {
                        _tmpTmdbId = null;
                    } else {
                        _tmpTmdbId = _stmt.getText(_columnIndexOfTmdbId);
                    }
                    final String _tmpPosterPath;
                    if (_stmt.isNull(_columnIndexOfPoster)) {
                        _tmpPosterPath = null;
                    } else {
                        _tmpPosterPath = _stmt.getText(_columnIndexOfPoster);
                    }
                    final String _tmpName;
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName);
                    }
                    // Only `id`, `anime_tmdb_id`, `series_posterPath` and `series_name` go through
                    // the constructor. Every other column is applied afterwards through a setter
                    // on this same `_item`.
                    final Animes _item = new Animes(_tmpId,_tmpTmdbId,_tmpPosterPath,_tmpName);
                    final String _tmpDeviceId;
                    if (_stmt.isNull(_columnIndexOfDeviceId)) {
                        _tmpDeviceId = null;
                    } else {
                        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
                    }
                    _item.setDeviceId(_tmpDeviceId);
                    final Integer _tmpSkiprecapStartIn;
                    if (_stmt.isNull(_columnIndexOfSkiprecapStartIn)) {
                        _tmpSkiprecapStartIn = null;
                    } else {
                        // Boxed-int columns keep null when the stored value is NULL. Otherwise the
                        // long is cast down to int. A stored value above `Integer.MAX_VALUE`
                        // wraps: 4294967297 becomes 1.
                        _tmpSkiprecapStartIn = (int) (_stmt.getLong(_columnIndexOfSkiprecapStartIn));
                    }
                    _item.setSkiprecapStartIn(_tmpSkiprecapStartIn);
                    final Integer _tmpHasRecap;
                    if (_stmt.isNull(_columnIndexOfHasRecap)) {
                        _tmpHasRecap = null;
                    } else {
                        _tmpHasRecap = (int) (_stmt.getLong(_columnIndexOfHasRecap));
                    }
                    _item.setHasRecap(_tmpHasRecap);
                    final String _tmpImdbExternalId;
                    if (_stmt.isNull(_columnIndexOfImdbExternalId)) {
                        _tmpImdbExternalId = null;
                    } else {
                        _tmpImdbExternalId = _stmt.getText(_columnIndexOfImdbExternalId);
                    }
                    _item.setImdbExternalId(_tmpImdbExternalId);
                    final String _tmpTitle;
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    }
                    _item.setTitle(_tmpTitle);
                    final String _tmpSubtitle;
                    if (_stmt.isNull(_columnIndexOfSubtitle)) {
                        _tmpSubtitle = null;
                    } else {
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle);
                    }
                    _item.setSubtitle(_tmpSubtitle);
                    final String _tmpType;
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType);
                    }
                    _item.setType(_tmpType);
                    final String _tmpSubstype;
                    if (_stmt.isNull(_columnIndexOfSubstype)) {
                        _tmpSubstype = null;
                    } else {
                        _tmpSubstype = _stmt.getText(_columnIndexOfSubstype);
                    }
                    _item.setSubstype(_tmpSubstype);
                    final long _tmpFileSize;
                    // Read as a full long with no null check. If the column holds NULL, SQLite's
                    // `getLong` yields 0, so the entity gets 0 rather than null.
                    _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                    _item.setFileSize(_tmpFileSize);
                    final String _tmpOverview;
                    if (_stmt.isNull(_columnIndexOfOverview)) {
                        _tmpOverview = null;
                    } else {
                        _tmpOverview = _stmt.getText(_columnIndexOfOverview);
                    }
                    _item.setOverview(_tmpOverview);
                    final String _tmpGenreName;
                    if (_stmt.isNull(_columnIndexOfGenreName)) {
                        _tmpGenreName = null;
                    } else {
                        _tmpGenreName = _stmt.getText(_columnIndexOfGenreName);
                    }
                    _item.setGenreName(_tmpGenreName);
                    final String _tmpLinkPreview;
                    if (_stmt.isNull(_columnIndexOfLinkPreview)) {
                        _tmpLinkPreview = null;
                    } else {
                        _tmpLinkPreview = _stmt.getText(_columnIndexOfLinkPreview);
                    }
                    _item.setLinkPreview(_tmpLinkPreview);
                    final String _tmpMinicover;
                    if (_stmt.isNull(_columnIndexOfMinicover)) {
                        _tmpMinicover = null;
                    } else {
                        _tmpMinicover = _stmt.getText(_columnIndexOfMinicover);
                    }
                    _item.setMinicover(_tmpMinicover);
                    final String _tmpBackdropPath;
                    if (_stmt.isNull(_columnIndexOfBackdropPath)) {
                        _tmpBackdropPath = null;
                    } else {
                        _tmpBackdropPath = _stmt.getText(_columnIndexOfBackdropPath);
                    }
                    _item.setBackdropPath(_tmpBackdropPath);
                    final String _tmpPreviewPath;
                    if (_stmt.isNull(_columnIndexOfPreviewPath)) {
                        _tmpPreviewPath = null;
                    } else {
                        _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath);
                    }
                    _item.setPreviewPath(_tmpPreviewPath);
                    final String _tmpTrailerUrl;
                    if (_stmt.isNull(_columnIndexOfTrailerUrl)) {
                        _tmpTrailerUrl = null;
                    } else {
                        _tmpTrailerUrl = _stmt.getText(_columnIndexOfTrailerUrl);
                    }
                    _item.setTrailerUrl(_tmpTrailerUrl);
                    final float _tmpVoteAverage;
                    // Read as a double and narrowed to float to match `setVoteAverage`. With no
                    // null check, a NULL column arrives as 0.0f.
                    _tmpVoteAverage = (float) (_stmt.getDouble(_columnIndexOfVoteAverage));
                    _item.setVoteAverage(_tmpVoteAverage);
                    final String _tmpVoteCount;
                    if (_stmt.isNull(_columnIndexOfVoteCount)) {
                        _tmpVoteCount = null;
                    } else {
                        _tmpVoteCount = _stmt.getText(_columnIndexOfVoteCount);
                    }
                    _item.setVoteCount(_tmpVoteCount);
                    final int _tmpLive;
                    // Primitive int columns are read without `isNull`, so NULL arrives as 0 and
                    // values outside the int range are truncated by the cast.
                    _tmpLive = (int) (_stmt.getLong(_columnIndexOfLive));
                    _item.setLive(_tmpLive);
                    final int _tmpPremium;
                    _tmpPremium = (int) (_stmt.getLong(_columnIndexOfPremium));
                    _item.setPremium(_tmpPremium);
                    final int _tmpEnableStream;
                    _tmpEnableStream = (int) (_stmt.getLong(_columnIndexOfEnableStream));
                    _item.setEnableStream(_tmpEnableStream);
                    final int _tmpEnableAdsUnlock;
                    _tmpEnableAdsUnlock = (int) (_stmt.getLong(_columnIndexOfEnableAdsUnlock));
                    _item.setEnableAdsUnlock(_tmpEnableAdsUnlock);
                    final int _tmpEnableMediaDownload;
                    _tmpEnableMediaDownload = (int) (_stmt.getLong(_columnIndexOfEnableMediaDownload));
                    _item.setEnableMediaDownload(_tmpEnableMediaDownload);
                    final boolean _tmpCreditRequired;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfCreditRequired));
                    // Any non-zero stored number counts as `true`. A value of 2, for instance,
                    // reads back as `true`, and a NULL reads as 0 and so as `false`.
                    _tmpCreditRequired = _tmp != 0;
                    _item.setCreditRequired(_tmpCreditRequired);
                    final boolean _tmpRequiresCredits;
                    final int _tmp_1;
                    _tmp_1 = (int) (_stmt.getLong(_columnIndexOfRequiresCredits));
                    _tmpRequiresCredits = _tmp_1 != 0;
                    _item.setRequiresCredits(_tmpRequiresCredits);
                    final int _tmpCreditsRequired;
                    _tmpCreditsRequired = (int) (_stmt.getLong(_columnIndexOfCreditsRequired));
                    _item.setCreditsRequired(_tmpCreditsRequired);
                    final int _tmpCreditBalance;
                    _tmpCreditBalance = (int) (_stmt.getLong(_columnIndexOfCreditBalance));
                    _item.setCreditBalance(_tmpCreditBalance);
                    final boolean _tmpAlreadyUnlocked;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfAlreadyUnlocked));
                    _tmpAlreadyUnlocked = _tmp_2 != 0;
                    _item.setAlreadyUnlocked(_tmpAlreadyUnlocked);
                    final int _tmpNewEpisodes;
                    _tmpNewEpisodes = (int) (_stmt.getLong(_columnIndexOfNewEpisodes));
                    _item.setNewEpisodes(_tmpNewEpisodes);
                    final int _tmpUserHistoryId;
                    _tmpUserHistoryId = (int) (_stmt.getLong(_columnIndexOfUserHistoryId));
                    _item.setUserHistoryId(_tmpUserHistoryId);
                    final int _tmpVip;
                    _tmpVip = (int) (_stmt.getLong(_columnIndexOfVip));
                    _item.setVip(_tmpVip);
                    final int _tmpHls;
                    _tmpHls = (int) (_stmt.getLong(_columnIndexOfHls));
                    _item.setHls(_tmpHls);
                    final int _tmpResolution;
                    _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
                    _item.setResolution(_tmpResolution);
                    final String _tmpLink;
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null;
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink);
                    }
                    _item.setLink(_tmpLink);
                    final int _tmpEmbed;
                    _tmpEmbed = (int) (_stmt.getLong(_columnIndexOfEmbed));
                    _item.setEmbed(_tmpEmbed);
                    final int _tmpYoutubeLink;
                    _tmpYoutubeLink = (int) (_stmt.getLong(_columnIndexOfYoutubeLink));
                    _item.setYoutubeLink(_tmpYoutubeLink);
                    final int _tmpRank;
                    _tmpRank = (int) (_stmt.getLong(_columnIndexOfRank));
                    _item.setRank(_tmpRank);
                    final long _tmpTotalTime;
                    // `resumePosition` is kept as a long all the way through, unlike the
                    // neighbouring int casts, so no truncation happens here.
                    _tmpTotalTime = _stmt.getLong(_columnIndexOfTotalTime);
                    _item.setTotalTime(_tmpTotalTime);
                    final int _tmpIsAnime;
                    _tmpIsAnime = (int) (_stmt.getLong(_columnIndexOfIsAnime));
                    _item.setAnime(_tmpIsAnime);
                    final String _tmpPopularity;
                    if (_stmt.isNull(_columnIndexOfPopularity)) {
                        _tmpPopularity = null;
                    } else {
                        _tmpPopularity = _stmt.getText(_columnIndexOfPopularity);
                    }
                    _item.setPopularity(_tmpPopularity);
                    final String _tmpViews;
                    if (_stmt.isNull(_columnIndexOfViews)) {
                        _tmpViews = null;
                    } else {
                        _tmpViews = _stmt.getText(_columnIndexOfViews);
                    }
                    _item.setViews(_tmpViews);
                    final String _tmpAdminNotes;
                    if (_stmt.isNull(_columnIndexOfAdminNotes)) {
                        _tmpAdminNotes = null;
                    } else {
                        _tmpAdminNotes = _stmt.getText(_columnIndexOfAdminNotes);
                    }
                    _item.setAdminNotes(_tmpAdminNotes);
                    final String _tmpStatus;
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                    }
                    _item.setStatus(_tmpStatus);
                    final String _tmpRuntime;
                    if (_stmt.isNull(_columnIndexOfRuntime)) {
                        _tmpRuntime = null;
                    } else {
                        _tmpRuntime = _stmt.getText(_columnIndexOfRuntime);
                    }
                    _item.setRuntime(_tmpRuntime);
                    final String _tmpReleaseDate;
                    if (_stmt.isNull(_columnIndexOfReleaseDate)) {
                        _tmpReleaseDate = null;
                    } else {
                        _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate);
                    }
                    _item.setReleaseDate(_tmpReleaseDate);
                    final String _tmpGenre;
                    if (_stmt.isNull(_columnIndexOfGenre)) {
                        _tmpGenre = null;
                    } else {
                        _tmpGenre = _stmt.getText(_columnIndexOfGenre);
                    }
                    _item.setGenre(_tmpGenre);
                    final String _tmpFirstAirDate;
                    if (_stmt.isNull(_columnIndexOfFirstAirDate)) {
                        _tmpFirstAirDate = null;
                    } else {
                        _tmpFirstAirDate = _stmt.getText(_columnIndexOfFirstAirDate);
                    }
                    _item.setFirstAirDate(_tmpFirstAirDate);
                    final String _tmpTrailerId;
                    if (_stmt.isNull(_columnIndexOfTrailerId)) {
                        _tmpTrailerId = null;
                    } else {
                        _tmpTrailerId = _stmt.getText(_columnIndexOfTrailerId);
                    }
                    _item.setTrailerId(_tmpTrailerId);
                    final String _tmpCreatedAt;
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt = null;
                    } else {
                        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
                    }
                    _item.setCreatedAt(_tmpCreatedAt);
                    final String _tmpUpdatedAt;
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null;
                    } else {
                        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
                    }
                    _item.setUpdatedAt(_tmpUpdatedAt);
                    final Integer _tmpHd;
                    if (_stmt.isNull(_columnIndexOfHd)) {
                        _tmpHd = null;
                    } else {
                        // `hd` keeps NULL as a null `Integer`, mirroring the null check in `bind`.
                        _tmpHd = (int) (_stmt.getLong(_columnIndexOfHd));
                    }
                    _item.setHd(_tmpHd);
                    final String _tmpMediaReel;
                    if (_stmt.isNull(_columnIndexOfMediaReel)) {
                        _tmpMediaReel = null;
                    } else {
                        _tmpMediaReel = _stmt.getText(_columnIndexOfMediaReel);
                    }
                    _item.setMediaReel(_tmpMediaReel);
                    final int _tmpUserId;
                    // `userId` has no null check, so NULL becomes 0 after the cast.
                    _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
                    _item.setUserId(_tmpUserId);
                    final String _tmpUserName;
                    if (_stmt.isNull(_columnIndexOfUserName)) {
                        _tmpUserName = null;
                    } else {
                        _tmpUserName = _stmt.getText(_columnIndexOfUserName);
                    }
                    _item.setUserName(_tmpUserName);
                    final String _tmpUserProfileImage;
                    if (_stmt.isNull(_columnIndexOfUserProfileImage)) {
                        _tmpUserProfileImage = null;
                    } else {
                        _tmpUserProfileImage = _stmt.getText(_columnIndexOfUserProfileImage);
                    }
                    _item.setUserProfileImage(_tmpUserProfileImage);
                    final String _tmpDescription;
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                    }
                    _item.setDescription(_tmpDescription);
                    final int _tmpDuration;
                    _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
                    _item.setDuration(_tmpDuration);
                    final int _tmpLikesCount;
                    _tmpLikesCount = (int) (_stmt.getLong(_columnIndexOfLikesCount));
                    _item.setLikesCount(_tmpLikesCount);
                    final int _tmpCommentsCount;
                    _tmpCommentsCount = (int) (_stmt.getLong(_columnIndexOfCommentsCount));
                    _item.setCommentsCount(_tmpCommentsCount);
                    final int _tmpSharesCount;
                    _tmpSharesCount = (int) (_stmt.getLong(_columnIndexOfSharesCount));
                    _item.setSharesCount(_tmpSharesCount);
                    final boolean _tmpIsLiked;
                    final int _tmp_3;
                    _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
                    _tmpIsLiked = _tmp_3 != 0;
                    _item.setLiked(_tmpIsLiked);
                    final boolean _tmpIsFollowing;
                    final int _tmp_4;
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsFollowing));
                    _tmpIsFollowing = _tmp_4 != 0;
                    _item.setFollowing(_tmpIsFollowing);
                    final boolean _tmpIsOwnMedia;
                    final int _tmp_5;
                    _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsOwnMedia));
                    _tmpIsOwnMedia = _tmp_5 != 0;
                    _item.setOwnMedia(_tmpIsOwnMedia);
                    final String _tmpBackdropPathTv;
                    if (_stmt.isNull(_columnIndexOfBackdropPathTv)) {
                        _tmpBackdropPathTv = null;
                    } else {
                        _tmpBackdropPathTv = _stmt.getText(_columnIndexOfBackdropPathTv);
                    }
                    _item.setBackdropPathTv(_tmpBackdropPathTv);
                    final String _tmpBackgroundVideo;
                    if (_stmt.isNull(_columnIndexOfBackgroundVideo)) {
                        _tmpBackgroundVideo = null;
                    } else {
                        _tmpBackgroundVideo = _stmt.getText(_columnIndexOfBackgroundVideo);
                    }
                    _item.setBackgroundVideo(_tmpBackgroundVideo);
                    final int _tmpFeatured;
                    _tmpFeatured = (int) (_stmt.getLong(_columnIndexOfFeatured));
                    _item.setFeatured(_tmpFeatured);
                    final int _tmpPinned;
                    _tmpPinned = (int) (_stmt.getLong(_columnIndexOfPinned));
                    _item.setPinned(_tmpPinned);
                    final int _tmpRating;
                    _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
                    _item.setRating(_tmpRating);
                    final int _tmpActive;
                    _tmpActive = (int) (_stmt.getLong(_columnIndexOfActive));
                    _item.setActive(_tmpActive);
                    final String _tmp_6;
                    if (_stmt.isNull(_columnIndexOfDownloads)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfDownloads);
                    }
                    // The stored text, or null for a NULL column, is handed to the converter, and
                    // the list it returns is set on the entity. What the converter returns for
                    // null input decides whether the entity field ends up null or empty. The raw
                    // `List` type is used here, so element types are not checked at this point.
                    final List _tmpDownloads = VideoListConverter.toList(_tmp_6);
                    _item.setDownloads(_tmpDownloads);
                    final String _tmp_7;
                    if (_stmt.isNull(_columnIndexOfVideos)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _stmt.getText(_columnIndexOfVideos);
                    }
                    final List _tmpVideos = VideoListConverter.toList(_tmp_7);
                    _item.setVideos(_tmpVideos);
                    final String _tmp_8;
                    if (_stmt.isNull(_columnIndexOfComments)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _stmt.getText(_columnIndexOfComments);
                    }
                    final List _tmpComments = CommentListConverter.toList(_tmp_8);
                    _item.setComments(_tmpComments);
                    final String _tmp_9;
                    if (_stmt.isNull(_columnIndexOfGenres)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _stmt.getText(_columnIndexOfGenres);
                    }
                    // Genres are decoded with `GenreJsonUtils.fromJsonGenres`, the counterpart of
                    // `toJson2` in `bind`.
                    final List _tmpGenres = GenreJsonUtils.fromJsonGenres(_tmp_9);
                    _item.setGenres(_tmpGenres);
                    final String _tmp_10;
                    if (_stmt.isNull(_columnIndexOfRelateds)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _stmt.getText(_columnIndexOfRelateds);
                    }
                    final List _tmpRelateds = RelatedListConverter.toList(_tmp_10);
                    _item.setRelateds(_tmpRelateds);
                    final String _tmp_11;
                    if (_stmt.isNull(_columnIndexOfCast)) {
                        _tmp_11 = null;
                    } else {
                        _tmp_11 = _stmt.getText(_columnIndexOfCast);
                    }
                    final List _tmpCast = CastListConverter.toList(_tmp_11);
                    _item.setCasts(_tmpCast);
                    final String _tmp_12;
                    if (_stmt.isNull(_columnIndexOfCertifications)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _stmt.getText(_columnIndexOfCertifications);
                    }
                    final List _tmpCertifications = CertificationListConverter.toList(_tmp_12);
                    _item.setCertifications(_tmpCertifications);
                    final String _tmp_13;
                    if (_stmt.isNull(_columnIndexOfSubtitleList)) {
                        _tmp_13 = null;
                    } else {
                        _tmp_13 = _stmt.getText(_columnIndexOfSubtitleList);
                    }
                    final List _tmpSubtitleList = SubtitleListConverter.toList(_tmp_13);
                    _item.setSubtitleList(_tmpSubtitleList);
                    final String _tmp_14;
                    if (_stmt.isNull(_columnIndexOfSeasons)) {
                        _tmp_14 = null;
                    } else {
                        _tmp_14 = _stmt.getText(_columnIndexOfSeasons);
                    }
                    // Seasons come last, decoded with `SeasonJsonCodec.deserializeSeasons` from
                    // the text written by `serializeSeasons`.
                    final List _tmpSeasons = SeasonJsonCodec.deserializeSeasons(_tmp_14);
                    _item.setSeasons(_tmpSeasons);
                    // The item is added only after every setter has run, so each list element is
                    // fully populated before emission.
                    _result.add(_item);
                }
                // The list becomes the next value emitted by the `Flowable`.
                return _result;
            } finally {
                // Closing in `finally` frees the statement whether the row loop completes or a
                // column lookup throws.
                _stmt.close();
            }
        });
    }

    /**
     * Reports that this class needs no type-converter instances from the database. The converter
     * classes above are reached only through static calls.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
