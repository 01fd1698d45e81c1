package unnamed;

/** One link a host resolver found for a server (a VideoSource; its url is the link). */
public class HostLink extends VideoSource {

    public HostLink(VideoSource source) {
        setUrl(source.getUrl());
        setLabel(source.getLabel());
        setQuality(source.getQuality());
        setType(source.getType());
        setReferer(source.getReferer());
        setSize(source.getSize());
    }
}
