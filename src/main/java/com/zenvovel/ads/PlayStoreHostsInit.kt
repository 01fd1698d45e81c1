package com.zenvovel.ads

/** The Play Store hosts PlayStoreUrlMatcher builds lazily; it matches against its own host list. */
internal class PlayStoreHostsInit {
    val hosts = listOf("market.android.com", "play.google.com")
}
