/*
 * Provides the Compose pieces of the watch virtual try-on screen: a width-capped buy button, a
 * dimming progress overlay, a tab underline, a vertical spacer, a framing guide with a hand image,
 * a host for the camera view, and a tab label that reports its measured width. The button,
 * indicator and tab label take their colors from PerfectLib.getColorFromUiMap keys, so they follow
 * whatever that map holds. The functions share no state, and each is a standalone composable that
 * the screen arranges itself.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.window.layout.WindowMetricsCalculator
import com.renvivel.perfectlib.CameraView
import com.samsung.ecomm.R
import com.samsung.ecomm.perfect_lib.MeasureUnconstrainedViewWidth
import com.samsung.ecomm.perfect_lib.PerfectLib
import com.samsung.ecomm.perfect_lib.isCompact

/**
 * Sizes the button from the current window width rather than from layout constraints, so its width
 * does not depend on its parent.
 */
@Composable
internal fun BuyNowButton(text: String, onClick: () -> Unit) {
    val context = LocalView.current.context
    val currentWindowMetrics =
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context)
    val bounds = currentWindowMetrics.bounds
    val width = bounds.width()
    var height = bounds.height()

    // Window bounds are in pixels, and dividing by density gives dp, capped at 312. For example,
    // 1080 px at density 2.625 is about 411 dp and becomes 312, while 600 px at density 2 stays at
    // 300.
    val fullScreenWidth = (width / LocalContext.current.resources.displayMetrics.density).let {
        if (it >= 312) 312F else it
    }

    // The "primary_color" entry colors the label text and the "secondary_color" entry fills the
    // button container.
    val buttonColor = PerfectLib.getColorFromUiMap("primary_color")
    val buttonContentColor = PerfectLib.getColorFromUiMap("secondary_color")
    Button(
        onClick = onClick,
        modifier = Modifier
            .height(40.dp)
            .width(fullScreenWidth.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonContentColor,
        )
    ) {
        Text(text, color = buttonColor, fontWeight = FontWeight.Bold)
    }
}

/**
 * Dims the whole area it is placed in with 60% black and shows a white spinner in the center.
 */
@Composable
internal fun FullScreenProgress() {
    // The empty pointerInput makes the overlay a touch target, so taps land on it instead of
    // reaching content drawn beneath while loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .pointerInput(Unit) {},
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = Color.White
        )
    }
}

/**
 * Draws a 2 dp line in the "secondary_color" entry under the tab that position describes;
 * tabIndicatorOffset moves the line to that tab and gives it that tab's width.
 */
@Composable
internal fun Indicator(position: TabPosition) {
    val tabColor = PerfectLib.getColorFromUiMap("secondary_color")
    Box(
        Modifier
            .tabIndicatorOffset(position)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(tabColor)
                .align(Alignment.Center)
        )
    }
}

/**
 * Zero-width spacer whose height is given in dp.
 */
@Composable
internal fun SizedBox(height: Int) {
    Box(
        modifier = Modifier
            .width(0.dp)
            .height(height.dp),
    )
}

/**
 * Shows the label above a square corner-frame image and centers the hand image over the frame.
 * handSize must not be null, or the !! below throws.
 */
@Composable
internal fun VTOGuideline(
    label: String, modifier: Modifier, handSize: Dp?,
) {
    BoxWithConstraints(modifier) {
        val maxWidth = maxWidth
        val maxHeight = maxHeight
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val labelSize = if (isCompact()) 16 else 18
            Text(text = label, color = Color(0xFFFCFCFC), fontSize = labelSize.sp)
            Box(contentAlignment = Alignment.Center) {
                // Frame side in dp. When isCompact() is true and the box is under 360 dp wide, the
                // side is 90% of the width, so 320 dp gives 288. When compact and wider, it is
                // fixed at 328. Otherwise it is 60% of the smaller side, capped at 480, so 800 by
                // 600 gives 360 and 1000 by 900 gives 480.
                val width = if (isCompact() && maxWidth < 360.dp) {
                    0.9f * maxWidth.value
                } else if (isCompact()) {
                    328f
                } else {
                    val minSize = minOf(maxWidth.value, maxHeight.value)
                    val size = 0.6f * minSize
                    val dp = size.dp
                    if (dp > 480.dp) 480f else size
                }

                Image(
                    painter = painterResource(id = R.drawable.corner),
                    contentDescription = "Corner Border Icon",
                    modifier = Modifier
                        .size(width.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )

                Image(
                    painter = painterResource(id = R.drawable.fingers),
                    contentDescription = "Hand pointer",
                    modifier = Modifier
                        .size(handSize!!)
                        .align(Alignment.Center),
                )
            }
        }
    }
}

@Composable
internal fun VTOPreview(view: CameraView) {
    // The factory returns the caller's CameraView itself, so that same instance is hosted rather
    // than a new view being created.
    AndroidView(
        factory = { view },
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    )
}

/**
 * Tab label whose text is measured without width constraints; MeasureUnconstrainedViewWidth hands
 * that width to onWidthChanged.
 */
@Composable
internal fun VTOTabView(
    tab: VTOTab,
    selected: Boolean,
    onWidthChanged: (Dp) -> Unit,
    onClick: () -> Unit,
) {
    val textStyle = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
    )
    val primaryColor = PerfectLib.getColorFromUiMap("primary_color")
    val tabColor = PerfectLib.getColorFromUiMap("secondary_color")
    val disabledColor = PerfectLib.getColorFromUiMap("disabled_banner_text_color")

    // The label uses the "secondary_color" entry at 18.6 sp, overriding the black 14 sp base
    // style, and turns bold only when the tab is selected.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier
            .background(Color.Transparent)
            .height(47.dp),
        enabled = true,
        interactionSource= DisabledInteractionSource(),
        content = {
            MeasureUnconstrainedViewWidth(
                content = {
                    val fontWeight = if(selected) FontWeight.Bold else FontWeight.Normal
                    Text(
                        text = tab.name,
                        style = textStyle.copy(
                            color = tabColor,
                            fontWeight = fontWeight,
                            fontSize = 18.6.sp,
                        ),
                    )
                },
                widthContent = { width ->
                    onWidthChanged(width)
                }
            )
        },
    )

}
