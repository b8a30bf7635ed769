/*
 * Implements the notification controller on top of the GraphQL API. Enabling and disabling push
 * each run one request on an IO coroutine, then report to the optional callback on the main
 * thread, where a null error means success. Registering a token stores it in preferences first and
 * calls the API only when a visitor JWT is stored; failures there are only logged. The origin
 * check reads the push data's "route" entry locally, with no network call.
 */
package com.quavitro.conversation.sdk.controller.notification

import com.quavitro.conversation.sdk.controller.SDKActivationStatusObserver
import com.quavitro.conversation.sdk.model.QuaviTroSDKCallback
import com.quavitro.conversation.sdk.model.graphql.GraphQLApi
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation.sdk.utils.logger.Logger.Level.ERROR
import com.quavitro.conversation.sdk.utils.logger.Logger.Level.INFO
import com.quavitro.conversation.sdk.utils.logger.Logger.Level.VERBOSE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NotificationSDKControllerImpl(private val graphQLApi: GraphQLApi) :
    SDKActivationStatusObserver(), NotificationSDKController {

    companion object {
        /**
         * Prefix that a push's "route" value must start with to count as this SDK's notification.
         */
        const val INTERNAL_CHANNEL_ID = "quavitro-conversation-sdk"
    }

    override fun disablePushNotifications(callback: QuaviTroSDKCallback?) {
        Logger.log(INFO, "Disabling push notifications.")
        // With a null callback the request still runs, but its result is dropped.
        GlobalScope.launch(Dispatchers.IO) {
            val error = graphQLApi.disablePushToken()
            withContext(Dispatchers.Main) {
                if (error == null) {
                    callback?.onSuccess()
                } else {
                    callback?.onFailure(error)
                }
            }
        }
    }

    override fun enablePushNotifications(callback: QuaviTroSDKCallback?) {
        Logger.log(INFO, "Enabling push notifications.")
        GlobalScope.launch(Dispatchers.IO) {
            val error = graphQLApi.enablePushToken()
            withContext(Dispatchers.Main) {
                // Same mapping as disabling: a null error from the API means success.
                if (error == null) {
                    callback?.onSuccess()
                } else {
                    callback?.onFailure(error)
                }
            }
        }
    }

    override fun isQuaviTroPushNotification(data: Map<String, String>): Boolean {
        Logger.log(VERBOSE, "Checking push notification origin.")

        // An empty map is logged as an invalid parameter and rejected before "route" is looked up.
        if (data.isEmpty()) {
            Logger.invalidParameterLog("data")
            return false
        }

        // A missing "route" key yields false; otherwise the route must begin with the channel id,
        // so "quavitro-conversation-sdk/x" matches while a route merely containing it does not.
        return data["route"]?.startsWith(
            INTERNAL_CHANNEL_ID
        ) ?: run {
            // Reached only when "route" is absent; a route that fails the prefix check returns
            // false without this log.
            Logger.log(VERBOSE, "Oops. It seems that it's not an quaviTro notification. We can't process it.")
            false
        }
    }

    override fun registerPushToken(pushToken: String) {
        // Blank tokens such as "  " are rejected, and nothing is stored.
        if (pushToken.isBlank()) {
            Logger.invalidParameterLog("pushToken")
            return
        }

        Logger.log(VERBOSE, "Saving push token.")
        // Saved before the visitor check, so the token stays stored even when no remote call is
        // made.
        PreferencesManager.put(PreferencesManager.Preferences.pushToken, pushToken)

        // Only register remotely once a visitor session exists
        val visitorToken =
            PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "") as String
        if (visitorToken.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                Logger.log(INFO, "Registering push token.")
                // This runs after the method has returned, so the caller never learns whether
                // registration succeeded.
                graphQLApi.registerPushToken()?.let { error ->
                    Logger.log(ERROR, "Error registering the push token: ${error.message}")
                } ?: run {
                    Logger.log(VERBOSE, "Push token registered")
                }
            }
        }
    }
}
