// Stand-in for com.explorestack.protobuf.Internal (explorestack's protobuf copy in the BidMachine SDK, not served):
// the null check SchemaRegistry calls.
package com.explorestack.protobuf;

public final class Internal {
    private Internal() {}

    public static <T> T checkNotNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
