/*
 * Wraps an IAB TCF consent string, decoding it lazily on first use and answering purpose-consent
 * and special-feature questions from the decoded data.
 */
package com.zenvovel.ads

import com.iabtcf.decoder.TCString
import com.zenvovel.ads.consent.models.ConsentData
import java.util.Date

class IabConsent(val iabString: String) {

    /**
     * Throws IllegalArgumentException when the ConsentData holds no IAB string.
     */
    constructor(consent: ConsentData) : this(requireNotNull(consent.iabString))

    private val lazyConsent = lazy { TCString.decode(iabString) }

    private val consent by lazyConsent

    val lastUpdated: Date get() = Date.from(consent.lastUpdated)

    fun hasPurposesConsent(vararg purposes: ConsentPurpose): Boolean {
        val ids = purposes.map { it.id }.toIntArray()
        return consent.purposesConsent.containsAll(*ids)
    }

    fun hasSpecialFeatureOptIn(feature: ConsentFeature): Boolean {
        return consent.specialFeatureOptIns.contains(feature.id)
    }

}
