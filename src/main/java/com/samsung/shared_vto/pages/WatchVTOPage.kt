/*
 * Builds the watch try-on screen, where a camera-free layer of controls sits over the full screen
 * and a bottom panel lets the user pick a device, case option and band. WatchVTO reads all
 * selection and visibility flags from the shared watchViewModel as state, so any change the tabs
 * or other code make there recomposes this page. The hand-guide overlay is shown first and hidden
 * after a delay, and the reset button turns it back on by writing the same view-model flag.
 * Summary text, tab layout and the bottom action (a disclaimer for the PDP source, a buy button
 * otherwise) are all derived from that state on each recomposition. WatchVTOPage fills the screen
 * with a BoxWithConstraints and hands its content to a prebuilt composable lambda.
 */
package com.samsung.shared_vto.pages

import android.shared_vto.generated.resources.Res
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.samsung.shared_vto.BandList
import com.samsung.shared_vto.DebugMode
import com.samsung.shared_vto.LogLevel
import com.samsung.shared_vto.OnBackPressed
import com.samsung.shared_vto.OnDebugLogsButtonPressed
import com.samsung.shared_vto.OnEventSent
import com.samsung.shared_vto.OnLogsSent
import com.samsung.shared_vto.PageSource
import com.samsung.shared_vto.SizedBox
import com.samsung.shared_vto.VTOTab
import com.samsung.shared_vto.VTOTabType
import com.samsung.shared_vto.WatchList
import com.samsung.shared_vto.aClickable
import com.samsung.shared_vto.composables.BandTab
import com.samsung.shared_vto.composables.BuyNowButton
import com.samsung.shared_vto.composables.DeviceTab
import com.samsung.shared_vto.composables.Indicator
import com.samsung.shared_vto.composables.OptionTab
import com.samsung.shared_vto.composables.ScrollIndicator
import com.samsung.shared_vto.composables.VTOGuideline
import com.samsung.shared_vto.composables.VTOTabView
import com.samsung.shared_vto.getAvailableWidth
import com.samsung.shared_vto.getColorFromUiMap
import com.samsung.shared_vto.getTextFromUiTexts
import com.samsung.shared_vto.isCompact
import com.samsung.shared_vto.watchViewModel
import kotlinx.coroutines.delay

@Composable
internal fun WatchVTO() {
    // Index into the tabs list; it also picks the panel in the when block below, so index 0, 1 and
    // 2 must stay Device, Option and Band in that order.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // Created here rather than inside DeviceTab so the same list position can drive the
    // ScrollIndicator shown under the panel.
    val scrollState = rememberLazyListState()

    val watches = WatchList
    // A null WatchList counts as zero watches for the scroll indicator.
    val watchesCount = watches?.count() ?: 0

    val viewModel = watchViewModel
    val showHandOverlay by viewModel.showHandOverlay.collectAsState()
    val showResetButton by viewModel.showResetButton.collectAsState()
    val showProgress by viewModel.showProgress.collectAsState()

    // The Band tab is only offered when BandList has entries, giving two tabs when BandList is
    // null or empty and three otherwise; a missing UI text becomes an empty tab label.
    val tabs = if (BandList.isNullOrEmpty()) {
        listOf(
            VTOTab(
                name = getTextFromUiTexts("vto_device") ?: "",
                type = VTOTabType.Device
            ),
            VTOTab(
                name = getTextFromUiTexts("vto_case") ?: "",
                type = VTOTabType.Option
            )
        )
    } else {
        listOf(
            VTOTab(
                name = getTextFromUiTexts("vto_device") ?: "",
                type = VTOTabType.Device
            ),
            VTOTab(
                name = getTextFromUiTexts("vto_case") ?: "",
                type = VTOTabType.Option
            ),
            VTOTab(
                name = getTextFromUiTexts("vto_band") ?: "",
                type = VTOTabType.Band
            )
        )
    }

    // Each collected value makes this composable recompose when the view model publishes a new
    // selection, which rebuilds the info line below.
    val selectedWatch by viewModel.selectedWatch.collectAsState()
    val selectedOption by viewModel.selectedOption.collectAsState()
    val selectedOptionColor by viewModel.selectedOptionColor.collectAsState()
    val selectedBand by viewModel.selectedBand.collectAsState()
    val selectedBandColor by viewModel.selectedBandColor.collectAsState()

    // Hide the hand overlay after a short delay
    LaunchedEffect(Unit) {
        delay(3000)
        watchViewModel._showHandOverlay.value = false
    }

    val name = selectedWatch?.name
    val size = selectedOption?.size
    val optionColor = selectedOptionColor?.name
    val bandName = selectedBand?.name
    val bandColorName = selectedBandColor?.name
        ?: selectedBand?.colorName

    // Null parts are dropped before joining, so for a watch "W1", size "44mm", no case colour,
    // band "Sport" and band colour "Black" the result is "W1 | 44mm | Sport | Black" with no empty
    // slots.
    val info = arrayOf<String?>(name, size, optionColor, bandName, bandColorName)
        .filterNotNull()
        .joinToString(separator = " | ")

    // Children of this Box stack in declaration order, so later ones draw on top: back icon,
    // dimming layer, debug button, main content, then the progress indicator last.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The back icon is only shown while the hand guide is hidden, so it cannot be tapped
        // through the dimmed overlay.
        AnimatedVisibility(
            visible = !showHandOverlay,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            AsyncImage(
                model = Res.getUri("drawable/icon_back.svg"),
                contentDescription = "Back",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 24.dp, top = 24.dp)
                    .statusBarsPadding()
                    .size(24.dp)
                    .aClickable { OnBackPressed?.invoke() })
        }
        AnimatedVisibility(
            visible = showHandOverlay,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // A black layer at 80% opacity dims the whole screen while the hand guide is up; it is
            // declared before the Column so the guideline text draws above it.
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawRect(Color.Black.copy(alpha = 0.8f), size = this.size)
            }
        }
        if (DebugMode) {
            OutlinedButton(
                onClick = {
                    OnDebugLogsButtonPressed?.invoke()
                },
                enabled = false,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(top = 12.dp, end = 24.dp)
            ) {
            }
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Takes all height the bottom panel does not use, so the guideline can center in the
            // free area and the reset button sits at its bottom-left corner.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                if (showHandOverlay) {
                    val text = getTextFromUiTexts("show_your_wrist") ?: ""
                    VTOGuideline(
                        text,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .statusBarsPadding()
                    )
                }
                Box(
                    modifier = Modifier
                        .padding(start = 24.dp, bottom = 24.dp)
                        .align(Alignment.BottomStart),
                    contentAlignment = Alignment.TopStart,
                ) {
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showResetButton,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(Color(0x80FFFFFF), CircleShape)
                                .clickable {
                                    // Turning the flag back on shows the guideline and dim layer
                                    // again and hides the back icon through the AnimatedVisibility
                                    // blocks above.
                                    watchViewModel._showHandOverlay.value = true
                                }
                                .align(Alignment.BottomStart),
                            contentAlignment = Alignment.Center
                        ) {
                            AsyncImage(
                                model = Res.getUri("drawable/icon_reset.svg"),
                                contentDescription = "Reset",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    }
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .background(getColorFromUiMap("bg_color"), shape = RectangleShape)
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                val bands by viewModel.bands.collectAsState()
                // A null band list counts as not empty, so the Band tab is disabled only when the
                // view model holds an actual empty list.
                val isEmptyBand = bands?.isEmpty() ?: false
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The indicator is placed at the selected tab's position and sized from
                    // indicatorWidthDp, which the selected tab reports through onWidth below.
                    TabRow(
                        selectedTabIndex = selectedTabIndex,
                        modifier = Modifier.width(if (isCompact()) 312.dp else 564.dp),
                        containerColor = Color.Transparent,
                        indicator = {
                            Indicator(
                                it[selectedTabIndex],
                                watchViewModel.indicatorWidthDp.collectAsState().value
                            )
                        },
                        divider = {},
                        tabs = {
                            tabs.forEachIndexed { index, aTab ->
                                val isBandTab = aTab.type == VTOTabType.Band
                                val isEnabled = if (isBandTab) !isEmptyBand else true
                                val isSelected = selectedTabIndex == index
                                // Remembered per index; the lambda reads selectedTabIndex when it
                                // is called, not when it is created, so only the tab that is
                                // selected at that moment writes its width to the view model.
                                val onWidth = remember(index) {
                                    { width: Dp ->
                                        if (selectedTabIndex == index) {
                                            watchViewModel._indicatorWidthDp.value = width
                                        }
                                    }
                                }
                                // Keyed on isEnabled as well as index so a tab that becomes
                                // disabled gets a new lambda instead of keeping an old one that
                                // still changes the selection.
                                val onTabClick = remember(isEnabled, index) {
                                    {
                                        if (isEnabled) {
                                            selectedTabIndex = index
                                        }
                                    }
                                }
                                VTOTabView(aTab, isSelected, isEnabled, onWidth, onTabClick)
                            }
                        })
                    HorizontalDivider(
                        modifier = Modifier.height(1.dp),
                        color = getColorFromUiMap("divider_color")
                    )
                    // An index outside 0 to 2 shows no panel; with two tabs the Band branch is
                    // never reached.
                    when (selectedTabIndex) {
                        0 -> DeviceTab(scrollState)
                        1 -> OptionTab()
                        2 -> BandTab()
                    }
                    val compactWidth = 312.dp
                    val availableWidth = getAvailableWidth()
                    // Caps the text width at the compact width: an available width of 280.dp stays
                    // 280.dp, while 400.dp becomes 312.dp.
                    val width = if (availableWidth < compactWidth) {
                        availableWidth
                    } else {
                        compactWidth
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = info,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .then(if (isCompact()) Modifier.width(width) else Modifier.fillMaxWidth()),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = TextStyle(
                                color = getColorFromUiMap("device_details_color"),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        SizedBox(height = 12.dp)
                        // Shown only on the Device tab because scrollState belongs to DeviceTab's
                        // list.
                        if (selectedTabIndex == 0) ScrollIndicator(watchesCount, scrollState)
                        // The PDP page source shows an availability note in place of the buy
                        // button.
                        if (PageSource == "PDP") {
                            val productAvailabilityDisclaimer =
                                getTextFromUiTexts("vto_product_availability_disclaimer") ?: ""
                            val disclaimerFontSize = if (isCompact()) 10.sp else 12.sp
                            Text(
                                text = productAvailabilityDisclaimer,
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(horizontal = 24.dp)
                                    .then(if (isCompact()) Modifier.width(width - 48.dp) else Modifier.fillMaxWidth()),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = TextStyle(
                                    color = getColorFromUiMap("device_details_color"),
                                    fontSize = disclaimerFontSize,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        } else {
                            // Extra space on the Device tab keeps the buy button clear of the
                            // scroll indicator.
                            if (selectedTabIndex == 0) {
                                SizedBox(height = 20.dp)
                            }
                            BuyNowButton {
                                // Read from the view model at click time, not captured at
                                // composition, so the button uses whatever guid is current when
                                // pressed.
                                val guid = watchViewModel.currentGuid.value
                                // Without a guid no event is sent and the page stays open; only an
                                // error log goes out through OnLogsSent.
                                if (guid == null) {
                                    OnLogsSent?.invoke(
                                        LogLevel.ERROR,
                                        "Couldn't find intersecting guid"
                                    )
                                } else {
                                    val name = watchViewModel.selectedWatch.value?.name
                                    // The name is put into a string template, so a null watch name
                                    // is sent as the text "null" and not omitted.
                                    OnEventSent?.invoke(
                                        "buy_now_clicked",
                                        hashMapOf("name" to "$name", "guid" to guid)
                                    )
                                    // Leaves the page right after the click event is reported.
                                    OnBackPressed?.invoke()
                                }
                            }
                        }
                        SizedBox(height = 24.dp)
                    }
                }
            }
        }
        AnimatedVisibility(
            visible = showProgress,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Declared last in the outer Box, so it draws above every other layer while the view
            // model reports progress.
            CircularProgressIndicator()
        }
    }
}

@Composable
fun WatchVTOPage() {
    // Fills the screen and passes its constraints to the content lambda, which can then size
    // itself to the available width and height.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        content = ComposableSingletons.WatchVTOPageLambdas.`lambda$804503668`
    )
}
