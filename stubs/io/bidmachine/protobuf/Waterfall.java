// Stand-in for io.bidmachine.protobuf.Waterfall (BidMachine SDK's protobuf model, not served): the ad unit type
// of a waterfall configuration that AbstractInternalAdShower is made with.
package io.bidmachine.protobuf;

public final class Waterfall {
    private Waterfall() {}

    public static final class Configuration {
        private Configuration() {}

        public static final class AdUnit {
        }
    }
}
