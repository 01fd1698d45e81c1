package unnamed;

/** The resolver backend's answer for a title's stream: data.link is the playable url. */
public class StreamLinkResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String link;

        public String getLink() {
            return link;
        }
    }
}
