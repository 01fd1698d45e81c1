// Stand-in for io.bidmachine.TrackEventType (BidMachine SDK, not served): the type of a tracked ad event.
package io.bidmachine;

public enum TrackEventType {
}
