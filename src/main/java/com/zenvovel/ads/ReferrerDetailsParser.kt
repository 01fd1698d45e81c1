package com.zenvovel.ads

import com.android.installreferrer.api.ReferrerDetails
import java.util.Date

/** Turns Play's referrer details into the SDK's [InstallReferrerData]; a timestamp of 0 (unknown) is null. */
internal object ReferrerDetailsParser {

    fun parse(details: ReferrerDetails) = InstallReferrerData(
        clickTime = toDate(details.referrerClickTimestampSeconds),
        installTime = toDate(details.installBeginTimestampSeconds),
        referrer = details.installReferrer,
        version = details.installVersion
    )

    private fun toDate(seconds: Long) = seconds.takeIf { it > 0 }?.let { Date(it * 1000) }
}
