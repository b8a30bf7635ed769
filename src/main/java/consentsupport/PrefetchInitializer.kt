package consentsupport

import com.jalbevik.androidmobileconsentsdk.TrustArcConsentActivity
import com.jalbevik.androidmobileconsentsdk.tools.AssetTools

/**
 * The consent activity's lazy check that the downloaded consent assets are there and usable.
 */
class PrefetchInitializer(private val activity: TrustArcConsentActivity) : () -> Boolean {
    override fun invoke(): Boolean = AssetTools(activity.applicationContext).hasUsableConsentAssets()
}
