/*
 * Scheme helpers; hasScheme compares a Uri scheme ignoring case.
 */
package com.zenvovel.ads

import android.net.Uri

private val ABOUT_SCHEMES = listOf("about")
internal val aboutSchemes get() = ABOUT_SCHEMES

internal fun Uri.hasScheme(value: String) = scheme.equals(value, true)
