/*
 * Listens for SDK tracking state changes and, once the SDK reports it is initialised, removes this
 * SDK instance's entry from the debugger repository provider, either right away or on the
 * instance's task handler.
 */
package com.moengage.sdk.debugger.internal.observers

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingState
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateData
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateObserver
import com.moengage.sdk.debugger.internal.DebuggerInstanceProvider

internal class DebuggerStateObserver(private val sdkInstance: SdkInstance) : SdkTrackingStateObserver {

    override fun onStateChange(data: SdkTrackingStateData) {
        try {
            sdkInstance.logger.log { "SDKDebugger_2.4.0DebuggerStateObserver onStateChange() : " }
            // Every other state is ignored; only SDK_INITIALISED triggers removal.
            when (data.state) {
                SdkTrackingState.SDK_INITIALISED -> {
                    // shouldHandleAsync decides whether removal runs on the calling thread or is
                    // queued as a runnable on the task handler.
                    if (data.shouldHandleAsync) {
                        sdkInstance.taskHandler.submitRunnable { deInitialise() }
                    } else {
                        deInitialise()
                    }
                }
                else -> {}
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "SDKDebugger_2.4.0DebuggerStateObserver onStateChange() : "
            }
        }
    }

    private fun deInitialise() {
        try {
            sdkInstance.logger.log {
                "SDKDebugger_2.4.0DebuggerStateObserver deInitialise(): "
            }
            // Keyed by instance id, so only this instance's entry is dropped; failures are logged
            // at level 1 rather than thrown.
            DebuggerInstanceProvider.repositoryProvider.removeInstance(sdkInstance.instanceMeta.instanceId)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "SDKDebugger_2.4.0DebuggerStateObserver deInitialise(): "
            }
        }
    }
}
