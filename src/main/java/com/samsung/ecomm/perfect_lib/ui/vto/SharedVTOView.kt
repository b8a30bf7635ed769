/*
 * Full-screen composable that shows the given camera view on a black background only once ready is
 * true, and always layers VTOViewController on top of it.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView

import com.renvivel.perfectlib.CameraView
import com.samsung.shared_vto.VTOViewController

@Composable
fun SharedWatchVTOView(
    view: CameraView,
    ready: Boolean
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (ready) {
            // AndroidView calls the factory only when it first enters composition, so passing a
            // different view later does not replace the one already shown.
            AndroidView(
                factory = { view },
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black, shape = RectangleShape)
            )
        }
        // Emitted after the camera view in the Box, so it draws above it, and it is composed
        // whether or not ready is true.
        VTOViewController()
    }
}
