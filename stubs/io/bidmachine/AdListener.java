// Stand-in for io.bidmachine.AdListener (BidMachine SDK, not served).
package io.bidmachine;

public interface AdListener {
}
