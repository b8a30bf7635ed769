/*
 * Runs one of two bodies chosen by classId. With 0, it starts the livestream player on the
 * LiveFragmentV2 in first, using the provider info of the StartLivestreamPlayer action in second.
 * With any other value, it builds a map for the FirebaseApp in first and completes the
 * TaskCompletionSource in second, either with that map or with the exception that stopped it.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiAction
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Runnable shared by two call sites; [classId] selects which body runs and
 * what [first] and [second] hold.
 */
class LiveFragmentV2ExternalSyntheticLambda6(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    override fun run() {
        val id = classId
        val secondArg = second
        val firstArg = first
        when (id) {
            // Both casts throw ClassCastException if first or second holds another type, and
            // nothing here catches it.
            0 -> {
                (firstArg as LiveFragmentV2).startLivestreamPlayer((secondArg as LiveUiAction.StartLivestreamPlayer).providerInfo)
                return
            }
            else -> {
                val firebaseApp = firstArg as FirebaseApp
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = secondArg as TaskCompletionSource<Map<String, Any>>
                try {
                    val map = HashMap<String, Any>()
                    // Only the app named "[DEFAULT]" gets the AUTO_INIT_ENABLED entry; any other
                    // app completes the task with an empty map.
                    if (firebaseApp.name == "[DEFAULT]") {
                        map["AUTO_INIT_ENABLED"] = FirebaseMessaging.getInstance().isAutoInitEnabled
                    }
                    taskCompletionSource.setResult(map)
                    return
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                    return
                }
            }
        }
    }
}
