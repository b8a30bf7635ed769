/*
 * Function object whose result is chosen by classId. Id 0 calls the captured selector with
 * RING_FINGER and returns Unit. Id 1 returns 125 dp in pixels for the captured Density. Id 2
 * returns a log string built from captured debug metadata. Any other id returns a log string
 * containing the captured notification payload's image URL.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData
import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler
import com.moengage.pushbase.model.NotificationPayload
import com.renvivel.perfectlib.RingPosition

class RingVTOMergedLambda(val captured: Any?, val classId: Int) : () -> Any? {

    constructor(handler: UniversalLinkClickHandler, data: UniversalLinkClickDebugMetaData) : this(data, 2)

    override fun invoke(): Any? = when (classId) {
        0 -> {
            val onSelect = captured as (RingPosition) -> Unit
            onSelect(RingPosition.RING_FINGER)
            Unit
        }
        1 -> {
            val density = captured as Density
            // For example, a density of 2.0 gives 250f pixels.
            with(density) { (125.dp).toPx() }
        }
        2 -> "CAMPAIGNS_CORE_1.6.0_UniversalLinkClickHandler getUpdatedDebugMeta(): ${captured as UniversalLinkClickDebugMetaData}"
        else -> "buildImageNotification(): Applied Big Picture with Image : ${(captured as NotificationPayload).imageUrl}"
    }
}
