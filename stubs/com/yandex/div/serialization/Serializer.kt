// Stand-in for DivKit's com.yandex.div.serialization.Serializer (DivKit is not served): writes a value to JSON.
// Kotlin, as in DivKit, so that Kotlin callers may name its arguments.
package com.yandex.div.serialization

interface Serializer<T, V> {
    fun serialize(context: ParsingContext, value: T): V
}
