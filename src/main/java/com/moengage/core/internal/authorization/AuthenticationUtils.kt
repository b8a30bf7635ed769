/*
 * Converts a server authentication error response into an ErrorData.Jwt.
 */
package com.moengage.core.internal.authorization

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.authentication.AuthenticationErrorResponse
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.model.authentication.ErrorData
import com.moengage.core.model.authentication.JwtError

internal fun getAuthenticationErrorFromResponse(
    response: AuthenticationErrorResponse,
    instance: SdkInstance
): ErrorData.Jwt {
    CoreUtils.accountMetaForInstance(instance)
    //map code to corresponding error
    val error = when (response.code) {
        "E_4000" ->
            JwtError.DECRYPTION_FAILED
        "E_4001" ->
            JwtError.HEADER_TYPE_INCOMPATIBLE
        "E_4002" ->
            JwtError.PAYLOAD_CONTENT_MISSING
        "E_4010" ->
            JwtError.TIME_CONSTRAINT_FAILURE
        "E_4030" ->
            JwtError.INVALID_SIGNATURE
        "E_4031" ->
            JwtError.IDENTIFIER_MISMATCH
        "1001" ->
            JwtError.TOKEN_NOT_AVAILABLE
        "1002" ->
            JwtError.TOKEN_NOT_AVAILABLE
        else ->
            JwtError.UNKNOWN
    }
    // Only the code is translated. For example, "1002" maps to TOKEN_NOT_AVAILABLE and an unlisted
    // code such as "E_4999" maps to UNKNOWN. The message, user identifier and token are passed
    // through unchanged.
    return ErrorData.Jwt(
        code = error,
        message = response.message,
        userIdentifier = response.userIdentifier,
        token = response.token
    )
}
