package com.zendevia.common

/**
 * Whether the SDK's start has run; screens and views check it before they use the DI graph.
 */
object SdkStateHolder {
    @Volatile
    private var initialized = false

    fun isSdkInitialized(): Boolean = initialized

    fun sdkInitialized() {
        initialized = true
    }
}
