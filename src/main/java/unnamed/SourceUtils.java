package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Builds the source lists the host extractors hand to their listeners. */
public final class SourceUtils {
    private SourceUtils() {}

    /** Adds one source with the given url and label. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void addSource(String url, String label, List list) {
        VideoSource source = new VideoSource();
        source.setUrl(url);
        source.setLabel(label);
        source.setQuality(label);
        list.add(source);
    }

    /** Adds one source per url, all with the same label. */
    @SuppressWarnings("rawtypes")
    public static void addSources(List<String> urls, String label, List list) {
        if (urls == null) return;
        for (String url : urls) addSource(url, label, list);
    }

    /** Adds the url as one source with the label. */
    @SuppressWarnings("rawtypes")
    public static void addSources(String url, String label, List list) {
        addSource(url, label, list);
    }

    /** The list as an ArrayList of sources. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList<VideoSource> copyList(List list) {
        return new ArrayList<VideoSource>(list);
    }

    /** The parsed sources as the list a listener takes. */
    @SuppressWarnings("rawtypes")
    public static ArrayList<VideoSource> prepareSources(List list) {
        return copyList(list);
    }
}
