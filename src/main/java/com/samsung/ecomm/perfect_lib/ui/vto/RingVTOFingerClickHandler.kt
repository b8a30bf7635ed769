/*
 * Handles a finger tap by updating the view model's finger position if a ring is selected, then
 * reporting the tap as an event.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import android.content.Context
import com.renvivel.perfectlib.RingPosition
import com.samsung.ecomm.perfect_lib.sendEvents
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel

class RingVTOFingerClickHandler(
    private val model: RingVTOViewModel,
    private val context: Context
) : (RingPosition) -> Unit {
    override fun invoke(position: RingPosition) {
        // A snapshot of the current UI state that the selection check reads.
        val st = model._uiState.value
        // The finger position only changes while a ring is selected
        if (st.selectedRing != null) {
            model.setFingerPosition(position)
        }
        // The payload holds only the enum name, for example {name=THUMB}, and is sent even when no
        // ring is selected.
        val map = HashMap(mapOf("name" to position.name))
        context.sendEvents("finger_clicked", map)
    }
}
