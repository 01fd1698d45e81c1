/*
 * Creates the ConsentApi service on first access and reuses it after that.
 */
package com.zenvovel.ads

internal val sdk: ConsentApi by lazy { ApiServiceProvider.createService(ConsentApi::class) }
