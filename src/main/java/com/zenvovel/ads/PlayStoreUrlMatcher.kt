/*
 * Recognizes Play Store links by checking whether a URI's host is one of two fixed hostnames; a
 * URI with no host never matches.
 */
package com.zenvovel.ads

import android.net.Uri

object PlayStoreUrlMatcher : UrlMatcher() {

    private val playStoreHosts = listOf(
        "market.android.com",
        "play.google.com",
    )

    private val hosts by lazy { PlayStoreHostsInit() }

    override fun matches(uri: Uri) = uri.host in playStoreHosts

}
