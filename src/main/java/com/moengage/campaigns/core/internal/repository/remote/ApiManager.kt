/*
 * Bundles an SDK instance with an untyped map of interceptor request handlers, and declares no
 * methods.
 */
package com.moengage.campaigns.core.internal.repository.remote

import com.moengage.core.internal.model.SdkInstance

internal class ApiManager(val sdkInstance: SdkInstance, val interceptorRequestHandlers: Map<*, *>) {

}
