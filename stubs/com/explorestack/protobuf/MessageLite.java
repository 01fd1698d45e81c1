// Stand-in for com.explorestack.protobuf.MessageLite (explorestack's protobuf copy in the BidMachine SDK, not served).
package com.explorestack.protobuf;

public interface MessageLite {
}
