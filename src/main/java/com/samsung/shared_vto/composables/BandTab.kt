/*
 * Renders the band tab from watchViewModel state, collecting the band list and band colors so a
 * change in either recomposes it. With no colors only the band list appears, padded by 24 dp;
 * otherwise a centered column stacks the band list and a band color picker with 12 dp gaps.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.samsung.shared_vto.SizedBox
import com.samsung.shared_vto.watchViewModel

@Composable
fun BandTab() {
    val bandData = watchViewModel.bands.collectAsState()
    // A null color value counts as empty, so it also selects the list-only layout.
    val colors = watchViewModel.bandColors.collectAsState().value ?: emptyList()
    if (colors.isEmpty()) {
        // Without colors only the band list is shown, with wider spacing
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            SizedBox(height = 24.dp)
            // colors is empty in this branch, so the flag passed is always false.
            BandList(bandData.value ?: emptyList(), colors.isNotEmpty())
            SizedBox(height = 24.dp)
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SizedBox(height = 12.dp)
            BandList(bandData.value ?: emptyList(), colors.isNotEmpty())
            SizedBox(height = 12.dp)
            ColorList(colors, isBandColor = true)
            SizedBox(height = 12.dp)
        }
    }
}
