// Stand-in for io.bidmachine.AdFullScreenListener (BidMachine SDK, not served).
package io.bidmachine;

public interface AdFullScreenListener {
}
