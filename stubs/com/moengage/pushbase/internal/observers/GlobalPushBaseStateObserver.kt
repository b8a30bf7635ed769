// Stand-in for the published marketing SDK's push module global observer flag.
package com.moengage.pushbase.internal.observers

internal class GlobalPushBaseStateObserver {
    companion object {
        @JvmField
        var isInitialized = false
    }
}
