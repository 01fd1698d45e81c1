// Stand-in for the Chartboost SDK's internal VAST companion resource model (not served): what VastCompanionParser builds.
package unnamed;

public final class CompanionResource {
    public final String apiFramework;
    public final Boolean browserOptional;
    public final String content;

    public CompanionResource(String apiFramework, Boolean browserOptional, String content) {
        this.apiFramework = apiFramework;
        this.browserOptional = browserOptional;
        this.content = content;
    }
}
