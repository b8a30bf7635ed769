package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.ui.unit.Dp
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel
import kotlinx.coroutines.flow.update

class RingVTOTabPositionHandler(private val index: Int, private val model: RingVTOViewModel) : (Dp) -> Unit {
    override fun invoke(p: Dp) {
        // Only the first tab's measured width sizes the indicator; widths from other tabs are
        // dropped.
        if (index == 0) {
            model._uiState.update {
                val currentState = it
                currentState.copy(indicatorWidthDp = p)
            }
        }
    }
}
