// Stand-in for io.bidmachine.AdRewardedListener (BidMachine SDK, not served).
package io.bidmachine;

public interface AdRewardedListener {
}
