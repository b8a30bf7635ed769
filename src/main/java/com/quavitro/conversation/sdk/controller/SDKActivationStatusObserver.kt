/*
 * Serves as the base for controllers that must refuse public operations until the SDK is
 * activated, based on an activationStatus field that is set from outside.
 */
package com.quavitro.conversation.sdk.controller

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.utils.logger.Logger

internal open class SDKActivationStatusObserver() {

    internal var activationStatus: QuaviTroSDK.ActivationStatus = QuaviTroSDK.ActivationStatus.OFF

    /**
     * Runs operation only in ACTIVATED; in any other status the operation is dropped with a
     * warning that names method.
     */
    protected fun withActivatedSdk(method: String, operation: () -> Unit) {
        when(this.activationStatus) {
            QuaviTroSDK.ActivationStatus.ACTIVATED -> {
                operation()
            }
            QuaviTroSDK.ActivationStatus.ACTIVATING, QuaviTroSDK.ActivationStatus.OFF, QuaviTroSDK.ActivationStatus.INITIALIZED -> {
                Logger.log(Logger.Level.WARNING, "$method: SDK is not activated. Please call QuaviTroSDK.activate() and retry.")
            }
        }
    }
}
