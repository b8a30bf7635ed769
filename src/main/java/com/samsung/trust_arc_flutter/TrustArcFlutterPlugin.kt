/*
 * Bridges Dart calls to a consent SDK and mirrors the consent choices it reports into Firebase
 * Analytics consent settings. The engine attach hooks register this object as the host API handler
 * and create the Dart callback channel, and the activity hooks observe the activity lifecycle.
 * initialise must run first: it builds the SDK instance, wires its listeners and records the
 * domain key and language that later calls check. showConsentManager parks its callback in a
 * completer, and onResume completes it. Google consent scopes, whether loaded at start or pushed
 * by the SDK, all go through handleGoogleConsents.
 */
package com.samsung.trust_arc_flutter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.setConsent
import com.jalbevik.androidmobileconsentsdk.GoogleConsentsScope
import com.jalbevik.androidmobileconsentsdk.SdkMode
import com.jalbevik.androidmobileconsentsdk.TrustArc
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.OnConsentChangedCallback
import unnamed.TrustArcFlutterApi

class TrustArcFlutterPlugin :
    FlutterPlugin,
    TrustArcFlutterApi,
    ActivityAware,
    DefaultLifecycleObserver {

    /**
     * Set only while attached to an engine; initialise does nothing while it is null.
     */
    private var applicationContext: Context? = null
    private var trustArcInstance: TrustArc? = null
    /**
     * languageCode and domainKey are set only after start is called, so showConsentManager treats
     * both being non-null as the SDK having been initialised.
     */
    private var languageCode: String? = null
    private var domainKey: String? = null
    private var lifecycle: Lifecycle? = null
    /**
     * Dart-side callback built on the engine's messenger, used to push the web script whenever the
     * SDK reports a consent change.
     */
    private var onConsentChanged: OnConsentChangedCallback? = null
    /**
     * Holds the callback of the last showConsentManager call until the next onResume completes it.
     */
    private val showConsentManagerCompleter = Completer<Result<Unit>>()

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // Routes Dart calls on this messenger to this instance.
        TrustArcFlutterApi.setUp(flutterPluginBinding.binaryMessenger, this)
        applicationContext = flutterPluginBinding.applicationContext
        onConsentChanged = OnConsentChangedCallback(flutterPluginBinding.binaryMessenger)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        applicationContext = null
        // Passing null unregisters the handler, so Dart calls no longer reach this instance.
        TrustArcFlutterApi.setUp(binding.binaryMessenger, null)
        onConsentChanged = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // The cast throws ClassCastException if the host activity is not a LifecycleOwner.
        lifecycle = (binding.activity as LifecycleOwner).lifecycle
        lifecycle?.addObserver(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        lifecycle?.removeObserver(this)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // A recreated activity has a new lifecycle, so the observer is added again to keep
        // onResume firing.
        lifecycle = (binding.activity as LifecycleOwner).lifecycle
        lifecycle?.addObserver(this)
    }

    override fun onDetachedFromActivity() {
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /**
     * The first resume after showConsentManager reports success to Dart, and clearing the
     * completion afterwards keeps later resumes from answering the same call again.
     */
    override fun onResume(owner: LifecycleOwner) {
        val completion = showConsentManagerCompleter.completion
        if (completion != null) {
            try {
                completion(Result.success(Unit))
                showConsentManagerCompleter.completion = null
            } catch (_: Exception) {
            }
        }
    }

    override fun initialise(
        domainKey: String,
        languageCode: String,
        delay: Double,
        region: String?,
        subRegion: String?,
        callback: (Result<Boolean>) -> Unit
    ) {
        // When no application context is attached, nothing runs and the callback is never called.
        applicationContext?.run {
            TrustArc(this, SdkMode.Standard).also { trustArc ->
                trustArcInstance = trustArc
                // Each Google consent scope the SDK pushes is applied to Firebase straight away.
                trustArc.addGoogleConsentListener { scope: GoogleConsentsScope ->
                    handleGoogleConsents(scope)
                }
                
               // Load initial Google Consent state if available
                trustArc.googleConsents
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { consentString ->
                        try {
                            // A key missing from the JSON becomes null, and handleGoogleConsents
                            // then leaves that Firebase setting unchanged. A non-boolean value
                            // makes getBoolean throw, which the catch below logs.
                            val json = JSONObject(consentString)
                            val scope = GoogleConsentsScope(
                                grantedAdStorage = if (json.has("ads_storage")) json.getBoolean("ads_storage") else null,
                                grantedAnalyticsStorage = if (json.has("analytics_storage")) json.getBoolean("analytics_storage") else null,
                                grantedAdUserData = if (json.has("ad_user_data")) json.getBoolean("ad_user_data") else null,
                                grantedAdPersonalization = if (json.has("ad_personalization")) json.getBoolean("ad_personalization") else null,
                                grantedSecurityStorage = if (json.has("security_storage")) json.getBoolean("security_storage") else null,
                                grantedFunctionalityStorage = if (json.has("functionality_storage")) json.getBoolean("functionality_storage") else null,
                                grantedPersonalizationStorage = if (json.has("personalization_storage")) json.getBoolean("personalization_storage") else null
                            )
                            // Handle the consents immediately
                            handleGoogleConsents(scope)
                            // Logs the parsed scope.
                            Log.e("TrustArcFlutterPlugin", scope.toString())
                        } catch (t: Throwable) {
                            Log.e("TrustArcFlutterPlugin", "getGoogleConsent Json parse error $t")
                        }
                    }
                trustArc.addConsentListener {
                    // The current web script is read at the moment of each change, not when the
                    // listener is registered.
                    onConsentChanged?.onConsentChanged(trustArcInstance?.webScript) {
                        // Reply from Dart is ignored
                    }
                }
                // Starts a race between a timeout and the SDK's initialised listener. Whichever
                // fires first answers Dart, and the flag makes the other a no-op.
                val handler = Handler(Looper.getMainLooper())
                val sdkHasBeenCalledBack = AtomicBoolean(false)
                val runnable = Runnable {
                    // Use compareAndSet to ensure we only call callback once
                    if (sdkHasBeenCalledBack.compareAndSet(false, true)) {
                        // On timeout Dart gets false, not an error.
                        callback(Result.success(false))
                    }
                }
                // postDelayed takes milliseconds, so delay is treated as milliseconds with its
                // fraction cut off, for example 2500.7 becomes a 2500 ms wait.
                handler.postDelayed(runnable, delay.toLong())
                trustArc.addSdkInitializedListener {
                    // Remove the delayed runnable
                    handler.removeCallbacks(runnable)
                    // Use compareAndSet to ensure we only call callback once
                    if (sdkHasBeenCalledBack.compareAndSet(false, true)) {
                        callback(Result.success(it))
                    }
                }
                // Listeners are added before start so that no early callback from the SDK is
                // missed.
                trustArc.start(domainKey, region, subRegion, language = languageCode)
                this@TrustArcFlutterPlugin.languageCode = languageCode
                this@TrustArcFlutterPlugin.domainKey = domainKey
            }
        }
    }

    override fun showConsentManager(
        dismissible: Boolean,
        callback: (Result<Unit>) -> Unit
    ) {
        if (domainKey != null && languageCode != null) {
            // The SDK flag is the inverse of the Dart argument, so dismissible true sets
            // non-dismissible false.
            trustArcInstance?.setModalNonDismissible(!dismissible)
            trustArcInstance?.openCM()
            // The callback is not answered here. It is completed by the next onResume.
            showConsentManagerCompleter.completion = callback
        } else {
            Log.e(
                "TrustArcFlutterPlugin",
                "showConsentManager: Failed to open consent manager, SDK not initialised"
            )
            // Dart receives a failure that carries IllegalStateException.
            callback(Result.failure(IllegalStateException("SDK not initialised")))
        }
    }

    /**
     * Both getters return null when initialise has not created an SDK instance.
     */
    override fun getWebScript() = trustArcInstance?.webScript

    override fun isConsentPresent() = trustArcInstance?.isConsentPresent()

    override fun getStoredConsentData(): Map<String?, Boolean?>? {
        // If the same domain appears twice, associate keeps the last entry. A stored value counts
        // as consent when it is neither blank nor "0", as the SDK's category check reads it.
        return trustArcInstance?.storedConsentData?.associate { consent ->
            consent.domain to (consent.consent.isNotBlank() && consent.consent != "0")
        }
    }

    /**
     * Applies one status to all four Firebase consent types at once, overriding any per-type
     * values set by handleGoogleConsents.
     */
    override fun setFirebaseAnalyticsEnabled(enabled: Boolean) {
        Firebase.analytics.setConsent {
            val status = if (enabled) ConsentStatus.GRANTED else ConsentStatus.DENIED
            adStorage = status
            analyticsStorage = status
            adUserData = status
            adPersonalization = status
        }
    }

    /**
     * Maps only the ad storage, analytics storage, ad user data and ad personalization fields. The
     * security, functionality and personalization storage fields are not passed to Firebase.
     */
    private fun handleGoogleConsents(googleConsents: GoogleConsentsScope) {
        Firebase.analytics.setConsent {
            // Map TrustArc consent values to Firebase ConsentStatus
            googleConsents.grantedAdStorage?.let { 
                val value = if (it) ConsentStatus.GRANTED else ConsentStatus.DENIED
                adStorage = value
            }
            googleConsents.grantedAnalyticsStorage?.let { 
                val value = if (it) ConsentStatus.GRANTED else ConsentStatus.DENIED
                analyticsStorage = value
            }
            googleConsents.grantedAdUserData?.let { 
                val value = if (it) ConsentStatus.GRANTED else ConsentStatus.DENIED
                adUserData = value
            }
            googleConsents.grantedAdPersonalization?.let { 
                val value = if (it) ConsentStatus.GRANTED else ConsentStatus.DENIED
                adPersonalization = value
            }
        }
    }
}
