/*
 * Creates the ApiService on first access to service and reuses it afterwards.
 */
package com.zenvovel.ads

private val serviceLazy = lazy { ApiServiceProvider.createService(ApiService::class) }
internal val service by serviceLazy
