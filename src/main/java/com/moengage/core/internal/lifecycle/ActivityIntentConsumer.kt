/*
 * Receives activity Intents as an androidx Consumer and hands each one to the SDK instance's task
 * handler as a Job tagged HANDLE_ACTIVITY_INTENT. That job passes the Intent, together with the
 * same SDK instance, to Notifier.notifyActivityStateChange.
 */
package com.moengage.core.internal.lifecycle

import android.content.Intent
import androidx.core.util.Consumer
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.Notifier
import com.moengage.core.internal.notifier.appstate.AppState

internal class ActivityIntentConsumer(
    val sdkInstance: SdkInstance
) : Consumer<Intent> {

    override fun accept(intent: Intent) {
        try {
            sdkInstance.logger.log {
                "${TAG}accept() : "
            }
            sdkInstance.logger.log {
                "${TAG}handleIntent() : "
            }
            // The work is queued instead of run inline, so accept returns once submission
            // finishes. A Throwable thrown during notification is caught inside the Runnable and
            // logged there, so it never escapes the task.
            sdkInstance.taskHandler.submit(
                Job(
                    HANDLE_ACTIVITY_INTENT,
                    false,
                    Runnable { ->
                        try {
                            val state = AppState.FOREGROUND
                            Notifier.notifyActivityStateChange(intent, sdkInstance)
                        } catch (e: Throwable) {
                            sdkInstance.logger.log(1, e) {
                                "${TAG}handleIntent() : "
                            }
                        }
                    }
                )
            )
        } catch (e: Throwable) {
            // This outer catch covers failures from the logging calls or from submit itself, so
            // they do not propagate to whoever delivered the Intent.
            sdkInstance.logger.log(1, e) {
                "${TAG}handleIntent() : "
            }
        }
    }

    companion object {
        private const val TAG = "Core_ActivityIntentConsumer "
        /**
         * This string is the tag passed to every Job that this consumer submits.
         */
        private const val HANDLE_ACTIVITY_INTENT = "HANDLE_ACTIVITY_INTENT"
    }
}
