/*
 * Shows a white spinner centred over a translucent black layer that fills all the space it is
 * given, for display while work is in progress.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun FullScreenProgress() {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0x99000000), RectangleShape)
            // Consumes touches so content underneath can't be interacted with
            .pointerInput(Unit) { },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}
