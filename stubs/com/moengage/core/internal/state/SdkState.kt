// Stand-in for the published marketing SDK's SDK state checks: whether the instance may make
// requests and track user activity (both off while the SDK is disabled for the instance).
package com.moengage.core.internal.state

import com.moengage.core.internal.model.SdkInstance
import java.util.Collections

/** Instance ids for which the SDK has been disabled. */
internal val disabledInstances: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

public class SdkOperationBlockerManager internal constructor(private val sdkInstance: SdkInstance) {
    public val isOperational: Boolean
        get() = !disabledInstances.contains(sdkInstance.instanceMeta.instanceId)
}

public fun SdkInstance.getSdkOperationBlockerManager(): SdkOperationBlockerManager = SdkOperationBlockerManager(this)

public fun isUserActivityAllowed(sdkInstance: SdkInstance): Boolean = sdkInstance.getSdkOperationBlockerManager().isOperational
