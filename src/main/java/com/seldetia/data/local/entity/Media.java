/*
 * Holds one media item in three forms: Gson fills it from JSON keys, Room stores it as a row, and
 * Android passes it between components as a Parcelable. Alternate JSON keys on the poster,
 * backdrop, type and IMDb id fields let payloads of different shapes land in one field. The Parcel
 * constructor and writeToParcel must handle the same subset of fields in the same order, and
 * fields outside that subset are lost on a parcel round trip. getPlayableServers chooses between
 * the servers and videos lists, and filterActiveServers and loadImage are static helpers that need
 * no instance.
 */
package com.seldetia.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.bumptech.glide.Glide;
import com.seldetia.data.model.certifications.Certification;
import com.seldetia.data.model.comments.Comment;
import com.seldetia.data.model.credits.Cast;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.serie.Season;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.data.model.substitles.MediaSubstitle;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.PositionSorter;

/**
 * Entity model representing media items like movies, TV shows, or anime.
 * Maps to the "movies" table in the local SQLite database.
 */
@Entity(tableName = "movies")
public class Media implements Parcelable {

    /**
     * Room's primary key; NonNull makes the column NOT NULL. The no-arg constructor leaves it
     * null, so Gson (from the id key) or setId must fill it before the row is stored.
     */
    @NonNull
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * getDisplayTitle reads this field before it falls back to name.
     */
    @Expose
    @SerializedName("title")
    @ColumnInfo(name = "title")
    private String title;

    /**
     * Gson accepts the primary key or any alternate. When one JSON object carries several of them,
     * the last one read wins: {"poster":"a","image":"b"} leaves "b".
     */
    @Expose
    @SerializedName(value = "poster_path", alternate = {
            "poster", "posterPath", "poster_url", "posterUrl", "image", "image_url", "imageUrl",
            "logo", "logo_url", "logoUrl", "channel_logo", "channelLogo",
            "cover", "cover_url", "coverUrl", "thumbnail", "thumb"
    })
    private String posterPath;

    /**
     * Alternate keys work the same way as for posterPath, with the last matching key in the JSON
     * object winning.
     */
    @Expose
    @SerializedName(value = "backdrop_path", alternate = {
            "backdrop", "backdropPath", "backdrop_url", "backdropUrl",
            "background", "background_url", "backgroundUrl",
            "banner", "banner_url", "bannerUrl",
            "backposter", "backposter_path", "backPoster", "back_poster"
    })
    private String backdropPath;

    /**
     * Only a getter and setter use this field here; playback code elsewhere decides what to do
     * with it.
     */
    @Expose
    @SerializedName("trailer_url")
    private String trailerUrl;

    /**
     * Carried through the parcel, and settable via setPreviewPath.
     */
    @Expose
    @SerializedName("preview_path")
    private String previewPath;

    /**
     * One of two payment flags filled from different keys; requiresPayment ORs it with
     * requiresCredits.
     */
    @Expose
    @SerializedName("credit_required")
    private boolean creditRequired;

    /**
     * Numeric credit cost, separate from the two boolean flags. It is not written to the parcel.
     */
    @Expose
    @SerializedName("credits_required")
    private int creditsRequired;

    /**
     * Not written to the parcel, so a Media rebuilt from a Parcel has this list null.
     */
    @Expose
    @SerializedName("certifications")
    private List<Certification> certifications;

    /**
     * Ignore keeps Room from making a column for it, and it has no setter. Only Gson sets it, and
     * requiresPremium reads it.
     */
    @Expose
    @SerializedName("premium_required")
    @Ignore
    private boolean premiumRequired;

    /**
     * Kept as an int rather than a boolean. Nothing in this class interprets its values.
     */
    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("admin_notes")
    private String adminNotes;

    /**
     * Second payment flag, from the requires_credits key; requiresPayment combines it with
     * creditRequired.
     */
    @Expose
    @SerializedName("requires_credits")
    private boolean requiresCredits;

    @Expose
    @SerializedName("credit_balance")
    private int creditBalance;

    /**
     * Like the other credit fields, it is left out of the parcel, so it reads false after a parcel
     * round trip.
     */
    @Expose
    @SerializedName("already_unlocked")
    private boolean alreadyUnlocked;

    /**
     * True when either key said so, so a payload that sends only credit_required=true, or only
     * requires_credits=true, still counts as paid.
     */
    public boolean requiresPayment() {
        return creditRequired || requiresCredits;
    }

    public boolean isAlreadyUnlocked() {
        return alreadyUnlocked;
    }

    public void setAlreadyUnlocked(boolean alreadyUnlocked) {
        this.alreadyUnlocked = alreadyUnlocked;
    }

    public boolean isCreditRequired() {
        return creditRequired;
    }

    public void setCreditRequired(boolean creditRequired) {
        this.creditRequired = creditRequired;
    }

    public void setCreditsRequired(int creditsRequired) {
        this.creditsRequired = creditsRequired;
    }

    public void setCertifications(List<Certification> certifications) {
        this.certifications = certifications;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAdminNotes(String adminNotes) {
        this.adminNotes = adminNotes;
    }

    public void setRequiresCredits(boolean requiresCredits) {
        this.requiresCredits = requiresCredits;
    }

    /**
     * Returns only the requires_credits flag. Callers that must honour both keys should use
     * requiresPayment.
     */
    public boolean requiresCredits() {
        return requiresCredits;
    }

    public void setCreditBalance(int creditBalance) {
        this.creditBalance = creditBalance;
    }

    public int getActive() {
        return active;
    }

    public String getAdminNotes() {
        return adminNotes;
    }

    public int getCreditsRequired() {
        return creditsRequired;
    }

    public List<Certification> getCertifications() {
        return certifications;
    }

    public int getCreditBalance() {
        return creditBalance;
    }

    /**
     * Popularity, views and several counts arrive as strings, so any numeric use needs parsing by
     * the caller.
     */
    @Expose
    @SerializedName("popularity")
    private String popularity;

    @Expose
    @SerializedName("views")
    private String views;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Boxed so that a missing key (null) stays distinct from 0. The parcel keeps that distinction
     * with a presence byte.
     */
    @Expose
    @SerializedName("hasrecap")
    private Integer hasRecap;

    /**
     * The JSON key must stay spelled exactly as the server sends it, or Gson leaves premium at 0.
     */
    @Expose
    @SerializedName("premuim")
    private int premium;

    @Expose
    @SerializedName("runtime")
    private String runtime;

    @Expose
    @SerializedName("release_date")
    private String releaseDate;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("genre")
    private String genre;

    @Expose
    @SerializedName("first_air_date")
    private String firstAirDate;

    @Expose
    @SerializedName("trailer_id")
    private String trailerId;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("live")
    private int live;

    /**
     * Filled from either the type key or the media_type key.
     */
    @Expose
    @SerializedName(value = "type", alternate = "media_type")
    private String type;

    /**
     * Boxed so that absence (null) differs from 0, and parcelled with a presence byte like
     * hasRecap.
     */
    @Expose
    @SerializedName("hd")
    private Integer hd;

    @Expose
    @SerializedName("comments")
    private List<Comment> comments = null;

    @Expose
    @SerializedName("casterslist")
    private List<Cast> casts;

    @Expose
    @SerializedName("substype")
    private String substype;

    @Expose
    @SerializedName("genres")
    private List<Genre> genres;

    @Expose
    @SerializedName("substitles")
    private List<MediaSubstitle> subtitleList = null;

    @Expose
    @SerializedName("seasons")
    private List<Season> seasons = null;

    /**
     * Gson parses nested Media objects with this same class, so each related item can itself carry
     * relateds. The list is not parcelled.
     */
    @Expose
    @SerializedName("relateds")
    private List<Media> relateds;

    @Expose
    @SerializedName("media_reel")
    private String mediaReel;

    /**
     * Ignore keeps this list out of Room, and it is not parcelled. It is reached only through
     * getPlayableServers, which filters it to active entries.
     */
    @Expose
    @SerializedName("servers")
    @Ignore
    private List<MediaStream> servers;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("user_profile_image")
    private String userProfileImage;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("likes_count")
    private int likesCount;

    @Expose
    @SerializedName("comments_count")
    private int commentsCount;

    @Expose
    @SerializedName("shares_count")
    private int sharesCount;

    /**
     * The social flags and counters below are parcelled, and the no-arg constructor resets them to
     * false or zero.
     */
    @Expose
    @SerializedName("is_liked")
    private boolean liked;

    @Expose
    @SerializedName("is_following")
    private boolean following;

    @Expose
    @SerializedName("is_own_media")
    private boolean ownMedia;

    @Expose
    @SerializedName("backdrop_path_tv")
    private String backdropPathTv;

    @Expose
    @SerializedName("backgroundvideo")
    private String backgroundVideo;

    @Expose
    @SerializedName("featured")
    private int featured;

    @Expose
    @SerializedName("pinned")
    private int pinned;

    @Expose
    @SerializedName("rating")
    private int rating;

    @Expose
    @SerializedName("enable_stream")
    private int enableStream;

    @Expose
    @SerializedName("enable_media_download")
    private int enableMediaDownload;

    @Expose
    @SerializedName("enable_ads_unlock")
    private int enableAdsUnlock;

    public void setEnableStream(int enableStream) {
        this.enableStream = enableStream;
    }

    public int getEnableStream() {
        return enableStream;
    }

    public void setEnableMediaDownload(int enableMediaDownload) {
        this.enableMediaDownload = enableMediaDownload;
    }

    public int getEnableMediaDownload() {
        return enableMediaDownload;
    }

    public void setEnableAdsUnlock(int enableAdsUnlock) {
        this.enableAdsUnlock = enableAdsUnlock;
    }

    public int getEnableAdsUnlock() {
        return enableAdsUnlock;
    }

    @Expose
    @SerializedName("user_history_id")
    private int userHistoryId;

    @Expose
    @SerializedName("genre_name")
    private String genreName;

    /**
     * Filled from imdb_external_id, movie_imdb_id or imdb_id, whichever the payload uses.
     */
    @Expose
    @SerializedName(value = "imdb_external_id", alternate = {"movie_imdb_id", "imdb_id"})
    private String imdbExternalId;

    /**
     * Ignored by Room and absent from the parcel. It only feeds requiresPremium.
     */
    @Expose
    @SerializedName("link_is_premium")
    @Ignore
    private boolean linkIsPremium;

    /**
     * Boxed so that a missing value stays null. It crosses the parcel behind a presence byte.
     */
    @Expose
    @SerializedName("skiprecap_start_in")
    private Integer skiprecapStartIn;

    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("linkpreview")
    private String linkPreview;

    @Expose
    @SerializedName("minicover")
    private String minicover;

    @Expose
    @SerializedName("vote_average")
    private float voteAverage;

    @Expose
    @SerializedName("vote_count")
    private String voteCount;

    @Expose
    @SerializedName("newEpisodes")
    private int newEpisodes;

    @Expose
    @SerializedName("vip")
    private int vip;

    @Expose
    @SerializedName("hls")
    private int hls;

    /**
     * Fallback source for getPlayableServers when servers yields no active entry.
     */
    @Expose
    @SerializedName("videos")
    private List<MediaStream> videos;

    @Expose
    @SerializedName("embed")
    private int embed;

    @Expose
    @SerializedName("youtubelink")
    private int youtubeLink;

    @Expose
    @SerializedName("is_anime")
    private int anime;

    /**
     * Not parcelled; only the getter and setter reach it.
     */
    @Expose
    @SerializedName("downloads")
    private List<MediaStream> downloads;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    /**
     * These four fields have no JSON annotations and are set by local code. They are still
     * parcelled, and Room maps them to columns because they lack Ignore.
     */
    public long fileSize;
    public long totalTime;
    public int rank;
    public int resolution;

    /**
     * Gson and Room can build instances through this constructor. The explicit values match Java
     * defaults, so the counters and flags start at zero and false until JSON or column values
     * overwrite them.
     */
    public Media() {
        this.likesCount = 0;
        this.commentsCount = 0;
        this.sharesCount = 0;
        this.liked = false;
        this.following = false;
        this.ownMedia = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any insertion, removal or
     * reordering in one method must be mirrored in the other, or every later value shifts into the
     * wrong field. Lists such as servers, videos, downloads, comments, casts, seasons and
     * relateds, plus the credit, certification, active, notes and premium flags, are never read
     * here and keep their defaults.
     */
    public Media(Parcel in) {
        deviceId = in.readString();
        id = in.readString();
        tmdbId = in.readString();
        // A presence byte precedes each nullable Integer: 0 means null and no int follows; any
        // other value means an int follows.
        if (in.readByte() == 0) {
            skiprecapStartIn = null;
        } else {
            skiprecapStartIn = in.readInt();
        }
        if (in.readByte() == 0) {
            hasRecap = null;
        } else {
            hasRecap = in.readInt();
        }
        imdbExternalId = in.readString();
        title = in.readString();
        subtitle = in.readString();
        type = in.readString();
        name = in.readString();
        substype = in.readString();
        // fileSize and totalTime must be read as longs in these slots, matching the writeLong
        // calls on the write side.
        fileSize = in.readLong();
        overview = in.readString();
        posterPath = in.readString();
        linkPreview = in.readString();
        minicover = in.readString();
        backdropPath = in.readString();
        previewPath = in.readString();
        trailerUrl = in.readString();
        voteAverage = in.readFloat();
        voteCount = in.readString();
        live = in.readInt();
        premium = in.readInt();
        newEpisodes = in.readInt();
        userHistoryId = in.readInt();
        vip = in.readInt();
        hls = in.readInt();
        resolution = in.readInt();
        link = in.readString();
        embed = in.readInt();
        youtubeLink = in.readInt();
        rank = in.readInt();
        totalTime = in.readLong();
        anime = in.readInt();
        popularity = in.readString();
        views = in.readString();
        status = in.readString();
        runtime = in.readString();
        releaseDate = in.readString();
        genre = in.readString();
        firstAirDate = in.readString();
        trailerId = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        if (in.readByte() == 0) {
            hd = null;
        } else {
            hd = in.readInt();
        }
        // Pairs with writeTypedList on the write side, so Genre must supply a Parcelable CREATOR.
        // A null list written there comes back as null here.
        genres = in.createTypedArrayList(Genre.CREATOR);
        mediaReel = in.readString();
        userId = in.readInt();
        userName = in.readString();
        userProfileImage = in.readString();
        description = in.readString();
        duration = in.readInt();
        likesCount = in.readInt();
        commentsCount = in.readInt();
        sharesCount = in.readInt();
        // Booleans travel as bytes, and any nonzero byte reads as true.
        liked = in.readByte() != 0;
        following = in.readByte() != 0;
        ownMedia = in.readByte() != 0;
        backdropPathTv = in.readString();
        backgroundVideo = in.readString();
        featured = in.readInt();
        pinned = in.readInt();
        rating = in.readInt();
        enableStream = in.readInt();
        enableMediaDownload = in.readInt();
        enableAdsUnlock = in.readInt();
        // genreName is the last field in the stream. New fields are easiest to add after it, in
        // both methods.
        genreName = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Media objects from a Parcel. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    public boolean isOwnMedia() {
        return ownMedia;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * True when either Gson-only flag is set. Neither flag survives Room or a parcel round trip,
     * so on such copies this returns false.
     */
    public boolean requiresPremium() {
        return premiumRequired || linkIsPremium;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setOwnMedia(boolean ownMedia) {
        this.ownMedia = ownMedia;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getSharesCount() {
        return sharesCount;
    }

    public void setSharesCount(int sharesCount) {
        this.sharesCount = sharesCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public List<MediaSubstitle> getSubtitleList() {
        return subtitleList;
    }

    public void setSubtitleList(List<MediaSubstitle> subtitleList) {
        this.subtitleList = subtitleList;
    }

    public Integer getSkiprecapStartIn() {
        return skiprecapStartIn;
    }

    public void setSkiprecapStartIn(Integer skiprecapStartIn) {
        this.skiprecapStartIn = skiprecapStartIn;
    }

    public Integer getHasRecap() {
        return hasRecap;
    }

    public void setHasRecap(Integer hasRecap) {
        this.hasRecap = hasRecap;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getLinkPreview() {
        return linkPreview;
    }

    public void setLinkPreview(String linkPreview) {
        this.linkPreview = linkPreview;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getHd() {
        return hd;
    }

    public void setHd(Integer hd) {
        this.hd = hd;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public String getSubstype() {
        return substype;
    }

    public void setSubstype(String substype) {
        this.substype = substype;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFirstAirDate(String firstAirDate) {
        this.firstAirDate = firstAirDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getPremium() {
        return premium;
    }

    public int getAnime() {
        return anime;
    }

    public void setAnime(int anime) {
        this.anime = anime;
    }

    public int getEmbed() {
        return embed;
    }

    public void setEmbed(int embed) {
        this.embed = embed;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(int youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public int getUserHistoryId() {
        return userHistoryId;
    }

    public void setUserHistoryId(int userHistoryId) {
        this.userHistoryId = userHistoryId;
    }

    public void setNewEpisodes(int newEpisodes) {
        this.newEpisodes = newEpisodes;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNewEpisodes() {
        return newEpisodes;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getHls() {
        return hls;
    }

    public void setHls(int hls) {
        this.hls = hls;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<Media> getRelateds() {
        return relateds;
    }

    public void setRelateds(List<Media> relateds) {
        this.relateds = relateds;
    }

    public String getMinicover() {
        return minicover;
    }

    public void setMinicover(String minicover) {
        this.minicover = minicover;
    }

    public String getBackdropPathTv() {
        return backdropPathTv;
    }

    public void setBackdropPathTv(String backdropPathTv) {
        this.backdropPathTv = backdropPathTv;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }

    /**
     * Returns the title, falling back to the name when no title is set.
     */
    public String getDisplayTitle() {
        // Reads the title and name fields directly rather than through getTitle or getName, so a
        // subclass that overrides getName does not change the result. Only null triggers the
        // fallback: title null with name "Show" gives "Show", while an empty title returns "".
        if (title != null) {
            return title;
        }
        return name;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(float voteAverage) {
        this.voteAverage = voteAverage;
    }

    public String getImdbExternalId() {
        return imdbExternalId;
    }

    public void setImdbExternalId(String imdbExternalId) {
        this.imdbExternalId = imdbExternalId;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    /**
     * Returns only servers marked active, or null when the source is null.
     */
    public static List<MediaStream> filterActiveServers(List<MediaStream> source) {
        // A null source gives null rather than an empty list, which lets callers tell "no list"
        // apart from "no active entries".
        if (source == null) {
            return null;
        }
        // Builds a new list and leaves the source untouched. Entries keep their source order, and
        // null entries are skipped.
        List<MediaStream> out = new ArrayList<>();
        for (MediaStream server : source) {
            // For example, [A active, null, B inactive, C active] produces [A, C].
            if (server != null && server.isActiveServer()) {
                out.add(server);
            }
        }
        return out;
    }

    /**
     * Active servers sorted by position, or the videos sorted by position when there are none.
     */
    public List<MediaStream> getPlayableServers() {
        // A null servers list and a list with no active entries are treated the same, and both
        // fall back to videos.
        List<MediaStream> activeServers = filterActiveServers(servers);
        if (activeServers == null || activeServers.isEmpty()) {
            // The videos list is used without any active filtering.
            return PositionSorter.sortByPosition(videos);
        } else {
            return PositionSorter.sortByPosition(activeServers);
        }
    }

    public List<MediaStream> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<MediaStream> downloads) {
        this.downloads = downloads;
    }

    public List<MediaStream> getVideos() {
        return videos;
    }

    public void setVideos(List<MediaStream> videos) {
        this.videos = videos;
    }

    public int getFeatured() {
        return featured;
    }

    public void setFeatured(int featured) {
        this.featured = featured;
    }

    public int getPinned() {
        return pinned;
    }

    public void setPinned(int pinned) {
        this.pinned = pinned;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public String getMediaReel() {
        return mediaReel;
    }

    public void setMediaReel(String mediaReel) {
        this.mediaReel = mediaReel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBackgroundVideo() {
        return backgroundVideo;
    }

    public void setBackgroundVideo(String backgroundVideo) {
        this.backgroundVideo = backgroundVideo;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getName() {
        return name;
    }

    public List<Cast> getCasts() {
        return casts;
    }

    public void setCasts(List<Cast> casts) {
        this.casts = casts;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getOverview() {
        return overview;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Static and independent of any Media instance. Glide binds the request to the ImageView's
     * context and puts the loaded image into that view, replacing what it showed.
     */
    public static void loadImage(ImageView imageView, String posterPath) {
        Glide.with(imageView.getContext()).load(posterPath).into(imageView);
    }

    public String getLink() {
        return link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field. Changing one side alone
        // corrupts every value read after the change.
        dest.writeString(deviceId);
        dest.writeString(id);
        dest.writeString(tmdbId);
        // Writes 0 for null, or 1 followed by the int, which the constructor's byte check decodes.
        if (skiprecapStartIn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(skiprecapStartIn);
        }
        if (hasRecap == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hasRecap);
        }
        dest.writeString(imdbExternalId);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(substype);
        // Written as a long to match the readLong in the same slot of the constructor.
        dest.writeLong(fileSize);
        dest.writeString(overview);
        dest.writeString(posterPath);
        dest.writeString(linkPreview);
        dest.writeString(minicover);
        dest.writeString(backdropPath);
        dest.writeString(previewPath);
        dest.writeString(trailerUrl);
        dest.writeFloat(voteAverage);
        dest.writeString(voteCount);
        dest.writeInt(live);
        dest.writeInt(premium);
        dest.writeInt(newEpisodes);
        dest.writeInt(userHistoryId);
        dest.writeInt(vip);
        dest.writeInt(hls);
        dest.writeInt(resolution);
        dest.writeString(link);
        dest.writeInt(embed);
        dest.writeInt(youtubeLink);
        dest.writeInt(rank);
        dest.writeLong(totalTime);
        dest.writeInt(anime);
        dest.writeString(popularity);
        dest.writeString(views);
        dest.writeString(status);
        dest.writeString(runtime);
        dest.writeString(releaseDate);
        dest.writeString(genre);
        dest.writeString(firstAirDate);
        dest.writeString(trailerId);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        // hd uses the same presence-byte scheme as skiprecapStartIn and hasRecap.
        if (hd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hd);
        }
        // Writes a length followed by each Genre, which createTypedArrayList reads back using
        // Genre.CREATOR.
        dest.writeTypedList(genres);
        dest.writeString(mediaReel);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(userProfileImage);
        dest.writeString(description);
        dest.writeInt(duration);
        dest.writeInt(likesCount);
        dest.writeInt(commentsCount);
        dest.writeInt(sharesCount);
        // Booleans are written as 1 or 0, which the constructor reads back with a nonzero test.
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeByte((byte) (following ? 1 : 0));
        dest.writeByte((byte) (ownMedia ? 1 : 0));
        dest.writeString(backdropPathTv);
        dest.writeString(backgroundVideo);
        dest.writeInt(featured);
        dest.writeInt(pinned);
        dest.writeInt(rating);
        dest.writeInt(enableStream);
        dest.writeInt(enableMediaDownload);
        dest.writeInt(enableAdsUnlock);
        dest.writeString(genreName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }
}
