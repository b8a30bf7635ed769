package consentsupport

import android.webkit.JavascriptInterface
import com.jalbevik.androidmobileconsentsdk.TASharedInstance
import com.jalbevik.androidmobileconsentsdk.TrustArcConsentActivity
import com.jalbevik.androidmobileconsentsdk.tools.IabTCFv2Helper
import com.jalbevik.androidmobileconsentsdk.tools.SharedPrefHelper

/**
 * The consent page's way to the app: registered on the WebView as "javascript_obj", its methods
 * are the ones the page's window.nativeObj functions call (see handleFirstPageLoad). The page
 * calls them on a WebView thread; what touches the activity runs on its UI thread.
 */
class JsBridge(private val activity: TrustArcConsentActivity) {

    private val prefs = SharedPrefHelper(activity.applicationContext)

    /** The user's choice, tracker domain to value ({"domain":"1"}): stored, and the screen closes. */
    @JavascriptInterface
    fun consentsFromWeb(message: String) {
        prefs.saveConsents(message)
        activity.runOnUiThread { activity.finish() }
    }

    /** The screen's categories and the script web pages apply. */
    @JavascriptInterface
    fun saveWebConsents(consent: String, script: String?) {
        prefs.saveWebConsents(consent, script)
    }

    /** The consented domain ids, reported to the consent server. */
    @JavascriptInterface
    fun saveReports(consent: String, @Suppress("UNUSED_PARAMETER") script: String?) {
        TASharedInstance.getSdkInstance().submitConsentReport(consent)
    }

    /** The Google consent mode flags. */
    @JavascriptInterface
    fun saveGTag(consent: String) {
        prefs.saveGoogleConsents(consent)
    }

    /** The IAB TCF data of the page's TCF API. */
    @JavascriptInterface
    fun saveTCData(success: Boolean, tcData: String) {
        if (success) {
            with(IabTCFv2Helper) { activity.applicationPreferences?.saveTCData(tcData) }
        }
    }

    @JavascriptInterface
    fun consentUIReady() {
        activity.runOnUiThread { activity.cancelKillSwitchTimer() }
    }
}
