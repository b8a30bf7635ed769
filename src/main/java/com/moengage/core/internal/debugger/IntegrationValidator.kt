package com.moengage.core.internal.debugger

import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.global.GlobalState

internal fun Throwable.validate() {
    // Only debug builds rethrow the throwable. Release builds return here and ignore it.
    if (GlobalState.isDebugBuild.not()) {
        return
    }
    // Rethrow on a background thread so the failure surfaces in debug builds
    GlobalResources.executor.execute { throw this }
}
