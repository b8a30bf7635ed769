// Stand-in for the published marketing SDK's parsed push payload (the member the copy reads).
package com.moengage.pushbase.model

import android.os.Bundle

public class NotificationPayload(
    campaignId: String,
    campaignAttributes: CampaignAttributes,
    payload: Bundle,
    public val imageUrl: String?,
) : BaseNotificationPayload(campaignId, campaignAttributes, payload)
