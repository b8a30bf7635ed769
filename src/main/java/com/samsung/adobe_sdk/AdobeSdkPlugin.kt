/*
 * Bridges Flutter calls to the Adobe Mobile SDK on Android. When attached to the engine, the
 * plugin registers itself as the AdobeSdkFlutterApi handler. It tracks the current activity and
 * its application as Flutter attaches and detaches activities. Each API call is forwarded to
 * MobileCore, Edge Identity, Optimize or Campaign Classic. Asynchronous answers come back through
 * small callback classes that wrap the Flutter result lambda. initSdk should run after an activity
 * is attached, because only then is there an application to hand to MobileCore.
 */
package com.samsung.adobe_sdk

import android.app.Activity
import android.app.Application
import android.util.Log

import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.EventSource
import com.adobe.marketing.mobile.EventType
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.campaignclassic.internal.CampaignClassicExtension
import com.adobe.marketing.mobile.edge.consent.Consent
import com.adobe.marketing.mobile.edge.identity.Identity
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.optimize.DecisionScope
import com.adobe.marketing.mobile.optimize.Optimize
import com.adobe.marketing.mobile.signal.internal.SignalExtension

import com.google.firebase.messaging.FirebaseMessaging

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

import unnamed.AdobeSdkFlutterApi
import unnamed.DecisionScopeMap

/**
 * Shared log tag for every class in this package.
 */
internal const val TAG = "AdobeSdkPlugin"

/** AdobeSdkPlugin */
class AdobeSdkPlugin : AdobeSdkFlutterApi, FlutterPlugin, ActivityAware {
    
    /**
     * Set on activity attach and cleared on detach; getAdobeWebVariable refuses to run while it is
     * null.
     */
    var activity: Activity? = null
    /**
     * Taken from the attached activity and passed to MobileCore in initSdk.
     */
    var application: Application? = null

    /**
     * Order matters: application, event hub start, configuration by app id, log level, profile
     * attribute, optional Assurance session, then extension registration.
     */
    override  fun initSdk(id: String, assuranceUrl: String, env: String, assuranceEnabled: Boolean) {
        Log.d(TAG, "initAdobe ID android 1 $id Assurance "+assuranceUrl+"   Assurance Enabled  "+assuranceEnabled)
        // If no activity has been attached yet this is null and MobileCore gets no application.
        application?.let { MobileCore.setApplication(it) }

        // Block until the event hub has started
        EventHub.shared.start().get()
        // The app id names the configuration the extensions read
        MobileCore.configureWithAppID(id)
        // Exact string match, so any other value, such as "Environment.Dev" or "prod", turns on
        // SDK debug logging.
        if (!env.equals("Environment.Prod")) {
            com.adobe.marketing.mobile.services.Log.setLogLevel(LoggingMode.DEBUG)
        }

        // A fixed profile attribute stored through UserProfile on every initSdk call.
        val attributes = hashMapOf<String, Any>("vendor" to "vendor.example")
        UserProfile.updateUserAttributes(attributes)

        // All extensions are registered in one call; the order of this list is the order handed to
        // registerExtensions.
        val extensions = mutableListOf(    AssuranceExtension::class.java,
            Edge.EXTENSION,
            com.adobe.marketing.mobile.edge.identity.Identity.EXTENSION,
            LifecycleExtension::class.java,
            SignalExtension::class.java,
            Consent.EXTENSION,
            Optimize.EXTENSION,
            CampaignClassicExtension::class.java,
        )

        // The Assurance session is started before the extensions are registered.
        if (assuranceEnabled) {
            Assurance.startSession(assuranceUrl)
        }
        // The completion block only logs; initSdk returns without waiting for it.
        MobileCore.registerExtensions(extensions) {
            Log.d(TAG, "initAdobe ID android  started $id")
        }
    }

    /**
     * Fails at once when no activity is attached; otherwise UrlVariableCallback delivers the
     * string on the main thread.
     */
    override fun getAdobeWebVariable(callback: (Result<String>) -> Unit) {
        activity?.let {
            Identity.getUrlVariables(UrlVariableCallback(this,callback))
        } ?: callback(Result.failure(IllegalStateException("No activity attached")))
    }

    override fun getAdobeECID(callback: (Result<String>) -> Unit) {
        // Side effect: SDK core logging is lowered to errors only on every ECID request.
        MobileCore.setLogLevel(LoggingMode.ERROR)
        // EcidCallback posts the result to the main thread, turning a null ECID into an empty
        // string.
        com.adobe.marketing.mobile.edge.identity.Identity.getExperienceCloudId(EcidCallback(this,callback))

    }

    /**
     * Sent as a generic lifecycle request with action "start" and a null additionalcontextdata
     * entry; nothing is reported back to Flutter.
     */
    override fun lifecycleStart() {
        val eventData: HashMap<String, Any?> = HashMap()
        eventData["action"] = "start"
        eventData["additionalcontextdata"] = null

        val event = Event.Builder("Lifecycle Resume", EventType.GENERIC_LIFECYCLE, EventSource.REQUEST_CONTENT)
            .setEventData(eventData)
            .build()

        MobileCore.dispatchEvent(event)
    }

    /**
     * Success is reported right after dispatch, not after the lifecycle extension has processed
     * the event.
     */
    override fun lifecyclePause(callback: (Result<Unit>) -> Unit) {
        val eventData: HashMap<String, Any?> = HashMap()
        eventData["action"] = "pause"

        val event = Event.Builder("Lifecycle Pause", EventType.GENERIC_LIFECYCLE, EventSource.REQUEST_CONTENT)
            .setEventData(eventData)
            .build()

        MobileCore.dispatchEvent(event)
        callback(Result.success(Unit))
    }

    /**
     * Only the scope names reach Optimize here; position and category are not used on update.
     */
    override fun updatePropositions(
        decisionScopes: MutableList<DecisionScopeMap>,
        xdm: MutableMap<String, Any?>,
        data: MutableMap<String, Any?>?,
        callback: (Result<String>) -> Unit
    ) {
        val adobeDecisionScopes = decisionScopes.map {
            DecisionScope(it.name)
        }
        
        Optimize.updatePropositions(
            adobeDecisionScopes,
            xdm,
            data,
            UpdatePropositionsCallback(
                callback
            )
        )
    }

    /**
     * The original scope maps travel with the callback so each returned item can be tagged with
     * its position and category.
     */
    override fun getPropositions(decisionScopeMap: MutableList<DecisionScopeMap>, callback: (Result<String>) -> Unit) {
        val adobeDecisionScopes = decisionScopeMap.map {
            DecisionScope(it.name)
        }
        Optimize.getPropositions(
            adobeDecisionScopes,
            GetPropositionsCallback(
                callback,
                decisionScopeMap
            )
        )
    }

    override fun registerDevice(token: String) {
        // Only the token is sent; the user key and extra info are left null.
        CampaignClassic.registerDevice(token, null, null)
    }

    override fun trackNotificationReceive(data: MutableMap<String, Any?>) {
        // A missing "_mId" or "_dId" key becomes the text "null", because a null value's
        // toString() is used.
        CampaignClassic.trackNotificationReceive(trackInfo(data))
    }

    override fun trackNotificationClick(data: MutableMap<String, Any?>) {
        CampaignClassic.trackNotificationClick(trackInfo(data))
    }

    // The message and delivery ids of a push, as AdobeFCMService reports them
    private fun trackInfo(data: Map<String, Any?>): HashMap<String, String> =
        hashMapOf("_mId" to data["_mId"].toString(), "_dId" to data["_dId"].toString())

    override fun setupAdobePush() {
        // The device registers with the push token FCM gives the app
        FirebaseMessaging.getInstance().token.addOnSuccessListener { registerDevice(it) }
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding){
        // After this, Flutter calls on the binary messenger are routed to this instance.
        AdobeSdkFlutterApi.setUp(
            binding.binaryMessenger, this
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the application is cleared here; the activity is cleared by the activity detach
        // callbacks.
        application = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        // The application follows the activity, so a null activity also leaves application null.
        application = activity?.application
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // The application is kept, so initSdk during a configuration change can still pass it to
        // MobileCore.
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // A recreated activity replaces both references.
        activity = binding.activity
        application = activity?.application
    }

    override fun onDetachedFromActivity() {
        // As on configuration change, only the activity reference is dropped.
        activity = null
    }
}
