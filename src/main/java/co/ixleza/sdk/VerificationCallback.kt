package co.ixleza.sdk

import android.content.SharedPreferences

/**
 * Whether this installation has been verified with the back-end: the first event it sends (its
 * device id's creation) was accepted. Kept in the preferences.
 */
class VerificationCallback internal constructor(private val context: SdkContext,
                                                private val prefs: SharedPreferences) : VerificationState {

    fun isVerified(): Boolean = prefs.getBoolean(KEY_VERIFIED, false)

    fun onResult(verified: Boolean) {
        prefs.edit().putBoolean(KEY_VERIFIED, verified).apply()
        SdkLogger.log(if (verified) "Device verified." else "Device not verified.")
    }

    /** Sends the device's first event unless the device is verified already or has no website id. */
    fun verify() {
        val websiteId = context.sessionState.websiteId
        if (!isVerified() && websiteId != null) {
            context.sdkSession.start(websiteId)
        }
    }

    private companion object {
        const val KEY_VERIFIED = "device.verified"
    }
}
