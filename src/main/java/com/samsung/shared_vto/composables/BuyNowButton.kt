/*
 * Draws a 40 dp tall buy-now button whose colors and label are looked up by key, and calls onClick
 * when pressed.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.samsung.shared_vto.getAvailableWidth
import com.samsung.shared_vto.getColorFromUiMap
import com.samsung.shared_vto.getTextFromUiTexts

@Composable
fun BuyNowButton(
    onClick: () -> Unit,
) {
    val screenWidth = getAvailableWidth()
    // Width is capped at 312 dp: a 360 dp available width gives 312 dp, while 300 dp gives the
    // full 300 dp.
    Button(
        onClick = onClick,
        modifier = Modifier
            .height(40.dp)
            .width(if (screenWidth >= 312.dp) 312.dp else screenWidth),
        colors = ButtonDefaults.buttonColors(
            containerColor = getColorFromUiMap("secondary_color"),
        )
    )
    {
        // A missing label text falls back to an empty string, leaving the button blank.
        Text(
            text = getTextFromUiTexts("vto_buy_now") ?: "",
            color = getColorFromUiMap("primary_color"),
            fontWeight = FontWeight.Bold,
        )
    }
}
