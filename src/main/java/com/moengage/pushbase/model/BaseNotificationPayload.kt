package com.moengage.pushbase.model

import android.os.Bundle

/**
 * Base payload for handling a notification.
 *
 * @property campaignId Campaign identifier of the notification.
 * @property campaignAttributes contains the sent time and custom attributes.
 * @property payload full notification payload.
 *
 */
abstract class BaseNotificationPayload(
    val campaignId: String,
    val campaignAttributes: CampaignAttributes,
    val payload: Bundle
)
