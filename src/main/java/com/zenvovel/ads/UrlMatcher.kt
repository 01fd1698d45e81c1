package com.zenvovel.ads

import android.net.Uri

/** Tells whether a link belongs to a given kind of destination (PlayStoreUrlMatcher: the Play Store). */
abstract class UrlMatcher {

    abstract fun matches(uri: Uri): Boolean
}
