/*
 * An Exception that carries a SdkActivationErrorReason and uses its description as the message.
 */
package com.quavitro.conversation.sdk.model

class SdkActivationError(val reason: SdkActivationErrorReason) : Exception() {
    override val message: String?
        get() = reason.description
}
