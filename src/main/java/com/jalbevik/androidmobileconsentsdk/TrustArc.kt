/*
 * Drives consent startup and state for an app. start resolves language and geo overrides, sends
 * any queued consent reports, and looks up the country configuration, or a saved copy when
 * offline. It then fetches consent configs and downloads assets side by side. When assets are
 * ready, the manifest behavior goes to processFinish, which decides whether to open the consent
 * activity and reports the result to init listeners. Stored preferences are the shared state:
 * getters parse them on demand, and SharedPreferences change listeners push consent and Google
 * consent updates to registered callbacks. The flags initInProgress, assetsDownloaded, initFailed
 * and initParams tie the asynchronous callbacks together and let a repeated identical start replay
 * its results.
 */
package com.jalbevik.androidmobileconsentsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.facebook.internal.getDefaultSharedPreferences
import com.jalbevik.androidmobileconsentsdk.model.GetConsentConfigsResponse
import com.jalbevik.androidmobileconsentsdk.model.GetCountryResponse
import com.jalbevik.androidmobileconsentsdk.model.PostConsentedDomainRequest
import com.jalbevik.androidmobileconsentsdk.tools.AssetTools
import com.jalbevik.androidmobileconsentsdk.tools.IabTCFv2Helper
import com.jalbevik.androidmobileconsentsdk.tools.IsGDPRAsyncResponse
import com.jalbevik.androidmobileconsentsdk.tools.NetworkTools
import com.jalbevik.androidmobileconsentsdk.tools.SDKRepository
import com.jalbevik.androidmobileconsentsdk.tools.SharedPrefHelper
import com.jalbevik.androidmobileconsentsdk.tools.WebViewTools
import com.jalbevik.androidmobileconsentsdk.vendors.TACategoryConsent
import com.jalbevik.androidmobileconsentsdk.vendors.TAConsent
import com.jalbevik.androidmobileconsentsdk.vendors.VendorConsent
import com.jalbevik.androidmobileconsentsdk.viewmodel.PreferenceViewModel
import java.lang.ref.WeakReference
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONObject

/**
 * Main SDK you can change mode
 */
class TrustArc(
    context: Context,
    sdkMode: SdkMode = SdkMode.Standard
) : IsGDPRAsyncResponse {

    /**
     * Used in two places: it is passed to the consent activity as the "sdkMode" extra, and only
     * IabTCFv_2_2 mode lets processConsentConfigsResponse save TCF opt-out defaults.
     */
    private val sdkMode: SdkMode = sdkMode
    /**
     * The application context is held instead of the given context so the instance does not keep
     * an Activity alive; it backs preference reads, network checks and the NEW_TASK launch
     * fallback in openCM.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Set by the lifecycle callbacks on resume and cleared when that same activity is destroyed;
     * the weak reference lets a finished activity be collected even if no destroy event clears it.
     */
    private var currentActivity: WeakReference<Activity>? = null

    /**
     * The first listener added registers googlePrefsListener; entries are never removed in this
     * class.
     */
    private val googleConsentListeners =
        arrayListOf<(GoogleConsentsScope) -> Unit>()
    /**
     * Registration of consentPrefsListener follows this list: it is added when the first listener
     * arrives and removed when removeConsentListener empties the list.
     */
    private val consentListeners =
        arrayListOf<(Map<String, TAConsent>) -> Unit>()
    /**
     * Each listener gets the success flag and the failure message on every notifyInitFinished
     * call, including replays when start is repeated with the same parameters.
     */
    private val sdkInitializedListeners =
        arrayListOf<(Boolean, String?) -> Unit>()
    /**
     * Linked sets keep legacy Runnables unique, so passing the same Runnable to repeated start
     * calls wraps it in only one listener; initFinishCallbacks are also run directly by
     * notifyConsentListeners while init is in progress.
     */
    private val consentCallbacks = linkedSetOf<Runnable>()
    private val initFinishCallbacks = linkedSetOf<Runnable>()

    private var domainName = ""
    /**
     * Holds the lowercased override country, or an empty string when start had none; it is sent to
     * getDomainConfigs and put in the "ip" extra of the consent activity.
     */
    private var selectedCountry: String? = null
    /**
     * countryOverride and stateOverride hold the normalized overrides from the latest start;
     * handleCountryResponse prefers them over the server response and stored geo values.
     */
    private var countryOverride: String? = null
    private var stateOverride: String? = null
    private var language: String? = null
    /**
     * Domain, resolved language and override fingerprint of the last accepted start;
     * startWithOverrides compares new calls against it to replay rather than redo an identical
     * start.
     */
    private var initParams: Triple<String, String, String?>? = null

    /**
     * Reset to false at every new start and set true only when the downloaded assets pass
     * hasUsableConsentAssets; notifyConsentListeners does nothing while it is false.
     */
    var assetsDownloaded = false
    /**
     * Gates openCM: the consent activity is only launched after a successful asset download in the
     * current start.
     */
    private var trackersAvailable = false

    /**
     * When false, processFinish follows the expressed branch whatever the behavior value is.
     */
    private var gdprDetectionEnabled = true
    private var nonDismissible = false

    /**
     * Together with initFailureMessage this keeps the first failure of a start; both are cleared
     * when a new initialization begins.
     */
    private var initFailed = false
    private var initFailureMessage: String? = null
    /**
     * Marked volatile; start and getSdkInitState read it, and network and asset callbacks clear
     * it. It is true from the reset in startWithOverrides until a failure path or the asset
     * callback clears it.
     */
    @Volatile
    private var initInProgress = false
    /**
     * Fallback time for isConsentExpired when prefs.timeStamp is not positive; seeded from prefs
     * in startWithOverrides and refreshed whenever a positive stored timestamp is seen.
     */
    private var consentTimestamp = Timestamp(0)
    /**
     * Set from the country response; processConsentConfigsResponse checks it for true before
     * saving TCF opt-out defaults.
     */
    private var tcfOptOutEnabled: Boolean? = false
    /**
     * Keeps two drains of the pending report queue from running at once; set before
     * drainPendingReports is called and cleared by it when the queue is empty or a submission
     * fails.
     */
    private var reportSyncInProgress = false

    private val prefs = SharedPrefHelper(context)
    private val preferenceViewModel = PreferenceViewModel(context.applicationContext as Application)
    private val assetTools = AssetTools(context)
    /**
     * Built lazily on first use; only isConsentPresent is read from it, in isConsentPresent and
     * hasConsentData.
     */
    private val prefsMetaData by lazy { MetadataPreferences(context) }
    /**
     * A second SharedPrefHelper, created lazily and used only to read allConsents for
     * storedConsentData.
     */
    private val sharedPrefHelperLazy by lazy { SharedPrefHelper(context) }
    private val sdkRepository = SDKRepository()

    /**
     * Google consent listener for updating.
     *
     */
    private val googlePrefsListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        onGoogleConsentsPrefChanged(sharedPreferences, key)
    }

    /**
     * Both preference listeners are held in fields because the same instance must be passed to
     * register and unregister, and Android's SharedPreferences holds registered listeners only
     * weakly, so an unreferenced lambda could stop receiving changes.
     */
    private val consentPrefsListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        onConsentPrefsChanged(sharedPreferences, key)
    }

    /**
     * Registers an application-wide activity lifecycle callback so openCM knows which activity is
     * in the foreground; this is skipped when the application context is not an Application.
     */
    init {
        val application = context.applicationContext as? Application
        val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) {
                // The latest resumed activity becomes the launch host for the consent activity.
                currentActivity = WeakReference(activity)
            }
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) {
                // Identity check, so destroying an older activity does not clear a newer resumed
                // one.
                if (currentActivity?.get() === activity) {
                    currentActivity = null
                }
            }
        }
        if (application != null) {
            // Only one callback set stays registered per process: the one from a previous
            // instance, kept in the companion, is unregistered before this instance's set is
            // added.
            activeLifecycleCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            activeLifecycleCallbacks = lifecycleCallbacks
        }

        TASharedInstance.setSdkInstance(this)

    }

    /**
     * Handles the country lookup started by getCountry. Every failure path records the failure,
     * notifies init listeners with false and clears initInProgress, so a later start with the same
     * parameters runs in full again; success hands the body to handleCountryResponse, which
     * continues the init.
     */
    private val getCountryCallback = object : Callback<GetCountryResponse> {
        override fun onFailure(call: Call<GetCountryResponse>, t: Throwable) {
            TALogger.e("Consent Country: Problem calling API {${t.message}}")
            markInitializationFailure(t.message ?: "Consent Country request failed.")
            notifyInitFinished(false, initFailureMessage)
            initInProgress = false
        }

        override fun onResponse(call: Call<GetCountryResponse>, response: Response<GetCountryResponse>) {
            if (response.isSuccessful) {
                val body = response.body()
                // A successful status with no body is treated as a failure, like a transport
                // error.
                if (body != null) {
                    handleCountryResponse(body)
                } else {
                    val message = "Consent Country request returned empty body with code=${response.code()}"
                    TALogger.e(message)
                    markInitializationFailure(message)
                    notifyInitFinished(false, initFailureMessage)
                    initInProgress = false
                }
                return
            }
            // Reading the error body can throw; runCatching turns that into null so only the
            // status code is logged.
            val errorBody = runCatching { response.errorBody()?.string() }.getOrNull()
            val message = buildString {
                append("Consent Country request failed with code=${response.code()}")
                if (!errorBody.isNullOrBlank()) {
                    append(" body=$errorBody")
                }
            }
            TALogger.e(message)
            markInitializationFailure(message)
            notifyInitFinished(false, initFailureMessage)
            initInProgress = false
        }
    }

    /**
     * Config results only update stored settings; a failure is logged and neither marks init as
     * failed nor notifies init listeners.
     */
    private val getConsentConfigsCallback = object : Callback<GetConsentConfigsResponse> {
        override fun onFailure(call: Call<GetConsentConfigsResponse>, t: Throwable) {
            TALogger.e("Consent Configs: Problem calling API {${t.message}}")
        }

        override fun onResponse(
            call: Call<GetConsentConfigsResponse>,
            response: Response<GetConsentConfigsResponse>
        ) {
            if (response.isSuccessful) {
                response.body()?.let { processConsentConfigsResponse(it) }
            }
        }
    }

    /**
     * Returns the value saved by processFinish through saveIsEU, so it is null or from an earlier
     * run until processFinish has run for the current start.
     */
    val behavior: String?
        get() = prefs.isEU()

    val storedConsentExpiry: String?
        get() {
            val lastSubmissionTime = prefs.timeStamp
            // No submission recorded yet (timestamp 0 or negative) means there is no expiry to
            // report.
            if (lastSubmissionTime <= 0) return null
            // default expiry 390 days
            val expiresInDays = (prefs.getConsentExpiration() ?: "390").toLongOrNull() ?: 390L
            // convert days to millisec
            val expirationTimeMs = lastSubmissionTime + (expiresInDays * 24 * 60 * 60 * 1000)
            // Example: a last submission at 1_000 ms with expiration "30" gives 1_000 + 30 ×
            // 86_400_000 = 2_592_001_000; an unparsable expiration such as "abc" falls back to 390
            // days.
            return expirationTimeMs.toString()
        }

    val webScript: String?
        get() = run {
            // Built from the stored base script and the IAB TCF string saved under IABTCF_TCString
            // in the default shared preferences.
            val baseScript = prefs.webScript
            val storedTcString = getTcfString()

            // If the IAB TCF string exists, inject it as a cookie at the top of the script
            if (storedTcString != null) {
                "document.cookie=\"euconsent-v2=$storedTcString\";\n$baseScript"
            } else {
                // Example: TC string "abc" yields a first line that sets the euconsent-v2 cookie
                // to abc, then a newline and the base script; without a TC string the base script
                // is returned unchanged.
                baseScript
            }
        }

    /**
     * Tool for accessing consent data.
     *
     */
    val consentDataByCategory: Map<String, TAConsent>
        get() {
            // Stored web preferences are read as a JSON object keyed by category, each an object
            // with a "value" and an optional "domains" array of string maps; absent preferences
            // give an empty map.
            val data = prefs.webPrefs ?: return emptyMap()

            return try {
                val jsonObject = JSONObject(data)
                val result = mutableMapOf<String, TAConsent>()
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val catObj = jsonObject.getJSONObject(key)

                    // A category without "value" gets "0", which matches no positive category
                    // index.
                    val value = catObj.optString("value", "0")
                    // Example: {"ads":{"value":"7","domains":[{"d":"1"}]}} becomes ads →
                    // TAConsent([{d=1}], "7"); a category without a "domains" key gets null
                    // domains.
                    val domains = if (catObj.has("domains")) {
                        val arr = catObj.getJSONArray("domains")
                        val list = mutableListOf<Map<String, String>>()
                        for (i in 0 until arr.length()) {
                            val domainObj = arr.getJSONObject(i)
                            val map = mutableMapOf<String, String>()
                            val domainKeys = domainObj.keys()
                            while (domainKeys.hasNext()) {
                                val dk = domainKeys.next()
                                map[dk] = domainObj.getString(dk)
                            }
                            list.add(map)
                        }
                        list
                    } else {
                        null
                    }

                    result[key] = TAConsent(domains, value)
                }
                result
            } catch (e: Exception) {
                // Any malformed entry discards the whole result: the catch returns an empty map,
                // not the categories parsed before the error.
                TALogger.e("Error parsing consent by category: ${e.message}")
                emptyMap()
            }
        }

    /**
     * Get consent for a specific category.
     *
     * @param categoryIndex value attached to category(7,8,9){consent categories value}
     * @return TACategoryConsent? if category is found
     */
    fun getCategoryConsent(categoryIndex: Int): TACategoryConsent? {
        // Matches on the category's numeric "value", not its key; if two categories share a value,
        // the first one reached while iterating the JSON keys is used.
        val entry = consentDataByCategory.entries.find {
            it.value.value.toIntOrNull() == categoryIndex
        }

        if (entry == null) {
            TALogger.w("No category found with value of $categoryIndex")
            return null
        }

        // A category counts as consented when any domain map holds any value that is neither blank
        // nor "0"; e.g. [{a=0},{b=1}] is consented, while [{a=0}] or null domains are not.
        val isConsented = entry.value.domains?.any { domainMap ->
            domainMap.values.any { it.isNotBlank() && it != "0" }
        } ?: false

        return TACategoryConsent(entry.key, isConsented)
    }

    /**
     * Check if a specific category is consented.
     *
     * @param categoryIndex value attached to category(7,8,9){consent categories value}
     * @return true if any domain in the category is consented, false otherwise
     */
    fun isCategoryConsented(categoryIndex: Int): Boolean {
        // Same match and consent rule as getCategoryConsent, returning only the flag; an unknown
        // index logs a warning and yields false.
        val consentData = consentDataByCategory.values.find {
            it.value.toIntOrNull() == categoryIndex
        } ?: run {
            TALogger.w("No category found with value of $categoryIndex")
            return false
        }

        return consentData.domains?.any { domainMap ->
            domainMap.values.any { it.isNotBlank() && it != "0" }
        } ?: false
    }

    /**
     * use to check consent present flag
     * Useful when you need quick decision and avoid loading full stored consent payload.
     * @boolean  true if user's consent data exists locally.
     */
    fun isConsentPresent() = prefsMetaData.isConsentPresent()

    /**
     * Get the stored consent value for a tracker.
     *  @string consent string value (for eg: 1 or 0), "1" when nothing is stored
     */
    fun getConsentValue(trackerId: String): String? {
        // A null or empty stored value is reported as "1"; any stored value, including "0", is
        // returned as is.
        var returningValue = prefs.getConsent(trackerId);
        if(returningValue.isNullOrEmpty()){
            returningValue = "1"
        }
        return returningValue
    }

    /**
     * Constructor for SDK, to start pass domain
     *
     * @param context of android
     *
     */
    @Deprecated(
        message = "Use TrustArc(context, sdkMode) and addGoogleConsentListener(onGoogleConsent) instead."
    )
    /**
     * Legacy constructor: delegates to the primary constructor, so lifecycle registration and
     * shared-instance setup still happen, then adds the callback as a Google consent listener,
     * which registers the preference listener if none was registered and delivers any stored
     * Google consents at once.
     */
    constructor(
        context: Context,
        sdkMode: SdkMode = SdkMode.Standard,
        onGoogleConsent: (GoogleConsentsScope) -> Unit
    ) : this(context, sdkMode) {
        addGoogleConsentListener(onGoogleConsent)
    }

    /**
     * Fetch consent string from the IAB Framework.
     *
     */
    fun getTcfString(): String? = getDefaultSharedPreferences(appContext).getString(IABTCF_TCString, null)

    /**
     * open composite UI activity settings layout.
     */
    fun openCM() {
        // Each guard below returns without launching and logs why; the first refuses when no
        // WebView provider exists.
        if (!WebViewTools.hasWebViewProvider(appContext)) {
            TALogger.e("Consent activity skipped: WebView provider unavailable")
            return
        }
        // Blocks the launch only when init failed, no cached JSON assets exist and the recorded
        // failure mentions the asset manifest or no network; other failures still allow the
        // activity to open.
        if ((initFailed && !assetTools.hasCachedJsonAssets()) &&
            (initFailureMessage?.contains("Unable to load asset manifest", ignoreCase = true) == true ||
                initFailureMessage?.contains("Network unavailable", ignoreCase = true) == true)
        ) {
            TALogger.e("Consent activity skipped: asset manifest unavailable")
            return
        }
        // trackersAvailable only becomes true after a successful asset download in the current
        // start, so calling openCM before start finishes does nothing.
        if (!trackersAvailable) {
            TALogger.i("Consent activity skipped: no trackers available")
            return
        }
        // A false result from markOpen means a consent activity is already open, and no second one
        // is started.
        if (!TrustArcConsentActivity.markOpen()) {
            TALogger.d("Consent activity already open, skipping new launch")
            return
        }
        // The activity opens either way; this flag only decides whether the repop message is
        // shown, and travels as the "shouldShowPopup" extra.
        val shouldShowPopup = isRepopDue()
        if (!shouldShowPopup) {
            TALogger.d("Popup message suppressed: not_repop_trigger")
        }
        // All launch settings are copied into intent extras now, so changes made later, such as
        // setModalNonDismissible, only affect the next launch.
        val intent = Intent(appContext, TrustArcConsentActivity::class.java).apply {
            putExtra("sdkMode", this@TrustArc.sdkMode)
            putExtra("domain", domainName)
            putExtra("ip", selectedCountry)
            putExtra("shouldShowPopup", shouldShowPopup)
            putExtra("gdprDetectionEnabled", gdprDetectionEnabled)
            putExtra("nonDismissible", nonDismissible)
            language?.let { putExtra("language", it) }
        }
        // The resumed activity is used as the host only if it is still live and is not the consent
        // activity itself.
        val launchActivity = currentActivity?.get()
        if (
            launchActivity != null &&
            launchActivity !is TrustArcConsentActivity &&
            !launchActivity.isFinishing &&
            !launchActivity.isDestroyed
        ) {
            launchActivity.startActivity(intent)
            return
        }

        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK; this
        // fallback covers no resumed activity, or one that is finishing or destroyed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(intent)
    }

    /**
     * Legacy compatibility overload.
     * Keeps args for signature compatibility and ignores them.
     */
    @Deprecated(
        message = "Activity launches internally. Call openCM() instead.",
        replaceWith = ReplaceWith("openCM()")
    )
    /**
     * Kept for old callers; domain and country come from the last start call instead of these
     * arguments.
     */
    fun openCM(@Suppress("UNUSED_PARAMETER") domainName: String, @Suppress("UNUSED_PARAMETER") ip: String? = null) {
        openCM()
    }

    /**
     * Legacy compatibility overload.
     * Keeps args for signature compatibility and ignores them.
     */
    @Deprecated(
        message = "Activity launches internally. Call openCM() instead.",
        replaceWith = ReplaceWith("openCM()")
    )
    fun openCMWithLanguage(
        @Suppress("UNUSED_PARAMETER") domainName: String,
        @Suppress("UNUSED_PARAMETER") language: String?,
        @Suppress("UNUSED_PARAMETER") ip: String? = null
    ) {
        openCM()
    }

    /**
     *  Callback used when a trackers consent has been asscessed from WebView.
     */
    private fun notifyConsentListeners() {
        // Nothing runs until assets are downloaded. Legacy init runnables are run here only while
        // init is in progress, since init listeners run them otherwise, and consent listeners only
        // when parsed data is non-empty.
        if (!assetsDownloaded) return

        if (initInProgress) initFinishCallbacks.forEach { it.run() }

        // Parsed once, and the same map is given to every consent listener.
        val parsedPrefs = consentDataByCategory
        if (parsedPrefs.isNotEmpty()) {
            consentListeners.forEach { it(parsedPrefs) }
        }
    }

    /**
     * True once start has been called and assets are present, either downloaded in this process or
     * usable from an earlier run; getSdkInitState also needs no recorded failure to report
     * SUCCESS.
     */
    internal fun isInitializedForUse(): Boolean =
        initParams != null && (assetsDownloaded || assetTools.hasUsableConsentAssets())

    val layoutManager: String?
        get() = prefs.getLayoutManager()

    val lastConsent: Long
        get() = prefs.timeStamp

    val trustArcDeviceUUID: String
        get() = prefs.deviceUUID ?: ""

    val consentLanguage: String?
        get() = prefs.getLanguage()

    val googleConsents: String
        get() = prefs.getGoogleConsentsString()

    val storedConsentData: List<VendorConsent>
        get() = sharedPrefHelperLazy.allConsents

    /**
     * Every condition must hold for a repop: consent data exists, stored behavior is "expressed"
     * (missing counts as implied), at least one consent submission, a popup date is set, that date
     * differs from the last treated one, and the current time has reached it.
     */
    internal fun isRepopDue(): Boolean {
        if (!hasConsentData()) {
            TALogger.d("Popup date check skipped: no consent data")
            return false
        }

        val behaviorValue = prefs.getBehavior()?.lowercase(Locale.US) ?: "implied"
        if (behaviorValue != "expressed") {
            TALogger.d("Popup date check skipped: repop only allowed for expressed behavior (behavior=$behaviorValue)")
            return false
        }

        val consentSubmissionCount = prefs.getConsentSubmissionCount()
        if (consentSubmissionCount <= 0) {
            TALogger.d("Popup date check skipped: repop requires at least one consent submission (consentSubmissionCount=$consentSubmissionCount)")
            return false
        }

        val currentPopUpDateStr = prefs.getPopUpDate()
        if (currentPopUpDateStr.isNullOrEmpty()) {
            TALogger.d("Popup date check: No popup date set")
            return false
        }

        return try {
            val currentPopUpDateMs = currentPopUpDateStr.toLong()
            val currentTimeMs = System.currentTimeMillis()

            // With nothing treated yet, "0" is used, so any real popup date counts as changed.
            val lastTreatedPopUpDateStr = prefs.getLastReconsentPopTime() ?: "0"

            val popTimeChanged = currentPopUpDateStr != lastTreatedPopUpDateStr
            val timeReached = currentTimeMs >= currentPopUpDateMs

            // Example: popUpDate "5000", lastReconsentPopTime "0" and now 6000 give true; once
            // lastReconsentPopTime is "5000" the result stays false until a new popup date
            // arrives.
            val shouldShowPopup = popTimeChanged && timeReached

            TALogger.d(
                "Popup date check: popUpDate=$currentPopUpDateStr, currentTime=$currentTimeMs, " +
                    "lastReconsentPopTime=$lastTreatedPopUpDateStr, popTimeChanged=$popTimeChanged, " +
                    "timeReached=$timeReached, shouldShowPopup=$shouldShowPopup"
            )

            shouldShowPopup
        } catch (e: NumberFormatException) {
            TALogger.e("Popup date check: Invalid popup date format: $currentPopUpDateStr", e)
            false
        }
    }

    /**
     * Takes a JSON object with a "behavior" key, here from applyBehaviorFromManifest, stores it,
     * decides whether to open the consent manager, then reports init completion. An empty string
     * does nothing, not even the init notification; malformed JSON or a missing key makes
     * JSONObject throw.
     */
    override fun processFinish(output: String) {
        if (output.isNotEmpty()) {
            val json = JSONObject(output)
            val result = json.get("behavior").toString()
            prefs.setBehavior(result)
            // Turning GDPR detection off forces the expressed handling even when the behavior is
            // implied.
            if (result == "expressed" || !gdprDetectionEnabled) {
                if (!gdprDetectionEnabled) {
                    TALogger.d("Consent behavior set, type=expressed gdprDetection=disabled")
                } else {
                    TALogger.d("Consent behavior set, type=expressed")
                }
                TALogger.d("Handling consent, behavior=expressed")
                prefs.setAllTrue(false)
                val hasPrevConsent = hasConsentData()
                // With expressed behavior the consent manager opens when the repop is due or
                // earlier consent has expired.
                if (isRepopDue() || (hasPrevConsent && isConsentExpired())) {
                    TALogger.d("Opening consent manager, reason=expired_or_popup_date_reached")
                    openCM()
                } else if (hasPrevConsent) {
                    TALogger.d("Skipping consent manager, reason=consent_exists_behavior_expressed_or_gdpr_disabled")
                } else {
                    // With no earlier consent, the manager opens only if stored prefs are empty or
                    // isEU is exactly "implied", and no vendor consents are stored; isEU still
                    // holds the previous run's value here because saveIsEU runs after this block.
                    if (prefs.allPrefsAsJsonObject.length() < 1 || prefs.isEU().equals("implied", ignoreCase = false)) {
                        if (storedConsentData.isEmpty()) {
                            TALogger.d("Opening consent manager, reason=no_consent_data")
                            openCM()
                        }

                    }
                }
            } else {
                TALogger.d("Consent behavior set, type=implied")
                TALogger.d("Handling consent, behavior=implied")
                val hasPrevConsent = hasConsentData()
                // Implied behavior only opens the consent manager when earlier consent has
                // expired; with no consent and no stored prefs setAllTrue(true) is called,
                // otherwise setAllTrue(false).
                if (hasPrevConsent && isConsentExpired()) {
                    TALogger.d("Opening consent manager, reason=expired")
                    openCM()
                } else if (hasPrevConsent) {
                    TALogger.d("Implied behavior: consents present, action=skip")
                    prefs.setAllTrue(false)
                } else {
                    if (prefs.allPrefsAsJsonObject.length() < 1) {
                        TALogger.d("Setting default consents, reason=no_consent_data value=true")
                        prefs.setAllTrue(true)
                    } else {
                        prefs.setAllTrue(false)
                    }
                }
            }
            // Saved after the branches, so behavior and isEU report this result from now on.
            prefs.saveIsEU(result)
            // Emit immediately when assets are already present.
            if (assetsDownloaded || assetTools.hasUsableConsentAssets()) {
                // On the normal path this runs from onAssetsReady after assetsDownloaded is set,
                // so listeners are told here; success is false if any failure was recorded earlier
                // in the start, such as an asset download message while usable assets still exist.
                notifyInitFinished(!initFailed, initFailureMessage)
            } else {
                TALogger.w("Assets not ready, status=waiting")
                if (initFailed) {
                    // Without usable assets, listeners are told now only if init has already
                    // failed; otherwise they wait for the asset callback.
                    notifyInitFinished(false, initFailureMessage)
                }
            }
        }
    }

    /**
     * Checks if the current consent has expired based on the consent expiration days.
     *
     * @return true if the consent has expired, false otherwise
     */
    private fun isConsentExpired(): Boolean {
        // The consent time is chosen in order: the stored timestamp (also copied into
        // consentTimestamp), then the remembered consentTimestamp, then now.
        var consentGivenTime = prefs.timeStamp
        if (consentGivenTime > 0) {
            consentTimestamp = Timestamp(consentGivenTime)
        } else if (consentTimestamp.time > 0) {
            consentGivenTime = consentTimestamp.time
        } else {
            // With no time recorded anywhere, consent counts as given now, so it is not expired
            // unless the expiration is 0 days or less.
            consentGivenTime = System.currentTimeMillis()
        }
        val consentExpirationDays = prefs.getConsentExpiration()?.toIntOrNull() ?: 390

        // The Long literal keeps the product in Long arithmetic, so large day counts do not
        // overflow Int; e.g. consent at 1_000 ms with 30 days expires at 2_592_001_000 ms, and a
        // non-numeric day count falls back to 390.
        val expirationTime = consentGivenTime + (consentExpirationDays * 86_400_000L)
        val currentTime = System.currentTimeMillis()
        val expired = currentTime >= expirationTime
        val logDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        TALogger.d(
            "Consent expiration check: recorded=${logDateFormat.format(consentGivenTime)}, expirationDays=$consentExpirationDays, " +
                "expiresAt=${logDateFormat.format(expirationTime)}, " +
                "now=${logDateFormat.format(currentTime)}, isExpired=$expired"
        )
        return expired
    }

    /**
     * Removal uses the lambda's identity, so the caller must pass the same instance given to
     * addConsentListener; the preference listener is unregistered once no listeners remain.
     */
    fun removeConsentListener(callback: (Map<String, TAConsent>) -> Unit) {
        consentListeners.remove(callback)
        if(consentListeners.isEmpty()){
            prefs.sharedWebPreferences.unregisterOnSharedPreferenceChangeListener(consentPrefsListener)
        }
    }

    /**
     * Prevent modal from being closed by the user.
     * Must be called before openCM() to take effect for that session.
     */
    @Deprecated(
        message = "Use setModalNonDismissible(nonDismissable).",
        replaceWith = ReplaceWith("setModalNonDismissible(nonDismissable)")
    )
    fun setModalNonDismissable(nonDismissable: Boolean) = setModalNonDismissible(nonDismissable)

    /**
     * Read only when openCM builds its intent, so it must be set before that call to affect a
     * launch.
     */
    fun setModalNonDismissible(nonDismissible: Boolean) {
        this.nonDismissible = nonDismissible
    }

    /**
     * The first callback registers the preference listener; the new callback is then called at
     * once with current data if any is stored, and afterwards whenever the "consents" key changes.
     */
    fun addConsentListener(callback: (Map<String, TAConsent>) -> Unit) {
        if (consentListeners.isEmpty()) {
            prefs.sharedWebPreferences.registerOnSharedPreferenceChangeListener(consentPrefsListener)
        }
        consentListeners.add(callback)

        val parsedPrefs = consentDataByCategory
        if (parsedPrefs.isNotEmpty()) {
            callback.invoke(parsedPrefs)
        }
    }

    /**
     * Add a listener for Google consent changes.
     *
     * @param callback Function that will be called when Google consents change
     */
    fun addGoogleConsentListener(callback: (GoogleConsentsScope) -> Unit) {
        // Same pattern as addConsentListener: the first listener registers googlePrefsListener,
        // and the new callback gets the stored Google consents at once when any exist.
        if (googleConsentListeners.isEmpty()) {
            prefs.googlePreferences.registerOnSharedPreferenceChangeListener(googlePrefsListener)
        }
        googleConsentListeners.add(callback)

        prefs.getGoogleConsents()?.let { googleConsents ->
            callback.invoke(
                GoogleConsentsScope(
                    googleConsents.grantedAdStorage,
                    googleConsents.grantedAnalyticsStorage,
                    googleConsents.grantedAdUserData,
                    googleConsents.grantedAdPersonalization,
                    googleConsents.grantedSecurityStorage,
                    googleConsents.grantedFunctionalityStorage,
                    googleConsents.grantedPersonalizationStorage
                )
            )
        }
    }

    /**
     * Callback used when initialisation of the SDK assets is complete.
     * @param callback Function used when trackers consent is finished being processed
     */
    fun addSdkInitializedListener(callback: (Boolean) -> Unit) {
        // The failure message is dropped for callers of this overload; getSdkInitState reports it.
        sdkInitializedListeners.add { success, _ -> callback(success) }
    }

    /**
     * SUCCESS needs usable assets after a start and no recorded failure; everything else is ERROR,
     * with a recorded failure message preferred over the generic in-progress or not-initialized
     * text.
     */
    fun getSdkInitState(): SdkInitState {
        return when {
            isInitializedForUse() && !initFailed ->
                SdkInitState(SdkInitStatus.SUCCESS)

            initInProgress ->
                SdkInitState(
                    SdkInitStatus.ERROR,
                    initFailureMessage ?: "SDK initialization in progress"
                )

            else ->
                SdkInitState(
                    SdkInitStatus.ERROR,
                    initFailureMessage ?: "SDK not initialized"
                )
        }
    }

    /**
     * call this method to enable debug logs
     * @param enabled boolean value (true/false)
     */
    fun enableDebugLog(enabled : Boolean){
        TALogger.isDebugEnabled = enabled
    }

    /**
     * call this method to enable GDPR detection
     * by default it is enabled.
     * @param useGdprDetection boolean value (true/false)
     */
    fun useGdprDetection(useGdprDetection : Boolean){
        // Read by processFinish and also passed to the consent activity by openCM.
        gdprDetectionEnabled = useGdprDetection
    }


    /**
     * Initialises the SDK's assets for use. When no language is given, the device language is used, falling back to "en".
     *
     * @param domainName Identifier for consent section
     * @param language Optional language code for UI and manifest
     * @param onConsent Optional callback invoked when consent data is available
     * @param onInitFinish Optional callback invoked when SDK initialization completes
     */
    @Deprecated(
        message = "Use start(domainName, country, state, language, ipAddress) with country code.",
        replaceWith = ReplaceWith("start(domainName, null, null, language, null)")
    )
    /**
     * Legacy path: wraps each Runnable once, the consent one as a consent listener (so it may run
     * at once if data is stored) and the init one as an init listener, then runs the two-argument
     * start.
     */
    fun start(domainName: String, language: String? = null, onConsent: Runnable?, onInitFinish: Runnable?) {
            onConsent?.let { callback ->
                if (consentCallbacks.add(callback)) {
                    addConsentListener { callback.run() }
                }
            }
            onInitFinish?.let { callback ->
                if (initFinishCallbacks.add(callback)) {
                    sdkInitializedListeners.add { _, _ -> callback.run() }
                }
            }
            start(domainName, language)
    }

    /**
     * Extracts distinct integer ids from the raw string, builds a report payload, and either sends
     * it or queues it for a later start; reports with no ids, no device UUID or no domain are
     * dropped with a warning.
     */
    internal fun submitConsentReport(consentedDomainsRaw: String) {
        // Example: "12,abc,12,7" gives [12, 7]; digit runs too long for Int are skipped by
        // toIntOrNull.
        val domainIds = Regex("\\d+").findAll(consentedDomainsRaw)
            .mapNotNull { it.value.toIntOrNull() }
            .distinct()
            .toList()

        if (domainIds.isEmpty()) {
            TALogger.w("Submit consent report skipped reason=domains_empty")
            return
        }

        val deviceUuid = prefs.deviceUUID.orEmpty()
        if (deviceUuid.isBlank()) {
            TALogger.w("Submit consent report skipped reason=invalid_payload")
            return
        }

        // Falls back to the stored domain when this instance has not been started with one.
        val domainUrl = domainName.ifBlank { prefs.getCurrentDomain().orEmpty() }
        if (domainUrl.isBlank()) {
            TALogger.w("Submit consent report skipped reason=invalid_payload")
            return
        }

        val networkTools = NetworkTools(appContext)
        val country = (prefs.getIPCountry() ?: "").lowercase(Locale.ROOT)
        val domainIdsAsStr = domainIds.map(Int::toString)
        // Local time in the default time zone, formatted without a zone offset.
        val timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).format(Date())
        // Example: release "13.1.2" gives "Android-13.1" and "14" gives "Android-14.0"; parts that
        // do not parse count as 0.
        val versionParts = (Build.VERSION.RELEASE ?: "").trim()
            .split(".")
            .filter { it.isNotBlank() }
        val majorVersion = versionParts.getOrNull(0)?.toIntOrNull() ?: 0
        val minorVersion = versionParts.getOrNull(1)?.toIntOrNull() ?: 0
        val sdkVersion = "Android-$majorVersion.$minorVersion"
        val clientIp = networkTools.getDeviceInternalIP()

        val payload = PostConsentedDomainRequest(
            deviceUuid,
            country,
            domainIdsAsStr,
            timestamp,
            sdkVersion,
            clientIp,
            domainUrl
        )

        // Offline reports go straight to the queue; drainPendingReports sends them during a later
        // start when the device is online.
        if (!NetworkTools(appContext).isNetworkAvailable()) {
            TALogger.w("Submit consent report skipped reason=offline queue=enabled")
            queueConsentReport(payload)
            return
        }

        // A failed send, by transport error or unsuccessful status, is queued for retry; a
        // successful one is not stored.
        val onSubmissionResult = { success: Boolean ->
            if (!success) {
                queueConsentReport(payload)
            }
        }

        submitMobileConsentReportRequest(payload, onSubmissionResult)
    }

    /**
     * Wraps the repository call so direct submissions and queue draining both get a single true or
     * false result.
     */
    private fun submitMobileConsentReportRequest(
        request: PostConsentedDomainRequest,
        onResult: (Boolean) -> Unit
    ) {
        sdkRepository.submitMobileConsent(request, object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                TALogger.e("Consent report submission failed: ${t.message}")
                onResult(false)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful) {
                    TALogger.e("Consent report submission failed: code=${response.code()} message=${response.message()}")
                    onResult(false)
                } else {
                    onResult(true)
                }
            }
        })
    }

    /**
     * Initialize SDK with optional explicit country and state.
     *
     * Behavior:
     * 1) `country` (ISO-3166 alpha-2) takes precedence over IP-derived country.
     * 2) `state` (2-letter code when available) overrides IP-derived state.
     *
     */
    private fun startWithOverrides(domain: String, language: String?, country: String?, state: String?) {
        // A non-blank language argument is used trimmed; otherwise the device locale decides,
        // giving "en" for blank or English locales and on any error.
        val trimmedLanguage = language?.trim()?.takeIf { it.isNotEmpty() }
        val parsedLanguage = if (trimmedLanguage != null) {
            trimmedLanguage
        } else {
            try {
                val locale = Locale.getDefault()
                val languageCode = locale.language
                val countryCode = locale.country
                if (languageCode.isBlank() || languageCode == "en") {
                    "en"
                } else {
                    when {
                        // Example: zh-TW maps to zh_HANT and zh-CN to zh_HANS, while fr-CA becomes
                        // fr_CA through the language tag with dashes replaced.
                        languageCode == "zh" && countryCode == "TW" -> "zh_HANT"
                        languageCode == "zh" && countryCode == "CN" -> "zh_HANS"
                        else -> locale.toLanguageTag().replace("-", "_")
                    }
                }
            } catch (e: Exception) {
                TALogger.w("Failed to resolve device language override, fallback=en")
                "en"
            }
        }

        // Normalize overrides for fingerprint stability and API usage.
        val overrideCountry = country?.trim()?.takeIf { it.isNotEmpty() }?.lowercase(Locale.US)
        val overrideState = state?.trim()?.takeIf { it.isNotEmpty() }?.lowercase(Locale.US)
        // Stored so handleCountryResponse can prefer them over server and stored geo values.
        countryOverride = overrideCountry
        stateOverride = overrideState

        // Example: country " US " with no state gives "country:us|state:"; no overrides give null,
        // so a plain start and an overridden one never compare equal.
        val overrideFingerprint = if (overrideCountry == null && overrideState == null) {
            null
        } else {
            "country:${overrideCountry.orEmpty()}|state:${overrideState.orEmpty()}"
        }
        val callParams = Triple(domain, parsedLanguage, overrideFingerprint)

        // A repeated start with identical parameters replays results instead of reinitializing,
        // but only while init is running or after assets were downloaded; after a failed start the
        // same parameters run a full init again.
        if (callParams == initParams && (initInProgress || assetsDownloaded)) {
            // While a start is already running, only consent listeners are notified; init
            // listeners hear from the running start.
            if (initInProgress) {
                TALogger.i("Start request skipped: same parameters already in progress, domain=$domain")
                notifyConsentListeners()
                return
            }
            // Replays current consent data and the recorded init result to listeners.
            val continueWithExistingContext = {
                notifyConsentListeners()
                notifyInitFinished(!initFailed, initFailureMessage)
            }
            // Send queued consent reports before continuing, when online.
            if (!NetworkTools(appContext).isNetworkAvailable()) {
                TALogger.d("Pre-start sync skipped: offline")
                continueWithExistingContext()
            } else if (reportSyncInProgress) {
                continueWithExistingContext()
            } else if (prefs.getPendingReports().isEmpty()) {
                continueWithExistingContext()
            } else {
                reportSyncInProgress = true
                drainPendingReports(continueWithExistingContext)
            }
            return
        }
        // Saved before the checks below, so even a start that fails sets the parameters used in
        // later comparisons.
        initParams = callParams

        // Reset state for the current init request.
        initInProgress = true
        TALogger.d("Resetting initialization state, assetsDownloaded=false")
        initFailed = false
        initFailureMessage = null
        assetsDownloaded = false
        trackersAvailable = false

        // Guard against missing WebView provider.
        if (!WebViewTools.canCreateWebView(appContext)) {
            // Init stops here when no WebView can be created; initInProgress is cleared after
            // notifying, so a retry can start over.
            TALogger.e("SDK initialization failed, reason=webview_provider_unavailable")
            initFailed = true
            initFailureMessage = "WebView provider unavailable. Enable Android System WebView or Chrome."
            notifyInitFinished(false, initFailureMessage)
            initInProgress = false
            return
        }

        // An empty domain records a failure but the flow still continues, so listeners later
        // receive success false with this message.
        if (domain.isBlank()) {
            TALogger.e("SDK initialization failed, reason=empty_domain")
            initFailed = true
            initFailureMessage = "Domain is empty. Call start with a valid domain."
        }

        // Domain changed
        val lastDomain = prefs.getCurrentDomain()
        // Switching domains wipes stored consents and downloaded assets; a first start with no
        // stored domain clears nothing.
        if (!lastDomain.isNullOrEmpty() && lastDomain != domain) {
            TALogger.i("Domain change detected, previousDomain=$lastDomain newDomain=$domain")
            prefs.clearAllConsentData()
            assetTools.deleteRecursive()
            TALogger.i("Cleared consent data and assets due to domain change")
        }

        prefs.saveDomain(domain)
        this.domainName = domain
        this.language = parsedLanguage
        // An empty string rather than null when there is no override, so getDomainConfigs receives
        // "".
        this.selectedCountry = overrideCountry ?: ""
        TALogger.i("Start geo override resolved, domain=$domain selectedCountry=$selectedCountry selectedState=$overrideState")
        // Seeds the fallback time used by isConsentExpired.
        consentTimestamp = Timestamp(prefs.timeStamp)
        // The rest of the init continues in getCountry, after any queued reports are drained.
        val continueWithCountryLookup = {
            getCountry(domainName, selectedCountry, overrideState)
        }
        // Send queued consent reports before continuing, when online.
        if (!NetworkTools(appContext).isNetworkAvailable()) {
            TALogger.d("Pre-start sync skipped: offline")
            continueWithCountryLookup()
        } else if (reportSyncInProgress) {
            continueWithCountryLookup()
        } else if (prefs.getPendingReports().isEmpty()) {
            continueWithCountryLookup()
        } else {
            reportSyncInProgress = true
            drainPendingReports(continueWithCountryLookup)
        }
    }

    /**
     * Initialize SDK with country-first mode.
     *
     * @param domainName entity/domain ID.
     * @param country ISO-3166 alpha-2 country code (preferred).
     * @param language Optional language display code.
     */
    fun start(
        domainName: String,
        country: String?,
        language: String? = null,
        ipAddress: String? = null
    ) {
        // Forwards with no state override.
        start(domainName, country, null, language, ipAddress)
    }

    /**
     *
     * @param domainName entity/domain ID.
     * @param country ISO-3166 alpha-2 country code (preferred).
     * @param state optional state/subdivision code (2 chars when available).
     * @param language Optional language display code.
     */
    fun start(
        domainName: String,
        country: String?,
        state: String?,
        language: String? = null,
        ipAddress: String? = null
    ) {
        // ipAddress is only logged; startWithOverrides never receives it.
        if (!ipAddress.isNullOrBlank()) {
            TALogger.w("start(..., ipAddress=...): ipAddress is ignored in start flow. country takes precedence.")
        }
        startWithOverrides(domainName, language, country, state)
    }

    /**
     * Initialize SDK for a domain with an optional language.
     *
     * @param domainName entity/domain ID.
     * @param language Optional language display code.
     */
    fun start(domainName: String, language: String? = null) {
        // Without overrides, country and state come from the server response or stored values.
        startWithOverrides(domainName, language, null, null)
    }

    /** @deprecated Use [start] with country code instead. */
    @Deprecated(
        message = "ipAddress is ignored. Use start(domainName, country, language) instead.",
        replaceWith = ReplaceWith("start(domainName, null, language, null)"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Also reached from the legacy five-argument overload below; the IP is discarded and country
     * is null.
     */
    fun start(domainName: String, ipAddress: String? = null, language: String? = null) {
        TALogger.w("start(domainName, ipAddress, language): ipAddress is ignored. Use country code instead.")
        start(domainName, null, language, null)
    }

    /** @deprecated Use [start] with country code instead. */
    @Deprecated(
        message = "ipAddress is ignored; country takes precedence. Use start(domainName, country, language).",
        replaceWith = ReplaceWith("start(domainName, null, language, null)")
    )
    fun start(
        domainName: String,
        ipAddress: String?,
        language: String? = null,
        onConsent: Runnable?,
        onInitFinish: Runnable?
    ) {
        onConsent?.let { callback ->
            if (consentCallbacks.add(callback)) {
                addConsentListener { callback.run() }
            }
        }
        onInitFinish?.let { callback ->
            if (initFinishCallbacks.add(callback)) {
                sdkInitializedListeners.add { _, _ -> callback.run() }
            }
        }
        // Resolves to the three-argument overload above, which discards ipAddress.
        start(domainName, ipAddress, language)
    }


    /**
     * Listener when Google consent have been changed.
     */
    private fun onGoogleConsentsPrefChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Only the "googleConsents" key triggers listeners; stored consents are re-read for each
        // listener, and nothing is sent when they are null.
        if (key == "googleConsents") {
            googleConsentListeners.forEach { listener ->
                prefs.getGoogleConsents()?.let { googleConsents ->
                    listener.invoke(
                        GoogleConsentsScope(
                            googleConsents.grantedAdStorage,
                            googleConsents.grantedAnalyticsStorage,
                            googleConsents.grantedAdUserData,
                            googleConsents.grantedAdPersonalization,
                            googleConsents.grantedSecurityStorage,
                            googleConsents.grantedFunctionalityStorage,
                            googleConsents.grantedPersonalizationStorage
                        )
                    )
                }
            }
        }
    }

    /**
     * Listener when stored consents have been changed.
     */
    private fun onConsentPrefsChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Every change to the "consents" key sends freshly parsed data to each listener, even an
        // empty map, unlike addConsentListener and notifyConsentListeners, which skip empty data.
        if (key == "consents") {
            consentListeners.forEach { listener ->
                listener.invoke(consentDataByCategory)
            }
        }
    }

    /**
     * has consent for user
     */
    private fun hasConsentData():Boolean{
        // Consent counts as present if any of four stores has data: the metadata flag, the stored
        // prefs object, the web prefs string or the vendor consent list.
        return prefsMetaData.isConsentPresent() ||
                prefs.allPrefsAsJsonObject.length() > 0 ||
                !prefs.webPrefs.isNullOrBlank() ||
                storedConsentData.isNotEmpty()
    }

    /**
     * Resolves country/state from the response and overrides, then loads configs and assets.
     */
    private fun handleCountryResponse(response: GetCountryResponse) {
        // The raw response is saved so getCountry can replay it when offline.
        prefs.saveCountryResponseJson(Gson().toJson(response))

        // Priority is override, then server value, then earlier stored value, then "others"; e.g.
        // no override with server "DE" gives "de", and nothing at all gives "others".
        val resolvedCountry = countryOverride?.takeIf { it.isNotBlank() }
            ?: response.country?.lowercase(Locale.US)?.takeIf { it.isNotBlank() }
            ?: prefs.getIPCountry()?.lowercase(Locale.US)
            ?: "others"
        val resolvedState = stateOverride?.takeIf { it.isNotBlank() }
            ?: response.state?.lowercase(Locale.US)?.takeIf { it.isNotBlank() }
            ?: prefs.getIPState()?.lowercase(Locale.US)
            ?: "others"

        // Example: "TRUE" is stored as "true"; a missing value is stored as "false".
        val gdprApplies = response.gdprApplies?.lowercase(Locale.ROOT) ?: "false"
        val isGdprApplies = gdprApplies == "true"
        // String.toBoolean is true only for "true" ignoring case; the raw string, or "false" when
        // absent, is stored separately.
        tcfOptOutEnabled = response.enableTcfOptout?.toBoolean() ?: false
        prefs.setTcfOptOut(response.enableTcfOptout ?: "false")
        prefs.saveGdprApplies(gdprApplies)
        prefs.saveIPCountry(resolvedCountry)
        prefs.saveIPState(resolvedState)
        prefs.setDefaultCategory(response.defaultCategory ?: "")
        TALogger.i(
            "Manifest geo resolved, country=$resolvedCountry state=$resolvedState " +
                "countryOverride=$countryOverride stateOverride=$stateOverride"
        )
        // Consent configs are requested alongside the asset download below; nothing here orders
        // the configs callback before or after onAssetsReady.
        sdkRepository.getConsentConfigs(domainName, language, resolvedState, resolvedCountry, getConsentConfigsCallback)

        // On success the manifest behavior drives processFinish, which notifies init listeners; on
        // failure downloadAssetsForDomain has already notified them. Either way initInProgress is
        // cleared last, after processFinish has run.
        val onAssetsReady: (Boolean) -> Unit = { success ->
            if (success) {
                assetsDownloaded = true
                trackersAvailable = true
                applyBehaviorFromManifest(prefs.getBehavior())
            }
            initInProgress = false
        }
        downloadAssetsForDomain(onAssetsReady)
    }

    /**
     * Loads assets through the view model and waits on its LiveData for a true value, then reports
     * through onFinished whether usable assets exist.
     */
    private fun downloadAssetsForDomain(onFinished: (Boolean) -> Unit) {
        TALogger.d("Starting asset download, domain=$domainName")
        val assetsLiveData = preferenceViewModel.loadTrustArcAssets(domainName, language)
        // observeForever is used because there is no lifecycle owner here, so the observer has to
        // remove itself.
        val observer = object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // False values are ignored; only the first true value is handled, after which the
                // observer is removed.
                if (!value) return
                assetsLiveData.removeObserver(this)
                // A failure message is recorded even when usable assets exist; the init then
                // proceeds but reports success false.
                val failureMessage = preferenceViewModel.lastAssetDownloadFailureMessage
                if (failureMessage != null) {
                    TALogger.e("Asset download failed, domain=$domainName reason=$failureMessage")
                    markInitializationFailure(failureMessage)
                }
                if (assetTools.hasUsableConsentAssets()) {
                    TALogger.d("Assets downloaded successfully, domain=$domainName")
                    onFinished(true)
                    return
                }
                // Without usable assets, init listeners are told of the failure here, before
                // onFinished(false) clears initInProgress.
                val missingAssetsMessage = failureMessage ?: "Required consent assets are missing or invalid."
                TALogger.e("Required consent assets missing or invalid, domain=$domainName")
                markInitializationFailure(missingAssetsMessage)
                notifyInitFinished(false, initFailureMessage ?: missingAssetsMessage)
                onFinished(false)
            }
        }
        assetsLiveData.observeForever(observer)
    }

    /**
     * Looks up the country configuration, or uses the saved response when offline.
     */
    private fun getCountry(domain: String, country: String?, state: String?) {
        // Offline, the last saved country response replaces the request; with none saved, or one
        // that cannot be parsed, init fails and listeners are notified.
        if (!NetworkTools(appContext).isNetworkAvailable()) {
            val gson = Gson()
            val savedResponseJson = prefs.getCountryResponseJson()
            if (!savedResponseJson.isNullOrEmpty()) {
                try {
                    val response: GetCountryResponse =
                        gson.fromJson(savedResponseJson, GetCountryResponse::class.java)
                    handleCountryResponse(response)
                    return
                } catch (e: Exception) {
                    val message = "Offline: Failed to parse saved GetCountryResponse. ${e.message}"
                    TALogger.e(message)
                    markInitializationFailure(message)
                    notifyInitFinished(false, initFailureMessage)
                    initInProgress = false
                    return
                }
            }
            TALogger.e("Offline: No saved GetCountryResponse in SharedPrefs. Cannot proceed.")
            markInitializationFailure("Offline: No saved GetCountryResponse in SharedPrefs. Cannot proceed.")
            notifyInitFinished(false, initFailureMessage)
            initInProgress = false
            return
        }
        // Online, the server gets the domain, the override country or "" and the override state;
        // getCountryCallback continues from there.
        sdkRepository.getDomainConfigs(domain, country.orEmpty(), state, getCountryCallback)
    }

    private fun applyBehaviorFromManifest(manifestBehavior: String?) {
        // Example: " EXPRESSED " becomes "expressed"; null or any other text becomes "implied".
        val resolvedBehavior = when (manifestBehavior?.trim()?.lowercase(Locale.US)) {
            "expressed" -> "expressed"
            "implied" -> "implied"
            else -> "implied"
        }
        TALogger.i("Applying manifest behavior, behavior=$resolvedBehavior")
        // Sends the result through the same path used for IsGDPRAsyncResponse output.
        processFinish("{\"behavior\":\"$resolvedBehavior\"}")
    }

    /**
     * Records the first initialization failure only.
     */
    private fun markInitializationFailure(message: String) {
        // Later failures in the same start leave the first message in place; startWithOverrides
        // clears both fields.
        if (!initFailed) {
            initFailed = true
            initFailureMessage = message
        }
    }

    private fun processConsentConfigsResponse(response: GetConsentConfigsResponse) {
        // Google consent defaults only seed storage when nothing is stored yet, so existing Google
        // consent values are not overwritten.
        if (prefs.getGoogleConsents() == null) {
            val gcmDefaults = response.gcmDefaults
            if (!gcmDefaults.isNullOrEmpty()) {
                prefs.saveGoogleConsents(gcmDefaults)
            }
        }
        prefs.saveLayoutManager(response.layoutManager)
        response.consentExpiration?.let { prefs.saveConsentExpiration(it) }
        // A null popUpDate is passed on as null.
        prefs.savePopUpDate(response.popUpDate?.toString())
        prefs.savePopUpMsg(response.popUpMsg)
        // Advertiser consent mode is on when gcmSettings parses to a non-empty JSON object.
        val enableAdvertiserConsentMode = response.gcmSettings?.let { JSONObject(it).length() > 0 } ?: false
        val tcfOptOutDefaults = IabTCFv2Helper.getDefaultTcfOptOUtDefaultsAsJsonObject()
        tcfOptOutDefaults.put("enableAdvertiserConsentMode", enableAdvertiserConsentMode)
        // tcfOptOutEnabled comes from the country response, which was handled before the configs
        // request was sent.
        if (sdkMode == SdkMode.IabTCFv_2_2 && tcfOptOutEnabled == true) {
            with(IabTCFv2Helper) { getDefaultSharedPreferences(appContext).saveTcfOptoutDefaults(tcfOptOutDefaults.toString()) }
        }
    }

    /**
     * Listeners are called in registration order, on every call.
     */
    private fun notifyInitFinished(success: Boolean, message: String?) {
        sdkInitializedListeners.forEach { listener ->
            listener.invoke(success, message)
        }
    }

    /**
     * Stores a consent report to be sent once the device is online.
     */
    private fun queueConsentReport(request: PostConsentedDomainRequest) {
        // Reports are stored as Gson JSON under the "mobile_consent" type, the only type
        // drainPendingReports sends.
        val payloadJson = runCatching { Gson().toJson(request) }.getOrNull()
        if (!payloadJson.isNullOrBlank()) {
            prefs.enqueuePendingReport("mobile_consent", payloadJson)
            return
        }
        TALogger.w("Consent report queue skipped reason=payload_encode_failed")
    }

    /**
     * Sends queued consent reports one by one, then runs [onDone].
     */
    private fun drainPendingReports(onDone: () -> Unit) {
        // Sends reports one at a time, recursing from each callback; every path ends in exactly
        // one onDone call.
        val pendingReports = prefs.getPendingReports()
        if (pendingReports.isEmpty()) {
            reportSyncInProgress = false
            onDone()
            return
        }
        // Always takes the head of the queue and only advances by removing it, so reports go out
        // in order.
        val report = pendingReports.first()
        if (report.type == "mobile_consent") {
            val request = runCatching {
                report.payloadJson?.let { Gson().fromJson(it, PostConsentedDomainRequest::class.java) }
            }.getOrNull()
            // Unreadable payloads are dropped so they cannot block the queue.
            if (request == null) {
                TALogger.w("Dropping queued consent report reason=invalid_payload_json")
                prefs.removeFirstPendingReport()
                drainPendingReports(onDone)
                return
            }
            submitMobileConsentReportRequest(request) { success ->
                if (success) {
                    prefs.removeFirstPendingReport()
                    drainPendingReports(onDone)
                } else {
                    // The first failed send stops the drain; this report and those after it stay
                    // queued for a later start.
                    reportSyncInProgress = false
                    onDone()
                }
            }
            return
        }
        // Unknown types are dropped as well, so the drain can move on.
        TALogger.w("Unknown queued consent report type=${report.type}")
        prefs.removeFirstPendingReport()
        drainPendingReports(onDone)
    }

    companion object {
        const val IABTCF_TCString = "IABTCF_TCString"
        const val environmentType = "prod"
        /**
         * Static so a newly built instance can unregister the lifecycle callbacks of the instance
         * built before it.
         */
        private var activeLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    }
}
