/*
 * Records a GDPR consent answer, or reports a supplied error to callbacks; only a granted consent
 * also reloads history and announces it.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the GDPR consent and notifies the chatbox callbacks, or reports the error. */
private class GdprConsentSender(
    private val impl: ConversationSDKControllerImpl,
    private val error: Throwable?,
    private val consent: Boolean
) {

    suspend fun send() {
        val notifyGdprConsentError: (Throwable) -> Unit = { error ->
            impl.getChatboxFragmentCallbacks().forEach { callback ->
                callback.consentNotSent(error)
            }
        }
        // An error returns before the preference write, leaving the stored consent unchanged.
        if (error != null) {
            notifyGdprConsentError(error)
            return
        }
        PreferencesManager.put(PreferencesManager.Preferences.gdprConsent, consent)
        if (!consent) return
        // withContext suspends until the IO-dispatched reset finishes, so callbacks fire
        // afterwards on the caller's context.
        withContext(Dispatchers.IO) {
            GdprConsentHistoryReset(impl).reset()
        }
        impl.getChatboxFragmentCallbacks().forEach { callback ->
            callback.conversationReceivedWithGdpr()
        }
    }
}
