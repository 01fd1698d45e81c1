package unnamed;

/**
 * The ad SDK's show listener (BidMachine internal): told when showing an ad fails.
 */
public interface uub {
    void onAdShowFailed(AdError2 error);
}
