/*
 * Declares the suspend POST endpoints the SDK calls through Retrofit; each sends one request
 * object as the body and gets back an ApiResponse, whose payload is Unit for the two logging
 * calls.
 */
package com.zenvovel.ads

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Remote API endpoints.
 */
internal interface ApiService {
    // Log

    @POST("log/activity")
    suspend fun logActivity(
        @Body request: ActivityLogRequest
    ): ApiResponse<Unit>

    // SDK

    @POST("sdk/request/ad")
    suspend fun requestAd(
        @Body request: BidRequest
    ): ApiResponse<AdResult>

    @POST("sdk/config")
    suspend fun fetchConfig(
        @Body request: ConfigRequest
    ): ApiResponse<ConfigResponse>

    @POST("log/referrer")
    suspend fun logReferrer(
        @Body request: DataCollectionTarget
    ): ApiResponse<Unit>
}
