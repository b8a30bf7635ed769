package com.quavitro.conversation.sdk.feature.notification

import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Enable and disable take a nullable callback, so callers may pass none.
 */
internal interface NotificationController {

    /**
     * Registers the push notification token.
     *
     * @param pushToken The push notification token.
     */
    fun registerPushToken(pushToken: String)

    /**
     * Checks if a message comes from the SDK or not when receiving an FCM notification.
     *
     * @param data Notification payload.
     * @return True if the notification is destined for you, False if not.
     */
    fun isQuaviTroPushNotification(data: Map<String, String>): Boolean

    /**
     * Allows to enable the push notifications on the device.
     *
     * @param listener The callback.
     */
    fun enablePushNotifications(listener: QuaviTroSDK.Callback<Unit>?)

    /**
     * Allows to disable the push notifications on the device.
     *
     * @param listener The callback.
     */
    fun disablePushNotifications(listener: QuaviTroSDK.Callback<Unit>?)
}
