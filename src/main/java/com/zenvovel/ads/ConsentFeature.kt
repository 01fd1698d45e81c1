package com.zenvovel.ads

/** The IAB TCF v2 special features, by their TCF id (IabConsent.hasSpecialFeatureOptIn). */
enum class ConsentFeature(val id: Int) {
    USE_PRECISE_GEOLOCATION(1),
    ACTIVELY_SCAN_DEVICE(2)
}
