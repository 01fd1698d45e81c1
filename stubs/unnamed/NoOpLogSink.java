// Stand-in for BidMachine's internal no-op logger (the SDK is not served): Logger6's sink while logging is off.
package unnamed;

public final class NoOpLogSink implements LogSink {
}
