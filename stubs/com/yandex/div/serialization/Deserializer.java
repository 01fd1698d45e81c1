// Stand-in for DivKit's com.yandex.div.serialization.Deserializer (DivKit is not served).
package com.yandex.div.serialization;

public interface Deserializer {
    Object deserialize(ParsingContext context, Object data);
}
