/*
 * Provides the SDK's single entry point: a singleton that builds the five controller
 * implementations and one shared GraphQL API client at load time, links the controllers to each
 * other, and runs a state machine. The states go from OFF to INITIALIZED through initiate, then
 * through ACTIVATING to ACTIVATED through activate, and back to INITIALIZED through logout. Every
 * status change passes through one property setter that copies the value to all five controllers,
 * so they always share the same state. Activation checks and stores the project id and
 * authentication option, then reuses a stored visitor JWT or fetches one on an IO coroutine before
 * finishing on the main thread. initiate must run before activate, otherwise activate reports
 * NotInitiatedException.
 */
package com.quavitro.conversation.sdk

import android.app.Application
import android.util.Log
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxSDKControllerImpl
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.GsonBuilder
import com.quavitro.conversation.sdk.controller.SDKActivationStatusObserver
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxController
import com.quavitro.conversation.sdk.controller.conversation.ConversationController
import com.quavitro.conversation.sdk.model.auth.AuthenticationOption
import com.quavitro.conversation.sdk.model.QuaviTroSDKCallback
import com.quavitro.conversation.sdk.model.gdpr.GDPROption
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.utils.logger.GraylogManager
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation.sdk.controller.notification.NotificationController
import com.quavitro.conversation.sdk.controller.targeting.TargetingController
import com.quavitro.conversation.sdk.controller.transaction.TransactionController
import com.quavitro.conversation.sdk.controller.conversation.ConversationSDKControllerImpl
import com.quavitro.conversation.sdk.model.graphql.GraphQLApi
import com.quavitro.conversation.sdk.model.xmpp.connection.ConnectionStatusObserver
import java.io.IOException
import javax.net.ssl.SSLContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.quavitro.conversation.sdk.controller.notification.NotificationSDKControllerImpl
import com.quavitro.conversation.sdk.controller.targeting.TargetingSDKControllerImpl
import com.quavitro.conversation.sdk.controller.transaction.TransactionSDKControllerImpl
import util.EventBus
import util.SdkCoroutineScope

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
        /**
         * The initializer value OFF is written straight to the backing field without calling this
         * setter, which matters because the controllers are still null at that point; the later
         * assignment in init runs only after they exist.
         */
        internal set(value) {
            field = value
            // The list is rebuilt on each assignment and covers exactly the five implementations,
            // so any new controller that must track activation has to be added here.
            listOf<SDKActivationStatusObserver>(
                chatboxControllerImpl, conversationControllerImpl, notificationControllerImpl,
                targetingControllerImpl, transactionControllerImpl
            ).forEach { it.activationStatus = value }
        }

    /**
     * Defines the level of logs which will be displayed.
     */
    internal var logLevel: Logger.Level

    // region Controllers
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
     * Chatbox Controller
     */
    val chatboxController: ChatboxController
        get() = chatboxControllerImpl

    // coroutine scopes
    internal val sdkScope: SdkCoroutineScope

    /**
     * Jobs here run in EventBus.scope, not sdkScope, so they get neither sdkScope's exception
     * handler nor its cancellation at logout.
     */
    internal fun eventBusScope(coroutine: suspend CoroutineScope.() -> Unit): Job =
        EventBus.scope.launch(Dispatchers.IO, block = coroutine)

    /**
     * Launches in sdkScope, so an uncaught exception is only logged by the scope's handler, and
     * the job is cancelled by logoutSDK's cancelChildren.
     */
    internal fun ioSdkScope(coroutine: suspend CoroutineScope.() -> Unit): Job =
        sdkScope.launch(Dispatchers.IO, block = coroutine)

    /**
     * Main.immediate runs the block at once, without a new dispatch, when the caller is already on
     * the main thread, and posts it to the main thread otherwise.
     */
    internal fun uiSdkScope(coroutine: suspend CoroutineScope.() -> Unit): Job =
        sdkScope.launch(Dispatchers.Main.immediate, block = coroutine)

    // internal apis. Do not expose outside of the SDK.
    internal val graphQLApi: GraphQLApi

    // controller implementations
    internal val chatboxControllerImpl: ChatboxSDKControllerImpl
    /**
     * The four implementations below all get the same graphQLApi instance, so they share one API
     * client.
     */
    internal val conversationControllerImpl: ConversationSDKControllerImpl
    internal val notificationControllerImpl: NotificationSDKControllerImpl
    internal val targetingControllerImpl: TargetingSDKControllerImpl
    internal val transactionControllerImpl: TransactionSDKControllerImpl

    init {
        // Any uncaught failure in an sdkScope coroutine only produces an ERROR log and is never
        // rethrown, so callers get no callback from it.
        val sdkCoroutineExceptionHandler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logger.log(Logger.Level.ERROR, "Error in SDK coroutine scope: $exception")
            }
        }

        // A SupervisorJob keeps one failing child from cancelling its siblings, and it stays
        // active after cancelChildren, so the scope can be reused after logout.
        val parentJob = SupervisorJob()
        sdkScope = SdkCoroutineScope(
            parentJob + Dispatchers.IO + sdkCoroutineExceptionHandler
        )

        // WARNING is the level used until some other code changes logLevel.
        logLevel = Logger.Level.WARNING
        // Init apis
        graphQLApi = GraphQLApi()

        // Init controllers
        chatboxControllerImpl = ChatboxSDKControllerImpl()
        // graphQLApi is created first because four of the controller constructors need it.
        conversationControllerImpl =
            ConversationSDKControllerImpl(
                graphQLApi
            )
        notificationControllerImpl = NotificationSDKControllerImpl(graphQLApi)
        targetingControllerImpl = TargetingSDKControllerImpl(graphQLApi)
        transactionControllerImpl =
            TransactionSDKControllerImpl(graphQLApi)

        // Init SDK activation status
        activationStatus = ActivationStatus.OFF

        // Pass references between objects
        chatboxControllerImpl.conversationSDKController = conversationControllerImpl
        // The controllers refer to one another, so these links cannot be passed through their
        // constructors and are set once every instance exists; calls that use them before this
        // point would find nothing to delegate to.
        chatboxControllerImpl.targetingSDKController = targetingControllerImpl
        conversationControllerImpl.setChatboxSDKController(chatboxControllerImpl)
        conversationControllerImpl.setTargetingSDKController(targetingControllerImpl)
        targetingControllerImpl.conversationSDKController = conversationControllerImpl
    }

    /**
     * An empty subtype of QuaviTroSDKCallback, used as the parameter type of the public activate
     * and logout calls and of the anonymous listener in logout.
     */
    interface Callback : QuaviTroSDKCallback

    @JvmOverloads
    @JvmStatic
    fun activate(
        projectId: Int,
        authenticationOption: AuthenticationOption,
        gdprOption: GDPROption = GDPROption.Disabled(),
        callback: Callback? = null
    ) {
        when (activationStatus) {
            // A second call made during an activation only logs; its callback is never invoked, so
            // the caller gets no result from that call.
            ActivationStatus.ACTIVATING -> {
                val message = "Acme SDK is currently activating."
                Logger.log(Logger.Level.INFO, message)
            }
            // Repeated activation is idempotent: the callback gets onSuccess at once, without
            // checking again whether the new arguments match the first ones.
            ActivationStatus.ACTIVATED -> {
                val message = "Acme SDK is already activated."
                Logger.log(Logger.Level.INFO, message)
                callback?.onSuccess()
            }
            ActivationStatus.INITIALIZED -> {
                // The status is set to ACTIVATING before any work starts, so a concurrent call
                // falls into the branch above instead of starting a second activation.
                activationStatus = ActivationStatus.ACTIVATING

                val message = "Starting Acme Conversation SDK activation."
                Logger.log(Logger.Level.INFO, message)

                try {
                    // Clears cached state and flagged preferences before the new project id and
                    // options are stored.
                    clear()

                    validateProjectId(projectId)
                    validateAuthenticationOption(authenticationOption)
                    conversationControllerImpl.setGdprOption(gdprOption)

                    // This call may return before activation ends, since the token request runs on
                    // an IO coroutine and the callback fires later.
                    authenticateVisitor(projectId, authenticationOption, callback)
                } catch (exception: Exception) {
                    Logger.log(Logger.Level.VERBOSE,
                        "Error during activation: " + exception.message
                    )
                    // On any synchronous failure the status goes back to INITIALIZED, so activate
                    // can be called again.
                    activationStatus = ActivationStatus.INITIALIZED

                    // Only ActivationException subtypes reach the callback; any other exception is
                    // rethrown to the caller of activate, with the status already reset.
                    when (exception) {
                        is ActivationException -> {
                            Logger.log(Logger.Level.ERROR,
                                "Error activating SDK: ${exception.message}"
                            )
                            callback?.onFailure(exception)
                            chatboxControllerImpl.updateChatButton()
                        }
                        else -> throw exception
                    }
                }
            }

            // Reached when initiate has never run, so the failure goes to the callback and nothing
            // is thrown.
            ActivationStatus.OFF -> {
                val exception = NotInitiatedException()
                Logger.log(Logger.Level.ERROR, exception.message!!)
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
        // An empty string is the default when no JWT is stored, so a blank value means a token
        // must be requested first.
        val visitorJwt = PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "")

        if (visitorJwt.isNotBlank()) {
            // With a stored JWT, activation finishes synchronously on the calling thread.
            activateSdk(callback)
        } else {
            val message = "Requesting visitor JWT token."
            Logger.log(Logger.Level.VERBOSE, message)

            ioSdkScope {
                // A null result means the request failed; either way the main thread is never
                // blocked, because this runs on Dispatchers.IO.
                val visitorToken = graphQLApi.authenticateVisitor(
                    projectId,
                    authOption
                )

                if (visitorToken != null) {
                    val message = "Visitor token request succeeded."
                    Logger.log(Logger.Level.INFO, message)

                    val message2 = "Saving visitor JWT."
                    Logger.log(Logger.Level.VERBOSE, message2)

                    // The JWT and vuid are saved on the main thread before activateSdk, so the
                    // controllers that start during activation can read them.
                    uiSdkScope {
                        PreferencesManager.put(
                            PreferencesManager.Preferences.visitorJwtToken,
                            visitorToken.rawString
                        )
                        // The vuid is saved only when the payload has one; otherwise any stored
                        // value is left as it is.
                        visitorToken.payload.vuid
                            ?.let { PreferencesManager.put(PreferencesManager.Preferences.visitorVuid, it) }

                        activateSdk(callback)
                    }
                } else {
                    // The status is reset here on the IO thread, but the failure callback is
                    // posted to the main thread, so callers always get results on the main thread.
                    activationStatus = ActivationStatus.INITIALIZED
                    val exception = UserAuthenticationException()
                    Logger.log(Logger.Level.ERROR, "Error authenticating visitor: ${exception.message}")

                    uiSdkScope {
                        callback?.onFailure(exception)
                    }
                }
            }
        }
    }

    private fun activateSdk(callback: Callback?) {
        // Lets the lifecycle controller registered in initiate start acting on activity events.
        chatboxControllerImpl.activityLifecycleController.startWatching = true

        // Register stored push token
        val pushToken = PreferencesManager.find(PreferencesManager.Preferences.pushToken, "")
        // A token saved earlier, which can happen before activation, is only sent now that the SDK
        // is about to be active.
        if (pushToken.isNotEmpty()) {
            notificationControllerImpl.registerPushToken(pushToken)
        }

        // Pending transactions are processed before the status becomes ACTIVATED.
        transactionControllerImpl.checkAndSend()
        // Opening the conversation runs in the background, so ACTIVATED is set and onSuccess fires
        // without waiting for it.
        ioSdkScope { conversationControllerImpl.initiateConversation() }

        // The setter copies ACTIVATED to every controller, and from here withActivatedSdk runs its
        // success branch.
        activationStatus = ActivationStatus.ACTIVATED

        Logger.log(Logger.Level.INFO,
            "\u2705 Acme Conversation SDK activated, the version is 2.5.2."
        )

        callback?.onSuccess()
    }

    @JvmStatic
    fun initiate(application: Application) {
        Log.i("QuaviTroSDK", "Initiating Acme SDK...")

        // Initialization only runs from OFF, so later calls do nothing except log, and the
        // lifecycle callbacks are never registered twice.
        if (activationStatus == ActivationStatus.OFF) {
            application.registerActivityLifecycleCallbacks(
                chatboxControllerImpl.activityLifecycleController
            )

            val applicationContext = application.applicationContext
            // Preferences must be initialized here, because activate and the controllers read and
            // write them.
            PreferencesManager.initPreferences(applicationContext)
            GraylogManager.initGraylog(applicationContext)
            ConnectionStatusObserver.initConnectionStatusObserver(applicationContext)
            // Updating the security provider and looking up a TLSv1.2 context share one try, so a
            // failure in either is only logged and initialization still reaches INITIALIZED.
            try {
                ProviderInstaller.installIfNeeded(applicationContext)
                SSLContext.getInstance("TLSv1.2")
            } catch (exception: Exception) {
                Logger.log(Logger.Level.ERROR,
                    "Error while updating security provider: $exception"
                )
            }

            Logger.log(Logger.Level.INFO, "Acme SDK is now initialized.")
            this.activationStatus = ActivationStatus.INITIALIZED
        }
    }

    @JvmStatic
    fun logout(
        logoutListener: Callback? = null
    ) {

        val message = "Starting Acme Conversation SDK deactivation."
        Logger.log(Logger.Level.INFO, message)

        // Logout waits for push deregistration to finish; it deactivates on success and on failure
        // alike, so a failed request never blocks logout.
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
        // clear() removes the flagged preferences and the controller caches, so a later activate
        // starts from a clean state.
        clear()
        // A never-initiated SDK stays OFF; any other state, including ACTIVATING, falls back to
        // INITIALIZED.
        if (activationStatus != ActivationStatus.OFF)
            activationStatus = ActivationStatus.INITIALIZED
        try {
            // Cancels the running and pending sdkScope jobs, including an in-flight token request,
            // while the scope itself stays usable.
            sdkScope.coroutineContext.cancelChildren()
        } catch (exception: IOException) {
            Logger.log(Logger.Level.ERROR, "Error closing SDK coroutine scope: $exception")
        }
        val message = "\u2705 Acme Conversation SDK deactivated"
        Logger.log(Logger.Level.INFO, message)

        // run if it is not null
        logoutListener?.onSuccess()
    }

    /**
     * Writes the option type before checking the user id, so an empty userId still leaves type 1
     * stored when InvalidUserIdException is thrown.
     */
    private fun validateAuthenticationOption(authOption: AuthenticationOption) {
        // Stored option type: 1 for simple, 0 for anonymous
        when (authOption) {
            is AuthenticationOption.Simple -> {
                PreferencesManager.put(
                    PreferencesManager.Preferences.authenticationOptionType,
                    1
                )

                if (authOption.userId.isEmpty()) {
                    throw InvalidUserIdException()
                }
            }
            is AuthenticationOption.Anonymous -> {
                PreferencesManager.put(
                    PreferencesManager.Preferences.authenticationOptionType,
                    0
                )
            }
        }

        val message = "Saving AuthenticationOption."
        Logger.log(Logger.Level.VERBOSE, message)
        // The option is stored as JSON made by a default Gson instance, next to the numeric type
        // written above.
        PreferencesManager.put(
            PreferencesManager.Preferences.authenticationOption,
            value = GsonBuilder().create()
                .toJson(authOption)
        )
    }

    private fun validateProjectId(projectId: Int) {
        // -1 is the value rejected here and also the default used below when no project id is
        // stored.
        if (projectId == -1) {
            throw InvalidProjectIdException()
        }

        val oldProjectId = PreferencesManager.find(PreferencesManager.Preferences.projectId, -1)
        // Switching projects, for example from a stored 12 to a new 34, clears the cached state; a
        // first activation (stored -1) or the same id keeps it.
        if (oldProjectId != -1 && projectId != oldProjectId) {
            clear()
        }

        val message = "Saving project identifier."
        Logger.log(Logger.Level.VERBOSE, message)
        PreferencesManager.put(PreferencesManager.Preferences.projectId, projectId)
    }

    /**
     * Called from activate, validateProjectId and logoutSDK; it removes the transaction queue,
     * resets the targeting and conversation controllers, refreshes the chat button, and deletes
     * each preference whose removeOnClear flag is set.
     */
    internal fun clear() {
        PreferencesManager.remove(TransactionSDKControllerImpl.TRANSACTION_QUEUE_KEY)
        targetingControllerImpl.clear()
        conversationControllerImpl.clear()
        chatboxControllerImpl.updateChatButton()

        // Clear preferences
        val prefsKeysToClean = PreferencesManager.Preferences.values().filter { it.removeOnClear }
        prefsKeysToClean.forEach { PreferencesManager.remove(it) }
    }

    /**
     * Gate used to guard operations: successOperation runs only when the status is ACTIVATED,
     * otherwise a warning naming the method is logged and failureOperation runs (by default it
     * does nothing).
     */
    internal fun withActivatedSdk(
        method: String,
        successOperation: () -> Unit,
        failureOperation: () -> Unit = {}
    ) {
        if (activationStatus == ActivationStatus.ACTIVATED) {
            successOperation()
        } else {
            Logger.log(Logger.Level.WARNING,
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
     * Base type of the failures activate passes to the callback; description doubles as the
     * exception message.
     */
    open class ActivationException(val description: String = "Error while activating the Acme Conversation SDK") : Exception(description)
    class NotInitiatedException : ActivationException("Acme SDK can't be activated yet, you need to call initiate() first.")
    class InvalidProjectIdException : ActivationException("The `projectId` is invalid.")
    class InvalidUserIdException : ActivationException("Unable to validate AuthenticationOption.Simple " + "The `userId` should not be empty.")
    class UserAuthenticationException : ActivationException("Error while requesting visitor token for authentication.")

    /**
     * The exceptions below do not extend ActivationException, so activate would rethrow them
     * rather than pass them to the callback.
     */
    class NotActivatedException() : Exception("SDK is not activated.")
    class InvalidJwtException() : Exception("Invalid JWT")
    class InvalidConversationException(message: String) : Exception(message)
    class VisitorWithoutMucSubException : Exception("Visitor has no muc/sub")
    class MessageException(message: String) : Exception(message)
    class UnknownValueException : Exception("Unknown value")
}
