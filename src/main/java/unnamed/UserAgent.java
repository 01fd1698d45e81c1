package unnamed;

/** The User-Agent the app's API requests carry: the platform's http.agent, else "EasyPlex/2.4". */
public final class UserAgent {
    private UserAgent() {
    }

    public static String value() {
        String agent = System.getProperty("http.agent");
        return agent == null || agent.trim().isEmpty() ? "EasyPlex/2.4" : agent;
    }
}
