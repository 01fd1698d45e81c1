// Stand-in for DivKit's com.yandex.div.serialization.Serializer (DivKit is not served): writes a value to JSON.
package com.yandex.div.serialization;

public interface Serializer<T, V> {
    V serialize(ParsingContext context, T value);
}
