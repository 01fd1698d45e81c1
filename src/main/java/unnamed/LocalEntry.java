/*
 * Holds one saved favourite as a plain object with public fields and accessors. The four-argument
 * constructor stamps addedAt with the current epoch milliseconds. The empty constructor leaves
 * addedAt at 0, and because there is no setter it can then change only through the public field.
 */
package unnamed;

/** One entry of the local favourites list: the content's id, type, title and poster. */
public class LocalEntry {
    public String id;
    public String type;
    public String title;
    public String posterPath;
    public long addedAt;

    public LocalEntry() {
    }

    public LocalEntry(String id, String type, String title, String posterPath) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.posterPath = posterPath;
        // Stamped in wall-clock milliseconds, so a later entry normally has a larger value.
        this.addedAt = System.currentTimeMillis();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPosterPath() { return posterPath; }
    public void setPosterPath(String posterPath) { this.posterPath = posterPath; }
    public long getAddedAt() { return addedAt; }
}
