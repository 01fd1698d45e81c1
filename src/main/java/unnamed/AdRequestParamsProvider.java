/*
 * An AdRequestSource that also supplies the full ad request parameters.
 */
package unnamed;

public interface AdRequestParamsProvider extends AdRequestSource {
    AdRequestParameters getAdRequestParameters();
}
