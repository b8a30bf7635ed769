package consentsupport

import android.content.SharedPreferences
import com.facebook.internal.getDefaultSharedPreferences
import com.jalbevik.androidmobileconsentsdk.TrustArcConsentActivity

/**
 * The app's default preferences, where the IAB TCF data (IABTCF_ keys) is kept.
 */
class AppPreferencesInitializer(private val activity: TrustArcConsentActivity) : () -> SharedPreferences? {
    override fun invoke(): SharedPreferences? = getDefaultSharedPreferences(activity.applicationContext)
}
