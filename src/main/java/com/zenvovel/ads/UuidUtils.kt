/*
 * Detects IDs made only of zeros, ignoring hyphens, and makes random UUID strings.
 */
package com.zenvovel.ads

import java.util.UUID

internal object UuidUtils {

    private val ZERO_UUID_REGEX = Regex("^[0]+$")

    fun String.isZeroUuid() = ZERO_UUID_REGEX.matches(replace("-", ""))

    fun randomUuid() = UUID.randomUUID().toString()

}
