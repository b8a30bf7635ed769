/*
 * Bridges Dart calls to the SDK. Each method name arriving on the main channel is routed to an SDK
 * call, and the answer goes back through the Flutter Result. Each set*Mixin command opens its own
 * event channel and installs an SDK listener; that listener's callbacks flatten event data into
 * maps and push them to Dart with invokeMethod. The binding and application context are stored on
 * engine attach, which must happen before any command. The *Invoke helpers read lateinit channels
 * that exist only after the matching set*Mixin command, and the activity field follows the Flutter
 * activity lifecycle.
 */
package com.zalbetia.digital.zalbetia_digital

import android.app.Activity
import android.app.Application
import android.content.Context

import com.zalbetia.digital.mobilesdk.MDAppearanceMode
import com.zalbetia.digital.mobilesdk.MDCallback
import com.zalbetia.digital.mobilesdk.MDCustomInterceptListener
import com.zalbetia.digital.mobilesdk.MDCustomInterceptListenerData
import com.zalbetia.digital.mobilesdk.MDExternalError
import com.zalbetia.digital.mobilesdk.MDFailureCallback
import com.zalbetia.digital.mobilesdk.MDFeedbackListener
import com.zalbetia.digital.mobilesdk.MDFeedbackListenerData
import com.zalbetia.digital.mobilesdk.MDFormListener
import com.zalbetia.digital.mobilesdk.MDFormListenerData
import com.zalbetia.digital.mobilesdk.MDInterceptActionType
import com.zalbetia.digital.mobilesdk.MDInterceptListener
import com.zalbetia.digital.mobilesdk.MDInterceptListenerData
import com.zalbetia.digital.mobilesdk.MDLogLevel
import com.zalbetia.digital.mobilesdk.MDResultCallback
import com.zalbetia.digital.mobilesdk.MDSdkFrameworkType
import com.zalbetia.digital.mobilesdk.MDTouchListener
import com.zalbetia.digital.mobilesdk.MDTouchListenerData
import com.zalbetia.digital.mobilesdk.ZalbetiaDigital

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Flutter bridge to the ZalbetiaDigital SDK. One main channel carries commands from Dart, and a
 * separate channel per listener type carries SDK events back to Dart.
 */
class ZalbetiaDigitalPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Main command channel named "zalbetia_digital", assigned on engine attach and handled by
     * onMethodCall.
     */
    private lateinit var channel: MethodChannel
    /**
     * Event channels like this one are assigned only inside their set*Mixin branch, so that
     * command must come before any event reaches the matching *Invoke helper. Reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var channelFormListener: MethodChannel
    /**
     * Assigned in the setInterceptMixin branch and read by interceptListenerInvoke.
     */
    private lateinit var channelInterceptListener: MethodChannel
    /**
     * Assigned in the setFeedbackMixin branch and read by feedbackListenerInvoke.
     */
    private lateinit var channelFeedbackListener: MethodChannel
    /**
     * Assigned in the setCustomInterceptMixin branch and read by customInterceptListenerInvoke.
     */
    private lateinit var channelCustomInterceptListener: MethodChannel
    /**
     * Assigned in the setTouchEventMixin branch and read by touchEventListenerInvoke.
     */
    private lateinit var channelTouchEventListener: MethodChannel

    /**
     * Kept after attach so channel() can reach the engine's binary messenger when listener
     * channels are created later.
     */
    private lateinit var pluginBinding: FlutterPlugin.FlutterPluginBinding

    /**
     * Nullable because it is cleared on every detach path, including temporary detaches for
     * configuration changes.
     */
    private var activity: Activity? = null

    /**
     * Application context, which sdkInit casts to Application; that cast depends on this context
     * being the Application instance.
     */
    private lateinit var context: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // Must be stored before channel() runs on the next lines, since channel() reads
        // pluginBinding.
        pluginBinding = flutterPluginBinding
        context = flutterPluginBinding.applicationContext

        channel = channel("zalbetia_digital")
        channel.setMethodCallHandler(this)
    }

    /**
     * Builds a new MethodChannel object on every call. Repeating a set*Mixin command therefore
     * replaces the field with a fresh channel of the same name.
     */
    private fun channel(name: String): MethodChannel {
        return MethodChannel(pluginBinding.binaryMessenger, name)
    }

    internal fun handleMDError(result: Result, e: MDExternalError) {
        // The SDK error code's toString() becomes the Flutter error code, and details stay null.
        // For example, an errorCode of 404 reaches Dart as code "404" with the SDK message.
        result.error(e.errorCode.toString(), e.message, null)
    }

    /**
     * Branches that hand a callback to the SDK answer Dart from inside that callback, which can
     * run after onMethodCall has returned. Any name not listed falls through to notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "sdkInit" -> {
                // Runs on every sdkInit call, ahead of init, whether or not a token is present.
                ZalbetiaDigital.setSdkFramework(MDSdkFrameworkType.Flutter)
                // call.argument returns null when the key is absent or its value is null, and a
                // null token skips init.
                val token: String? = call.argument("token")
                if (token != null)
                    // The SDK callback decides the reply: onSuccess completes with null, and a
                    // non-null error is converted by handleMDError.
                    ZalbetiaDigital.init(context as Application, token, object : MDResultCallback {
                        override fun onSuccess() {
                            result.success(null)
                        }

                        override fun onError(error: MDExternalError?) {
                            if (error != null)
                                handleMDError(result, error)
                        }
                    })
            }
            "setDebugForm" -> {
                // A missing or null "debug" argument is treated as false.
                val debug: Boolean = call.argument("debug") ?: false
                ZalbetiaDigital.setDebugForm(debug)
            }
            "handleNotification" -> {
                // The notification payload is read from the "id" key, not from a key named after
                // notifications.
                val data: String? = call.argument("id")
                if (data != null)
                    ZalbetiaDigital.handleNotification(data, object : MDResultCallback {
                        override fun onSuccess() {
                            result.success(null)
                        }

                        override fun onError(error: MDExternalError?) {
                            if (error != null)
                                handleMDError(result, error)
                        }
                    })
            }
            "showForm" -> {
                // The form is picked by the "id" argument, and showForm is called only when it is
                // non-null.
                val id: String? = call.argument("id")
                if (id != null)
                    ZalbetiaDigital.showForm(id, object : MDResultCallback {
                        override fun onSuccess() {
                            result.success(null)
                        }

                        override fun onError(error: MDExternalError?) {
                            if (error != null)
                                handleMDError(result, error)
                        }
                    })
            }
            "enableIntercept" -> {
                ZalbetiaDigital.enableIntercept()
            }
            "disableIntercept" -> {
                ZalbetiaDigital.disableIntercept()
            }
            "revertStopSDK" -> {
                ZalbetiaDigital.revertStopSDK()
            }
            "stopSDK" -> {
                // A missing "clearData" argument is treated as false.
                val clearData: Boolean = call.argument("clearData") ?: false
                ZalbetiaDigital.stopSDK(clearData)
            }
            "setLogLevel" -> {
                val logLevel: String? = call.argument("logLevel")
                // The raw string, null included, goes straight to the SDK's string parser, so any
                // mapping of unknown values happens there.
                ZalbetiaDigital.setLogLevel(MDLogLevel.getMDLogLevelFromString(logLevel))
            }
            "updateCustomLocale" -> {
                val locale: String? = call.argument("locale")
                // A null locale is passed through unchanged.
                ZalbetiaDigital.updateCustomLocale(locale, object : MDCallback {
                    override fun onSuccess(message: String) {
                        // Success messages containing "PreInit" are not forwarded, so the Dart
                        // call completes only on a success message without that text or through
                        // onError.
                        if (!message.contains("PreInit")) {
                            result.success(null)
                        }
                    }

                    override fun onError(error: MDExternalError) {
                        handleMDError(result, error)
                    }
                })
            }
            "setCustomParameters" -> {
                // Generic types are erased at runtime, so the map reaches the SDK with keys and
                // values exactly as the standard codec decoded them.
                val parameters: HashMap<Any, Any>? = call.argument("parameters")
                ZalbetiaDigital.setCustomParameters(parameters)
            }
            "setCustomParameter" -> {
                val name: String? = call.argument("name")
                // Typed as Any? so that any value the codec supports passes through unchanged.
                val value: Any? = call.argument("value")
                ZalbetiaDigital.setCustomParameter(name, value)
            }
            "setUserId" -> {
                val userId: String? = call.argument("userId")
                ZalbetiaDigital.setUserId(userId)
            }
            "customInterceptTrigger" -> {
                val engagementId: String? = call.argument("engagementId")
                val actionType: String? = call.argument("actionType")
                // The action type string is converted with fromString. The only callback here is
                // onError, so errors are the one outcome that reaches result.
                ZalbetiaDigital.customInterceptTrigger(
                        engagementId,
                        MDInterceptActionType.fromString(actionType),
                        object : MDFailureCallback {
                            override fun onError(error: MDExternalError?) {
                                if (error != null)
                                    handleMDError(result, error)
                            }
                        }
                )
            }
            "setCustomAppearance" -> {
                val appearanceMode: String? = call.argument("appearanceMode")
                ZalbetiaDigital.setCustomAppearance(MDAppearanceMode.fromString(appearanceMode))
            }
            "setTouchEventMixin" -> {
                // Each set*Mixin branch creates its channel before installing the SDK listener, so
                // an event arriving right afterward finds the channel field already assigned.
                // Setting this plugin as the handler sends any Dart calls on that channel to
                // onMethodCall too.
                channelTouchEventListener = channel("zalbetia_digital_touch_event_mixin")
                channelTouchEventListener.setMethodCallHandler(this)

                ZalbetiaDigital.setTouchEventListener(object : MDTouchListener() {
                    override fun onMDTouchEvent(mdTouchListenerData: MDTouchListenerData) {
                        // Every touch event goes to Dart under the single method name
                        // onMDTouchEvent.
                        touchEventListenerInvoke("onMDTouchEvent", mdTouchListenerData)
                    }
                })
            }
            "setCustomInterceptMixin" -> {
                channelCustomInterceptListener = channel("zalbetia_digital_custom_intercept_mixin")
                channelCustomInterceptListener.setMethodCallHandler(this)

                ZalbetiaDigital.setCustomInterceptListener(object : MDCustomInterceptListener() {
                    override fun onTargetEvaluationSuccess(
                            mdCustomInterceptListenerData: MDCustomInterceptListenerData
                    ) {
                        // Only target-evaluation success is forwarded, and it reaches Dart under
                        // the same method name.
                        customInterceptListenerInvoke(
                                "onTargetEvaluationSuccess",
                                mdCustomInterceptListenerData
                        )
                    }
                })
            }
            "setInterceptMixin" -> {
                channelInterceptListener = channel("zalbetia_digital_intercept_mixin")
                channelInterceptListener.setMethodCallHandler(this)

                // Each of the six intercept callbacks forwards under its own name, so Dart tells
                // the events apart by the method name alone.
                ZalbetiaDigital.setInterceptListener(object : MDInterceptListener() {
                    override fun onInterceptDisplayed(mdInterceptListenerData: MDInterceptListenerData) {
                        interceptListenerInvoke("onInterceptDisplayed", mdInterceptListenerData)
                    }

                    override fun onInterceptAccepted(mdInterceptListenerData: MDInterceptListenerData) {
                        interceptListenerInvoke("onInterceptAccepted", mdInterceptListenerData)
                    }

                    override fun onInterceptDeclined(mdInterceptListenerData: MDInterceptListenerData) {
                        interceptListenerInvoke("onInterceptDeclined", mdInterceptListenerData)
                    }

                    override fun onInterceptDeferred(mdInterceptListenerData: MDInterceptListenerData) {
                        interceptListenerInvoke("onInterceptDeferred", mdInterceptListenerData)
                    }

                    override fun onInterceptClosed(mdInterceptListenerData: MDInterceptListenerData) {
                        interceptListenerInvoke("onInterceptClosed", mdInterceptListenerData)
                    }

                    override fun onInterceptTriggerInAppReview(mdInterceptListenerData: MDInterceptListenerData) {
                        interceptListenerInvoke("onInterceptTriggerInAppReview", mdInterceptListenerData)
                    }
                })
            }
            "setFormMixin" -> {
                channelFormListener = channel("zalbetia_digital_form_mixin")
                channelFormListener.setMethodCallHandler(this)
                form()

                // The form listener's callbacks receive nullable data and pass it on as is;
                // formListenerInvoke turns a null into a map of nulls.
                ZalbetiaDigital.setFormListener(object : MDFormListener() {
                    override fun onFormSubmitted(data: MDFormListenerData?) {
                        formListenerInvoke("onFormSubmitted", data)
                    }

                    override fun onFormDismissed(data: MDFormListenerData?) {
                        formListenerInvoke("onFormDismissed", data)
                    }

                    override fun onFormClosed(data: MDFormListenerData?) {
                        formListenerInvoke("onFormClosed", data)
                    }

                    override fun onFormDisplayed(data: MDFormListenerData?) {
                        formListenerInvoke("onFormDisplayed", data)
                    }

                    override fun onFormLinkSelected(data: MDFormListenerData?) {
                        formListenerInvoke("onFormLinkSelected", data)
                    }

                    override fun onFormThankYouPrompt(data: MDFormListenerData?) {
                        formListenerInvoke("onFormThankYouPrompt", data)
                    }

                    override fun onCodeFormReady(data: MDFormListenerData?) {
                        formListenerInvoke("onCodeFormReady", data)
                    }
                })
            }
            "setFeedbackMixin" -> {
                channelFeedbackListener = channel("zalbetia_digital_feedback_mixin")
                channelFeedbackListener.setMethodCallHandler(this)

                // Feedback submissions are forwarded with possibly null data, as with forms.
                ZalbetiaDigital.setFeedbackListener(object : MDFeedbackListener() {
                    override fun onFeedbackSubmitted(mdFeedbackListenerData: MDFeedbackListenerData?) {
                        feedbackListenerInvoke("onFeedbackSubmitted", mdFeedbackListenerData)
                    }
                })
            }
            "closeEngagement" -> {
                // Takes no arguments from Dart and replies through the same success and error
                // paths as showForm.
                ZalbetiaDigital.closeEngagement(object : MDResultCallback {
                    override fun onSuccess() {
                        result.success(null)
                    }

                    override fun onError(error: MDExternalError?) {
                        if (error != null)
                            handleMDError(result, error)
                    }
                })
            }
            else -> {
                // Tells Dart the method name is unknown instead of leaving the call unanswered.
                result.notImplemented()
            }
        }
    }

    override fun onDetachedFromActivity() {
        // Only the local reference is cleared; the SDK is not told here.
        this.activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Updates the field after a configuration change but does not call setActivity, so the SDK
        // is given an activity only in onAttachedToActivity.
        this.activity = binding.activity
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.activity = binding.activity

        if (activity != null)
            // Passes the Activity from onAttachedToActivity to the SDK.
            ZalbetiaDigital.setActivity(activity)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // Cleared while the activity is recreated, then restored in
        // onReattachedToActivityForConfigChanges.
        this.activity = null
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Engine detach only drops the activity reference.
        this.activity = null
    }

    fun formListenerInvoke(methodName: String, data: MDFormListenerData?) {
        // Enum-like fields are sent as their toString() text and the rest are sent raw. When data
        // is null, each of the nine keys still appears with a null value, so Dart always sees the
        // same key set.
        channelFormListener.invokeMethod(methodName, mapOf(
                "timestamp" to data?.timestamp,
                "engagementId" to data?.engagementId,
                "formTriggerType" to data?.formTriggerType?.toString(),
                "url" to data?.url,
                "isBlocked" to data?.isBlocked,
                "formLocaleSet" to data?.formLocaleSet,
                "formLocaleDisplay" to data?.formLocaleDisplay,
                "formHeaderAppearanceSet" to data?.formHeaderAppearanceSet?.toString(),
                "formHeaderAppearanceDisplay" to data?.formHeaderAppearanceDisplay?.toString()
        ))
    }

    fun interceptListenerInvoke(methodName: String, data: MDInterceptListenerData?) {
        // Sends six keys; engagementType and both appearance fields cross the channel as strings.
        channelInterceptListener.invokeMethod(methodName, mapOf(
                "timestamp" to data?.timestamp,
                "engagementId" to data?.engagementId,
                "engagementType" to data?.engagementType?.toString(),
                "reason" to data?.reason,
                "interceptAppearanceSet" to data?.interceptAppearanceSet?.toString(),
                "interceptAppearanceDisplay" to data?.interceptAppearanceDisplay?.toString()
        ))
    }

    fun feedbackListenerInvoke(methodName: String, data: MDFeedbackListenerData?) {
        // The SDK's feedbackPayload field is exposed to Dart under the key "payload".
        channelFeedbackListener.invokeMethod(methodName, mapOf(
                "timestamp" to data?.timestamp,
                "engagementId" to data?.engagementId,
                "feedbackClientCorrelationId" to data?.feedbackClientCorrelationId,
                "payload" to data?.feedbackPayload
        ))
    }

    fun customInterceptListenerInvoke(methodName: String, data: MDCustomInterceptListenerData?) {
        // The nested payload map is always sent. With no customInterceptPayload it holds five keys
        // that are all null, rather than the "payload" key itself being null.
        channelCustomInterceptListener.invokeMethod(methodName, mapOf(
                "engagementId" to data?.engagementId,
                "formPreloadTimestamp" to data?.formPreloadTimestamp,
                "engagementType" to data?.engagementType?.toString(),
                "payload" to mapOf(
                        "titleText" to data?.customInterceptPayload?.titleText,
                        "subtitleText" to data?.customInterceptPayload?.subtitleText,
                        "provideFeedbackText" to data?.customInterceptPayload?.provideFeedbackText,
                        "declineText" to data?.customInterceptPayload?.declineText,
                        "deferText" to data?.customInterceptPayload?.deferText
                ),
                "targetingEvaluationTimestamp" to data?.targetingEvaluationTimestamp
        ))
    }

    fun touchEventListenerInvoke(methodName: String, data: MDTouchListenerData?) {
        // Sends a one-key map, with "action" set to null when data is null.
        channelTouchEventListener.invokeMethod(methodName, mapOf(
                "action" to data?.action
        ))
    }

    // Returns a form listener that overrides no callbacks.
    fun ZalbetiaDigitalPlugin.form(): MDFormListener {
        // Declared as an extension on its own class, so inside the class it is called as plain
        // form(); each call builds a new, separate listener object.
        return object : MDFormListener() {}
    }
}
