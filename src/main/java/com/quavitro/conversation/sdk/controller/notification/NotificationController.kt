package com.quavitro.conversation.sdk.controller.notification

import com.quavitro.conversation.sdk.model.QuaviTroSDKCallback

/**
 * Both callbacks default to null, so callers may enable or disable push notifications without
 * learning whether the request succeeded or failed.
 */
interface NotificationController {
    /**
     * Check if the `push notification` is from quaviTro
     * @param data contains the push notification data
     * @return Boolean is `True` if the push notification is from quaviTro, `False` instead
     */
    fun isQuaviTroPushNotification(data: Map<String, String>): Boolean

    /**
     * Register a push token to the SDK.
     * @param pushToken the push token to register
     */
    fun registerPushToken(pushToken: String)

    /**
     * Enable push notifications.
     * @param callback the callback you want to use to observe the result
     */
    fun enablePushNotifications(callback: QuaviTroSDKCallback? = null)

    /**
     * Disable push notifications.
     * @param callback the callback you want to use to observe the result
     */
    fun disablePushNotifications(callback: QuaviTroSDKCallback? = null)
}
