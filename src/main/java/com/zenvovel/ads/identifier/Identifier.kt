package com.zenvovel.ads.identifier

/** An advertising identifier, whether the user limits ad tracking, and the source it came from. */
data class Identifier(
    val id: String,
    val isLimitAdTrackingEnabled: Boolean,
    val type: IdentifierType
)
