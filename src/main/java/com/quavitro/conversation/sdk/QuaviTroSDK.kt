package com.quavitro.conversation.sdk

import android.app.Application
import android.util.Log
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxSDKControllerImpl
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.GsonBuilder
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxController
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.ConversationController
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonController
import com.quavitro.conversation.sdk.model.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.notification.NotificationController
import com.quavitro.conversation.sdk.feature.targeting.TargetingController
import com.quavitro.conversation.sdk.controller.targeting.TargetingListener
import com.quavitro.conversation.sdk.controller.transaction.TransactionController
import com.quavitro.conversation.sdk.feature.visitor.VisitorController
import com.quavitro.conversation.sdk.controller.conversation.ConversationSDKControllerImpl
import crash.CrashReporterInitializer
import defaultfloatingbutton.DefaultFloatingButtonControllerImpl
import com.quavitro.conversation.sdk.model.graphql.GraphQLApi
import java.io.IOException
import java.net.URL
import javax.net.ssl.SSLContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.GraylogSender
import logging.Logs
import com.quavitro.conversation.sdk.controller.notification.NotificationSDKControllerImpl
import preferences.PreferenceKey
import preferences.Preferences
import satisfaction.SatisfactionApi
import com.quavitro.conversation.sdk.controller.targeting.TargetingSDKControllerImpl
import tracking.TrackingControllerImpl
import com.quavitro.conversation.sdk.controller.transaction.TransactionSDKControllerImpl
import util.EventBus
import util.SdkCoroutineScope
import util.SdkSecurityInitializer
import visitor.VisitorControllerImpl

/**
 * Main access to the SDK. This object allows you to access to various capabilities of the SDK.
 */
@Suppress("unused")
object QuaviTroSDK {
    /**
     * State of the SDK
     * @see ActivationStatus
     */
    var activationStatus: ActivationStatus = ActivationStatus.OFF
        internal set

    /**
     * Defines the environment where the SDK is deployed ([Environment]). Default is production.
     *
     * @warn Updating this value once the SDK is started (activating, activated) logs an error.
     *
     * @param value The new value, default value is [Environment.PRODUCTION]
     */
    internal var environment: Environment = Environment.PRODUCTION
        set(value) {
            // The environment can change only while OFF or INITIALIZED. The APIs are updated only
            // when the value actually differs; assigning the same value has no effect.
            when (activationStatus) {
                ActivationStatus.ACTIVATING, ActivationStatus.ACTIVATED ->
                    Logs.log(
                        this,
                        Logger.Level.ERROR,
                        "Impossible to update environment, SDK is in use."
                    )
                else -> {
                    if (field != value) {
                        graphQLApi.setEnvironment(value)
                        conversationControllerImpl.setEnvironment(value)
                        satisfactionApi.setEnvironment(value)
                    }
                    field = value
                }
            }
        }

    /**
     * Defines the level of logs which will be displayed.
     */
    @JvmStatic
    var logLevel: Logger.Level

    // region Controllers
    /**
     * Default Floating Button Controller
     */
    val defaultFloatingButtonController: DefaultFloatingButtonController
        get() = defaultFloatingButtonControllerImpl

    /**
     * Conversation Controller
     */
    val conversationController: ConversationController
        get() = conversationControllerImpl

    /**
     * Notification Controller to manage push notifications
     */
    val notificationController: NotificationController
        get() = notificationControllerImpl

    /**
     * Targeting Controller
     */
    val targetingController: TargetingController
        get() = targetingControllerImpl

    /**
     * Transaction Controller
     */
    val transactionController: TransactionController
        get() = transactionControllerImpl

    /**
     * Visitor Controller
     */
    val visitorController: VisitorController
        get() = visitorControllerImpl

    /**
     * Chatbox Controller
     */
    val chatboxController: ChatboxController
        get() = chatboxControllerImpl

    // coroutine scopes
    internal val sdkScope: SdkCoroutineScope

    /**
     * Jobs here run in EventBus.scope, not sdkScope, so they get neither sdkScope's exception
     * handler nor its close() at logout.
     */
    internal fun eventBusScope(coroutine: suspend CoroutineScope.() -> Unit): Job =
        EventBus.scope.launch(Dispatchers.IO, block = coroutine)

    internal fun ioSdkScope(coroutine: suspend CoroutineScope.() -> Unit): Job =
        sdkScope.launch(Dispatchers.IO, block = coroutine)

    /**
     * Main.immediate runs the block without re-dispatching when the caller is already on the main
     * thread.
     */
    internal fun uiSdkScope(coroutine: suspend CoroutineScope.() -> Unit): Job =
        sdkScope.launch(Dispatchers.Main.immediate, block = coroutine)

    // internal apis. Do not expose outside of the SDK.
    internal val graphQLApi: GraphQLApi
    internal val satisfactionApi: SatisfactionApi

    // controller implementations
    internal val defaultFloatingButtonControllerImpl: DefaultFloatingButtonControllerImpl
    internal val chatboxControllerImpl: ChatboxSDKControllerImpl
    internal val conversationControllerImpl: ConversationSDKControllerImpl
    internal val notificationControllerImpl: NotificationSDKControllerImpl
    internal val targetingControllerImpl: TargetingSDKControllerImpl
    internal val transactionControllerImpl: TransactionSDKControllerImpl
    internal val visitorControllerImpl: VisitorControllerImpl
    internal val trackingControllerImpl: TrackingControllerImpl

    /**
     * The ongoing conversation's channel takes precedence over the active targeting rule's
     * channel. The result is null only when neither exists. Both lookups run on every read.
     */
    internal val conversationChannel: ConversationChannel?
        get() {
            val targetingConversation = targetingControllerImpl.activeTargetingRule()
            val pendingConversation = conversationControllerImpl.ongoingConversation()
            return if (pendingConversation != null) {
                pendingConversation.conversationChannel
            } else {
                targetingConversation?.conversationChannel
            }
        }

    /**
     * Properties declared above this block are already initialized here, so environment reads
     * PRODUCTION. The APIs must exist before the controllers, which take graphQLApi in their
     * constructors.
     */
    init {
        val sdkCoroutineExceptionHandler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logs.log(this@QuaviTroSDK, Logger.Level.ERROR, "Error in SDK coroutine scope", exception)
            }
        }

        // Under a SupervisorJob, one failing child coroutine does not cancel its siblings. The
        // handler logs uncaught exceptions from launched coroutines instead of letting them
        // propagate.
        val parentJob = SupervisorJob()
        sdkScope = SdkCoroutineScope(
            parentJob + Dispatchers.IO + sdkCoroutineExceptionHandler
        )

        logLevel = Logger.Level.WARNING
        // Init apis
        graphQLApi = GraphQLApi(environment)
        satisfactionApi = SatisfactionApi(environment)

        // Init controllers
        defaultFloatingButtonControllerImpl =
            DefaultFloatingButtonControllerImpl()
        chatboxControllerImpl = ChatboxSDKControllerImpl()
        conversationControllerImpl =
            ConversationSDKControllerImpl(
                graphQLApi,
                satisfactionApi,
                environment
            )
        notificationControllerImpl = NotificationSDKControllerImpl(graphQLApi)
        targetingControllerImpl = TargetingSDKControllerImpl(graphQLApi)
        transactionControllerImpl =
            TransactionSDKControllerImpl(graphQLApi)
        visitorControllerImpl = VisitorControllerImpl(graphQLApi)
        trackingControllerImpl = TrackingControllerImpl(graphQLApi)

        // Init SDK activation status
        activationStatus = ActivationStatus.OFF

        // Pass references between objects
        with(defaultFloatingButtonControllerImpl) {
            (activityLifecycleCallback.listeners as ArrayList<Any>).add(transactionControllerImpl)
            attachToConversationEventBus(conversationControllerImpl)
            attachToMatchedTargetingRuleEventBus(targetingControllerImpl)
            attachToVisitorMessageCountUseCase(trackingControllerImpl)
            attachToChatboxControllerImpl(chatboxControllerImpl)
        }
        chatboxControllerImpl.attachToDefaultFloatingButtonControllerImpl(
            defaultFloatingButtonControllerImpl
        )
        conversationControllerImpl.attachToChatboxControllerImpl(
            chatboxControllerImpl
        )

        conversationControllerImpl.attachToTargetingControllerImpl(
            targetingControllerImpl
        )

        conversationControllerImpl.attachToDefaultFloatingButtonControllerImpl(
            defaultFloatingButtonControllerImpl
        )
        targetingControllerImpl.attachToConversationControllerImpl(
            conversationControllerImpl
        )

        // Any change in the active targeting rule's availability, true or false, resets the
        // floating button.
        targetingControllerImpl.listeners.add(object : TargetingListener {
            override fun onActiveTargetingRuleAvailabilityUpdated(available: Boolean) {
                defaultFloatingButtonControllerImpl.resetDefaultFloatingButton()
            }
        })

        visitorControllerImpl.attachToConversationControllerImpl(
            conversationControllerImpl
        )
    }

    /**
     * Used for both activation and logout results.
     */
    interface Callback {
        fun onSuccess()
        fun onFailure(t: Throwable)
    }

    @JvmOverloads
    @JvmStatic
    fun activate(
        projectId: Int,
        authenticationOption: AuthenticationOption,
        gdprOption: GDPROption = GDPROption.Disabled,
        callback: Callback? = null
    ) {
        // A second activate() while ACTIVATING only logs and never invokes its callback. When
        // ACTIVATED, onSuccess is called at once. OFF fails with NotInitiatedException.
        when (activationStatus) {
            ActivationStatus.ACTIVATING -> {
                val message = "Acme SDK is currently activating."
                Logs.log(this, Logger.Level.INFO, message)
            }
            ActivationStatus.ACTIVATED -> {
                val message = "Acme SDK is already activated."
                Logs.log(this, Logger.Level.INFO, message)
                callback?.onSuccess()
            }
            ActivationStatus.INITIALIZED -> {
                activationStatus = ActivationStatus.ACTIVATING

                val message = "Starting Acme Conversation SDK activation."
                Logs.log(this, Logger.Level.INFO, message)

                // clear() runs before any validation, so even an activation that fails validation
                // wipes the stored state. Only ActivationException subclasses are reported through
                // the callback; any other exception propagates to the caller.
                try {
                    clear()

                    validateProjectId(projectId)
                    validateAuthenticationOption(authenticationOption)
                    conversationControllerImpl.updateGDPROption(gdprOption)

                    authenticateVisitor(projectId, authenticationOption, callback)
                } catch (exception: Exception) {
                    Logs.log(
                        this,
                        Logger.Level.VERBOSE,
                        "Error during activation: " + exception.message
                    )
                    // Status goes back to INITIALIZED before the exception is examined, so a
                    // rethrown exception also leaves activate() callable again.
                    activationStatus = ActivationStatus.INITIALIZED

                    when (exception) {
                        is ActivationException -> {
                            Logs.log(
                                this,
                                Logger.Level.ERROR,
                                "Error activating SDK",
                                exception
                            )
                            callback?.onFailure(exception)
                            defaultFloatingButtonControllerImpl.resetDefaultFloatingButton()
                        }
                        else -> throw exception
                    }
                }
            }

            ActivationStatus.OFF -> {
                val exception = NotInitiatedException()
                Logs.log(this, Logger.Level.ERROR, exception.message!!, exception)
                callback?.onFailure(exception)
            }
        }
    }

    /**
     * Activates the SDK directly if a visitor JWT is stored, otherwise requests one first
     * and stores it before activating.
     */
    private fun authenticateVisitor(
        projectId: Int,
        authOption: AuthenticationOption,
        callback: Callback?
    ) {
        // An empty default means no token is stored yet. Any non-blank stored JWT skips the
        // network request entirely.
        val visitorJwt = Preferences.getValue(PreferenceKey.VISITOR_JWT_TOKEN, "")

        if (visitorJwt.isNotBlank()) {
            activateSdk(callback)
        } else {
            val message = "Requesting visitor JWT token."
            Logs.log(this, Logger.Level.VERBOSE, message)

            // The token request runs on the IO dispatcher. Preference writes and activateSdk are
            // posted to the main thread, so onSuccess arrives on Main. On failure the status is
            // reset from the IO coroutine, then onFailure is posted to Main.
            ioSdkScope {
                val visitorToken = graphQLApi.requestVisitorJwtToken(
                    projectId,
                    authOption
                )

                if (visitorToken != null) {
                    val message = "Visitor token request succeeded."
                    Logs.log(this, Logger.Level.INFO, message)

                    val message2 = "Saving visitor JWT."
                    Logs.log(this, Logger.Level.VERBOSE, message2)

                    uiSdkScope {
                        Preferences.setValue(
                            PreferenceKey.VISITOR_JWT_TOKEN,
                            visitorToken.jwt()
                        )
                        // The vuid is written only when non-null.
                        visitorToken.visitor().vuid()
                            ?.let { Preferences.setValue(PreferenceKey.VISITOR_VUID, it) }

                        activateSdk(callback)
                    }
                } else {
                    activationStatus = ActivationStatus.INITIALIZED
                    val exception = UserAuthenticationException()
                    Logs.log(this, Logger.Level.ERROR, "Error authenticating visitor", exception)

                    uiSdkScope {
                        callback?.onFailure(exception)
                    }
                }
            }
        }
    }

    private fun activateSdk(callback: Callback?) {
        defaultFloatingButtonControllerImpl.activityLifecycleCallback

        // Register stored push token
        val pushToken = Preferences.getValue(PreferenceKey.PUSH_TOKEN, "")
        // An empty stored push token means none was registered, so nothing is sent.
        if (pushToken.isNotEmpty()) {
            notificationControllerImpl.registerPushToken(pushToken)
        }

        transactionControllerImpl.processTransactionQueue()
        conversationControllerImpl.subscribeToMucSub()
        conversationControllerImpl.getPersistentConversation()

        // The status becomes ACTIVATED only after the preceding calls return.
        activationStatus = ActivationStatus.ACTIVATED

        Logs.log(
            this,
            Logger.Level.INFO,
            "\u2705 Acme Conversation SDK activated, the version is 2.5.2."
        )

        callback?.onSuccess()
    }

    @JvmStatic
    fun initiate(application: Application) {
        Log.i("QuaviTroSDK", "Initiating Acme SDK...")

        // Setup runs only while OFF. Any later call just logs, so lifecycle callbacks are
        // registered once.
        if (activationStatus == ActivationStatus.OFF) {
            application.registerActivityLifecycleCallbacks(
                defaultFloatingButtonControllerImpl.activityLifecycleCallback
            )

            val applicationContext = application.applicationContext
            Preferences.init(applicationContext)
            GraylogSender.init(applicationContext, URL("https://public-graylog.acme.example/gelf"))
            CrashReporterInitializer.init(applicationContext)
            // A failure to update the security provider is logged but not fatal. Initialization
            // still reaches INITIALIZED.
            try {
                ProviderInstaller.installIfNeeded(applicationContext)
                SSLContext.getInstance("TLSv1.2")
            } catch (exception: Exception) {
                Logs.log(
                    SdkSecurityInitializer,
                    Logger.Level.ERROR,
                    "Error while updating security provider",
                    exception
                )
            }

            Logs.log(this, Logger.Level.INFO, "Acme SDK is now initialized.")
            this.activationStatus = ActivationStatus.INITIALIZED
        }
    }

    @JvmStatic
    fun logout(
        logoutListener: Callback? = null
    ) {

        val message = "Starting Acme Conversation SDK deactivation."
        Logs.log(this, Logger.Level.INFO, message)

        // Logout proceeds whether disabling push succeeds or fails. The listener only ever
        // receives onSuccess.
        notificationControllerImpl.disablePushNotifications(object : Callback {
            override fun onFailure(t: Throwable) {
                // Deactivate anyway
                logoutSDK(logoutListener)
            }

            override fun onSuccess() {
                logoutSDK(logoutListener)
            }
        })
    }

    private fun logoutSDK(logoutListener: Callback? = null) {
        clear()
        // OFF stays OFF, so logging out before initiate() doesn't mark the SDK initialized.
        // ACTIVATING and ACTIVATED both drop to INITIALIZED.
        if (activationStatus != ActivationStatus.OFF)
            activationStatus = ActivationStatus.INITIALIZED
        try {
            sdkScope.close()
        } catch (exception: IOException) {
            Logs.log(this, Logger.Level.ERROR, "Error closing SDK coroutine scope", exception)
        }
        val message = "\u2705 Acme Conversation SDK deactivated"
        Logs.log(this, Logger.Level.INFO, message)

        // run if it is not null
        logoutListener?.onSuccess()
    }

    /**
     * An empty userId throws InvalidUserIdException, which activate() reports through the
     * callback.
     */
    private fun validateAuthenticationOption(authOption: AuthenticationOption) {
        // Stored option type: 1 for simple, 0 for anonymous
        when (authOption) {
            is AuthenticationOption.Simple -> {
                Preferences.setValue(
                    PreferenceKey.AUTH_OPTION_TYPE,
                    1
                )

                if (authOption.userId.isEmpty()) {
                    throw InvalidUserIdException()
                }
            }
            is AuthenticationOption.Anonymous -> {
                Preferences.setValue(
                    PreferenceKey.AUTH_OPTION_TYPE,
                    0
                )
            }
        }

        val message = "Saving AuthenticationOption."
        Logs.log(this, Logger.Level.VERBOSE, message)
        // The full option is stored as Gson JSON alongside its numeric type.
        Preferences.setValue(
            key = PreferenceKey.AUTH_OPTION,
            value = GsonBuilder().create()
                .toJson(authOption)
        )
    }

    /**
     * -1 marks "no project", both as input and as the default when nothing is stored. Example:
     * stored 1234, new 5678 → clear() runs again, then 5678 is saved. Passing 1234 again keeps the
     * state.
     */
    private fun validateProjectId(projectId: Int) {
        if (projectId == -1) {
            throw InvalidProjectIdException()
        }

        val oldProjectId = Preferences.getValue(PreferenceKey.PROJECT_ID, -1)
        if (oldProjectId != -1 && projectId != oldProjectId) {
            clear()
        }

        val message = "Saving project identifier."
        Logs.log(this, Logger.Level.VERBOSE, message)
        Preferences.setValue(PreferenceKey.PROJECT_ID, projectId)
    }

    /**
     * The transaction queue and controller state are reset first. Then every PreferenceKey whose
     * shouldClear() is true is cleared; the other keys survive.
     */
    internal fun clear() {
        Preferences.remove(PreferenceKey.TRANSACTION_QUEUE.key)
        targetingControllerImpl.clear()
        conversationControllerImpl.clear()
        defaultFloatingButtonControllerImpl.resetDefaultFloatingButton()
        visitorControllerImpl.clear()

        // Clear preferences
        val prefsKeysToClean = PreferenceKey.values().filter { it.shouldClear() }
        prefsKeysToClean.forEach { Preferences.clearValue(key = it) }
    }

    /**
     * Only ACTIVATED runs successOperation. ACTIVATING counts as not activated and runs
     * failureOperation.
     */
    internal fun withActivatedSdk(
        method: String,
        successOperation: () -> Unit,
        failureOperation: () -> Unit = {}
    ) {
        if (activationStatus == ActivationStatus.ACTIVATED) {
            successOperation()
        } else {
            Logs.log(
                this,
                Logger.Level.WARNING,
                "$method: SDK is not activated. Please call QuaviTroSDK.activate() " +
                    "and retry."
            )
            failureOperation()
        }
    }
    // endregion

    enum class ActivationStatus {
        /**
         * SDK not yet {@link #initiate(Application)}.
         * It must process {@link #initiate(Application)} to proceed.
         */
        OFF,

        /**
         * SDK is {@link #initiate(Application)} called. It is ready to process {@link #activate(int, AuthenticationOption, GDPROption, Callback)}
         */
        INITIALIZED,

        /**
         * SDK is in the process of the activation.
         */
        ACTIVATING,

        /**
         * SDK correctly activated and ready to be used
         */
        ACTIVATED,
    }

    /**
     * activate() catches only these subclasses and reports them via the callback. The exceptions
     * further below are not among them.
     */
    open class ActivationException(val description: String = "Error while activating the Acme Conversation SDK") : Exception(description)
    class NotInitiatedException : ActivationException("Acme SDK can't be activated yet, you need to call initiate() first.")
    class InvalidProjectIdException : ActivationException("The `projectId` is invalid.")
    class InvalidUserIdException : ActivationException("Unable to validate AuthenticationOption.Simple " + "The `userId` should not be empty.")
    class UserAuthenticationException : ActivationException("Error while requesting visitor token for authentication.")

    class NotActivatedException() : Exception("SDK is not activated.")
    class InvalidJwtException() : Exception("Invalid JWT")
    class InvalidConversationException(message: String) : Exception(message)
    class VisitorWithoutMucSubException : Exception("Visitor has no muc/sub")
    class MessageException(message: String) : Exception(message)
    class UnknownValueException : Exception("Unknown value")
}
