/*
 * Holds one episode entry together with its series and season fields and a single playback source:
 * link, server, header, user agent and the drm fields. Gson parses it from snake_case keys, and it
 * is Parcelable so it can travel in an Intent or Bundle. The parcel constructor and writeToParcel
 * must handle the same fields in the same order with matching read and write calls, because a
 * Parcel stores values by position only. CREATOR is the entry point Android uses to rebuild
 * instances from that stream.
 */
package com.seldetia.data.model.episode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LatestEpisodes implements Parcelable {
    @SerializedName("anime_episode_id")
    private Integer animeEpisodeId;

    @SerializedName("anime_season_id")
    private Integer animeSeasonId;

    @SerializedName("drm")
    private int drm;

    @SerializedName("drmlicenceuri")
    private String drmlicenceuri;

    @SerializedName("drmuuid")
    private String drmuuid;

    /**
     * A String here, unlike EpisodeStream, which reads its "embed" key as an int.
     */
    @SerializedName("embed")
    private String embed;

    @SerializedName("enable_ads_unlock")
    private int enableAdsUnlock;

    @SerializedName("episode_id")
    private Integer episodeId;

    @SerializedName("episode_name")
    private String episodeName;

    @SerializedName("episode_number")
    private String episodeNumber;

    @SerializedName("epoverview")
    private String epoverview;

    @SerializedName("genre_name")
    private String genreName;

    @SerializedName("hasrecap")
    private int hasrecap;

    @SerializedName("header")
    private String header;

    /**
     * Integer rather than int, unlike the int hls of Episode and EpisodeStream, so a missing key
     * stays null.
     */
    @SerializedName("hls")
    private Integer hls;

    @SerializedName("id")
    private Integer id;

    @SerializedName("imdb_external_id")
    private String imdbExternalId;

    @SerializedName("lang")
    private String lang;

    @SerializedName("link")
    private String link;

    @SerializedName("name")
    private String name;

    @SerializedName("poster_path")
    private String posterPath;

    /**
     * The key is spelled "premuim" and must stay so to match the JSON. The value is a plain int
     * and is 0 when absent.
     */
    @SerializedName("premuim")
    private int premuim;

    @SerializedName("season_id")
    private Integer seasonId;

    @SerializedName("season_number")
    private String seasonNumber;

    @SerializedName("seasons_name")
    private String seasonsName;

    @SerializedName("server")
    private String server;

    @SerializedName("skiprecap_start_in")
    private int skiprecapStartIn;

    @SerializedName("still_path")
    private String stillPath;

    @SerializedName("supported_hosts")
    private int supportedHosts;

    @SerializedName("tmdb_id")
    private Integer tmdbId;

    @SerializedName("type")
    private String type;

    @SerializedName("useragent")
    private String useragent;

    /**
     * Parsed as a float, while Episode keeps "vote_average" as a String. It crosses the parcel
     * through writeFloat and readFloat.
     */
    @SerializedName("vote_average")
    private float voteAverage;

    /**
     * There are no setters for alreadyUnlocked and creditRequired. Their values come from the JSON
     * or from the parcel, where each is one byte: 1 for true and 0 for false.
     */
    @SerializedName("already_unlocked")
    private boolean alreadyUnlocked;

    @SerializedName("credit_required")
    private boolean creditRequired;

    public Integer getAnimeEpisodeId() {
        return animeEpisodeId;
    }

    public void setAnimeEpisodeId(Integer animeEpisodeId) {
        this.animeEpisodeId = animeEpisodeId;
    }

    public Integer getAnimeSeasonId() {
        return animeSeasonId;
    }

    public void setAnimeSeasonId(Integer animeSeasonId) {
        this.animeSeasonId = animeSeasonId;
    }

    public int getDrm() {
        return drm;
    }

    public void setDrm(int drm) {
        this.drm = drm;
    }

    public String getDrmlicenceuri() {
        return drmlicenceuri;
    }

    public void setDrmlicenceuri(String drmlicenceuri) {
        this.drmlicenceuri = drmlicenceuri;
    }

    public String getDrmuuid() {
        return drmuuid;
    }

    public void setDrmuuid(String drmuuid) {
        this.drmuuid = drmuuid;
    }

    public String getEmbed() {
        return embed;
    }

    public void setEmbed(String embed) {
        this.embed = embed;
    }

    public int getEnableAdsUnlock() {
        return enableAdsUnlock;
    }

    public void setEnableAdsUnlock(int enableAdsUnlock) {
        this.enableAdsUnlock = enableAdsUnlock;
    }

    public Integer getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getEpoverview() {
        return epoverview;
    }

    public void setEpoverview(String epoverview) {
        this.epoverview = epoverview;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public int getHasrecap() {
        return hasrecap;
    }

    public void setHasrecap(int hasrecap) {
        this.hasrecap = hasrecap;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public Integer getHls() {
        return hls;
    }

    public void setHls(Integer hls) {
        this.hls = hls;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImdbExternalId() {
        return imdbExternalId;
    }

    public void setImdbExternalId(String imdbExternalId) {
        this.imdbExternalId = imdbExternalId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getSeasonsName() {
        return seasonsName;
    }

    public void setSeasonsName(String seasonsName) {
        this.seasonsName = seasonsName;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getSkiprecapStartIn() {
        return skiprecapStartIn;
    }

    public void setSkiprecapStartIn(int skiprecapStartIn) {
        this.skiprecapStartIn = skiprecapStartIn;
    }

    public String getStillPath() {
        return stillPath;
    }

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    public int getSupportedHosts() {
        return supportedHosts;
    }

    public void setSupportedHosts(int supportedHosts) {
        this.supportedHosts = supportedHosts;
    }

    public Integer getTmdbId() {
        return tmdbId;
    }

    public void setTmdbId(Integer tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUseragent() {
        return useragent;
    }

    public void setUseragent(String useragent) {
        this.useragent = useragent;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(float voteAverage) {
        this.voteAverage = voteAverage;
    }

    public boolean isAlreadyUnlocked() {
        return alreadyUnlocked;
    }

    public boolean isCreditRequired() {
        return creditRequired;
    }

    /**
     * Declared after the other fields and written and read last in the parcel. Where a field sits
     * in the class does not change the parcel order; only the two parcel methods fix that order.
     */
    @SerializedName("serie_name")
    private String serieName;

    public String getSerieName() {
        return serieName;
    }

    public void setSerieName(String serieName) {
        this.serieName = serieName;
    }

    /**
     * Gson calls this no-argument constructor when it builds instances from JSON. Every field
     * starts at its Java default until Gson sets it.
     */
    public LatestEpisodes() {
    }

    // Parcelable: the episode page (EpisodeDetailsActivity) reads it as the "movie" extra.
    protected LatestEpisodes(Parcel in) {
        // Integer fields use readValue with the Integer class loader, so a null written by
        // writeValue comes back as null. readInt would not preserve null.
        animeEpisodeId = (Integer) in.readValue(Integer.class.getClassLoader());
        animeSeasonId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Primitive ints use readInt to match writeInt in writeToParcel. Switching either side to
        // readValue would shift every later field.
        drm = in.readInt();
        // readString returns null when writeString wrote a null, so absent strings survive the
        // round trip.
        drmlicenceuri = in.readString();
        drmuuid = in.readString();
        embed = in.readString();
        enableAdsUnlock = in.readInt();
        episodeId = (Integer) in.readValue(Integer.class.getClassLoader());
        episodeName = in.readString();
        episodeNumber = in.readString();
        epoverview = in.readString();
        genreName = in.readString();
        hasrecap = in.readInt();
        header = in.readString();
        // Read with readValue because hls is an Integer in this class. A readInt here would
        // consume the type marker that writeValue writes before the value.
        hls = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        imdbExternalId = in.readString();
        lang = in.readString();
        link = in.readString();
        name = in.readString();
        posterPath = in.readString();
        premuim = in.readInt();
        seasonId = (Integer) in.readValue(Integer.class.getClassLoader());
        seasonNumber = in.readString();
        seasonsName = in.readString();
        server = in.readString();
        skiprecapStartIn = in.readInt();
        stillPath = in.readString();
        supportedHosts = in.readInt();
        tmdbId = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readString();
        useragent = in.readString();
        voteAverage = in.readFloat();
        // Booleans come back as bytes: any nonzero byte means true, matching the 1 or 0 that
        // writeToParcel writes.
        alreadyUnlocked = in.readByte() != 0;
        creditRequired = in.readByte() != 0;
        // Read last because writeToParcel writes it last. A field added to the parcel must be read
        // here at the same position where it is written.
        serieName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object, and
     * createFromParcel delegates to the parcel constructor.
     */
    public static final Creator<LatestEpisodes> CREATOR = new Creator<LatestEpisodes>() {
        @Override
        public LatestEpisodes createFromParcel(Parcel in) {
            return new LatestEpisodes(in);
        }

        @Override
        public LatestEpisodes[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android fills when it
            // unparcels arrays of this type.
            return new LatestEpisodes[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in the exact order in which the parcel constructor reads them.
        // Integer fields go through writeValue so null survives, ints through writeInt, strings
        // through writeString, and the two flags go as single bytes.
        dest.writeValue(animeEpisodeId);
        dest.writeValue(animeSeasonId);
        // Order matters: if drm were written after drmlicenceuri while the constructor still read
        // drm first, readInt would consume the start of the string data as drm, and every later
        // field would be misread.
        dest.writeInt(drm);
        dest.writeString(drmlicenceuri);
        dest.writeString(drmuuid);
        dest.writeString(embed);
        dest.writeInt(enableAdsUnlock);
        dest.writeValue(episodeId);
        dest.writeString(episodeName);
        dest.writeString(episodeNumber);
        dest.writeString(epoverview);
        dest.writeString(genreName);
        dest.writeInt(hasrecap);
        dest.writeString(header);
        dest.writeValue(hls);
        dest.writeValue(id);
        dest.writeString(imdbExternalId);
        dest.writeString(lang);
        dest.writeString(link);
        dest.writeString(name);
        dest.writeString(posterPath);
        dest.writeInt(premuim);
        dest.writeValue(seasonId);
        dest.writeString(seasonNumber);
        dest.writeString(seasonsName);
        dest.writeString(server);
        dest.writeInt(skiprecapStartIn);
        dest.writeString(stillPath);
        dest.writeInt(supportedHosts);
        dest.writeValue(tmdbId);
        dest.writeString(type);
        dest.writeString(useragent);
        dest.writeFloat(voteAverage);
        dest.writeByte((byte) (alreadyUnlocked ? 1 : 0));
        dest.writeByte((byte) (creditRequired ? 1 : 0));
        dest.writeString(serieName);
    }
}
