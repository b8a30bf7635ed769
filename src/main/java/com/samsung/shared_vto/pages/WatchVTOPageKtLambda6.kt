package com.samsung.shared_vto.pages

/**
 * Merged lambda of the release build; the marketing SDK's background task logs its id-1 message
 * before it tells the observers that the app went to the background.
 */
class WatchVTOPageKtLambda6(private val classId: Int) : Function0<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> "Core_LifecycleManager onAppBackground() : notifying app background state"
        else -> "WatchVTOPage"
    }
}
