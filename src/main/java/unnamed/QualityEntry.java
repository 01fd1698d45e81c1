package unnamed;

import java.util.List;

/** One quality of a host's source answer: its urls. */
public class QualityEntry {
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }
}
