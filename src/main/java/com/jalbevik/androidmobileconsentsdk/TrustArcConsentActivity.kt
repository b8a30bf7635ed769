package com.jalbevik.androidmobileconsentsdk

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.WebViewAssetLoader

import com.jalbevik.androidmobileconsentsdk.tools.AssetTools
import com.jalbevik.androidmobileconsentsdk.tools.NetworkTools
import com.jalbevik.androidmobileconsentsdk.tools.SharedPrefHelper
import com.jalbevik.androidmobileconsentsdk.tools.WebViewTools
import com.jalbevik.androidmobileconsentsdk.viewmodel.PreferenceViewModel

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import consentsupport.ActivityLazyInitializer
import consentsupport.AppPreferencesInitializer
import consentsupport.DefaultBehaviorInitializer
import consentsupport.IabEnabledInitializer
import consentsupport.JsBridge
import consentsupport.PrefetchInitializer

/**
 * Hosts the consent UI in a WebView that loads the locally stored consent assets.
 */
class TrustArcConsentActivity : FragmentActivity() {

    private val prefetchedAssets by lazy(PrefetchInitializer(this))

    private val activityInitializer = lazy(ActivityLazyInitializer(this))

    private val isIabEnabled: Boolean by lazy(IabEnabledInitializer(this))

    private val isDefaultBehaviorAllowed: Boolean by lazy(DefaultBehaviorInitializer(this))

    internal val applicationPreferences: SharedPreferences? by lazy(AppPreferencesInitializer(this))

    private lateinit var webView: WebView
    private lateinit var progressSpinner: ProgressBar
    private lateinit var sharedPrefHelper: SharedPrefHelper
    private lateinit var assetTools: AssetTools
    private lateinit var metadataPreferences: MetadataPreferences
    private var consentPrefs: JSONObject = JSONObject()
    private var shouldShowPopup: Boolean = false
    private var nonDismissible: Boolean = false
    private var awaitingFirstPageLoad: Boolean = true
    private lateinit var preferenceViewModel: PreferenceViewModel

    // ─── Kill Switch ─────────────────────────────────────────────────
    // onPageFinished arms a timer on the main handler. If consentUIReady arrives first,
    // the timer is cancelled; if the timer fires first, the activity finishes.
    // ──────────────────────────────────────────────────────────────────────

    // Whether the kill switch timer is pending.
    private var killSwitchArmed = false
    /**
     * Bound to the main looper, so the timeout and its finish() run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val killSwitchTimeoutMs = 5000L

    // Safety net runnable that fires if consentUIReady never arrives in time.
    private val killSwitchRunnable = Runnable { onKillSwitchTimeout(this@TrustArcConsentActivity) }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // onKeyDown uses the same check, so back behaves alike whichever path delivers it.
        if (handleBackNavigation()) {
            return
        }
        super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!WebViewTools.canCreateWebView(this)) {
            TALogger.e("WebView unavailable, closing consent activity")
            markClosed()
            finish()
            return
        }

        setContentView(R.layout.activity_trust_arc_consent)
        webView = findViewById(R.id.jalbevik_web_view)
            ?: error("Acme consent layout is missing the WebView")
        progressSpinner = findViewById(R.id.progress_spinner)
            ?: error("Acme consent layout is missing the progress spinner")

        
        // Show the system bars on launch.
        // On Android 11+ use the WindowInsetsController API (setSystemUiVisibility is deprecated in API 30).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A null controller leaves the bars as they are.
            window.insetsController?.show(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = 0
            // SYSTEM_UI_FLAG_VISIBLE
        }

        sharedPrefHelper = SharedPrefHelper(applicationContext)
        NetworkTools(applicationContext)
        assetTools = AssetTools(applicationContext)
        metadataPreferences = MetadataPreferences(applicationContext)

        // Seed consentPrefs from the stored preferences
        if (intent.getStringExtra("ip") == null) {
            sharedPrefHelper.currentIP
        }
        consentPrefs = sharedPrefHelper.allPrefsAsJsonObject

        preferenceViewModel = ViewModelProvider(this)[PreferenceViewModel::class]
        shouldShowPopup = intent.getBooleanExtra("shouldShowPopup", false)
        
        // The correctly spelled "nonDismissible" extra wins when present. Otherwise the
        // "nonDismissable" spelling is read, and false is used when neither is set.
        nonDismissible = intent.getBooleanExtra("nonDismissible", intent.getBooleanExtra("nonDismissable", false))

        progressSpinner.isVisible = true
        webView.isInvisible = true

        val assetsPath = File(filesDir, "trustarc_assets")
        val assetLoader = WebViewAssetLoader.Builder()
            .setDomain("appassets.androidplatform.net")
            .addPathHandler(
                "/trustarc_assets/",
                WebViewAssetLoader.InternalStoragePathHandler(this, assetsPath)
            )
            .build()

        webView.settings.apply {
            javaScriptEnabled = true
            // File and content access stay off because every asset is served through assetLoader
            // over https.
            allowFileAccess = false
            allowContentAccess = false
            setGeolocationEnabled(false)
            builtInZoomControls = false
            // Disable database and DOM storage
            setDatabaseEnabled(false)
            @Suppress("DEPRECATION")
            domStorageEnabled = false

            // Use LOAD_NO_CACHE to prevent WebView from using cached content
            @Suppress("DEPRECATION")
            cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        }
        webView.webViewClient = object : WebViewClient() {
            private val activity = this@TrustArcConsentActivity

            override fun onPageFinished(view: WebView, url: String) {
                // onPageFinished can fire more than once. handleFirstPageLoad clears this flag, so
                // the bridge setup, padding and timer run only on the first call. The flag is read
                // before that call, so padding and timer still run in this same pass.
                if (activity.awaitingFirstPageLoad) {
                    activity.handleFirstPageLoad()
                    applyFooterPadding()
                    // Armed only after the consent data has been sent. If consentUIReady does not
                    // cancel it within killSwitchTimeoutMs, the activity finishes.
                    startKillSwitchTimer()
                }
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // WebViewAssetLoader returns null for URLs outside its domain and path, which lets
                // the WebView load those normally.
                return assetLoader.shouldInterceptRequest(request.url)
            }

            /**
             * Called when the user taps a link inside the WebView; opens it with an
             * ACTION_VIEW intent instead of loading it in the WebView.
             */
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request is left to the WebView. Any other navigation is handed to another
                // app, and the WebView stays on the current page.
                val url = request?.url ?: return false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, url))
                } catch (e: ActivityNotFoundException) {
                    TALogger.e("No app can open link", e)
                }
                return true
            }
        }

        // This name must match the strings in handleFirstPageLoad and the removal in onDestroy.
        webView.addJavascriptInterface(JsBridge(this), "javascript_obj")
        
        webView.clearCache(true)  // Clear both disk and memory cache
        webView.clearHistory()     // Clear WebView navigation history
        
        val url = if (assetTools.hasUsableConsentAssets()) {
            webView.clearCache(false)
            Uri.Builder()
                .scheme("https")
                .authority("appassets.androidplatform.net")
                .appendPath("trustarc_assets")
                .appendPath("index.html")
                .build()
                .toString()
        } else {
            TALogger.e("Required consent assets missing or invalid - consent UI will not load")
            finish()
            return
        }
        webView.loadUrl(url)
    }

    override fun onDestroy() {
        // Cleanup: remove any pending kill switch timer to prevent finish() after manual close.
        mainHandler.removeCallbacks(killSwitchRunnable)

        // Clears the open flag before the callback runs, so the callback already sees isOpen() as
        // false.
        markClosed()
        onDestroyCallback?.run()
        // webView stays uninitialized when onCreate returns at the WebView availability check, and
        // finish() still leads here.
        if (this::webView.isInitialized) {
            webView.removeJavascriptInterface("javascript_obj")
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBackNavigation()) {
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles back button navigation for the consent SPA. Returns true when the back
     * press is consumed:
     *
     * 1. On an internal SPA route (fragment other than empty or "/"): navigate the
     *    WebView back.
     * 2. While the popup is forced, or while no consent exists and either the behavior
     *    is "expressed" or the default behavior is not allowed, or while no consent
     *    exists and the UI is non-dismissible: block the back press.
     *
     * Otherwise returns false so Android closes the activity normally.
     */
    private fun handleBackNavigation(): Boolean {
        // SPA internal page: navigate back within the WebView
        if (webView.canGoBack()) {
            val currentUrl = webView.url
            if (currentUrl != null) {
                val hashPart = Uri.parse(currentUrl).fragment
                // For a URL ending "#/details" the fragment is "/details", so the WebView goes
                // back. With no fragment, or with "#/", the press falls through to the blocking
                // checks.
                val atRouterTop = hashPart.isNullOrBlank() || hashPart == "/"
                if (!atRouterTop) {
                    webView.goBack()
                    return true
                }
            }
        }

        // Consent counts as present if any of the three stores holds something.
        val consentPresent = metadataPreferences.isConsentPresent() ||
            sharedPrefHelper.allPrefsAsJsonObject.length() > 0 ||
            !sharedPrefHelper.getWebPrefs().isNullOrBlank()
        val behaviorActive = (sharedPrefHelper.getBehavior() == "expressed" || !isDefaultBehaviorAllowed) && !consentPresent
        val nonDismissableActive = nonDismissible && !consentPresent

        // Returning true swallows the press. While shouldShowPopup is set, back can never close
        // the activity, only move back inside the SPA.
        return shouldShowPopup || behaviorActive || nonDismissableActive
    }

    /**
     * Called by onPageFinished on first load.
     * Registers the JS→native bridge and sends the initial consent data to the SPA.
     */
    private fun handleFirstPageLoad() {
        // Each line binds a window.nativeObj function to the bridge registered as
        // "javascript_obj". They only work after the page has loaded, which is why they run from
        // onPageFinished.
        webView.loadUrl("javascript: window.nativeObj.saveConsent = function(message) { javascript_obj.consentsFromWeb(message) }")
        webView.loadUrl("javascript: window.nativeObj.saveWebConsent = function(consent, script) { javascript_obj.saveWebConsents(consent, script) }")
        webView.loadUrl("javascript: window.nativeObj.saveReport = function(consent, script) { javascript_obj.saveReports(consent, script) }")
        webView.loadUrl("javascript: window.nativeObj.saveGTag = function(consent) { javascript_obj.saveGTag(consent) }")
        webView.loadUrl("javascript: window.nativeObj.consentUIReady = function() { javascript_obj.consentUIReady() }")
        webView.loadUrl("javascript: window.nativeObj.jalbevik = { util: {} }; ")

        if (isIabEnabled) {
            // Copies the stored TC string into a euconsent-v2 cookie on the asset origin so the
            // page can read it. No cookie is set when the string is absent.
            applicationPreferences?.getString("IABTCF_TCString", null)?.let { tcString ->
                val cookieManager = CookieManager.getInstance()
                cookieManager.setCookie(
                    "https://appassets.androidplatform.net/",
                    "euconsent-v2=$tcString;secure;path=/;domain=.appassets.androidplatform.net"
                )
            }
            // Defined as a page global before loadConsentData runs, because the IAB payload there
            // calls storeCurrentInAppTCData from its TCF listener.
            webView.loadUrl("javascript: function storeCurrentInAppTCData(message) {\n    window.__tcfapi('getInAppTCData', 2, (inAppTCData, success) => {\n        inAppTCData.enableAdvertiserConsentMode = window.jalbevik.mobile.bindMap.feat.enableAdvertiserConsentMode;\n        javascript_obj.saveTCData(success, JSON.stringify(inAppTCData));\n    });\n}")
        }

        // Refresh consentPrefs from the stored preferences and send them with webPrefs to the SPA.
        consentPrefs = sharedPrefHelper.allPrefsAsJsonObject.takeIf { it.length() >= 0 }
            ?: JSONObject()

        val webPrefs = sharedPrefHelper.getWebPrefs()
        loadConsentData(webPrefs, sharedPrefHelper.getDefaultCategory())
        awaitingFirstPageLoad = false
    }

    // ─── Kill Switch ────────────────────────────────────────────────────

    /**
     * Arms the kill switch timer. Called from onPageFinished so it starts only
     * after the page has loaded.
     * If the SPA calls consentUIReady before the timer fires, the timer is cancelled.
     */
    private fun startKillSwitchTimer() {
        killSwitchArmed = true
        mainHandler.postDelayed(killSwitchRunnable, killSwitchTimeoutMs)
        TALogger.d("Kill switch timer started: ${killSwitchTimeoutMs}ms")
    }

    /**
     * Cancels the pending kill switch timer once consentUIReady is received.
     */
    internal fun cancelKillSwitchTimer() {
        // Cancels only an armed timer. A second call does nothing, and so does a consentUIReady
        // that arrives before onPageFinished arms the timer.
        if (killSwitchArmed) {
            mainHandler.removeCallbacks(killSwitchRunnable)
            killSwitchArmed = false
            TALogger.d("Kill switch timer cancelled: consentUIReady received")
        }
    }

    /**
     * Applies footer padding for the navigation bar height when both are true:
     * 1. Device has a navigation bar (navigation_bar_height > 0)
     * 2. The navigation bar is in immersive mode or hidden
     * Otherwise the padding is 0.
     */
    private fun applyFooterPadding() {
        val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navBarHeightPx = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
        // Integer truncation, e.g. 144 px at density 3.0 gives 48 dp.
        val navBarHeightDp = (navBarHeightPx / resources.displayMetrics.density).toInt()

        // A missing setting reads as null, and any read failure counts as not immersive.
        val isImmersive = try {
            val policyControl = Settings.Global.getString(
                contentResolver, "policy_control"
            )
            policyControl != null && (
                policyControl.contains("immersive.navigation=*") ||
                policyControl.contains("immersive.navigation=${packageName}")
            )
        } catch (e: Exception) {
            TALogger.e("Failed to read policy_control setting", e)
            false
        }

        val navBarVisible: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val rootInsets = window.decorView.rootWindowInsets
            @Suppress("DEPRECATION")
            rootInsets?.isVisible(WindowInsets.Type.navigationBars()) ?: true
        } else {
            @Suppress("DEPRECATION")
            (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
        }

        // Padding is added only when the bar may overlap content, either in immersive mode or when
        // hidden.
        val effectiveHeight = if ((isImmersive || !navBarVisible) && navBarHeightDp > 0) {
            navBarHeightDp
        } else {
            0
        }
        setFooterPadding(effectiveHeight)
    }

    private fun setFooterPadding(heightDp: Int) {
        // The page's adjustFooterPadding is preferred. The fallback reuses a single style element
        // by id, so repeated calls replace the rule instead of stacking it. For 48 it sets
        // padding-bottom to calc(48px + 10px).
        val js = """
            javascript: (function() {
                if (typeof adjustFooterPadding === 'function') {
                    adjustFooterPadding($heightDp);
                } else {
                    // Fallback: inject CSS directly if function doesn't exist
                    var style = document.getElementById('navbar-padding-style');
                    if (!style) {
                        style = document.createElement('style');
                        style.id = 'navbar-padding-style';
                        document.head.appendChild(style);
                    }
                    style.textContent = 'footer.main-footer { padding-bottom: calc(${heightDp}px + 10px); }';
                }
            })();
        """.trimIndent()
        webView.evaluateJavascript(js) { /* ignore result */ }
    }


    /**
     * consentPrefs and webPrefsJson are inserted as raw JS literals. With an empty prefs object
     * and both strings null, the call becomes loadConsentData({}, null, "null", false).
     */
    private fun loadConsentData(webPrefsJson: String?, languageKey: String?) {
        // The listener fires on every TC data change. storeCurrentInAppTCData runs each time, but
        // isIABConsentInitialized limits loadIABConsent to one call.
        val jsPayload = if (isIabEnabled) {
            """
            javascript: 
            window.isIABConsentInitialized = false;
            window.loadTCFAPI(() => {
                window.__tcfapi('addEventListener', 2, (tcData, success) => {
                    storeCurrentInAppTCData(JSON.stringify(tcData));
                    if (!window.isIABConsentInitialized) {
                        window.loadIABConsent($consentPrefs, $webPrefsJson, "${languageKey}", $shouldShowPopup);
                        window.isIABConsentInitialized = true;
                    }
                });
            });
        """.trimIndent()
        } else {
            """
            javascript: 
            window.loadConsentData($consentPrefs, $webPrefsJson, "${languageKey}", $shouldShowPopup);
        """.trimIndent()
        }
        // The callback runs on the UI thread once the script has been evaluated. It reveals the
        // WebView whatever the result is.
        webView.evaluateJavascript(jsPayload) { result -> jsResult(this, result) }
    }

    /**
     * Page is loaded
     * show web view
     * hide loading spinner
     */
    private fun jsResult(causedByFunction: TrustArcConsentActivity, result: String?) {
        // Reverses the spinner/WebView state set in onCreate, which keeps the page hidden until
        // consent data has been sent.
        causedByFunction.progressSpinner.isInvisible = true
        causedByFunction.webView.isVisible = true
    }


    private fun onKillSwitchTimeout(activity: TrustArcConsentActivity) {
        TALogger.e("Kill switch triggered: consentUIReady not received within ${activity.killSwitchTimeoutMs}ms")
        activity.finish()
    }

    companion object {
        /**
         * Process-wide, so it is shared by every instance of this activity.
         */
        private val openFlag = AtomicBoolean(false)
        // Invoked from onDestroy.
        var onDestroyCallback: Runnable? = null

        /**
         * Only the caller that flips the flag from false to true gets true, so two concurrent
         * launches cannot both succeed.
         */
        fun markOpen(): Boolean {
            return openFlag.compareAndSet(false, true)
        }

        fun markClosed() {
            openFlag.set(false)
        }

        fun isOpen(): Boolean {
            return openFlag.get()
        }
    }

}
