package com.zenvovel.ads

/** A failed answer from the ad server. */
class ApiException(message: String?) : Exception(message ?: "Request failed")
