/*
 * Handles incoming Firebase Cloud Messaging messages for Adobe Campaign Classic. onMessageReceived
 * first tries processCampaignFCM, which checks the _mId and _dId data keys, fills missing adb_
 * keys from the FCM notification block, builds and posts the notification, then records the
 * receipt. If that path returns false, a message whose source field is adobe in any letter case
 * still gets its receipt tracked without being shown. onNewToken only logs the refresh.
 */
package com.samsung.adobe_sdk

import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.notificationbuilder.NotificationBuilder
import com.adobe.marketing.mobile.notificationbuilder.NotificationConstructionFailedException
import com.adobe.marketing.mobile.notificationbuilder.NotificationPriority
import com.adobe.marketing.mobile.notificationbuilder.NotificationVisibility
import com.adobe.marketing.mobile.util.DataReader
import com.adobe.marketing.mobile.util.StringUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.HashMap
import java.util.LinkedHashMap

class AdobeFCMService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d("AdobeFCMService", "Receive message from: ${message.from}")

        val messageData = message.data

        // Let Campaign Classic build the notification and track its receipt
        if (processCampaignFCM(message)) {
            return
        }

        // Track messages tagged with an Adobe source
        if (messageData.isNotEmpty() && messageData.containsKey("source")) {
            // The value is lowercased so that Adobe or ADOBE also match.
            val source = messageData["source"].toString().lowercase()
            if (source.equals("adobe")) {
                var xdmData = HashMap<String, String>()
                // Reached only when processCampaignFCM returned false, so nothing is displayed
                // here; only the message and delivery ids are tracked.
                xdmData["_mId"] = messageData["_mId"].toString()
                xdmData["_dId"] = messageData["_dId"].toString()
                com.adobe.marketing.mobile.CampaignClassic.trackNotificationReceive(xdmData)
            }
        }

    }

    /**
     * Only logs; the new token is not stored or forwarded here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("AdobeFCMService", "Refreshed token")
    }

    /**
     * Builds and shows the Campaign Classic notification, then tracks its receipt.
     * Returns false when the message could not be handled this way.
     */
    private fun processCampaignFCM(message: RemoteMessage): Boolean {
        // Wraps the system notification service for this service's context.
        val notificationManager: NotificationManagerCompat =
            NotificationManagerCompat.from(this)
        // Declared outside the try so the tracking step after it can still read the checked ids.
        var messageId: String? = null
        var deliveryId: String? = null
        try {
            val pushPayloadDetails: Map<String, String?>? = message.data
            // An empty data map throws, and the IllegalArgumentException handler below turns that
            // into a false result.
            if (pushPayloadDetails.isNullOrEmpty()) {
                throw IllegalArgumentException("Failed to create CampaignClassicPushPayload, remote message data payload is null or empty.")
            }
            messageId = pushPayloadDetails["_mId"]
            deliveryId = pushPayloadDetails["_dId"]
            // The message id is checked before the delivery id, so when both are missing only the
            // message id error is logged.
            when {
                messageId.isNullOrEmpty() -> throw java.lang.IllegalArgumentException(
                    "Failed to create CampaignClassicPushPayload, message id is null or empty."
                )
                deliveryId.isNullOrEmpty() -> throw java.lang.IllegalArgumentException(
                    "Failed to create CampaignClassicPushPayload, delivery id is null or empty."
                )
                else -> {
                    // Copies the data into a mutable map with nullable keys and values, so adb_
                    // keys can be added without touching the message's own data.
                    val payloadMap =
                        LinkedHashMap<String?, Any?>(pushPayloadDetails)
                    // A missing adb_tag falls back to the message id; for example, with _mId 42
                    // and no adb_tag, both tag and adb_tag become 42.
                    var tag = payloadMap["adb_tag"] as String?
                    if (tag.isNullOrEmpty()) {
                        payloadMap["adb_tag"] = messageId
                        tag = messageId
                    }
                    // An empty adb_body takes the _msg data value, or null if that key is absent.
                    if ((payloadMap["adb_body"] as String?).isNullOrEmpty()) {
                        val notificationBody = DataReader.optString(payloadMap, "_msg", null)
                        payloadMap["adb_body"] = notificationBody
                    }

                    // Each field from the FCM notification block only fills a key that is still
                    // null or empty, so values from the data payload take precedence.
                    val notification = message.notification
                    if (notification != null) {
                        if ((payloadMap["adb_tag"] as String?).isNullOrEmpty()) {
                            tag = notification.tag
                            payloadMap["adb_tag"] = tag
                        }
                        if ((payloadMap["adb_small_icon"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_small_icon"] = notification.icon
                        }
                        if ((payloadMap["adb_sound"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_sound"] = notification.sound
                        }
                        if ((payloadMap["adb_uri"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_uri"] = notification.clickAction
                        }
                        if ((payloadMap["adb_channel_id"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_channel_id"] =
                                notification.channelId
                        }
                        if ((payloadMap["adb_ticker"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_ticker"] = notification.ticker
                        }
                        if ((payloadMap["adb_sticky"] as String?).isNullOrEmpty()) {
                            // sticky is stored as its Boolean text, true or false.
                            payloadMap["adb_sticky"] =
                                notification.sticky.toString()
                        }
                        // A missing or unknown visibility number falls back to VISIBILITY_PRIVATE,
                        // and the enum's string value is stored.
                        if ((payloadMap["adb_n_visibility"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_n_visibility"] =
                                (notification.visibility?.let { NotificationVisibility.mapValue[it.toInt()] }
                                    ?: NotificationVisibility.VISIBILITY_PRIVATE).stringValue
                        }
                        // A missing or unknown priority number falls back to PRIORITY_DEFAULT,
                        // again stored as its string value.
                        if ((payloadMap["adb_n_priority"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_n_priority"] =
                                (notification.notificationPriority?.let { NotificationPriority.mapByValue[it.toInt()] }
                                    ?: NotificationPriority.PRIORITY_DEFAULT).stringValue
                        }
                        if ((payloadMap["adb_n_count"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_n_count"] =
                                notification.notificationCount.toString()
                        }
                        if ((payloadMap["adb_body"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_body"] = notification.body
                        }
                        if ((payloadMap["adb_title"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_title"] = notification.title
                        }
                        if ((payloadMap["adb_image"] as String?).isNullOrEmpty()) {
                            payloadMap["adb_image"] =
                                notification.imageUrl?.toString()
                        }
                    }
                    if (StringUtils.isNullOrEmpty(tag)) {
                        com.adobe.marketing.mobile.services.Log.warning(
                            "CampaignClassicExtension",
                            "AEPMessagingService",
                            "Failed to create a push notification, the notification tag is null or empty."
                        )
                        return false
                    }
                    // A NotificationConstructionFailedException raised while building is caught
                    // below and yields false.
                    val builder = NotificationBuilder.constructNotificationBuilder(payloadMap)
                    // The notification id is tag.hashCode() with a null tag, so a later message
                    // with the same tag replaces this notification instead of adding another.
                    notificationManager.notify(null, tag.hashCode(), builder.build())
                }
            }
        } catch (exception: java.lang.IllegalArgumentException) {
            com.adobe.marketing.mobile.services.Log.error(
                "CampaignClassicExtension",
                "AEPMessagingService",
                "Failed to create a push notification, an illegal argument exception occurred: %s",
                exception.localizedMessage
            )
            return false
        } catch (exception: NotificationConstructionFailedException) {
            com.adobe.marketing.mobile.services.Log.error(
                "CampaignClassicExtension",
                "AEPMessagingService",
                "Failed to create a push notification, a notification construction failed exception occurred: %s",
                exception.localizedMessage
            )
            return false
        }
        // Reached only when the notification was posted, because every failure path has already
        // returned.
        com.adobe.marketing.mobile.services.Log.trace(
            "CampaignClassicExtension",
            "AEPMessagingService",
            "Received push payload is valid, sending notification receive track request."
        )
        // Only the message and delivery ids are sent with the receipt, not the adb_ fields.
        val pushPayload: MutableMap<String, String?> =
            HashMap()
        pushPayload["_mId"] = messageId
        pushPayload["_dId"] = deliveryId
        com.adobe.marketing.mobile.CampaignClassic.trackNotificationReceive(pushPayload)

        Log.d("AdobeFCMService", "onMessageReceived - RemoteMessage handled by AEPMessagingService")
        // true tells onMessageReceived to stop, which skips the source-based tracking.
        return true
    }
}
