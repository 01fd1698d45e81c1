/*
 * Stores Stream entities in a local SQLite table named stream through Room and reads them back,
 * mapping each of its 82 columns to and from an entity field. The constructor builds adapters that
 * pair an SQL text with a bind step: an insert-or-replace adapter for Stream, and delete-by-id
 * adapters for Stream and Series. insert and delete run those adapters as blocking writes inside a
 * transaction. getAll wraps a full-table read in a Flowable that Room runs again when the stream
 * table changes, and exists answers a single id lookup on a read-only connection. Scalar fields
 * are bound and read directly, while list fields pass through converter classes that turn them
 * into text and back.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldetia.data.local.entity.Series;
import com.seldetia.data.local.entity.Stream;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements StreamDao over one RoomDatabase. Its only state is the four final fields set in the
 * constructor, so after construction every method can be called in any order and as often as
 * needed.
 */
public final class StreamRoomDao
implements StreamDao {
    /**
     * Database passed to the constructor; each query and adapter call runs on a connection that
     * Room's helpers take from it.
     */
    public final RoomDatabase database;
    /**
     * Deletes series rows by id and is built in the constructor beside the stream adapters.
     */
    public final EntityDeleteOrUpdateAdapter seriesDeleteAdapter;
    /**
     * Deletes the stream row whose id matches the entity's id; delete runs it inside a write
     * transaction.
     */
    public final EntityDeleteOrUpdateAdapter streamDeleteAdapter;
    /**
     * Writes a whole Stream as one row with INSERT OR REPLACE; insert hands it each entity to
     * bind.
     */
    public final EntityInsertAdapter insertAdapter;

    /**
     * Builds all three adapters up front. Each supplies its SQL through createQuery and fills the
     * placeholders through bind, so any change to a column list needs the matching bind positions
     * changed with it.
     */
    public StreamRoomDao(RoomDatabase __db) {
        this.database = __db;
        // Maps every Stream field to a numbered placeholder of the insert statement. Positions are
        // 1-based and follow the column order in createQuery exactly, so for example position 15
        // is contentLength, 25 is premuim and 41 is resumeWindow.
        this.insertAdapter = new EntityInsertAdapter<Stream>(){

            // Nullable text and boxed numbers are bound as SQL NULL when absent, because bindText
            // and bindLong need a real value. Primitive int, long, float and boolean fields are
            // always bound as numbers, so their columns never hold NULL in rows written here.
            @Override
            public void bind(SQLiteStatement statement, Stream entity) {
                // One local variable is reused for every text field in turn; each value is bound
                // as soon as it is fetched, so nothing carries over from one column to the next.
                String string = entity.getId();
                if (string == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, string);
                }
                // The tmdb id goes to the stream_tmdb column; getAll passes it back as the second
                // argument of the Stream constructor.
                string = entity.getTmdbId();
                if (string == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, string);
                }
                // Positions 3 to 6 hold poster, title, backdrop and link; with positions 1 and 2
                // they are the six values getAll hands to the Stream constructor.
                string = entity.getPosterPath();
                if (string == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, string);
                }
                string = entity.getTitle();
                if (string == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, string);
                }
                string = entity.getBackdropPath();
                if (string == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, string);
                }
                string = entity.getLink();
                if (string == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, string);
                }
                // The device id at position 7 is the first field that getAll restores through a
                // setter rather than the constructor.
                string = entity.getDeviceId();
                if (string == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, string);
                }
                // Boxed Integer field: it is checked for null first, then unboxed with intValue
                // and widened to long for bindLong, so 90 is stored as the integer 90 and null as
                // NULL.
                if (entity.getSkiprecapStartIn() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getSkiprecapStartIn().intValue());
                }
                // Same pattern as position 8. A null getHasRecap stores NULL and any other value
                // stores its int, so a later read can tell an absent value from zero.
                if (entity.getHasRecap() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getHasRecap().intValue());
                }
                string = entity.getImdbExternalId();
                if (string == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, string);
                }
                string = entity.getSubtitle();
                if (string == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, string);
                }
                string = entity.getType();
                if (string == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, string);
                }
                string = entity.getName();
                if (string == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, string);
                }
                string = entity.getSubstype();
                if (string == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, string);
                }
                // The file size is stored in the contentLength column, widened to long before
                // binding.
                statement.bindLong(15, (long)entity.getFileSize());
                string = entity.getOverview();
                if (string == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, string);
                }
                string = entity.getGenreName();
                if (string == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, string);
                }
                string = entity.getLinkPreview();
                if (string == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, string);
                }
                string = entity.getMinicover();
                if (string == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, string);
                }
                string = entity.getPreviewPath();
                if (string == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, string);
                }
                string = entity.getTrailerUrl();
                if (string == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, string);
                }
                // The float vote average is widened to double for storage. Widening is exact, so
                // 7.3f is stored as 7.300000190734863 and narrows back to the same 7.3f when
                // getAll reads it.
                statement.bindDouble(22, (double)entity.getVoteAverage());
                string = entity.getVoteCount();
                if (string == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, string);
                }
                // Positions 24 to 28 store the live, premium, stream, ads-unlock and download
                // settings as plain integers; position 25 goes to the column spelled premuim in
                // the statement.
                statement.bindLong(24, (long)entity.getLive());
                statement.bindLong(25, (long)entity.getPremium());
                statement.bindLong(26, (long)entity.getEnableStream());
                statement.bindLong(27, (long)entity.getEnableAdsUnlock());
                statement.bindLong(28, (long)entity.getEnableMediaDownload());
                // Booleans are stored as 1 for true and 0 for false, since SQLite has no boolean
                // type; getAll turns any nonzero value back into true.
                statement.bindLong(29, (long)(entity.isCreditRequired() ? 1 : 0));
                // requiresCredits is a second boolean column beside creditRequired at position 29;
                // each has its own getter and its own column.
                statement.bindLong(30, (long)(entity.requiresCredits() ? 1 : 0));
                // Credit counts are plain ints widened to long, so negative values are stored as
                // they are.
                statement.bindLong(31, (long)entity.getCreditsRequired());
                statement.bindLong(32, (long)entity.getCreditBalance());
                statement.bindLong(33, (long)(entity.isAlreadyUnlocked() ? 1 : 0));
                statement.bindLong(34, (long)entity.getNewEpisodes());
                statement.bindLong(35, (long)entity.getUserHistoryId());
                statement.bindLong(36, (long)entity.getVip());
                statement.bindLong(37, (long)entity.getHls());
                // getResolution fills the streamhls column. getAll reads streamhls back into
                // setResolution, so the pair stays symmetric even though the names differ.
                statement.bindLong(38, (long)entity.getResolution());
                statement.bindLong(39, (long)entity.getEmbed());
                statement.bindLong(40, (long)entity.getYoutubeLink());
                // getRank is stored in resumeWindow and getTotalTime in resumePosition on the next
                // line; getAll pairs the same columns back with setRank and setTotalTime.
                statement.bindLong(41, (long)entity.getRank());
                statement.bindLong(42, (long)entity.getTotalTime());
                statement.bindLong(43, (long)entity.getAnime());
                // Popularity, and views on the next field, are text and are bound like the other
                // nullable strings, not as numbers.
                string = entity.getPopularity();
                if (string == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindText(44, string);
                }
                string = entity.getViews();
                if (string == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindText(45, string);
                }
                string = entity.getAdminNotes();
                if (string == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindText(46, string);
                }
                string = entity.getStatus();
                if (string == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindText(47, string);
                }
                string = entity.getRuntime();
                if (string == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindText(48, string);
                }
                string = entity.getReleaseDate();
                if (string == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindText(49, string);
                }
                string = entity.getGenre();
                if (string == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindText(50, string);
                }
                string = entity.getFirstAirDate();
                if (string == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindText(51, string);
                }
                string = entity.getTrailerId();
                if (string == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindText(52, string);
                }
                string = entity.getCreatedAt();
                if (string == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindText(53, string);
                }
                string = entity.getUpdatedAt();
                if (string == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindText(54, string);
                }
                // The hd field is boxed, so a null keeps the column NULL rather than 0.
                if (entity.getHd() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindLong(55, entity.getHd().intValue());
                }
                string = entity.getMediaReel();
                if (string == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindText(56, string);
                }
                statement.bindLong(57, entity.getUserId());
                string = entity.getUserName();
                if (string == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindText(58, string);
                }
                string = entity.getUserProfileImage();
                if (string == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindText(59, string);
                }
                string = entity.getDescription();
                if (string == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindText(60, string);
                }
                // Duration is bound without a cast; getAll restores it through an int cast.
                statement.bindLong(61, entity.getDuration());
                statement.bindLong(62, (long)entity.getLikesCount());
                statement.bindLong(63, (long)entity.getCommentsCount());
                statement.bindLong(64, (long)entity.getSharesCount());
                // Positions 65 to 67 store the like, follow and own-media flags as 1 or 0.
                statement.bindLong(65, (long)(entity.isLiked() ? 1 : 0));
                statement.bindLong(66, (long)(entity.isFollowing() ? 1 : 0));
                statement.bindLong(67, (long)(entity.isOwnMedia() ? 1 : 0));
                string = entity.getBackdropPathTv();
                if (string == null) {
                    statement.bindNull(68);
                } else {
                    statement.bindText(68, string);
                }
                string = entity.getBackgroundVideo();
                if (string == null) {
                    statement.bindNull(69);
                } else {
                    statement.bindText(69, string);
                }
                // Positions 70 to 73 store featured, pinned, rating and active as integers with no
                // null handling.
                statement.bindLong(70, entity.getFeatured());
                statement.bindLong(71, entity.getPinned());
                statement.bindLong(72, entity.getRating());
                statement.bindLong(73, entity.getActive());
                // List fields are turned into text by their converter before binding. A null
                // result is stored as NULL, and getAll passes the stored text back to the matching
                // toList. Downloads and videos both use VideoListConverter, so the two columns
                // share one text format.
                string = VideoListConverter.fromList(entity.getDownloads());
                if (string == null) {
                    statement.bindNull(74);
                } else {
                    statement.bindText(74, string);
                }
                string = VideoListConverter.fromList(entity.getVideos());
                if (string == null) {
                    statement.bindNull(75);
                } else {
                    statement.bindText(75, string);
                }
                // Comments, genres, relateds, casts and certifications each use their own
                // converter, with the same rule that a null result becomes NULL.
                string = CommentListConverter.fromList(entity.getComments());
                if (string == null) {
                    statement.bindNull(76);
                } else {
                    statement.bindText(76, string);
                }
                string = GenreListConverter.fromList(entity.getGenres());
                if (string == null) {
                    statement.bindNull(77);
                } else {
                    statement.bindText(77, string);
                }
                string = RelatedListConverter.fromList(entity.getRelateds());
                if (string == null) {
                    statement.bindNull(78);
                } else {
                    statement.bindText(78, string);
                }
                string = CastListConverter.fromList(entity.getCasts());
                if (string == null) {
                    statement.bindNull(79);
                } else {
                    statement.bindText(79, string);
                }
                string = CertificationListConverter.fromList(entity.getCertifications());
                if (string == null) {
                    statement.bindNull(80);
                } else {
                    statement.bindText(80, string);
                }
                // The subtitle list goes to the column spelled substitles; the plain subtitle text
                // at position 11 is a separate column.
                string = SubtitleListConverter.fromList(entity.getSubtitleList());
                if (string == null) {
                    statement.bindNull(81);
                } else {
                    statement.bindText(81, string);
                }
                // Seasons fill position 82, the last placeholder, which ends the bind sequence.
                string = SeasonListConverter.fromList(entity.getSeasons());
                if (string == null) {
                    statement.bindNull(82);
                } else {
                    statement.bindText(82, string);
                }
            }

            // Returns the insert SQL. With INSERT OR REPLACE, SQLite deletes any existing row that
            // conflicts on a unique or primary key and then writes the new one, so inserting an
            // entity that is already stored replaces the old row instead of failing.
            @Override
            public String createQuery() {
                // The column list and the VALUES list must keep the same length and order as the
                // bind positions above. SQLite stores NULL for a placeholder that is never bound,
                // and it rejects a bind to a position past the last placeholder.
                return "INSERT OR REPLACE INTO `stream` (`id`,`stream_tmdb`,`posterpath_stream`,`title_stream`,`backdrop_path_stream`,`link_stream`,`deviceId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`subtitle`,`type`,`name`,`substype`,`contentLength`,`overview`,`genreName`,`linkpreview`,`minicover`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`creditRequired`,`requiresCredits`,`creditsRequired`,`creditBalance`,`alreadyUnlocked`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`adminNotes`,`status`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`mediaReel`,`userId`,`userName`,`userProfileImage`,`description`,`duration`,`likesCount`,`commentsCount`,`sharesCount`,`isLiked`,`isFollowing`,`isOwnMedia`,`backdropPathTv`,`backgroundVideo`,`featured`,`pinned`,`rating`,`active`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`,`substitles`,`seasons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only the id, the single placeholder of its DELETE. All other fields of the passed
        // Stream are ignored, so any instance that carries the right id removes the row.
        this.streamDeleteAdapter = new EntityDeleteOrUpdateAdapter<Stream>(){

            @Override
            public void bind(SQLiteStatement statement, Stream entity) {
                // A null id binds NULL. Since `id` = NULL is never true in SQL, such a delete
                // removes no row.
                String string = entity.getId();
                if (string == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, string);
                }
            }

            @Override
            public String createQuery() {
                // Removes every row whose id equals the bound value, which is at most one if id is
                // unique.
                return "DELETE FROM `stream` WHERE `id` = ?";
            }
        };
        // Same shape for the series table: only the Series id is bound, and a null id matches
        // nothing.
        this.seriesDeleteAdapter = new EntityDeleteOrUpdateAdapter<Series>(){

            @Override
            public void bind(SQLiteStatement statement, Series entity) {
                String string = entity.getId();
                if (string == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, string);
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `series` WHERE `id` = ?";
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections. Adding to it throws
     * UnsupportedOperationException, so callers must copy it before changing it.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Runs the insert adapter on a writable connection inside a transaction and blocks the calling
     * thread until it finishes. The lambda returns null because performBlocking expects a result
     * value and insert has none.
     */
    @Override
    public void insert(Stream stream) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // The adapter prepares its INSERT OR REPLACE, calls bind with the entity and executes
            // the statement once.
            this.insertAdapter.insert(connection, stream);
            return null;
        });
    }

    /**
     * Deletes by id through the stream delete adapter under the same blocking write transaction as
     * insert. An id with no matching row deletes nothing and raises no error.
     */
    @Override
    public void delete(Stream stream) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // handle binds the entity's id and executes the DELETE; the number of rows removed is
            // not passed back to the caller.
            this.streamDeleteAdapter.handle(connection, stream);
            return null;
        });
    }

    // Emits the whole stream table again whenever it changes.
    @Override
    public Flowable getAll() {
        // The table list names only stream, so writes to other tables do not trigger a new query.
        // The false flag runs the read outside a transaction, and each emission carries a freshly
        // built list.
        return RxRoom.createFlowable(this.database, false, new String[]{"stream"}, connection -> {
            String _sql = "SELECT * FROM stream";
            // The statement is prepared once per emission and closed in the finally block, even
            // when a column lookup or a conversion throws.
            SQLiteStatement _stmt = connection.prepare(_sql);
            try {
                // Column positions are resolved by name before stepping, so the physical column
                // order of the table does not matter. A missing column throws here, before any row
                // is read.
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfSDataId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream_tmdb");
                int _columnIndexOfSDataPosterPathStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "posterpath_stream");
                int _columnIndexOfSDataTitleStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title_stream");
                int _columnIndexOfSDataBackdropPathStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backdrop_path_stream");
                int _columnIndexOfSDataLinkStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link_stream");
                int _columnIndexOfSDataDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
                int _columnIndexOfSDataSkipRecapStartIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skiprecapStartIn");
                int _columnIndexOfSDataHasRecap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasrecap");
                int _columnIndexOfSDataImdbExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imdbExternalId");
                int _columnIndexOfSDataSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle");
                int _columnIndexOfSDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                int _columnIndexOfSDataName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                int _columnIndexOfSDataSubsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "substype");
                // The fileSize field lives in the contentLength column, matching the insert
                // mapping.
                int _columnIndexOfSDataFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentLength");
                int _columnIndexOfSDataOverview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overview");
                int _columnIndexOfSDataGenreName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genreName");
                int _columnIndexOfSDataLinkPreview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkpreview");
                int _columnIndexOfSDataMinicover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minicover");
                int _columnIndexOfSDataPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previewPath");
                int _columnIndexOfSDataTrailerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trailerUrl");
                int _columnIndexOfSDataVoteAverage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voteAverage");
                int _columnIndexOfSDataVoteCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voteCount");
                int _columnIndexOfSDataLive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "live");
                // Reads the column spelled premuim, the same name the insert writes.
                int _columnIndexOfSDataPremium = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "premuim");
                int _columnIndexOfSDataEnableStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enableStream");
                int _columnIndexOfSDataEnableMediaUnLock = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enableAdsUnlock");
                int _columnIndexOfSDataEnableMediaDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enableDownload");
                int _columnIndexOfSDataCreditRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditRequired");
                int _columnIndexOfSDataRequiresCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresCredits");
                int _columnIndexOfSDataCreditsRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditsRequired");
                int _columnIndexOfSDataCreditBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditBalance");
                int _columnIndexOfSDataAlreadyUnlocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alreadyUnlocked");
                int _columnIndexOfSDataNewEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newEpisodes");
                int _columnIndexOfSDataUserHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userHistoryId");
                int _columnIndexOfSDataVip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vip");
                int _columnIndexOfSDataHls = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hls");
                // streamhls holds the resolution value, as written at insert position 38.
                int _columnIndexOfSDataStreamHls = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamhls");
                int _columnIndexOfSDataEmbed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "embed");
                int _columnIndexOfSDataYoutubeLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "youtubelink");
                // resumeWindow holds the rank and, on the next line, resumePosition holds the
                // total time, mirroring the insert.
                int _columnIndexOfSDataRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumeWindow");
                int _columnIndexOfSDataTotalTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumePosition");
                int _columnIndexOfSDataAnime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAnime");
                int _columnIndexOfSDataPopularity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "popularity");
                int _columnIndexOfSDataViews = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "views");
                int _columnIndexOfSDataAdminNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adminNotes");
                int _columnIndexOfSDataStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                int _columnIndexOfSDataRuntime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtime");
                int _columnIndexOfSDataReleaseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseDate");
                int _columnIndexOfSDataGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
                int _columnIndexOfSDataFirstAirDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstAirDate");
                int _columnIndexOfSDataTrailerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trailerId");
                int _columnIndexOfSDataCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                int _columnIndexOfSDataUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                int _columnIndexOfSDataHd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hd");
                int _columnIndexOfSDataMediaReel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaReel");
                int _columnIndexOfSDataUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                int _columnIndexOfSDataUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
                int _columnIndexOfSDataUserProfileImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userProfileImage");
                int _columnIndexOfSDataDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                int _columnIndexOfSDataDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
                int _columnIndexOfSDataLikesCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likesCount");
                int _columnIndexOfSDataCommentsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentsCount");
                int _columnIndexOfSDataSharesCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharesCount");
                int _columnIndexOfSDataIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
                int _columnIndexOfSDataIsFollowing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFollowing");
                int _columnIndexOfSDataIsOwnMedia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOwnMedia");
                int _columnIndexOfSDataBackdropPathTv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backdropPathTv");
                int _columnIndexOfSDataBackgroundVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backgroundVideo");
                int _columnIndexOfSDataFeatured = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featured");
                int _columnIndexOfSDataPinned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinned");
                int _columnIndexOfSDataRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                int _columnIndexOfSDataActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "active");
                int _columnIndexOfSDataDownloads = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloads");
                int _columnIndexOfSDataVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videos");
                int _columnIndexOfSDataComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
                int _columnIndexOfSDataGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genres");
                int _columnIndexOfSDataRelated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relateds");
                int _columnIndexOfSDataCasts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cast");
                int _columnIndexOfSDataCertifications = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "certifications");
                int _columnIndexOfSDataSubtitleList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "substitles");
                int _columnIndexOfSDataSeasons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasons");
                // Starts empty; if the table has no rows the loop never runs and an empty list is
                // emitted, not null.
                ArrayList<Stream> _result = new ArrayList<Stream>();
                // Each step moves to the next row and returns false after the last one; one Stream
                // is built per row.
                while (_stmt.step()) {
                    String _tmpId;
                    // Text columns are checked with isNull first so that a NULL comes back as a
                    // Java null instead of being read as text.
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId);
                    }
                    String _tmpSDataId;
                    if (_stmt.isNull(_columnIndexOfSDataId)) {
                        _tmpSDataId = null;
                    } else {
                        _tmpSDataId = _stmt.getText(_columnIndexOfSDataId);
                    }
                    String _tmpSDataPosterPathStream;
                    if (_stmt.isNull(_columnIndexOfSDataPosterPathStream)) {
                        _tmpSDataPosterPathStream = null;
                    } else {
                        _tmpSDataPosterPathStream = _stmt.getText(_columnIndexOfSDataPosterPathStream);
                    }
                    String _tmpSDataTitleStream;
                    if (_stmt.isNull(_columnIndexOfSDataTitleStream)) {
                        _tmpSDataTitleStream = null;
                    } else {
                        _tmpSDataTitleStream = _stmt.getText(_columnIndexOfSDataTitleStream);
                    }
                    String _tmpSDataBackdropPathStream;
                    if (_stmt.isNull(_columnIndexOfSDataBackdropPathStream)) {
                        _tmpSDataBackdropPathStream = null;
                    } else {
                        _tmpSDataBackdropPathStream = _stmt.getText(_columnIndexOfSDataBackdropPathStream);
                    }
                    String _tmpSDataLinkStream;
                    if (_stmt.isNull(_columnIndexOfSDataLinkStream)) {
                        _tmpSDataLinkStream = null;
                    } else {
                        _tmpSDataLinkStream = _stmt.getText(_columnIndexOfSDataLinkStream);
                    }
                    // The first six columns go through the constructor; every later column is
                    // applied with a setter on the same instance.
                    Stream _item = new Stream(_tmpId, _tmpSDataId, _tmpSDataPosterPathStream, _tmpSDataTitleStream, _tmpSDataBackdropPathStream, _tmpSDataLinkStream);
                    // Setters run in column order, but each reads a different column and sets a
                    // different field, so their order does not change the result.
                    String _tmpSDataDeviceId;
                    if (_stmt.isNull(_columnIndexOfSDataDeviceId)) {
                        _tmpSDataDeviceId = null;
                    } else {
                        _tmpSDataDeviceId = _stmt.getText(_columnIndexOfSDataDeviceId);
                    }
                    _item.setDeviceId(_tmpSDataDeviceId);
                    // Boxed Integer columns keep NULL as null; otherwise the stored long is
                    // narrowed to int, matching the intValue the insert stored.
                    Integer _tmpSDataSkipRecapStartIn;
                    if (_stmt.isNull(_columnIndexOfSDataSkipRecapStartIn)) {
                        _tmpSDataSkipRecapStartIn = null;
                    } else {
                        _tmpSDataSkipRecapStartIn = (int)_stmt.getLong(_columnIndexOfSDataSkipRecapStartIn);
                    }
                    _item.setSkiprecapStartIn(_tmpSDataSkipRecapStartIn);
                    Integer _tmpSDataHasRecap;
                    if (_stmt.isNull(_columnIndexOfSDataHasRecap)) {
                        _tmpSDataHasRecap = null;
                    } else {
                        _tmpSDataHasRecap = (int)_stmt.getLong(_columnIndexOfSDataHasRecap);
                    }
                    _item.setHasRecap(_tmpSDataHasRecap);
                    String _tmpSDataImdbExternalId;
                    if (_stmt.isNull(_columnIndexOfSDataImdbExternalId)) {
                        _tmpSDataImdbExternalId = null;
                    } else {
                        _tmpSDataImdbExternalId = _stmt.getText(_columnIndexOfSDataImdbExternalId);
                    }
                    _item.setImdbExternalId(_tmpSDataImdbExternalId);
                    String _tmpSDataSubtitle;
                    if (_stmt.isNull(_columnIndexOfSDataSubtitle)) {
                        _tmpSDataSubtitle = null;
                    } else {
                        _tmpSDataSubtitle = _stmt.getText(_columnIndexOfSDataSubtitle);
                    }
                    _item.setSubtitle(_tmpSDataSubtitle);
                    String _tmpSDataType;
                    if (_stmt.isNull(_columnIndexOfSDataType)) {
                        _tmpSDataType = null;
                    } else {
                        _tmpSDataType = _stmt.getText(_columnIndexOfSDataType);
                    }
                    _item.setType(_tmpSDataType);
                    String _tmpSDataName;
                    if (_stmt.isNull(_columnIndexOfSDataName)) {
                        _tmpSDataName = null;
                    } else {
                        _tmpSDataName = _stmt.getText(_columnIndexOfSDataName);
                    }
                    _item.setName(_tmpSDataName);
                    String _tmpSDataSubsType;
                    if (_stmt.isNull(_columnIndexOfSDataSubsType)) {
                        _tmpSDataSubsType = null;
                    } else {
                        _tmpSDataSubsType = _stmt.getText(_columnIndexOfSDataSubsType);
                    }
                    _item.setSubstype(_tmpSDataSubsType);
                    // Primitive columns are read without an isNull check. SQLite returns 0 when an
                    // integer read hits NULL, so a NULL here would become 0.
                    long _tmp = _stmt.getLong(_columnIndexOfSDataFileSize);
                    _item.setFileSize(_tmp);
                    String _tmpSDataOverview;
                    if (_stmt.isNull(_columnIndexOfSDataOverview)) {
                        _tmpSDataOverview = null;
                    } else {
                        _tmpSDataOverview = _stmt.getText(_columnIndexOfSDataOverview);
                    }
                    _item.setOverview(_tmpSDataOverview);
                    String _tmpSDataGenreName;
                    if (_stmt.isNull(_columnIndexOfSDataGenreName)) {
                        _tmpSDataGenreName = null;
                    } else {
                        _tmpSDataGenreName = _stmt.getText(_columnIndexOfSDataGenreName);
                    }
                    _item.setGenreName(_tmpSDataGenreName);
                    String _tmpSDataLinkPreview;
                    if (_stmt.isNull(_columnIndexOfSDataLinkPreview)) {
                        _tmpSDataLinkPreview = null;
                    } else {
                        _tmpSDataLinkPreview = _stmt.getText(_columnIndexOfSDataLinkPreview);
                    }
                    _item.setLinkPreview(_tmpSDataLinkPreview);
                    String _tmpSDataMinicover;
                    if (_stmt.isNull(_columnIndexOfSDataMinicover)) {
                        _tmpSDataMinicover = null;
                    } else {
                        _tmpSDataMinicover = _stmt.getText(_columnIndexOfSDataMinicover);
                    }
                    _item.setMinicover(_tmpSDataMinicover);
                    String _tmpSDataPreviewPath;
                    if (_stmt.isNull(_columnIndexOfSDataPreviewPath)) {
                        _tmpSDataPreviewPath = null;
                    } else {
                        _tmpSDataPreviewPath = _stmt.getText(_columnIndexOfSDataPreviewPath);
                    }
                    _item.setPreviewPath(_tmpSDataPreviewPath);
                    String _tmpSDataTrailerUrl;
                    if (_stmt.isNull(_columnIndexOfSDataTrailerUrl)) {
                        _tmpSDataTrailerUrl = null;
                    } else {
                        _tmpSDataTrailerUrl = _stmt.getText(_columnIndexOfSDataTrailerUrl);
                    }
                    _item.setTrailerUrl(_tmpSDataTrailerUrl);
                    // Narrowing the stored double back to float gives back the exact float the
                    // insert widened, as in the 7.3f case.
                    float _tmp2 = (float)_stmt.getDouble(_columnIndexOfSDataVoteAverage);
                    _item.setVoteAverage(_tmp2);
                    String _tmpSDataVoteCount;
                    if (_stmt.isNull(_columnIndexOfSDataVoteCount)) {
                        _tmpSDataVoteCount = null;
                    } else {
                        _tmpSDataVoteCount = _stmt.getText(_columnIndexOfSDataVoteCount);
                    }
                    _item.setVoteCount(_tmpSDataVoteCount);
                    // Int columns are read as long and cast to int, which keeps only the low 32
                    // bits of the stored value.
                    int _tmp3 = (int)_stmt.getLong(_columnIndexOfSDataLive);
                    _item.setLive(_tmp3);
                    int _tmp4 = (int)_stmt.getLong(_columnIndexOfSDataPremium);
                    _item.setPremium(_tmp4);
                    int _tmp5 = (int)_stmt.getLong(_columnIndexOfSDataEnableStream);
                    _item.setEnableStream(_tmp5);
                    int _tmp6 = (int)_stmt.getLong(_columnIndexOfSDataEnableMediaUnLock);
                    _item.setEnableAdsUnlock(_tmp6);
                    int _tmp7 = (int)_stmt.getLong(_columnIndexOfSDataEnableMediaDownload);
                    _item.setEnableMediaDownload(_tmp7);
                    int _tmp8;
                    _tmp8 = (int)_stmt.getLong(_columnIndexOfSDataCreditRequired);
                    // Any nonzero stored value reads as true, so 1, 2 or -1 all give true and only
                    // 0 gives false.
                    _item.setCreditRequired(_tmp8 != 0);
                    int _tmp9;
                    _tmp9 = (int)_stmt.getLong(_columnIndexOfSDataRequiresCredits);
                    _item.setRequiresCredits(_tmp9 != 0);
                    int _tmp10 = (int)_stmt.getLong(_columnIndexOfSDataCreditsRequired);
                    _item.setCreditsRequired(_tmp10);
                    int _tmp11 = (int)_stmt.getLong(_columnIndexOfSDataCreditBalance);
                    _item.setCreditBalance(_tmp11);
                    int _tmp12;
                    _tmp12 = (int)_stmt.getLong(_columnIndexOfSDataAlreadyUnlocked);
                    _item.setAlreadyUnlocked(_tmp12 != 0);
                    int _tmp13 = (int)_stmt.getLong(_columnIndexOfSDataNewEpisodes);
                    _item.setNewEpisodes(_tmp13);
                    int _tmp14 = (int)_stmt.getLong(_columnIndexOfSDataUserHistoryId);
                    _item.setUserHistoryId(_tmp14);
                    int _tmp15 = (int)_stmt.getLong(_columnIndexOfSDataVip);
                    _item.setVip(_tmp15);
                    int _tmp16 = (int)_stmt.getLong(_columnIndexOfSDataHls);
                    _item.setHls(_tmp16);
                    int _tmp17 = (int)_stmt.getLong(_columnIndexOfSDataStreamHls);
                    // The streamhls value goes to setResolution, the reverse of insert position
                    // 38.
                    _item.setResolution(_tmp17);
                    int _tmp18 = (int)_stmt.getLong(_columnIndexOfSDataEmbed);
                    _item.setEmbed(_tmp18);
                    int _tmp19 = (int)_stmt.getLong(_columnIndexOfSDataYoutubeLink);
                    _item.setYoutubeLink(_tmp19);
                    int _tmp20 = (int)_stmt.getLong(_columnIndexOfSDataRank);
                    // resumeWindow is read into setRank, because the insert wrote getRank there.
                    _item.setRank(_tmp20);
                    // resumePosition is read as a full long for setTotalTime, with no int cast.
                    long _tmp21 = _stmt.getLong(_columnIndexOfSDataTotalTime);
                    _item.setTotalTime(_tmp21);
                    int _tmp22 = (int)_stmt.getLong(_columnIndexOfSDataAnime);
                    _item.setAnime(_tmp22);
                    // Popularity, and views after it, come back as text, the form the insert
                    // stored.
                    String _tmpSDataPopularity;
                    if (_stmt.isNull(_columnIndexOfSDataPopularity)) {
                        _tmpSDataPopularity = null;
                    } else {
                        _tmpSDataPopularity = _stmt.getText(_columnIndexOfSDataPopularity);
                    }
                    _item.setPopularity(_tmpSDataPopularity);
                    String _tmpSDataViews;
                    if (_stmt.isNull(_columnIndexOfSDataViews)) {
                        _tmpSDataViews = null;
                    } else {
                        _tmpSDataViews = _stmt.getText(_columnIndexOfSDataViews);
                    }
                    _item.setViews(_tmpSDataViews);
                    String _tmpSDataAdminNotes;
                    if (_stmt.isNull(_columnIndexOfSDataAdminNotes)) {
                        _tmpSDataAdminNotes = null;
                    } else {
                        _tmpSDataAdminNotes = _stmt.getText(_columnIndexOfSDataAdminNotes);
                    }
                    _item.setAdminNotes(_tmpSDataAdminNotes);
                    String _tmpSDataStatus;
                    if (_stmt.isNull(_columnIndexOfSDataStatus)) {
                        _tmpSDataStatus = null;
                    } else {
                        _tmpSDataStatus = _stmt.getText(_columnIndexOfSDataStatus);
                    }
                    _item.setStatus(_tmpSDataStatus);
                    String _tmpSDataRuntime;
                    if (_stmt.isNull(_columnIndexOfSDataRuntime)) {
                        _tmpSDataRuntime = null;
                    } else {
                        _tmpSDataRuntime = _stmt.getText(_columnIndexOfSDataRuntime);
                    }
                    _item.setRuntime(_tmpSDataRuntime);
                    String _tmpSDataReleaseDate;
                    if (_stmt.isNull(_columnIndexOfSDataReleaseDate)) {
                        _tmpSDataReleaseDate = null;
                    } else {
                        _tmpSDataReleaseDate = _stmt.getText(_columnIndexOfSDataReleaseDate);
                    }
                    _item.setReleaseDate(_tmpSDataReleaseDate);
                    String _tmpSDataGenre;
                    if (_stmt.isNull(_columnIndexOfSDataGenre)) {
                        _tmpSDataGenre = null;
                    } else {
                        _tmpSDataGenre = _stmt.getText(_columnIndexOfSDataGenre);
                    }
                    _item.setGenre(_tmpSDataGenre);
                    String _tmpSDataFirstAirDate;
                    if (_stmt.isNull(_columnIndexOfSDataFirstAirDate)) {
                        _tmpSDataFirstAirDate = null;
                    } else {
                        _tmpSDataFirstAirDate = _stmt.getText(_columnIndexOfSDataFirstAirDate);
                    }
                    _item.setFirstAirDate(_tmpSDataFirstAirDate);
                    String _tmpSDataTrailerId;
                    if (_stmt.isNull(_columnIndexOfSDataTrailerId)) {
                        _tmpSDataTrailerId = null;
                    } else {
                        _tmpSDataTrailerId = _stmt.getText(_columnIndexOfSDataTrailerId);
                    }
                    _item.setTrailerId(_tmpSDataTrailerId);
                    String _tmpSDataCreatedAt;
                    if (_stmt.isNull(_columnIndexOfSDataCreatedAt)) {
                        _tmpSDataCreatedAt = null;
                    } else {
                        _tmpSDataCreatedAt = _stmt.getText(_columnIndexOfSDataCreatedAt);
                    }
                    _item.setCreatedAt(_tmpSDataCreatedAt);
                    String _tmpSDataUpdatedAt;
                    if (_stmt.isNull(_columnIndexOfSDataUpdatedAt)) {
                        _tmpSDataUpdatedAt = null;
                    } else {
                        _tmpSDataUpdatedAt = _stmt.getText(_columnIndexOfSDataUpdatedAt);
                    }
                    _item.setUpdatedAt(_tmpSDataUpdatedAt);
                    // hd keeps NULL as null, matching the null check the insert makes at position
                    // 55.
                    Integer _tmpSDataHd;
                    if (_stmt.isNull(_columnIndexOfSDataHd)) {
                        _tmpSDataHd = null;
                    } else {
                        _tmpSDataHd = (int)_stmt.getLong(_columnIndexOfSDataHd);
                    }
                    _item.setHd(_tmpSDataHd);
                    String _tmpSDataMediaReel;
                    if (_stmt.isNull(_columnIndexOfSDataMediaReel)) {
                        _tmpSDataMediaReel = null;
                    } else {
                        _tmpSDataMediaReel = _stmt.getText(_columnIndexOfSDataMediaReel);
                    }
                    _item.setMediaReel(_tmpSDataMediaReel);
                    // The user id is narrowed to int here; a stored 4294967297, for instance,
                    // keeps only its low 32 bits and reads back as 1.
                    int _tmp23 = (int)_stmt.getLong(_columnIndexOfSDataUserId);
                    _item.setUserId(_tmp23);
                    String _tmpSDataUserName;
                    if (_stmt.isNull(_columnIndexOfSDataUserName)) {
                        _tmpSDataUserName = null;
                    } else {
                        _tmpSDataUserName = _stmt.getText(_columnIndexOfSDataUserName);
                    }
                    _item.setUserName(_tmpSDataUserName);
                    String _tmpSDataUserProfileImage;
                    if (_stmt.isNull(_columnIndexOfSDataUserProfileImage)) {
                        _tmpSDataUserProfileImage = null;
                    } else {
                        _tmpSDataUserProfileImage = _stmt.getText(_columnIndexOfSDataUserProfileImage);
                    }
                    _item.setUserProfileImage(_tmpSDataUserProfileImage);
                    String _tmpSDataDescription;
                    if (_stmt.isNull(_columnIndexOfSDataDescription)) {
                        _tmpSDataDescription = null;
                    } else {
                        _tmpSDataDescription = _stmt.getText(_columnIndexOfSDataDescription);
                    }
                    _item.setDescription(_tmpSDataDescription);
                    // Duration is likewise narrowed to int after the long read.
                    int _tmp24 = (int)_stmt.getLong(_columnIndexOfSDataDuration);
                    _item.setDuration(_tmp24);
                    int _tmp25 = (int)_stmt.getLong(_columnIndexOfSDataLikesCount);
                    _item.setLikesCount(_tmp25);
                    int _tmp26 = (int)_stmt.getLong(_columnIndexOfSDataCommentsCount);
                    _item.setCommentsCount(_tmp26);
                    int _tmp27 = (int)_stmt.getLong(_columnIndexOfSDataSharesCount);
                    _item.setSharesCount(_tmp27);
                    int _tmp28;
                    // The like, follow and own-media flags each turn any nonzero value into true.
                    _tmp28 = (int)_stmt.getLong(_columnIndexOfSDataIsLiked);
                    _item.setLiked(_tmp28 != 0);
                    int _tmp29;
                    _tmp29 = (int)_stmt.getLong(_columnIndexOfSDataIsFollowing);
                    _item.setFollowing(_tmp29 != 0);
                    int _tmp30;
                    _tmp30 = (int)_stmt.getLong(_columnIndexOfSDataIsOwnMedia);
                    _item.setOwnMedia(_tmp30 != 0);
                    String _tmpSDataBackdropPathTv;
                    if (_stmt.isNull(_columnIndexOfSDataBackdropPathTv)) {
                        _tmpSDataBackdropPathTv = null;
                    } else {
                        _tmpSDataBackdropPathTv = _stmt.getText(_columnIndexOfSDataBackdropPathTv);
                    }
                    _item.setBackdropPathTv(_tmpSDataBackdropPathTv);
                    String _tmpSDataBackgroundVideo;
                    if (_stmt.isNull(_columnIndexOfSDataBackgroundVideo)) {
                        _tmpSDataBackgroundVideo = null;
                    } else {
                        _tmpSDataBackgroundVideo = _stmt.getText(_columnIndexOfSDataBackgroundVideo);
                    }
                    _item.setBackgroundVideo(_tmpSDataBackgroundVideo);
                    // Featured, pinned, rating and active come back as plain ints, with NULL read
                    // as 0.
                    int _tmp31 = (int)_stmt.getLong(_columnIndexOfSDataFeatured);
                    _item.setFeatured(_tmp31);
                    int _tmp32 = (int)_stmt.getLong(_columnIndexOfSDataPinned);
                    _item.setPinned(_tmp32);
                    int _tmp33 = (int)_stmt.getLong(_columnIndexOfSDataRating);
                    _item.setRating(_tmp33);
                    int _tmp34 = (int)_stmt.getLong(_columnIndexOfSDataActive);
                    _item.setActive(_tmp34);
                    String _tmpSDataDownloads;
                    if (_stmt.isNull(_columnIndexOfSDataDownloads)) {
                        _tmpSDataDownloads = null;
                    } else {
                        _tmpSDataDownloads = _stmt.getText(_columnIndexOfSDataDownloads);
                    }
                    // The stored text, or null for a NULL column, goes to the converter's toList,
                    // and its result is set directly. Downloads and videos both decode with
                    // VideoListConverter.
                    _item.setDownloads(VideoListConverter.toList(_tmpSDataDownloads));
                    String _tmpSDataVideos;
                    if (_stmt.isNull(_columnIndexOfSDataVideos)) {
                        _tmpSDataVideos = null;
                    } else {
                        _tmpSDataVideos = _stmt.getText(_columnIndexOfSDataVideos);
                    }
                    _item.setVideos(VideoListConverter.toList(_tmpSDataVideos));
                    String _tmpSDataComments;
                    if (_stmt.isNull(_columnIndexOfSDataComments)) {
                        _tmpSDataComments = null;
                    } else {
                        _tmpSDataComments = _stmt.getText(_columnIndexOfSDataComments);
                    }
                    _item.setComments(CommentListConverter.toList(_tmpSDataComments));
                    String _tmpSDataGenres;
                    if (_stmt.isNull(_columnIndexOfSDataGenres)) {
                        _tmpSDataGenres = null;
                    } else {
                        _tmpSDataGenres = _stmt.getText(_columnIndexOfSDataGenres);
                    }
                    _item.setGenres(GenreListConverter.toList(_tmpSDataGenres));
                    String _tmpSDataRelated;
                    if (_stmt.isNull(_columnIndexOfSDataRelated)) {
                        _tmpSDataRelated = null;
                    } else {
                        _tmpSDataRelated = _stmt.getText(_columnIndexOfSDataRelated);
                    }
                    _item.setRelateds(RelatedListConverter.toList(_tmpSDataRelated));
                    String _tmpSDataCasts;
                    if (_stmt.isNull(_columnIndexOfSDataCasts)) {
                        _tmpSDataCasts = null;
                    } else {
                        _tmpSDataCasts = _stmt.getText(_columnIndexOfSDataCasts);
                    }
                    _item.setCasts(CastListConverter.toList(_tmpSDataCasts));
                    String _tmpSDataCertifications;
                    if (_stmt.isNull(_columnIndexOfSDataCertifications)) {
                        _tmpSDataCertifications = null;
                    } else {
                        _tmpSDataCertifications = _stmt.getText(_columnIndexOfSDataCertifications);
                    }
                    _item.setCertifications(CertificationListConverter.toList(_tmpSDataCertifications));
                    String _tmpSDataSubtitleList;
                    if (_stmt.isNull(_columnIndexOfSDataSubtitleList)) {
                        _tmpSDataSubtitleList = null;
                    } else {
                        _tmpSDataSubtitleList = _stmt.getText(_columnIndexOfSDataSubtitleList);
                    }
                    // The substitles column restores the subtitle list, separate from the subtitle
                    // text read earlier.
                    _item.setSubtitleList(SubtitleListConverter.toList(_tmpSDataSubtitleList));
                    String _tmpSDataSeasons;
                    if (_stmt.isNull(_columnIndexOfSDataSeasons)) {
                        _tmpSDataSeasons = null;
                    } else {
                        _tmpSDataSeasons = _stmt.getText(_columnIndexOfSDataSeasons);
                    }
                    _item.setSeasons(SeasonListConverter.toList(_tmpSDataSeasons));
                    // The item is added only after every column has been applied, so each list
                    // entry is fully populated.
                    _result.add(_item);
                }
                // The list is returned as built. A new list is made for each emission, so later
                // emissions do not change earlier ones.
                ArrayList<Stream> arrayList = _result;
                return arrayList;
            }
            finally {
                // Closing in finally releases the statement whether the read finished or threw.
                _stmt.close();
            }
        });
    }

    /**
     * Reports whether a stream row has the given id.
     */
    @Override
    public boolean exists(int id) {
        // performBlocking runs this on a read-only connection without a transaction and blocks
        // until it is done; its Object result is cast to Boolean and unboxed for the return.
        return (Boolean)DBUtil.performBlocking(this.database, true, false, connection -> {
            // EXISTS yields one row holding 1 when a match is found and 0 otherwise, so the outer
            // query returns a row even when nothing matches.
            String _sql = "SELECT EXISTS(SELECT * FROM stream WHERE id = ?)";
            SQLiteStatement _stmt = connection.prepare(_sql);
            try {
                // The int id is bound as an integer to the single placeholder.
                _stmt.bindLong(1, id);
                // Defaults to false so that a statement yielding no row still reports absence.
                boolean bl = false;
                if (_stmt.step()) {
                    // Column 0 holds the EXISTS result; any nonzero value counts as present, so 1
                    // gives true and 0 gives false.
                    int _tmp = (int)_stmt.getLong(0);
                    bl = _tmp != 0;
                }
                // Boxed so that the block hands performBlocking an object.
                Boolean bl2 = bl;
                return bl2;
            }
            finally {
                // Released in finally so that an error while stepping does not leave the statement
                // open.
                _stmt.close();
            }
        });
    }
}
