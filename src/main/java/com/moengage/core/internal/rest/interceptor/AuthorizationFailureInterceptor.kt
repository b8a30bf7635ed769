/*
 * Inspects the response already attached to a request and updates shared authentication state in
 * AuthenticationHandler before passing the request on. A success resets the session failure count
 * to zero. A 401 or 403 failure carrying the auth error header and JWT authentication data marks
 * the stored token invalid, but only when the stored token and identifier match the ones in the
 * response, and each such reset adds one to the failure count. Any other response is only logged.
 * In every case the same request object is then handed to chain.proceed.
 */
package com.moengage.core.internal.rest.interceptor

import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.authorization.JwtTokenData
import com.moengage.core.internal.rest.InterceptorResponse
import com.moengage.core.internal.rest.NetworkAuthenticationData
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess

internal class AuthorizationFailureInterceptor(
    private val authenticationHandler: AuthenticationHandler,
) : Interceptor {

    override fun intercept(chain: InterceptorChainHandler): InterceptorResponse {
        chain.debugLog(
            tag = AUTHORISATION_INTERCEPTOR_TAG, message = "intercept(): Will Retry to authorize " +
                    "request if required "
        )
        val request = chain.interceptorRequest

        when (val response = request.response) {
            is ResponseSuccess -> {
                // A successful response clears the per-session failure count, so counting starts
                // again from zero after any earlier token resets.
                authenticationHandler.failureCountInSession.set(0)
            }

            is ResponseFailure -> {
                // Only 401/403 responses carrying the auth error header are treated as authorization failures
                if (response.errorCode in arrayOf(401, 403) &&
                    response.responseHeaders.containsKey("MOENGAGE-AUTH-ERROR-CODE")
                ) {
                    chain.debugLog(
                        AUTHORISATION_INTERCEPTOR_TAG,
                        "intercept(): API Unauthorised response, try to authorize device"
                    )
                    // With no authentication data on the failure, no token or count is touched and
                    // the request still proceeds.
                    response.authenticationData?.let { newAuthenticationData ->
                        val sdkInstance = authenticationHandler.sdkInstance
                        sdkInstance.logger.log {
                            "retryAuthorizeDevice(): authentication data: $newAuthenticationData"
                        }
                        // isTokenReset is the compareAndSet result when the token matches, or
                        // false otherwise; as an expression this when must cover every subtype,
                        // and it has only the Jwt branch.
                        val isTokenReset = when (newAuthenticationData) {
                            is NetworkAuthenticationData.Jwt -> {
                                sdkInstance.logger.log {
                                    "retryAuthorizeDevice(): JWT authentication data: $newAuthenticationData"
                                }
                                val tokenData = authenticationHandler.tokenData
                                val currentToken = tokenData.get()
                                sdkInstance.logger.log {
                                    "retryAuthorizeDevice(): current token data: $currentToken"
                                }
                                // Only the token that actually failed is invalidated: if the
                                // stored token was replaced with a different value after the
                                // request was sent, the strings differ and the newer token stays
                                // valid. A null stored token also fails this check.
                                if (currentToken?.token == newAuthenticationData.token &&
                                    currentToken.userIdentifier == newAuthenticationData.identifier
                                ) {
                                    sdkInstance.logger.log {
                                        "retryAuthorizeDevice(): token matches, marking it invalid"
                                    }
                                    // The stored value is replaced, with its token and identifier
                                    // kept and the flag set to false, only if it is still the one
                                    // checked above; otherwise it is left untouched and not counted.
                                    tokenData.compareAndSet(
                                        currentToken,
                                        JwtTokenData(currentToken.token, currentToken.userIdentifier, false)
                                    )
                                } else {
                                    sdkInstance.logger.log {
                                        "retryAuthorizeDevice(): token does not match, skipping"
                                    }
                                    false
                                }
                            }
                        }
                        sdkInstance.logger.log {
                            "retryAuthorizeDevice(): token reset: $isTokenReset"
                        }
                        // The count grows only when compareAndSet actually swapped the value; if
                        // another thread changed the stored reference first, the count is left
                        // unchanged.
                        if (isTokenReset) {
                            authenticationHandler.failureCountInSession.incrementAndGet()
                        }
                    }
                }
            }

            else -> {
                chain.debugLog(
                    tag = AUTHORISATION_INTERCEPTOR_TAG,
                    message = "intercept(): API Unknown response"
                )
            }
        }
        // Reached from every branch, so checking the response never stops the chain.
        return chain.proceed(request)
    }

    companion object {
        private const val AUTHORISATION_INTERCEPTOR_TAG = "Core_RestClient_AuthorizationFailureInterceptor"
    }
}
