package consentsupport

import com.jalbevik.androidmobileconsentsdk.TrustArcConsentActivity

/**
 * The consent activity's lazy reference to itself.
 */
class ActivityLazyInitializer(private val activity: TrustArcConsentActivity) : () -> TrustArcConsentActivity {
    override fun invoke(): TrustArcConsentActivity = activity
}
