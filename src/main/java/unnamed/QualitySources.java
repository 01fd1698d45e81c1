package unnamed;

import java.util.Map;

/** A host's source answer: qualities by key (o original, l low, n normal, h high). */
public class QualitySources {
    private Map<String, QualityEntry> qualities;

    @SuppressWarnings("rawtypes")
    public Map getQualities() {
        return qualities;
    }
}
