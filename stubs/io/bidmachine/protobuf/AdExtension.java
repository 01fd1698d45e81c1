// Stand-in for io.bidmachine.protobuf.AdExtension (BidMachine SDK's protobuf model, not served): the event configuration type.
package io.bidmachine.protobuf;

public final class AdExtension {
    private AdExtension() {}

    public static final class EventConfiguration {
    }
}
