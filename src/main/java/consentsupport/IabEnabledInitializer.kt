package consentsupport

import com.jalbevik.androidmobileconsentsdk.SdkMode
import com.jalbevik.androidmobileconsentsdk.TrustArcConsentActivity

/**
 * Whether the consent activity runs the IAB TCF v2.2 flow: the "sdkMode" extra that openCM puts.
 */
class IabEnabledInitializer(private val activity: TrustArcConsentActivity) : () -> Boolean {
    @Suppress("DEPRECATION")
    override fun invoke(): Boolean = activity.intent.getSerializableExtra("sdkMode") == SdkMode.IabTCFv_2_2
}
