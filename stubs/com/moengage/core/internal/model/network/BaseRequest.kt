// Stand-in for the published marketing SDK's base of every API request model.
package com.moengage.core.internal.model.network

public open class BaseRequest(
    public val appId: String,
    public val uniqueId: String,
    public val sdkVersion: Int,
    public val networkDataEncryptionKey: String?,
    public val isRetryAttempt: Boolean,
) {
    /** Copies the common fields of [request] into a request model. */
    public constructor(request: BaseRequest, isRetryAttempt: Boolean) : this(
        request.appId,
        request.uniqueId,
        request.sdkVersion,
        request.networkDataEncryptionKey,
        isRetryAttempt,
    )
}
