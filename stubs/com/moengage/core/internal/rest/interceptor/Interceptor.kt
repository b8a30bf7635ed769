// Stand-in for the published marketing SDK's request interceptor chain.
package com.moengage.core.internal.rest.interceptor

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.InterceptorRequest
import com.moengage.core.internal.rest.InterceptorResponse

internal interface Interceptor {
    fun intercept(chain: InterceptorChainHandler): InterceptorResponse
}

internal class InterceptorChainHandler(val interceptorRequest: InterceptorRequest, private val sdkInstance: SdkInstance) {
    fun debugLog(tag: String, message: String) {
        sdkInstance.logger.log(Logger.DEBUG) { "$tag $message" }
    }

    /** Ends the chain with the request as it stands. */
    fun proceed(request: InterceptorRequest): InterceptorResponse = InterceptorResponse(request)
}
