/*
 * Exposes a protobuf message's default instance, syntax and message-set wire flag.
 */
package unnamed;

import com.explorestack.protobuf.MessageLite;

public interface ProtoMessageInfo {
    MessageLite getDefaultInstance();

    Syntax getSyntax();

    boolean isMessageSetWireFormat();
}
