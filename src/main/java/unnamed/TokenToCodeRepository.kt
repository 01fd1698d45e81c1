/*
 * Exchanges a third-party access token for a code through the token-to-code API service and folds
 * each outcome into a ResultStatus. exchangeTokenToCode runs on the injected dispatcher, builds
 * config-based auth headers plus a bearer Authorization header, sends a request built by
 * buildRequest, and sorts the response into one of five cases: success body, missing body, 401
 * error, other error, or absent error body. Error bodies are parsed with Gson into a shape chosen
 * by status code. Only IOException is caught; any other exception reaches the caller.
 */
package unnamed

import com.google.gson.Gson
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus.Companion.withException
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus.Companion.withSuccess
import com.paypal.android.platform.authsdk.authcommon.network.utils.AuthHeaderBuilder
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiService
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeInputData
import com.paypal.android.platform.thirdpartytokentocode.data.toJsonData
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponse401
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponseNon401
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeRepository as TokenToCodeDataSource
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TokenToCodeRepository(
    private val config: ClientConfig,
    private val apiService: TokenToCodeApiService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TokenToCodeDataSource {

    override suspend fun exchangeTokenToCode(tokenRequest: TokenToCodeInputData, listener: ThirdPartyIdentityConnect.Listener): ResultStatus<TokenToCodeData> =
        withContext(dispatcher) {
            return@withContext try {
                val authHeadersMap = AuthHeaderBuilder(config).buildHeaderMap()
                // A null accessToken still produces the header, with nothing after "Bearer "; this
                // assignment replaces any Authorization entry the builder already put in the map.
                authHeadersMap["Authorization"] = "Bearer ${tokenRequest.accessToken ?: ""
                }"
                val request = buildRequest(tokenRequest)
                val response = apiService.getCodeWithToken(request,
                    authHeadersMap
                )
                // A failed response with no error body falls through to the NETWORK_EXCEPTION
                // result with the message "network exception".
                when {
                    response.isSuccessful -> {
                        // A successful response with a null body becomes a NO_DATA_FOUND error,
                        // not a success; otherwise the body is converted with toJsonData and its
                        // metadata correlation id, if any, goes with the success.
                        response.body()?.run {
                            val responseData = this.toJsonData()
                            return@withContext withSuccess(
                                data = responseData,
                                correlationId = this.toJsonData().metadata?.correlationId
                            )
                        } ?: return@withContext withException(
                            AuthenticationError.Network(
                                message = "Data not found",
                                code = "NO_DATA_FOUND"
                            )
                        )
                    }

                    else -> response.errorBody()?.run {
                        // The status code picks the error shape: 401 bodies carry flat error and
                        // error_description fields and yield no correlation id, so a fixed marker
                        // is sent instead; other codes nest code and message under result and take
                        // the id from metadata.
                        if (response.code() == 401) {
                            val jsonResponse: TokenToCodeOperationErrorServerResponse401? =
                                Gson().fromJson(
                                    charStream(),
                                    TokenToCodeOperationErrorServerResponse401::class.java
                                )

                            // Each field falls back on its own, so a 401 body with error but no
                            // error_description keeps that error code with the message
                            // "GENERIC_ERROR"; if Gson returns null, both fall back.
                            val errorCode = jsonResponse?.error ?: "GENERIC_ERROR"
                            val errorMessage = jsonResponse?.error_description ?: "GENERIC_ERROR"
                            return@withContext withException(
                                AuthenticationError.Network(
                                    message = errorMessage,
                                    code = errorCode
                                ), correlationId = "NO_CAL_ID_WITH_401"
                            )

                        } else {
                            val errorServerResponse: TokenToCodeOperationErrorServerResponseNon401? = Gson().fromJson(
                                charStream(),
                                TokenToCodeOperationErrorServerResponseNon401::class.java
                            )

                            // For example, a 500 response whose body lacks result gives code and
                            // message "GENERIC_ERROR" and a null correlation id.
                            val errorCode = errorServerResponse?.result?.code ?: "GENERIC_ERROR"
                            val errorMessage = errorServerResponse?.result?.message ?: "GENERIC_ERROR"

                            withException(
                                AuthenticationError.Network(
                                    errorMessage,
                                    code = errorCode
                                ),
                                correlationId = errorServerResponse?.metadata?.correlationId
                            )
                        }
                    } ?: withException(
                        AuthenticationError.Network(
                            message = "network exception",
                            code = "NETWORK_EXCEPTION"
                        )
                    )
                }

            } catch (ioException: IOException) {
                // Any IOException thrown inside the try becomes a NETWORK_EXCEPTION error with an
                // empty message when the exception has none; the exception's cause is passed on,
                // not the exception itself.
                withException(
                    AuthenticationError.Network(
                        message = ioException.message ?: "",
                        cause = ioException.cause,
                        code = "NETWORK_EXCEPTION"
                    )
                )
            }
        }

    /**
     * Builds the request body from the client config, serializing appInfo and deviceInfo to JSON
     * strings with Gson; the only value taken from the input is its intent name, since the token
     * travels in the header.
     */
    private fun buildRequest(
        tokenRequest: TokenToCodeInputData,
    ): TokenToCodeApiRequest {
        val gson = Gson()
        return TokenToCodeApiRequest(
            appInfo = gson.toJson(config.appInfo),
            deviceInfo = gson.toJson(config.deviceInfo),
            riskData = config.riskData,
            intent = tokenRequest.intentName,
            redirectUri = config.redirectUri,
            thirdPartyClientId = config.clientId
        )
    }
}
