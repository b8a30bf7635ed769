package consentsupport

import com.jalbevik.androidmobileconsentsdk.TrustArcConsentActivity

/**
 * Whether the default (implied) behavior may apply: GDPR detection is on, as the
 * "gdprDetectionEnabled" extra that openCM puts says. With detection off every user must answer.
 */
class DefaultBehaviorInitializer(private val activity: TrustArcConsentActivity) : () -> Boolean {
    override fun invoke(): Boolean = activity.intent.getBooleanExtra("gdprDetectionEnabled", true)
}
