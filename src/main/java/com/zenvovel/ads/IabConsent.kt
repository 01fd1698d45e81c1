package com.zenvovel.ads

import com.zenvovel.ads.consent.models.ConsentData
import java.util.Date
import unnamed.nyl

class IabConsent(val iabString: String) {

    /**
     * Throws IllegalArgumentException if consent has no iabString.
     */
    constructor(consent: ConsentData) : this(requireNotNull(consent.iabString))

    /**
     * Parsed on first use, so bad input fails on first read, not here.
     */
    private val lazyConsent = lazy { nyl.a(iabString) }

    private val consent by lazyConsent

    val lastUpdated: Date get() = consent.lastUpdated

    fun hasPurposesConsent(vararg purposes: ConsentPurpose): Boolean {
        val ids = purposes.map { it.id }.toIntArray()
        return consent.purposesConsent.d(*ids)
    }

    fun hasSpecialFeatureOptIn(feature: ConsentFeature): Boolean {
        return consent.specialFeatureOptIns.c(feature.id)
    }

}
