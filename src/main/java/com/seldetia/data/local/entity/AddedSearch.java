/*
 * Holds one search-history entry as a flat bean: every property is a private field with a plain
 * getter and setter. No method computes, checks or converts anything. Room reads and writes the
 * row through these accessors, keyed only by id, and copies the other fields as given. Lists are
 * stored by reference, so a list passed to a setter and later changed by the caller also changes
 * what the getter returns. Boolean properties use is-prefixed getters, which Room accepts for
 * boolean fields.
 */
package com.seldetia.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.seldetia.data.model.certifications.Certification;
import com.seldetia.data.model.comments.Comment;
import com.seldetia.data.model.credits.Cast;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.serie.Season;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.data.model.substitles.MediaSubstitle;
import java.util.List;

/** A title the user opened from search, kept in the seach_history table (SearchHistoryDao). */
@Entity(tableName = "seach_history")
public class AddedSearch {
    /**
     * Primitive ints default to 0, so an entry built without calling setActive reads back as 0
     * rather than as missing.
     */
    private int active;
    private String adminNotes;
    /**
     * Starts false until set; no method here ties it to creditBalance or creditsRequired.
     */
    private boolean alreadyUnlocked;
    private String backdropPath;
    private String backdropPathTv;
    private String backgroundVideo;
    /**
     * Room can store a List column only through a registered TypeConverter, so changing an element
     * type in any of these list fields needs a matching converter.
     */
    private List<Cast> cast;
    private List<Certification> certifications;
    private List<Comment> comments;
    private int commentsCount;
    /**
     * Kept as a long, so values past the int maximum of 2147483647, such as 3000000000, are held
     * without wrapping.
     */
    private long contentLength;
    /**
     * Dates are kept as the strings received; nothing here parses or validates their format. The
     * same holds for updatedAt, releaseDate and firstAirDate.
     */
    private String createdAt;
    private int creditBalance;
    /**
     * creditRequired, creditsRequired and requiresCredits are three independent fields; setting
     * one leaves the others untouched.
     */
    private boolean creditRequired;
    private int creditsRequired;
    private String description;
    private String deviceId;
    /**
     * downloads and videos share the MediaStream element type but are separate lists with separate
     * accessors.
     */
    private List<MediaStream> downloads;
    private int duration;
    private int embed;
    private int enableAdsUnlock;
    private int enableDownload;
    private int enableStream;
    private int featured;
    private String firstAirDate;
    private boolean following;
    /**
     * genre and genreName are plain strings held apart from the genres list; none of the three is
     * derived from another.
     */
    private String genre;
    private String genreName;
    private List<Genre> genres;
    /**
     * A boxed Integer, unlike the int flags around it, so it can be null; unboxing a null into an
     * int throws NullPointerException. hd and skiprecapStartIn behave the same way.
     */
    private Integer hasrecap;
    private Integer hd;
    private int hls;
    @PrimaryKey
    @NonNull
    private String id;
    private String imdbExternalId;
    private int isAnime;
    private boolean liked;
    private int likesCount;
    private String link;
    private String linkpreview;
    private int live;
    private String mediaReel;
    private String minicover;
    private String name;
    private int newEpisodes;
    private String overview;
    private boolean ownMedia;
    private int pinned;
    /**
     * popularity, views, voteCount and runtime are strings, while rating is an int and voteAverage
     * a float. Sorting or comparing the string ones by number needs parsing by the caller.
     */
    private String popularity;
    private String posterPath;
    /**
     * Room takes the column name from the field name, so renaming premuim also renames the column
     * Room maps it to.
     */
    private int premuim;
    private String previewPath;
    private int rating;
    /**
     * Holds Media entities, not AddedSearch ones, so related titles carry Media's fields.
     */
    private List<Media> relateds;
    private String releaseDate;
    private boolean requiresCredits;
    /**
     * resumePosition is a long and resumeWindow an int; both read 0 when never set.
     */
    private long resumePosition;
    private int resumeWindow;
    private String runtime;
    private List<Season> seasons;
    private int sharesCount;
    private Integer skiprecapStartIn;
    private String status;
    private int streamhls;
    /**
     * Spelled substitles, matching the accessor names below and the column Room derives from it.
     */
    private List<MediaSubstitle> substitles;
    private String substype;
    private String subtitle;
    private String title;
    private String tmdbId;
    private String trailerId;
    private String trailerUrl;
    private String type;
    private String updatedAt;
    private int userHistoryId;
    private int userId;
    private String userName;
    private String userProfileImage;
    private List<MediaStream> videos;
    private String views;
    private int vip;
    /**
     * Kept as a float, so a value such as 7.3 is stored as the nearest float and reads back as
     * 7.300000190734863 once widened to double.
     */
    private float voteAverage;
    private String voteCount;
    private int youtubelink;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getAdminNotes() {
        return adminNotes;
    }

    public void setAdminNotes(String adminNotes) {
        this.adminNotes = adminNotes;
    }

    public boolean isAlreadyUnlocked() {
        return alreadyUnlocked;
    }

    public void setAlreadyUnlocked(boolean alreadyUnlocked) {
        this.alreadyUnlocked = alreadyUnlocked;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getBackdropPathTv() {
        return backdropPathTv;
    }

    public void setBackdropPathTv(String backdropPathTv) {
        this.backdropPathTv = backdropPathTv;
    }

    public String getBackgroundVideo() {
        return backgroundVideo;
    }

    public void setBackgroundVideo(String backgroundVideo) {
        this.backgroundVideo = backgroundVideo;
    }

    /**
     * Returns the stored list itself, so edits through the result change this entry.
     */
    public List<Cast> getCast() {
        return cast;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setCast(List<Cast> cast) {
        this.cast = cast;
    }

    public List<Certification> getCertifications() {
        return certifications;
    }

    public void setCertifications(List<Certification> certifications) {
        this.certifications = certifications;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(int creditBalance) {
        this.creditBalance = creditBalance;
    }

    /**
     * Reads creditRequired only; isRequiresCredits and getCreditsRequired below read their own
     * fields.
     */
    public boolean isCreditRequired() {
        return creditRequired;
    }

    public void setCreditRequired(boolean creditRequired) {
        this.creditRequired = creditRequired;
    }

    public int getCreditsRequired() {
        return creditsRequired;
    }

    public void setCreditsRequired(int creditsRequired) {
        this.creditsRequired = creditsRequired;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<MediaStream> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<MediaStream> downloads) {
        this.downloads = downloads;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getEmbed() {
        return embed;
    }

    public void setEmbed(int embed) {
        this.embed = embed;
    }

    public int getEnableAdsUnlock() {
        return enableAdsUnlock;
    }

    public void setEnableAdsUnlock(int enableAdsUnlock) {
        this.enableAdsUnlock = enableAdsUnlock;
    }

    public int getEnableDownload() {
        return enableDownload;
    }

    public void setEnableDownload(int enableDownload) {
        this.enableDownload = enableDownload;
    }

    public int getEnableStream() {
        return enableStream;
    }

    public void setEnableStream(int enableStream) {
        this.enableStream = enableStream;
    }

    public int getFeatured() {
        return featured;
    }

    public void setFeatured(int featured) {
        this.featured = featured;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public void setFirstAirDate(String firstAirDate) {
        this.firstAirDate = firstAirDate;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    /**
     * May return null; assigning the result straight to an int throws NullPointerException.
     */
    public Integer getHasrecap() {
        return hasrecap;
    }

    public void setHasrecap(Integer hasrecap) {
        this.hasrecap = hasrecap;
    }

    /**
     * Nullable like getHasrecap, with the same unboxing risk.
     */
    public Integer getHd() {
        return hd;
    }

    public void setHd(Integer hd) {
        this.hd = hd;
    }

    public int getHls() {
        return hls;
    }

    public void setHls(int hls) {
        this.hls = hls;
    }

    public String getId() {
        return id;
    }

    /**
     * Performs no null check, though id is the non-null primary key, so callers must supply a
     * value before the entry is saved.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImdbExternalId() {
        return imdbExternalId;
    }

    public void setImdbExternalId(String imdbExternalId) {
        this.imdbExternalId = imdbExternalId;
    }

    public int getIsAnime() {
        return isAnime;
    }

    public void setIsAnime(int isAnime) {
        this.isAnime = isAnime;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkpreview() {
        return linkpreview;
    }

    public void setLinkpreview(String linkpreview) {
        this.linkpreview = linkpreview;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public String getMediaReel() {
        return mediaReel;
    }

    public void setMediaReel(String mediaReel) {
        this.mediaReel = mediaReel;
    }

    public String getMinicover() {
        return minicover;
    }

    public void setMinicover(String minicover) {
        this.minicover = minicover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNewEpisodes() {
        return newEpisodes;
    }

    public void setNewEpisodes(int newEpisodes) {
        this.newEpisodes = newEpisodes;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public boolean isOwnMedia() {
        return ownMedia;
    }

    public void setOwnMedia(boolean ownMedia) {
        this.ownMedia = ownMedia;
    }

    public int getPinned() {
        return pinned;
    }

    public void setPinned(int pinned) {
        this.pinned = pinned;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public int getPremuim() {
        return premuim;
    }

    public void setPremuim(int premuim) {
        this.premuim = premuim;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * Returns the stored list of Media, not a copy.
     */
    public List<Media> getRelateds() {
        return relateds;
    }

    public void setRelateds(List<Media> relateds) {
        this.relateds = relateds;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public boolean isRequiresCredits() {
        return requiresCredits;
    }

    public void setRequiresCredits(boolean requiresCredits) {
        this.requiresCredits = requiresCredits;
    }

    /**
     * Returns 0 when no position was ever set, which a caller cannot tell apart from a saved
     * position of 0.
     */
    public long getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(long resumePosition) {
        this.resumePosition = resumePosition;
    }

    public int getResumeWindow() {
        return resumeWindow;
    }

    public void setResumeWindow(int resumeWindow) {
        this.resumeWindow = resumeWindow;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

    public int getSharesCount() {
        return sharesCount;
    }

    public void setSharesCount(int sharesCount) {
        this.sharesCount = sharesCount;
    }

    /**
     * Nullable like getHasrecap and getHd; a caller needing an int must test for null first.
     */
    public Integer getSkiprecapStartIn() {
        return skiprecapStartIn;
    }

    public void setSkiprecapStartIn(Integer skiprecapStartIn) {
        this.skiprecapStartIn = skiprecapStartIn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStreamhls() {
        return streamhls;
    }

    public void setStreamhls(int streamhls) {
        this.streamhls = streamhls;
    }

    /**
     * The stored subtitle list is returned as is; a null result means setSubstitles was never
     * called or was given null.
     */
    public List<MediaSubstitle> getSubstitles() {
        return substitles;
    }

    public void setSubstitles(List<MediaSubstitle> substitles) {
        this.substitles = substitles;
    }

    public String getSubstype() {
        return substype;
    }

    public void setSubstype(String substype) {
        this.substype = substype;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getUserHistoryId() {
        return userHistoryId;
    }

    public void setUserHistoryId(int userHistoryId) {
        this.userHistoryId = userHistoryId;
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

    public List<MediaStream> getVideos() {
        return videos;
    }

    public void setVideos(List<MediaStream> videos) {
        this.videos = videos;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * The float value is returned unrounded, so formatting for display is left to the caller.
     */
    public float getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(float voteAverage) {
        this.voteAverage = voteAverage;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }

    /**
     * An int like the other flags; an unset value reads 0.
     */
    public int getYoutubelink() {
        return youtubelink;
    }

    public void setYoutubelink(int youtubelink) {
        this.youtubelink = youtubelink;
    }
}
