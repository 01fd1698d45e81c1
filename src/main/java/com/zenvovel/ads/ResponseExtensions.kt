package com.zenvovel.ads

/**
 * Unwraps the data from an [ApiResponse] if it is successful, otherwise throws an [ApiException].
 *
 * This function ensures that the response is successful before returning the data contained within it.
 * If the response is not successful or the data is null, an exception is thrown.
 *
 * @throws ApiException If the response is unsuccessful.
 * @throws IllegalStateException If the data is null.
 * @return The data contained within the response.
 */
internal fun <T> ApiResponse<T>?.unwrap() = checkNotNull(ensureSuccess().data)

/**
 * Ensures that the [ApiResponse] is successful, otherwise throws an [ApiException].
 *
 * This function checks if the response is successful and returns it. If not, it throws an exception
 * with an error description, if available.
 *
 * @throws ApiException If the response is unsuccessful or null.
 * @return The successful [ApiResponse].
 */
internal fun <T : Any?> ApiResponse<T>?.ensureSuccess(): ApiResponse<T> {
    // A null response and an unsuccessful one are treated alike. The exception message is null
    // when no error description is present.
    if (this == null || !isSuccessful)
        throw ApiException(this?.error?.description)
    // The data may still be null here, and unwrap checks it separately.
    return this
}
