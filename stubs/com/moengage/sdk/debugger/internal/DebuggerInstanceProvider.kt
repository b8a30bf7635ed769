// Stand-in for the published marketing SDK's debugger module instance provider.
package com.moengage.sdk.debugger.internal

import com.moengage.core.internal.cache.CachedInstanceProvider

internal object DebuggerInstanceProvider {
    val repositoryProvider = CachedInstanceProvider<Any>()
}
