// Stand-in for OneSignal's config model (only the API URL is read); only the members the copied code calls.
package unnamed;

public class ConfigModel {
    public String getApiUrl() { return ""; }
}
