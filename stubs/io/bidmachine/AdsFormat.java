// Stand-in for io.bidmachine.AdsFormat (BidMachine SDK, not served): the ad formats.
package io.bidmachine;

public enum AdsFormat {
    Banner, Interstitial, Rewarded, Native
}
