/*
 * Covers its parent with a translucent black layer and centers a white spinner above white message
 * text.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A dimmed full-screen progress with its message. */
@Composable
internal fun Loader(message: String) {
    // Black at 0.6 alpha dims whatever lies beneath while leaving it visible, and fillMaxSize
    // stretches the layer over the whole parent.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = Color.White)
        // White keeps both the spinner and the message readable against the dark layer.
        Text(message, color = Color.White)
    }
}
