/*
 * Renders each VTOTab through VTOTabView and marks only index 0 as selected; that tab's handler
 * writes its measured width into indicatorWidthDp.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel

class RingVTOTabsContent (private val tabs: List<VTOTab>, private val model: RingVTOViewModel): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        tabs.forEachIndexed { index, vtoTab ->
            val selected = index == 0
            // Keyed on index and model, so each tab keeps its handler across recompositions.
            val onTabSelected = remember(index, model) { RingVTOTabPositionHandler(index, model) }
            // remember inside the loop is positional, so each tab holds its own no-op instance.
            val onTabUnselected = remember { RingVTONoOpAction() }
            VTOTabView(vtoTab, selected, onTabSelected, onTabUnselected)
        }
    }
}
