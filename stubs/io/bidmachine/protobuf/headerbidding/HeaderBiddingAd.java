// Stand-in for io.bidmachine.protobuf.headerbidding.HeaderBiddingAd (BidMachine SDK's protobuf model, not served): a header-bidding ad's client and server parameters.
package io.bidmachine.protobuf.headerbidding;

import java.util.HashMap;
import java.util.Map;

public final class HeaderBiddingAd {
    private final Map<String, String> clientParams = new HashMap<>();
    private final Map<String, String> serverParams = new HashMap<>();

    public Map<String, String> getClientParamsMap() { return clientParams; }

    public Map<String, String> getServerParamsMap() { return serverParams; }
}
