package unnamed;

/** The stream resolver's answer: the resolved stream url. */
public class VideoPayload {
    private String url;

    public String getUrl() {
        return url;
    }
}
