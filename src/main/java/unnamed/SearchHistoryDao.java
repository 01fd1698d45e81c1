/*
 * Persists media search-history entries (AddedSearch) into the seach_history table through Room,
 * and streams them back as an RxJava Flowable ordered newest first. The constructor builds an
 * insert adapter, and that adapter's SQL text and bind method must name the same 82 columns in the
 * same order. observeHistory looks those columns up by name and rebuilds one object per row. Both
 * directions share one encoding: null strings and Integer wrappers become NULL, booleans become 1
 * or 0, and list fields become text through the *ListConverter classes. The RoomDatabase given to
 * the constructor is the only shared state, and the class builds the adapter but never runs it
 * itself.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldetia.data.local.entity.AddedSearch;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Satisfies HistorySource through observeHistory. Writes go only through the public insertAdapter
 * field, which callers run with their own connection and entity.
 */
public final class SearchHistoryDao implements HistorySource {
    /**
     * Database that the Flowable is tied to; RxRoom uses its invalidation tracking, so a write to
     * seach_history through this same database re-runs the query.
     */
    public final RoomDatabase database;
    /**
     * Raw-typed adapter whose createQuery and bind together define the stored row layout; a column
     * added to one must be added to the other at the matching position.
     */
    public final EntityInsertAdapter insertAdapter;

    /**
     * Both fields are set once here and never reassigned; building the adapter prepares no
     * statement, it only captures the SQL text and the binding logic.
     */
    public SearchHistoryDao(RoomDatabase database) {
        this.database = database;
        // Binds every column of a search history row for INSERT OR REPLACE.
        this.insertAdapter = new EntityInsertAdapter<AddedSearch>() {
            // Fills the 82 placeholders of createQuery by 1-based index, position for position
            // with the column list: index 13 is contentLength and index 82 is seasons. Nullable
            // object fields go through an isNull-style branch, while primitive fields are bound
            // directly and so never produce NULL.
            @Override
            public void bind(SQLiteStatement statement, AddedSearch value) {
                // A null id is written as NULL rather than rejected in Java, so any rule against
                // it comes from the table itself.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, value.getId());
                }
                // Every String field repeats this two-way branch, so a null Java value and a NULL
                // column always correspond one to one.
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, value.getTitle());
                }
                if (value.getBackdropPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, value.getBackdropPath());
                }
                if (value.getDeviceId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, value.getDeviceId());
                }
                if (value.getTmdbId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getTmdbId());
                }
                // skiprecapStartIn is an Integer wrapper, so the null check keeps NULL distinct
                // from 0; otherwise the unboxed value is widened, e.g. 90 becomes 90L.
                if (value.getSkiprecapStartIn() == null) {
                    statement.bindNull(6);
                } else {
                    // intValue runs only after the null check has passed, so unboxing here cannot
                    // meet a null reference.
                    statement.bindLong(6, (long) value.getSkiprecapStartIn().intValue());
                }
                if (value.getHasrecap() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) value.getHasrecap().intValue());
                }
                if (value.getImdbExternalId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, value.getImdbExternalId());
                }
                if (value.getSubtitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, value.getSubtitle());
                }
                if (value.getType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, value.getType());
                }
                if (value.getName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, value.getName());
                }
                if (value.getSubstype() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, value.getSubstype());
                }
                // contentLength has no null branch, so its column always holds a number; the
                // reader uses getLong with no isNull check and no narrowing.
                statement.bindLong(13, value.getContentLength());
                if (value.getOverview() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, value.getOverview());
                }
                if (value.getPosterPath() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, value.getPosterPath());
                }
                if (value.getGenreName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, value.getGenreName());
                }
                if (value.getLinkpreview() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, value.getLinkpreview());
                }
                if (value.getMinicover() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, value.getMinicover());
                }
                if (value.getPreviewPath() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, value.getPreviewPath());
                }
                if (value.getTrailerUrl() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, value.getTrailerUrl());
                }
                // voteAverage is bound as a double and the reader casts it back to float; a float
                // such as 7.3f widens to double exactly, so the float cast on read yields 7.3f
                // again.
                statement.bindDouble(21, value.getVoteAverage());
                if (value.getVoteCount() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, value.getVoteCount());
                }
                // From here to index 37, int flags and counters are widened to long with no NULL
                // case; the reader narrows each back with an int cast, so any int value
                // round-trips unchanged, e.g. 250 → 250L → 250.
                statement.bindLong(23, (long) value.getLive());
                statement.bindLong(24, (long) value.getPremuim());
                statement.bindLong(25, (long) value.getEnableStream());
                statement.bindLong(26, (long) value.getEnableAdsUnlock());
                statement.bindLong(27, (long) value.getEnableDownload());
                // Booleans are stored as 1 or 0. The reader treats any non-zero value as true, so
                // a stored 2 would also come back true.
                statement.bindLong(28, (long) (value.isCreditRequired() ? 1 : 0));
                statement.bindLong(29, (long) (value.isRequiresCredits() ? 1 : 0));
                // creditsRequired and creditBalance are int counters beside the creditRequired and
                // requiresCredits flags; only the two flags use the 1/0 encoding.
                statement.bindLong(30, (long) value.getCreditsRequired());
                statement.bindLong(31, (long) value.getCreditBalance());
                statement.bindLong(32, (long) (value.isAlreadyUnlocked() ? 1 : 0));
                statement.bindLong(33, (long) value.getNewEpisodes());
                statement.bindLong(34, (long) value.getUserHistoryId());
                statement.bindLong(35, (long) value.getVip());
                statement.bindLong(36, (long) value.getHls());
                statement.bindLong(37, ((long) value.getStreamhls()));
                if (value.getLink() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindText(38, value.getLink());
                }
                // embed returns to the plain widened-int pattern after the nullable link text at
                // index 38.
                statement.bindLong(39, (long) value.getEmbed());
                statement.bindLong(40, value.getYoutubelink());
                statement.bindLong(41, value.getResumeWindow());
                // resumePosition is read back with getLong and no int cast, so it keeps the full
                // 64-bit range, unlike the neighbouring columns that are narrowed to int.
                statement.bindLong(42, value.getResumePosition());
                statement.bindLong(43, (long) value.getIsAnime());
                if (value.getPopularity() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindText(44, value.getPopularity());
                }
                if (value.getViews() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindText(45, value.getViews());
                }
                if (value.getAdminNotes() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindText(46, value.getAdminNotes());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindText(47, value.getStatus());
                }
                if (value.getRuntime() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindText(48, value.getRuntime());
                }
                if (value.getReleaseDate() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindText(49, value.getReleaseDate());
                }
                if (value.getGenre() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindText(50, value.getGenre());
                }
                if (value.getFirstAirDate() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindText(51, value.getFirstAirDate());
                }
                if (value.getTrailerId() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindText(52, value.getTrailerId());
                }
                if (value.getCreatedAt() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindText(53, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindText(54, value.getUpdatedAt());
                }
                // hd follows the Integer-wrapper pattern: null writes NULL, and the reader
                // restores null instead of 0.
                if (value.getHd() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindLong(55, (long) value.getHd().intValue());
                }
                if (value.getMediaReel() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindText(56, value.getMediaReel());
                }
                // userId is bound without a null branch, and the reader narrows it with an int
                // cast that keeps only the low 32 bits of the stored value.
                statement.bindLong(57, value.getUserId());
                if (value.getUserName() == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindText(58, value.getUserName());
                }
                if (value.getUserProfileImage() == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindText(59, value.getUserProfileImage());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindText(60, value.getDescription());
                }
                // duration through sharesCount are int counters, written and read without any NULL
                // handling.
                statement.bindLong(61, (long) value.getDuration());
                statement.bindLong(62, (long) value.getLikesCount());
                statement.bindLong(63, (long) value.getCommentsCount());
                statement.bindLong(64, (long) value.getSharesCount());
                // isLiked, isFollowing and isOwnMedia share the 1/0 encoding. Their columns carry
                // the is prefix, while the reader calls setLiked, setFollowing and setOwnMedia.
                statement.bindLong(65, (long) (value.isLiked() ? 1 : 0));

                statement.bindLong(66, (long) (value.isFollowing() ? 1 : 0));
                statement.bindLong(67, (long) (value.isOwnMedia() ? 1 : 0));

                if (value.getBackdropPathTv() == null) {
                    statement.bindNull(68);
                } else {
                    statement.bindText(68, value.getBackdropPathTv());
                }
                if (value.getBackgroundVideo() == null) {
                    statement.bindNull(69);
                } else {
                    statement.bindText(69, value.getBackgroundVideo());
                }
                // featured, pinned, rating and active are the last scalar columns; from index 74
                // on, every column is text produced by a list converter.
                statement.bindLong(70, (long) value.getFeatured());
                statement.bindLong(71, (long) value.getPinned());
                statement.bindLong(72, (long) value.getRating());
                statement.bindLong(73, (long) value.getActive());
                // Each list is collapsed into one text value by its converter. A null result is
                // written as NULL, and on read the same converter's toList receives null for that
                // column.
                String _tmp2 = VideoListConverter.fromList(value.getDownloads());
                if (_tmp2 == null) {
                    statement.bindNull(74);
                } else {
                    statement.bindText(74, _tmp2);
                }
                // downloads and videos both go through VideoListConverter, so the two columns use
                // the same text format.
                String _tmp3 = VideoListConverter.fromList(value.getVideos());
                if (_tmp3 == null) {
                    statement.bindNull(75);
                } else {
                    statement.bindText(75, _tmp3);
                }
                String _tmp4 = CommentListConverter.fromList(value.getComments());
                if (_tmp4 == null) {
                    statement.bindNull(76);
                } else {
                    statement.bindText(76, _tmp4);
                }
                String _tmp5 = GenreListConverter.fromList(value.getGenres());
                if (_tmp5 == null) {
                    statement.bindNull(77);
                } else {
                    statement.bindText(77, _tmp5);
                }
                String _tmp6 = RelatedListConverter.fromList(value.getRelateds());
                if (_tmp6 == null) {
                    statement.bindNull(78);
                } else {
                    statement.bindText(78, _tmp6);
                }
                String _tmp7 = CastListConverter.fromList(value.getCast());
                if (_tmp7 == null) {
                    statement.bindNull(79);
                } else {
                    statement.bindText(79, _tmp7);
                }
                String _tmp8 = CertificationListConverter.fromList(value.getCertifications());
                if (_tmp8 == null) {
                    statement.bindNull(80);
                } else {
                    statement.bindText(80, _tmp8);
                }
                // The getter getSubstitles feeds the substitles column, and the reader calls
                // setSubstitles, keeping names aligned across both directions.
                String _tmp9 = SubtitleListConverter.fromList(value.getSubstitles());
                if (_tmp9 == null) {
                    statement.bindNull(81);
                } else {
                    statement.bindText(81, _tmp9);
                }
                // seasons is the last placeholder; the early return after bindNull only skips the
                // bindText below and leaves no index unbound.
                String _tmp10 = SeasonListConverter.fromList(value.getSeasons());
                if (_tmp10 == null) {
                    statement.bindNull(82);
                    return;
                }
                statement.bindText(82, _tmp10);
            }

            @Override
            public String createQuery() {
                // The column list has 82 names and VALUES has 82 placeholders. Under OR REPLACE,
                // an insert that collides with an existing row on a uniqueness constraint replaces
                // that row instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `seach_history` (`id`,`title`,`backdropPath`,`deviceId`,`tmdbId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`subtitle`,`type`,`name`,`substype`,`contentLength`,`overview`,`posterPath`,`genreName`,`linkpreview`,`minicover`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`creditRequired`,`requiresCredits`,`creditsRequired`,`creditBalance`,`alreadyUnlocked`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`link`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`adminNotes`,`status`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`mediaReel`,`userId`,`userName`,`userProfileImage`,`description`,`duration`,`likesCount`,`commentsCount`,`sharesCount`,`isLiked`,`isFollowing`,`isOwnMedia`,`backdropPathTv`,`backgroundVideo`,`featured`,`pinned`,`rating`,`active`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`,`substitles`,`seasons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Returns an untyped Flowable whose items are List<AddedSearch>, so subscribers must cast each
     * emission.
     */
    @Override
    public Flowable observeHistory(){
        // RxRoom runs the lambda when subscribed and again whenever Room reports seach_history
        // changed, emitting a fresh list each time. The false argument means the read is not
        // wrapped in a transaction.
        return RxRoom.createFlowable(this.database, false, new String[]{"seach_history"}, (connection) -> {
            // ORDER BY createdAt compares stored text, not parsed times, so newest-first holds
            // only when the strings sort in time order; as text "9" ranks above "10", so "9" comes
            // first here. Rows with NULL createdAt come last, since SQLite ranks NULL below every
            // value.
            SQLiteStatement _stmtSelect = connection.prepare("SELECT * FROM seach_history  ORDER BY createdAt DESC");

            // Assigned only inside the try. If mapping throws, the finally still closes the
            // statement and the exception leaves the lambda, so the return never sees an
            // unassigned value.
            List<AddedSearch> output;

            try {
                // Column positions are looked up once by name before stepping, because SELECT *
                // makes their order follow the table. A name missing from the result makes
                // getColumnIndexOrThrow throw, so the table must hold all 82 of these columns.
                int _columnIndexId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "id");
                int _columnIndexTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "title");
                int _columnIndexBackdropPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "backdropPath");
                int _columnIndexDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "deviceId");
                int _columnIndexTmdbId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "tmdbId");
                int _columnIndexSkiprecapStartIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "skiprecapStartIn");
                int _columnIndexHasrecap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "hasrecap");
                int _columnIndexImdbExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "imdbExternalId");
                int _columnIndexSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "subtitle");
                int _columnIndexType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "type");
                int _columnIndexName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "name");
                int _columnIndexSubstype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "substype");
                int _columnIndexContentLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "contentLength");
                int _columnIndexOverview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "overview");
                int _columnIndexPosterPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "posterPath");
                int _columnIndexGenreName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "genreName");
                int _columnIndexLinkpreview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "linkpreview");
                int _columnIndexMinicover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "minicover");
                int _columnIndexPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "previewPath");
                int _columnIndexTrailerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "trailerUrl");
                int _columnIndexVoteAverage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "voteAverage");
                int _columnIndexVoteCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "voteCount");
                int _columnIndexLive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "live");
                int _columnIndexPremuim = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "premuim");
                int _columnIndexEnableStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "enableStream");
                int _columnIndexEnableAdsUnlock = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "enableAdsUnlock");
                int _columnIndexEnableDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "enableDownload");
                int _columnIndexCreditRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "creditRequired");
                int _columnIndexRequiresCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "requiresCredits");
                int _columnIndexCreditsRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "creditsRequired");
                int _columnIndexCreditBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "creditBalance");
                int _columnIndexAlreadyUnlocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "alreadyUnlocked");
                int _columnIndexNewEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "newEpisodes");
                int _columnIndexUserHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "userHistoryId");
                int _columnIndexVip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "vip");
                int _columnIndexHls = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "hls");
                int _columnIndexStreamhls = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "streamhls");
                int _columnIndexLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "link");
                int _columnIndexEmbed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "embed");
                int _columnIndexYoutubelink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "youtubelink");
                int _columnIndexResumeWindow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "resumeWindow");
                int _columnIndexResumePosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "resumePosition");
                int _columnIndexIsAnime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "isAnime");
                int _columnIndexPopularity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "popularity");
                int _columnIndexViews = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "views");
                int _columnIndexAdminNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "adminNotes");
                int _columnIndexStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "status");
                int _columnIndexRuntime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "runtime");
                int _columnIndexReleaseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "releaseDate");
                int _columnIndexGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "genre");
                int _columnIndexFirstAirDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "firstAirDate");
                int _columnIndexTrailerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "trailerId");
                int _columnIndexCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "createdAt");
                int _columnIndexUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "updatedAt");
                int _columnIndexHd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "hd");
                int _columnIndexMediaReel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "mediaReel");
                int _columnIndexUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "userId");
                int _columnIndexUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "userName");
                int _columnIndexUserProfileImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "userProfileImage");
                int _columnIndexDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "description");
                int _columnIndexDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "duration");
                int _columnIndexLikesCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "likesCount");
                int _columnIndexCommentsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "commentsCount");
                int _columnIndexSharesCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "sharesCount");
                int _columnIndexIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "isLiked");
                int _columnIndexIsFollowing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "isFollowing");
                int _columnIndexIsOwnMedia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "isOwnMedia");
                int _columnIndexBackdropPathTv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "backdropPathTv");
                int _columnIndexBackgroundVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "backgroundVideo");
                int _columnIndexFeatured = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "featured");
                int _columnIndexPinned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "pinned");
                int _columnIndexRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "rating");
                int _columnIndexActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "active");
                int _columnIndexDownloads = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "downloads");
                int _columnIndexVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "videos");
                int _columnIndexComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "comments");
                int _columnIndexGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "genres");
                int _columnIndexRelateds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "relateds");
                int _columnIndexCast = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "cast");
                int _columnIndexCertifications = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "certifications");
                int _columnIndexSubstitles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "substitles");
                int _columnIndexSeasons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtSelect, "seasons");

                // A table with no rows yields this empty list rather than null, so subscribers
                // always receive a list.
                List<AddedSearch> _result = new ArrayList<>();

                // step advances one row per call and returns false after the last, so each pass
                // builds exactly one AddedSearch.
                while (_stmtSelect.step()) {
                    AddedSearch _item = new AddedSearch();
                    // Text columns are tested with isNull first, so a NULL column restores Java
                    // null, mirroring the bindNull branch in bind.
                    _item.setId(_stmtSelect.isNull(_columnIndexId) ? null : _stmtSelect.getText(_columnIndexId));
                    _item.setTitle(_stmtSelect.isNull(_columnIndexTitle) ? null : _stmtSelect.getText(_columnIndexTitle));
                    _item.setBackdropPath(_stmtSelect.isNull(_columnIndexBackdropPath) ? null : _stmtSelect.getText(_columnIndexBackdropPath));
                    _item.setDeviceId(_stmtSelect.isNull(_columnIndexDeviceId) ? null : _stmtSelect.getText(_columnIndexDeviceId));
                    _item.setTmdbId(_stmtSelect.isNull(_columnIndexTmdbId) ? null : _stmtSelect.getText(_columnIndexTmdbId));
                    // Integer-wrapper columns are read as long, narrowed to int and boxed by the
                    // setter; NULL restores null, matching the null branch in bind.
                    _item.setSkiprecapStartIn(_stmtSelect.isNull(_columnIndexSkiprecapStartIn) ? null : ((int) (_stmtSelect.getLong(_columnIndexSkiprecapStartIn))));
                    _item.setHasrecap(_stmtSelect.isNull(_columnIndexHasrecap) ? null : ((int) (_stmtSelect.getLong(_columnIndexHasrecap))));
                    _item.setImdbExternalId(_stmtSelect.isNull(_columnIndexImdbExternalId) ? null : _stmtSelect.getText(_columnIndexImdbExternalId));
                    _item.setSubtitle(_stmtSelect.isNull(_columnIndexSubtitle) ? null : _stmtSelect.getText(_columnIndexSubtitle));
                    _item.setType(_stmtSelect.isNull(_columnIndexType) ? null : _stmtSelect.getText(_columnIndexType));
                    _item.setName(_stmtSelect.isNull(_columnIndexName) ? null : _stmtSelect.getText(_columnIndexName));
                    _item.setSubstype(_stmtSelect.isNull(_columnIndexSubstype) ? null : _stmtSelect.getText(_columnIndexSubstype));
                    // Primitive columns skip the isNull test because bind never writes NULL to
                    // them.
                    _item.setContentLength(_stmtSelect.getLong(_columnIndexContentLength));
                    _item.setOverview(_stmtSelect.isNull(_columnIndexOverview) ? null : _stmtSelect.getText(_columnIndexOverview));
                    _item.setPosterPath(_stmtSelect.isNull(_columnIndexPosterPath) ? null : _stmtSelect.getText(_columnIndexPosterPath));
                    _item.setGenreName(_stmtSelect.isNull(_columnIndexGenreName) ? null : _stmtSelect.getText(_columnIndexGenreName));
                    _item.setLinkpreview(_stmtSelect.isNull(_columnIndexLinkpreview) ? null : _stmtSelect.getText(_columnIndexLinkpreview));
                    _item.setMinicover(_stmtSelect.isNull(_columnIndexMinicover) ? null : _stmtSelect.getText(_columnIndexMinicover));
                    _item.setPreviewPath(_stmtSelect.isNull(_columnIndexPreviewPath) ? null : _stmtSelect.getText(_columnIndexPreviewPath));
                    _item.setTrailerUrl(_stmtSelect.isNull(_columnIndexTrailerUrl) ? null : _stmtSelect.getText(_columnIndexTrailerUrl));
                    // The stored double is narrowed back to float for the setter, the inverse of
                    // the widening in bind.
                    _item.setVoteAverage(((float) (_stmtSelect.getDouble(_columnIndexVoteAverage))));
                    _item.setVoteCount(_stmtSelect.isNull(_columnIndexVoteCount) ? null : _stmtSelect.getText(_columnIndexVoteCount));
                    _item.setLive(((int) (_stmtSelect.getLong(_columnIndexLive))));
                    _item.setPremuim(((int) (_stmtSelect.getLong(_columnIndexPremuim))));
                    _item.setEnableStream(((int) (_stmtSelect.getLong(_columnIndexEnableStream))));
                    _item.setEnableAdsUnlock(((int) (_stmtSelect.getLong(_columnIndexEnableAdsUnlock))));
                    _item.setEnableDownload(((int) (_stmtSelect.getLong(_columnIndexEnableDownload))));
                    // Any non-zero value becomes true, the inverse of the 1/0 written by bind.
                    _item.setCreditRequired(((int) (_stmtSelect.getLong(_columnIndexCreditRequired))) != 0);
                    _item.setRequiresCredits(((int) (_stmtSelect.getLong(_columnIndexRequiresCredits))) != 0);
                    _item.setCreditsRequired(((int) (_stmtSelect.getLong(_columnIndexCreditsRequired))));
                    _item.setCreditBalance(((int) (_stmtSelect.getLong(_columnIndexCreditBalance))));
                    _item.setAlreadyUnlocked(((int) (_stmtSelect.getLong(_columnIndexAlreadyUnlocked))) != 0);
                    _item.setNewEpisodes(((int) (_stmtSelect.getLong(_columnIndexNewEpisodes))));
                    _item.setUserHistoryId(((int) (_stmtSelect.getLong(_columnIndexUserHistoryId))));
                    _item.setVip(((int) (_stmtSelect.getLong(_columnIndexVip))));
                    _item.setHls(((int) (_stmtSelect.getLong(_columnIndexHls))));
                    _item.setStreamhls(((int) (_stmtSelect.getLong(_columnIndexStreamhls))));
                    _item.setLink(_stmtSelect.isNull(_columnIndexLink) ? null : _stmtSelect.getText(_columnIndexLink));
                    _item.setEmbed(((int) (_stmtSelect.getLong(_columnIndexEmbed))));
                    _item.setYoutubelink(((int) (_stmtSelect.getLong(_columnIndexYoutubelink))));
                    _item.setResumeWindow(((int) (_stmtSelect.getLong(_columnIndexResumeWindow))));
                    // Unlike its neighbours, resumePosition is handed to the setter as a long
                    // without narrowing.
                    _item.setResumePosition(_stmtSelect.getLong(_columnIndexResumePosition));
                    _item.setIsAnime(((int) (_stmtSelect.getLong(_columnIndexIsAnime))));
                    _item.setPopularity(_stmtSelect.isNull(_columnIndexPopularity) ? null : _stmtSelect.getText(_columnIndexPopularity));
                    _item.setViews(_stmtSelect.isNull(_columnIndexViews) ? null : _stmtSelect.getText(_columnIndexViews));
                    _item.setAdminNotes(_stmtSelect.isNull(_columnIndexAdminNotes) ? null : _stmtSelect.getText(_columnIndexAdminNotes));
                    _item.setStatus(_stmtSelect.isNull(_columnIndexStatus) ? null : _stmtSelect.getText(_columnIndexStatus));
                    _item.setRuntime(_stmtSelect.isNull(_columnIndexRuntime) ? null : _stmtSelect.getText(_columnIndexRuntime));
                    _item.setReleaseDate(_stmtSelect.isNull(_columnIndexReleaseDate) ? null : _stmtSelect.getText(_columnIndexReleaseDate));
                    _item.setGenre(_stmtSelect.isNull(_columnIndexGenre) ? null : _stmtSelect.getText(_columnIndexGenre));
                    _item.setFirstAirDate(_stmtSelect.isNull(_columnIndexFirstAirDate) ? null : _stmtSelect.getText(_columnIndexFirstAirDate));
                    _item.setTrailerId(_stmtSelect.isNull(_columnIndexTrailerId) ? null : _stmtSelect.getText(_columnIndexTrailerId));
                    _item.setCreatedAt(_stmtSelect.isNull(_columnIndexCreatedAt) ? null : _stmtSelect.getText(_columnIndexCreatedAt));
                    _item.setUpdatedAt(_stmtSelect.isNull(_columnIndexUpdatedAt) ? null : _stmtSelect.getText(_columnIndexUpdatedAt));
                    // hd is one of the few numeric columns that may hold NULL, and the reader
                    // keeps it as null.
                    _item.setHd(_stmtSelect.isNull(_columnIndexHd) ? null : ((int) (_stmtSelect.getLong(_columnIndexHd))));
                    _item.setMediaReel(_stmtSelect.isNull(_columnIndexMediaReel) ? null : _stmtSelect.getText(_columnIndexMediaReel));
                    _item.setUserId(((int) (_stmtSelect.getLong(_columnIndexUserId))));
                    _item.setUserName(_stmtSelect.isNull(_columnIndexUserName) ? null : _stmtSelect.getText(_columnIndexUserName));
                    _item.setUserProfileImage(_stmtSelect.isNull(_columnIndexUserProfileImage) ? null : _stmtSelect.getText(_columnIndexUserProfileImage));
                    _item.setDescription(_stmtSelect.isNull(_columnIndexDescription) ? null : _stmtSelect.getText(_columnIndexDescription));
                    _item.setDuration(((int) (_stmtSelect.getLong(_columnIndexDuration))));
                    _item.setLikesCount(((int) (_stmtSelect.getLong(_columnIndexLikesCount))));
                    _item.setCommentsCount(((int) (_stmtSelect.getLong(_columnIndexCommentsCount))));
                    _item.setSharesCount(((int) (_stmtSelect.getLong(_columnIndexSharesCount))));
                    // The is-prefixed columns feed setters without the prefix; the 1/0 decoding is
                    // the same as for the other booleans.
                    _item.setLiked(((int) (_stmtSelect.getLong(_columnIndexIsLiked))) != 0);
                    _item.setFollowing(((int) (_stmtSelect.getLong(_columnIndexIsFollowing))) != 0);
                    _item.setOwnMedia(((int) (_stmtSelect.getLong(_columnIndexIsOwnMedia))) != 0);
                    _item.setBackdropPathTv(_stmtSelect.isNull(_columnIndexBackdropPathTv) ? null : _stmtSelect.getText(_columnIndexBackdropPathTv));
                    _item.setBackgroundVideo(_stmtSelect.isNull(_columnIndexBackgroundVideo) ? null : _stmtSelect.getText(_columnIndexBackgroundVideo));
                    _item.setFeatured(((int) (_stmtSelect.getLong(_columnIndexFeatured))));
                    _item.setPinned(((int) (_stmtSelect.getLong(_columnIndexPinned))));
                    _item.setRating(((int) (_stmtSelect.getLong(_columnIndexRating))));
                    _item.setActive(((int) (_stmtSelect.getLong(_columnIndexActive))));
                    // The converter receives null for a NULL column and the stored text otherwise,
                    // so it sees exactly what bind produced from fromList.
                    _item.setDownloads(VideoListConverter.toList(_stmtSelect.isNull(_columnIndexDownloads) ? null : _stmtSelect.getText(_columnIndexDownloads)));
                    _item.setVideos(VideoListConverter.toList(_stmtSelect.isNull(_columnIndexVideos) ? null : _stmtSelect.getText(_columnIndexVideos)));
                    _item.setComments(CommentListConverter.toList(_stmtSelect.isNull(_columnIndexComments) ? null : _stmtSelect.getText(_columnIndexComments)));
                    _item.setGenres(GenreListConverter.toList(_stmtSelect.isNull(_columnIndexGenres) ? null : _stmtSelect.getText(_columnIndexGenres)));
                    _item.setRelateds(RelatedListConverter.toList(_stmtSelect.isNull(_columnIndexRelateds) ? null : _stmtSelect.getText(_columnIndexRelateds)));
                    _item.setCast(CastListConverter.toList(_stmtSelect.isNull(_columnIndexCast) ? null : _stmtSelect.getText(_columnIndexCast)));
                    _item.setCertifications(CertificationListConverter.toList(_stmtSelect.isNull(_columnIndexCertifications) ? null : _stmtSelect.getText(_columnIndexCertifications)));
                    _item.setSubstitles(SubtitleListConverter.toList(_stmtSelect.isNull(_columnIndexSubstitles) ? null : _stmtSelect.getText(_columnIndexSubstitles)));
                    // seasons is the last column read, matching index 82 in bind.
                    _item.setSeasons(SeasonListConverter.toList(_stmtSelect.isNull(_columnIndexSeasons) ? null : _stmtSelect.getText(_columnIndexSeasons)));

                    _result.add(_item);
                }
                // The list becomes the result only after every row is mapped, so a throw mid-loop
                // never emits a partial list.
                output = _result;
            } finally {
                // Closing in finally releases the prepared statement on both the normal and the
                // exception path; each re-run prepares a new statement.
                _stmtSelect.close();
            }
            // Each emission is a new ArrayList, so a subscriber holding an earlier list is not
            // affected by later re-runs.
            return output;

        });
    }
    /**
     * Returns the shared immutable empty list from Collections, so adding to it throws
     * UnsupportedOperationException. Being raw-typed, it can be assigned to any List type with
     * only an unchecked warning.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
