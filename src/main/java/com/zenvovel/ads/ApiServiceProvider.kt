/*
 * Creates Retrofit service implementations from one shared client. The first createService call
 * builds an HTTP client with NetworkInterceptor, then a Retrofit instance with a Gson converter.
 */
package com.zenvovel.ads

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KClass

internal object ApiServiceProvider {

    private val httpClient by lazy {
        HttpClientBuilder.build {
            addInterceptor(NetworkInterceptor)
        }
    }

    /**
     * Built once, so ZenvovelSdk.serverUrl is read on first use and later changes to it are not
     * picked up.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(JsonSerializerConfig.get()))
            .baseUrl(ZenvovelSdk.serverUrl)
            .client(httpClient)
            .build()
    }

    fun <T : Any> createService(service: KClass<T>): T =
        retrofit.create(service.java)

}
