/*
 * Backs a nullable property with getter and setter lambdas built from the owner. A read that
 * throws returns null, and writing null or a setter that throws leaves things unchanged.
 */
package com.zenvovel.ads

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PropertyDelegate<in T, U : Any>(
    private val getter: T.() -> (() -> U?),
    private val setter: T.() -> (U.() -> Any?)
) : ReadWriteProperty<T, U?> {
    override fun getValue(thisRef: T, property: KProperty<*>) =
        runCatchingOrNull { thisRef.getter().invoke() }

    override fun setValue(thisRef: T, property: KProperty<*>, value: U?) {
        runCatching {
            if (value == null) return@runCatching
            thisRef.setter().invoke(value)
        }.getOrNull()
    }
}
