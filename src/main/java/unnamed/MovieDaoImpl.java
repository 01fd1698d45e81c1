/*
 * Saves Media rows to the movies table and Download rows to the download table through Room's
 * connection API, and streams the movies table back as lists. Each write runs a prepared adapter
 * or statement through DBUtil.performBlocking on the given RoomDatabase. observeAll queries again
 * whenever Room reports that the movies table changed. Both insert adapters write their own
 * leading columns, then pass the rest to bindShared at a fixed start position. observeAll reads
 * the leading columns by name, then calls readShared. SHARED_COLUMNS, bindShared and readShared
 * must therefore stay in step.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldetia.data.local.entity.Download;
import com.seldetia.data.local.entity.Media;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MovieDao over the `movies` table (and writes download rows), in the style of
 * AnimesDaoImpl. The columns every content table shares are bound and read by bindShared and
 * readShared, which SeriesDaoImpl uses as well.
 */
public final class MovieDaoImpl implements MovieDao {
    /** The shared columns, in bindShared's order (DatabaseSchema's base columns without tmdbId, name, posterPath, title, type, backdropPath and link; with deviceId). */
    static final String SHARED_COLUMNS = "`deviceId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`subtitle`,`substype`,`contentLength`,`overview`,`genreName`,`linkpreview`,`minicover`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`creditRequired`,`requiresCredits`,`creditsRequired`,`creditBalance`,`alreadyUnlocked`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`adminNotes`,`status`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`mediaReel`,`userId`,`userName`,`userProfileImage`,`description`,`duration`,`likesCount`,`commentsCount`,`sharesCount`,`isLiked`,`isFollowing`,`isOwnMedia`,`backdropPathTv`,`backgroundVideo`,`featured`,`pinned`,`rating`,`active`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`,`substitles`,`seasons`";

    /**
     * The database every method runs its work on, and the source of table-change signals for
     * observeAll.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert call.
     */
    public final EntityInsertAdapter<Media> __insertAdapterOfMedia;

    public final EntityDeleteOrUpdateAdapter<Media> __deleteAdapterOfMedia;

    public final EntityInsertAdapter<Download> __insertAdapterOfDownload;

    /**
     * The three adapters hold only SQL and binding code, so building them here touches no
     * database.
     */
    public MovieDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMedia = new EntityInsertAdapter<Media>() {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a clash on a unique key replace the old row instead of failing
                // the insert. Positions 1 to 8 are the leading columns listed here, and bindShared
                // fills everything from 9 on.
                return "INSERT OR REPLACE INTO `movies` (`id`,`tmdbId`,`posterPath`,`name`,`title`,`type`,`backdropPath`,`link`," + SHARED_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final Media entity) {
                // Positions follow the column list above. The id is bound directly rather than
                // through the null-checking helper.
                statement.bindText(1, entity.getId());
                bindText(statement, 2, entity.getTmdbId());
                bindText(statement, 3, entity.getPosterPath());
                bindText(statement, 4, entity.getName());
                bindText(statement, 5, entity.getTitle());
                bindText(statement, 6, entity.getType());
                bindText(statement, 7, entity.getBackdropPath());
                bindText(statement, 8, entity.getLink());
                // With first = 9, deviceId lands at 9 and seasons, the 74th shared column (first +
                // 73), lands at 82.
                bindShared(statement, 9, entity);
            }
        };
        this.__deleteAdapterOfMedia = new EntityDeleteOrUpdateAdapter<Media>() {
            @Override
            protected String createQuery() {
                // Removes the row whose id equals the entity's id. All other fields of the entity
                // are ignored.
                return "DELETE FROM `movies` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final Media entity) {
                // A null id binds NULL, and `id = NULL` matches no row, so nothing is deleted.
                bindText(statement, 1, entity.getId());
            }
        };
        // A download row: its own columns (title, type, backdrop and link under *_download names), then the shared ones.
        this.__insertAdapterOfDownload = new EntityInsertAdapter<Download>() {
            @Override
            protected String createQuery() {
                // Nine leading columns come before the shared block here, so it starts one
                // position later than in the movies insert.
                return "INSERT OR REPLACE INTO `download` (`id`,`tmdbId_download`,`title_download`,`type_download`,`backdropPath_download`,`link_download`,`name`,`posterPath`,`postion_history`," + SHARED_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final Download entity) {
                statement.bindText(1, entity.getId());
                bindText(statement, 2, entity.getTmdbId());
                bindText(statement, 3, entity.getTitle());
                bindText(statement, 4, entity.getType());
                bindText(statement, 5, entity.getBackdropPath());
                bindText(statement, 6, entity.getLink());
                bindText(statement, 7, entity.getName());
                bindText(statement, 8, entity.getPosterPath());
                // postion_history is always written as 0, so replacing an existing download row
                // resets it.
                statement.bindLong(9, 0);
                // With first = 10, deviceId lands at 10 and seasons lands at 83.
                bindShared(statement, 10, entity);
            }
        };
    }

    @Override
    public void insert(final Media media) {
        // The flags mark the work as a write that runs inside a transaction. The call blocks until
        // it finishes, and Room rejects it on the main thread unless the database allows
        // main-thread queries.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            this.__insertAdapterOfMedia.insert(_connection, media);
            return null;
        });
    }

    @Override
    public void delete(final Media media) {
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            // handle binds the id and runs the DELETE. Deleting an id that is not stored is not an
            // error.
            this.__deleteAdapterOfMedia.handle(_connection, media);
            return null;
        });
    }

    @Override
    public void insertDownload(final Download download) {
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            // Same write-in-a-transaction pattern as insert, but the target is the download table.
            this.__insertAdapterOfDownload.insert(_connection, download);
            return null;
        });
    }

    @Override
    public void deleteAll() {
        // Clears only movies. Rows written by insertDownload stay.
        final String _sql = "DELETE FROM movies";
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A statement with no result row needs only one step to run.
                _stmt.step();
                return null;
            } finally {
                // Closing in finally frees the prepared statement even when step throws.
                _stmt.close();
            }
        });
    }

    @Override
    public boolean exists(final int id) {
        // EXISTS always yields exactly one row holding 1 or 0, however many rows match.
        final String _sql = "SELECT EXISTS(SELECT * FROM movies WHERE id = ?)";
        // Runs read-only and outside a transaction, because it only queries.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // The id is bound as a 64-bit integer.
                _stmt.bindLong(1, id);
                // step returns false only if no row came back. getLong(0) reads the 0 or 1 from
                // EXISTS, so a stored id 42 queried with 42 gives true.
                return _stmt.step() && _stmt.getLong(0) != 0;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Flowable<List<Media>> observeAll() {
        final String _sql = "SELECT * FROM movies";
        // The flowable runs this block on subscribe and again each time Room invalidates the
        // movies table, and emits a fresh list each run. The false means the read runs outside a
        // transaction.
        return RxRoom.createFlowable(__db, false, new String[] {"movies"}, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A new list is built on every run, so an empty table emits an empty list rather
                // than nothing.
                final List<Media> _result = new ArrayList<Media>();
                while (_stmt.step()) {
                    final Media _item = new Media();
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A missing column makes text throw.
                    _item.setId(text(_stmt, "id"));
                    _item.setTmdbId(text(_stmt, "tmdbId"));
                    _item.setPosterPath(text(_stmt, "posterPath"));
                    _item.setName(text(_stmt, "name"));
                    _item.setTitle(text(_stmt, "title"));
                    _item.setType(text(_stmt, "type"));
                    _item.setBackdropPath(text(_stmt, "backdropPath"));
                    _item.setLink(text(_stmt, "link"));
                    // readShared fills the remaining fields from the same row.
                    readShared(_stmt, _item);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /** Binds SHARED_COLUMNS from position first on. Lists go through the same converters as AnimesDaoImpl. */
    static void bindShared(final SQLiteStatement s, final int first, final Media e) {
        // Each offset must match the column's place in SHARED_COLUMNS. Adding a column means
        // shifting every later offset here and adding a placeholder to both INSERT statements.
        bindText(s, first + 0, e.getDeviceId());
        // bindInteger writes NULL for a null Integer. Primitive getters go straight to bindLong.
        bindInteger(s, first + 1, e.getSkiprecapStartIn());
        bindInteger(s, first + 2, e.getHasRecap());
        bindText(s, first + 3, e.getImdbExternalId());
        bindText(s, first + 4, e.getSubtitle());
        bindText(s, first + 5, e.getSubstype());
        // Getter and column names differ in places: fileSize goes to contentLength, resolution to
        // streamhls, rank to resumeWindow and totalTime to resumePosition. readShared reads them
        // back with the same pairing.
        s.bindLong(first + 6, e.getFileSize());
        bindText(s, first + 7, e.getOverview());
        bindText(s, first + 8, e.getGenreName());
        bindText(s, first + 9, e.getLinkPreview());
        bindText(s, first + 10, e.getMinicover());
        bindText(s, first + 11, e.getPreviewPath());
        bindText(s, first + 12, e.getTrailerUrl());
        s.bindDouble(first + 13, e.getVoteAverage());
        bindText(s, first + 14, e.getVoteCount());
        s.bindLong(first + 15, e.getLive());
        s.bindLong(first + 16, e.getPremium());
        s.bindLong(first + 17, e.getEnableStream());
        s.bindLong(first + 18, e.getEnableAdsUnlock());
        s.bindLong(first + 19, e.getEnableMediaDownload());
        // Booleans are stored as 1 or 0, and readShared turns any nonzero value back into true.
        s.bindLong(first + 20, e.isCreditRequired() ? 1 : 0);
        s.bindLong(first + 21, e.requiresCredits() ? 1 : 0);
        s.bindLong(first + 22, e.getCreditsRequired());
        s.bindLong(first + 23, e.getCreditBalance());
        s.bindLong(first + 24, e.isAlreadyUnlocked() ? 1 : 0);
        s.bindLong(first + 25, e.getNewEpisodes());
        s.bindLong(first + 26, e.getUserHistoryId());
        s.bindLong(first + 27, e.getVip());
        s.bindLong(first + 28, e.getHls());
        s.bindLong(first + 29, e.getResolution());
        s.bindLong(first + 30, e.getEmbed());
        s.bindLong(first + 31, e.getYoutubeLink());
        s.bindLong(first + 32, e.getRank());
        s.bindLong(first + 33, e.getTotalTime());
        s.bindLong(first + 34, e.getAnime());
        bindText(s, first + 35, e.getPopularity());
        bindText(s, first + 36, e.getViews());
        bindText(s, first + 37, e.getAdminNotes());
        bindText(s, first + 38, e.getStatus());
        bindText(s, first + 39, e.getRuntime());
        bindText(s, first + 40, e.getReleaseDate());
        bindText(s, first + 41, e.getGenre());
        bindText(s, first + 42, e.getFirstAirDate());
        bindText(s, first + 43, e.getTrailerId());
        bindText(s, first + 44, e.getCreatedAt());
        bindText(s, first + 45, e.getUpdatedAt());
        bindInteger(s, first + 46, e.getHd());
        bindText(s, first + 47, e.getMediaReel());
        s.bindLong(first + 48, e.getUserId());
        bindText(s, first + 49, e.getUserName());
        bindText(s, first + 50, e.getUserProfileImage());
        bindText(s, first + 51, e.getDescription());
        s.bindLong(first + 52, e.getDuration());
        s.bindLong(first + 53, e.getLikesCount());
        s.bindLong(first + 54, e.getCommentsCount());
        s.bindLong(first + 55, e.getSharesCount());
        s.bindLong(first + 56, e.isLiked() ? 1 : 0);
        s.bindLong(first + 57, e.isFollowing() ? 1 : 0);
        s.bindLong(first + 58, e.isOwnMedia() ? 1 : 0);
        bindText(s, first + 59, e.getBackdropPathTv());
        bindText(s, first + 60, e.getBackgroundVideo());
        s.bindLong(first + 61, e.getFeatured());
        s.bindLong(first + 62, e.getPinned());
        s.bindLong(first + 63, e.getRating());
        s.bindLong(first + 64, e.getActive());
        // Each list field is turned into text by its converter. readShared parses it back with the
        // matching converter for that column.
        bindText(s, first + 65, VideoListConverter.fromList(e.getDownloads()));
        bindText(s, first + 66, VideoListConverter.fromList(e.getVideos()));
        bindText(s, first + 67, CommentListConverter.fromList(e.getComments()));
        bindText(s, first + 68, GenreJsonUtils.toJson2(e.getGenres()));
        bindText(s, first + 69, RelatedListConverter.fromList(e.getRelateds()));
        bindText(s, first + 70, CastListConverter.fromList(e.getCasts()));
        bindText(s, first + 71, CertificationListConverter.fromList(e.getCertifications()));
        bindText(s, first + 72, SubtitleListConverter.fromList(e.getSubtitleList()));
        // The last shared column sits at first + 73, so the block spans 74 positions.
        bindText(s, first + 73, SeasonJsonCodec.serializeSeasons(e.getSeasons()));
    }

    /** Reads SHARED_COLUMNS of the current row into e. */
    static void readShared(final SQLiteStatement s, final Media e) {
        // Each read looks its column up by name, so readShared works on any result that holds
        // these columns, in any order.
        e.setDeviceId(text(s, "deviceId"));
        e.setSkiprecapStartIn(integer(s, "skiprecapStartIn"));
        e.setHasRecap(integer(s, "hasrecap"));
        e.setImdbExternalId(text(s, "imdbExternalId"));
        e.setSubtitle(text(s, "subtitle"));
        e.setSubstype(text(s, "substype"));
        e.setFileSize(number(s, "contentLength"));
        e.setOverview(text(s, "overview"));
        e.setGenreName(text(s, "genreName"));
        e.setLinkPreview(text(s, "linkpreview"));
        e.setMinicover(text(s, "minicover"));
        e.setPreviewPath(text(s, "previewPath"));
        e.setTrailerUrl(text(s, "trailerUrl"));
        // voteAverage was bound with bindDouble, so it is read back as a double and then narrowed
        // to float.
        e.setVoteAverage((float) s.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(s, "voteAverage")));
        e.setVoteCount(text(s, "voteCount"));
        // number reads a long, and the cast keeps its low 32 bits, so a stored value beyond the
        // int range comes back wrapped.
        e.setLive((int) number(s, "live"));
        e.setPremium((int) number(s, "premuim"));
        e.setEnableStream((int) number(s, "enableStream"));
        e.setEnableAdsUnlock((int) number(s, "enableAdsUnlock"));
        e.setEnableMediaDownload((int) number(s, "enableDownload"));
        e.setCreditRequired(number(s, "creditRequired") != 0);
        e.setRequiresCredits(number(s, "requiresCredits") != 0);
        e.setCreditsRequired((int) number(s, "creditsRequired"));
        e.setCreditBalance((int) number(s, "creditBalance"));
        e.setAlreadyUnlocked(number(s, "alreadyUnlocked") != 0);
        e.setNewEpisodes((int) number(s, "newEpisodes"));
        e.setUserHistoryId((int) number(s, "userHistoryId"));
        e.setVip((int) number(s, "vip"));
        e.setHls((int) number(s, "hls"));
        e.setResolution((int) number(s, "streamhls"));
        e.setEmbed((int) number(s, "embed"));
        e.setYoutubeLink((int) number(s, "youtubelink"));
        e.setRank((int) number(s, "resumeWindow"));
        // totalTime is set from the full long, without the int cast that most fields use.
        e.setTotalTime(number(s, "resumePosition"));
        e.setAnime((int) number(s, "isAnime"));
        e.setPopularity(text(s, "popularity"));
        e.setViews(text(s, "views"));
        e.setAdminNotes(text(s, "adminNotes"));
        e.setStatus(text(s, "status"));
        e.setRuntime(text(s, "runtime"));
        e.setReleaseDate(text(s, "releaseDate"));
        e.setGenre(text(s, "genre"));
        e.setFirstAirDate(text(s, "firstAirDate"));
        e.setTrailerId(text(s, "trailerId"));
        e.setCreatedAt(text(s, "createdAt"));
        e.setUpdatedAt(text(s, "updatedAt"));
        e.setHd(integer(s, "hd"));
        e.setMediaReel(text(s, "mediaReel"));
        e.setUserId((int) number(s, "userId"));
        e.setUserName(text(s, "userName"));
        e.setUserProfileImage(text(s, "userProfileImage"));
        e.setDescription(text(s, "description"));
        e.setDuration((int) number(s, "duration"));
        e.setLikesCount((int) number(s, "likesCount"));
        e.setCommentsCount((int) number(s, "commentsCount"));
        e.setSharesCount((int) number(s, "sharesCount"));
        e.setLiked(number(s, "isLiked") != 0);
        e.setFollowing(number(s, "isFollowing") != 0);
        e.setOwnMedia(number(s, "isOwnMedia") != 0);
        e.setBackdropPathTv(text(s, "backdropPathTv"));
        e.setBackgroundVideo(text(s, "backgroundVideo"));
        e.setFeatured((int) number(s, "featured"));
        e.setPinned((int) number(s, "pinned"));
        e.setRating((int) number(s, "rating"));
        e.setActive((int) number(s, "active"));
        e.setDownloads(VideoListConverter.toList(text(s, "downloads")));
        e.setVideos(VideoListConverter.toList(text(s, "videos")));
        e.setComments(CommentListConverter.toList(text(s, "comments")));
        e.setGenres(GenreJsonUtils.fromJsonGenres(text(s, "genres")));
        e.setRelateds(RelatedListConverter.toList(text(s, "relateds")));
        e.setCasts(CastListConverter.toList(text(s, "cast")));
        e.setCertifications(CertificationListConverter.toList(text(s, "certifications")));
        e.setSubtitleList(SubtitleListConverter.toList(text(s, "substitles")));
        e.setSeasons(SeasonJsonCodec.deserializeSeasons(text(s, "seasons")));
    }

    /**
     * Writes SQL NULL for a null string, so the column is left empty instead of holding text.
     */
    static void bindText(final SQLiteStatement s, final int index, final String value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindText(index, value);
        }
    }

    /**
     * Same null handling for boxed integers. A non-null value is unboxed and widened to long.
     */
    static void bindInteger(final SQLiteStatement s, final int index, final Integer value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindLong(index, value);
        }
    }

    /**
     * Returns null for a NULL column. The index lookup throws when the result has no such column.
     */
    static String text(final SQLiteStatement s, final String column) {
        final int index = SQLiteStatementUtil.getColumnIndexOrThrow(s, column);
        return s.isNull(index) ? null : s.getText(index);
    }

    /**
     * Like text, but for nullable integers. The long is narrowed to int.
     */
    static Integer integer(final SQLiteStatement s, final String column) {
        final int index = SQLiteStatementUtil.getColumnIndexOrThrow(s, column);
        return s.isNull(index) ? null : (int) s.getLong(index);
    }

    /**
     * There is no null check here, so a NULL column goes straight to getLong, which SQLite reports
     * as 0.
     */
    static long number(final SQLiteStatement s, final String column) {
        return s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, column));
    }
}
