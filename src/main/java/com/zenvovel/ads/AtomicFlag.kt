package com.zenvovel.ads

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A flag that changes once per call: set and clear report whether they changed it; acquire throws
 * when the flag was already set.
 */
internal class AtomicFlag {
    private val flag = AtomicBoolean(false)
    fun set() = flag.compareAndSet(false, true)
    fun clear() = flag.compareAndSet(true, false)
    fun acquire() = require(set()) { "Already acquired" }
}
