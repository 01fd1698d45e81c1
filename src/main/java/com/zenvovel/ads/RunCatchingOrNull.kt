package com.zenvovel.ads

/** Runs block, giving null for a thrown exception. */
internal inline fun <T> runCatchingOrNull(block: () -> T): T? = runCatching(block).getOrNull()
