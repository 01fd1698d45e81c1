package unnamed;

import com.seldetia.data.local.entity.Animes;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.local.entity.Series;
import com.seldetia.data.local.entity.Stream;

/**
 * One entry of My list: a favourite kept on the device (movie, serie, anime or stream, in Room) or
 * one from the server's favourites (ONLINE), which carries its media and opens straight away.
 */
public class ListItem {
    public enum ItemType { MOVIE, SERIES, ANIME, STREAMING }

    public enum ItemSource { LOCAL, ONLINE }

    private final Media media;
    private final ItemType type;
    private final ItemSource source;

    private ListItem(Media media, ItemType type, ItemSource source) {
        this.media = media;
        this.type = type;
        this.source = source;
    }

    public static ListItem fromMovie(Media movie) {
        return new ListItem(movie, ItemType.MOVIE, ItemSource.LOCAL);
    }

    public static ListItem fromSerie(Series serie) {
        return new ListItem(serie, ItemType.SERIES, ItemSource.LOCAL);
    }

    public static ListItem fromAnime(Animes anime) {
        return new ListItem(anime, ItemType.ANIME, ItemSource.LOCAL);
    }

    public static ListItem fromStream(Stream stream) {
        return new ListItem(stream, ItemType.STREAMING, ItemSource.LOCAL);
    }

    public static ListItem fromMedia(Media media, ItemType type) {
        return new ListItem(media, type, ItemSource.ONLINE);
    }

    public String getId() {
        return media.getId();
    }

    /** Identifies the entry together with its type (a movie and a serie may share an id). */
    public String getKey() {
        return type.name() + ":" + media.getId();
    }

    /** Movies and streams have a title, series and animes a name. */
    public String getTitle() {
        return media.getTitle() != null ? media.getTitle() : media.getName();
    }

    public String getImage() {
        return media.getPosterPath();
    }

    public ItemType getType() {
        return type;
    }

    public ItemSource getSource() {
        return source;
    }

    public Media getMedia() {
        return media;
    }

    public Media getMovie() {
        return media;
    }

    public Series getSerie() {
        return (Series) media;
    }

    public Animes getAnime() {
        return (Animes) media;
    }

    public Stream getStream() {
        return (Stream) media;
    }
}
