// Stand-in for io.bidmachine.AdsType (BidMachine SDK, not served): the ad types.
package io.bidmachine;

public enum AdsType {
    Banner, Interstitial, Rewarded, Native
}
