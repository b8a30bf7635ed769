package com.moengage.pushbase.model

import android.os.Bundle

/**
 * Payload for handling self-handled notification.
 *
 * @property campaignId Campaign identifier of the notification.
 * @property campaignAttributes Contains the sent time and custom attributes.
 * @property payload Full notification payload.
 */
class SelfHandledPayload(
    campaignId: String,
    campaignAttributes: CampaignAttributes,
    payload: Bundle
) :
    BaseNotificationPayload(campaignId, campaignAttributes, payload) {
    /**
     * Leaves out campaignAttributes; only the campaign id and the full payload bundle are printed.
     */
    override fun toString(): String {
        return "SelfHandledPayload(campaignId='$campaignId', payload=$payload)"
    }
}
