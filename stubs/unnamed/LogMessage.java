// Stand-in for BidMachine's internal lazily built log message (the SDK is not served) that Logger6 passes on:
// type only; a sink writes its toString().
package unnamed;

public interface LogMessage {
}
