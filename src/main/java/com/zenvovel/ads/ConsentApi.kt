/*
 * Retrofit endpoint that posts a consent request body to the consent path.
 */
package com.zenvovel.ads

import retrofit2.http.Body
import retrofit2.http.POST

interface ConsentApi {

    @POST("consent")
    suspend fun postConsent(
        @Body body: ConsentRequest
    ): ApiResponse<Void>

}
