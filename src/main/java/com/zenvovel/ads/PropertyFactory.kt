/*
 * Wraps getter and setter lambdas, each taking a T, into a PropertyDelegate.
 */
package com.zenvovel.ads

internal fun <T, U : Any> newProperty(
    getter: (T) -> () -> U?,
    setter: (T) -> (U?) -> Any?
): PropertyDelegate<T, U> {
    return PropertyDelegate(getter, setter)
}
