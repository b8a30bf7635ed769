/*
 * Tracks one targeting rule and polls a GraphQL endpoint to learn whether that rule is currently
 * available, telling listeners on the main thread whenever availability flips.
 * activateTargetingRule stores the rule id and starts polling only once the SDK is activated.
 * startPolling launches a coroutine that collects a flow calling triggerTargetingRule with the
 * current screen identifier and rule id. A false result, a polling error or a navigation event
 * stops the polling job, so polling resumes only through another startPolling call. Polling does
 * not start while a conversation is ongoing.
 */
package com.quavitro.conversation.sdk.controller.targeting

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.controller.SDKActivationStatusObserver
import com.quavitro.conversation.sdk.controller.conversation.ConversationSDKController
import com.quavitro.conversation.sdk.model.graphql.GraphQLApi
import com.quavitro.conversation.sdk.model.language.SDKLanguageOption
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation.sdk.utils.logger.Logger.Level.ERROR
import com.quavitro.conversation.sdk.utils.logger.Logger.Level.VERBOSE
import com.quavitro.conversation.sdk.utils.logger.Logger.Level.WARNING
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Interface implementation of [TargetingSDKController] responsible for targeting SDK updates
 *
 * @property listeners The [TargetingListener] added.
 * @property language The user defined [SDKLanguageOption].
 * @property activeTargetingRuleId The current quaviTro id for the activated targeting rule.
 */
internal class TargetingSDKControllerImpl(private val graphQLApi: GraphQLApi) : TargetingSDKController,
    SDKActivationStatusObserver() {

    companion object {
        /**
         * The delay runs after each request returns, so the real gap between two requests is 30
         * seconds plus the request time.
         */
        private const val POLLING_INTERVAL_DURATION_MS = 30_000L
    }

    // region Public properties
    private var listeners: MutableList<TargetingListener> = mutableListOf()
    override fun getListeners(): MutableList<TargetingListener> = listeners
    /**
     * toMutableList builds a new list, so later changes to the caller's list do not reach the
     * registered listeners.
     */
    override fun setListeners(listeners: List<TargetingListener>) { this.listeners = listeners.toMutableList() }

    private var language: SDKLanguageOption = SDKLanguageOption.Default()
    override fun getLanguage(): SDKLanguageOption = language
    override fun setLanguage(language: SDKLanguageOption) { this.language = language }

    private var activeTargetingRuleId: String? = null
    // endregion

    // region Internal properties
    internal var conversationSDKController: ConversationSDKController? = null
    /**
     * Sent with every trigger request and replaced on each registerUserNavigation, so requests
     * after navigation carry a new identifier.
     */
    internal var screenIdentifier: UUID = UUID.randomUUID()

    /**
     * Last known availability; updateTargetingRuleAvailability compares against it so listeners
     * hear only real changes.
     */
    internal var isActiveTargetingRuleAvailable = false

    // region Check targeting rule availability
    internal var activeTargetingRuleAvailabilityJob: Job? = null
    // endregion

    // endregion

    // region Public methods
    /**
     * Saves the given targeting rule as the active one and, when the SDK is activated,
     * starts polling its availability.
     *
     * @param targetingRuleId The id of your targeting rule.
     */
    override fun activateTargetingRule(targetingRuleId: UUID) {
        // Cancels the previous rule's job first, because the flow reads activeTargetingRuleId on
        // each loop and an old job would otherwise keep polling with the new id.
        stopPolling()
        Logger.log(VERBOSE, "Saving targeting rule id.")
        activeTargetingRuleId = targetingRuleId.toString()
        when (activationStatus) {
            QuaviTroSDK.ActivationStatus.ACTIVATED -> {
                startPolling()
            }
            QuaviTroSDK.ActivationStatus.ACTIVATING, QuaviTroSDK.ActivationStatus.OFF, QuaviTroSDK.ActivationStatus.INITIALIZED -> {
                Logger.log(WARNING, "activateTargetingRule: SDK is not activated. Please call QuaviTroSDK.activate() and retry.")
            }
        }
    }

    override fun activeTargetingRuleId(): String? {
        return activeTargetingRuleId
    }

    /**
     * Reset this class states.
     */
    internal fun clear() {
        activeTargetingRuleId = null
        // Listeners receive a false notification only when the rule was available; otherwise only
        // the id is reset.
        if (isActiveTargetingRuleAvailable) {
            stopPolling()
            updateTargetingRuleAvailability(false)
        }
    }

    override fun hasAvailableActiveTargetingRule(): Boolean {
        return isActiveTargetingRuleAvailable
    }

    /**
     * Used to reset the targeting rule availability mechanism.
     * Call this method whenever the user navigates through your app.
     */
    override fun registerUserNavigation() {
        screenIdentifier = UUID.randomUUID()
        stopPolling()
        updateTargetingRuleAvailability(false)
    }

    // region Check targeting rule availability
    override fun startPolling() {
        stopPolling()

        // With no conversation controller set, or with a conversation in progress, no job is
        // launched.
        conversationSDKController?.let {
            if (!it.hasOngoingConversation()) {
                Logger.log(VERBOSE, "Start targeting rule availability polling.")
                // The job lives in GlobalScope, so it is stopped only through this stored
                // reference in stopPolling.
                activeTargetingRuleAvailabilityJob = GlobalScope.launch(
                    Dispatchers.Default + activeTargetingRuleAvailabilityFlowExceptionHandler
                ) {
                    activeTargetingRuleAvailabilityFlow.collect {
                        Logger.log(VERBOSE, "Polled the targeting rule availability: $it")
                        updateTargetingRuleAvailability(it)
                    }
                }
            }
        }
    }

    override fun stopPolling() {
        activeTargetingRuleAvailabilityJob?.let {
            Logger.log(VERBOSE, "Stop targeting rule availability polling.")
            it.cancel()
        }
    }

    override fun updateTargetingRuleAvailability(isActiveTargetingRuleAvailable: Boolean) {
        Logger.log(VERBOSE, "updateTargetingRuleAvailability to $isActiveTargetingRuleAvailable, current is ${this.isActiveTargetingRuleAvailable}")
        // Example: current true and new false sets hasChanged, notifies listeners with false and
        // stops polling; current false and new false notifies nobody but still stops polling.
        val hasChanged =
            isActiveTargetingRuleAvailable != this.isActiveTargetingRuleAvailable
        this.isActiveTargetingRuleAvailable = isActiveTargetingRuleAvailable
        if (hasChanged) {
            GlobalScope.launch(Dispatchers.Main) {
                // Reads the field when the main-thread block runs, not when it was posted, so a
                // quick later update can change the value sent.
                listeners.forEach { it.onActiveTargetingRuleAvailabilityUpdated(this@TargetingSDKControllerImpl.isActiveTargetingRuleAvailable) }
            }
        }
        if (!this.isActiveTargetingRuleAvailable) {
            stopPolling()
        }
    }

    /**
     * Cold flow: each collect starts its own loop, and the first request goes out immediately.
     * While the id is null, nothing is emitted but the loop keeps waiting.
     */
    internal val activeTargetingRuleAvailabilityFlow: Flow<Boolean> = flow {
        while (true) {
            activeTargetingRuleId?.let {
                emit(graphQLApi.triggerTargetingRule(screenIdentifier, it))
            }
            // Wait between network calls.
            delay(POLLING_INTERVAL_DURATION_MS)
        }
    }

    /**
     * Handles exceptions thrown by the network call inside the polling job; setting availability
     * to false notifies listeners only if the rule was available.
     */
    internal val activeTargetingRuleAvailabilityFlowExceptionHandler = CoroutineExceptionHandler { context, exception ->
        Logger.log(ERROR, "Error while polling the targeting rule availability: $exception")
        stopPolling()
        updateTargetingRuleAvailability(false)
    }
    // endregion
    // endregion

}
