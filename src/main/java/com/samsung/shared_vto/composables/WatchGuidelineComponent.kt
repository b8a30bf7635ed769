/*
 * Shows a caption above a square guide: a corner-border image with a smaller pointer image centred
 * on top of it. The side of the square comes from the constraints that arrive through modifier and
 * from isCompact(). The pointer is always one fifth of that side.
 */
package com.samsung.shared_vto.composables

import android.shared_vto.generated.resources.Res
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.samsung.shared_vto.isCompact

@Composable
fun VTOGuideline(text: String, modifier: Modifier) {
    // BoxWithConstraints is used only to read the maximum width and height on offer, and both of
    // them drive the image sizes below.
    BoxWithConstraints(modifier = modifier) {
        val width = maxWidth
        val height = maxHeight
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier,
                text = text,
                color = Color(0xFFFCFCFC),
                fontSize = if (isCompact()) 16.sp else 18.sp
            )
            Box(Modifier, contentAlignment = Alignment.Center) {
                // Picks the square's side. A compact layout narrower than 360dp takes 90% of the
                // width, so 300dp gives 270dp. Any other compact layout uses a fixed 328dp.
                // Otherwise the side is 60% of the smaller dimension, capped at 480dp: 800x600
                // gives 360dp, and 1000x900 gives 540dp, which is capped to 480dp.
                val borderSizeModifier = when {
                    isCompact() && width < 360.dp -> width * 0.9f

                    isCompact() -> 328.dp

                    else -> (minOf(width, height) * 0.60f).coerceAtMost(480.dp)
                }
                AsyncImage(
                    modifier = Modifier
                        .size(borderSizeModifier)
                        .align(Alignment.Center),
                    model = Res.getUri("drawable/guideline_corners.svg"),
                    contentDescription = "Corner Border Icon",
                    contentScale = ContentScale.Fit,
                )
                // Placed after the corners, so it draws on top of them. At a 480dp side the
                // pointer is 96dp.
                AsyncImage(
                    model = Res.getUri("drawable/guideline.svg"),
                    contentDescription = "Hand pointer",
                    modifier = Modifier.size(borderSizeModifier * 0.20f).align(Alignment.Center),
                )
            }
        }
    }
}
