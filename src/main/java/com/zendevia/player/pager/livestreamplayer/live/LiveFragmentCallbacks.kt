package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.uikit.util.KeyboardUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin

/**
 * Acts either as the keyboard listener of a [LiveFragment] or as the completion listener
 * that reports a task's outcome to a result callback, depending on the constructor used.
 */
internal class LiveFragmentCallbacks private constructor(private val target: Any) : KeyboardUtils.KeyboardVisibilityListener, OnCompleteListener<Any> {

    /**
     * Only the fragment is stored, so this instance can serve only as a keyboard listener; its
     * onComplete cast would fail.
     */
    constructor(fragment: LiveFragment) : this(fragment as Any)

    /**
     * Only the callback is stored, so this instance can serve only as a completion listener.
     */
    constructor(callback: (Result<Unit>) -> Unit, plugin: FirebaseRemoteConfigPlugin) : this(callback as Any)

    override fun onKeyboardStateChange(isOpen: Boolean) {
        val fragment = target as LiveFragment
        fragment.handleKeyboardStateChange(isOpen)
    }

    override fun onComplete(task: Task<Any>) {
        @Suppress("UNCHECKED_CAST")
        val callback = target as (Result<Unit>) -> Unit
        // On failure, the task's exception, which may be null, goes to handleFailure along with
        // the callback.
        if (task.isSuccessful) callback.invoke(Result.success(Unit)) else FirebaseRemoteConfigPlugin.handleFailure(callback, task.exception)
    }
}
