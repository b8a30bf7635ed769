/*
 * Builds the ring virtual try-on screen in Jetpack Compose. RingVTO collects the view model's
 * uiState and stacks several layers over an optional camera preview: a back button or a dimming
 * overlay, a column with the guideline, disclaimer and finger picker, a bottom panel of tabs and
 * ring colors, and a progress loader. The screen only reads state. Taps are handed, together with
 * the model, to RingVTOEffect or VTOTabsEffect, and the visible result changes when uiState emits
 * again. The smaller composables here hold no state of their own and draw only what their
 * arguments describe.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import android.app.Activity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvivel.perfectlib.CameraView
import com.renvivel.perfectlib.HandCam
import com.renvivel.perfectlib.RingPosition
import com.samsung.ecomm.R
import com.samsung.ecomm.perfect_lib.PerfectLib
import com.samsung.ecomm.perfect_lib.isCompact
import com.samsung.ecomm.perfect_lib.ui.components.RingColorsTab
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel

/**
 * Draws the white back arrow at the top start corner. It is inset 24dp on compact layouts and 32dp
 * otherwise, plus the status bar inset. A tap calls onBack.
 */
@Composable
fun BackButton(onBack: () -> Unit) {
    Icon(
        painter = painterResource(id = R.drawable.icon_bold_navigation_backward),
        contentDescription = null,
        modifier = Modifier
            // Clickable without ripple indication
            .composed {
                // composed lets the modifier call remember, so the interaction source survives
                // recomposition. Because clickable comes before padding and statusBarsPadding, the
                // touch target also covers those insets, not just the icon glyph.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onBack() }
                )
            }
            .padding(
                start = if (isCompact()) 24.dp else 32.dp,
                top = if (isCompact()) 24.dp else 32.dp
            )
            .statusBarsPadding(),
        tint = Color.White
    )
}

/**
 * One square finger tile, 44dp on compact layouts and 56dp otherwise. A selected tile gets an
 * opaque white fill and a blue border. An unselected tile gets a semi-transparent white fill and a
 * faint dark border.
 */
@Composable
fun FingerItemView(@DrawableRes imageRes: Int, selected: Boolean, onClick: () -> Unit) {
    // clip comes before background and clickable, so the fill and the press ripple are both cut to
    // the 4dp rounded corners even though background itself is given RectangleShape.
    Box(
        modifier = Modifier
            .width(if (isCompact()) 44.dp else 56.dp)
            .height(if (isCompact()) 44.dp else 56.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color = if (selected) Color.White else Color(0x80FFFFFF), RectangleShape)
            .border(1.dp, if (selected) Color(0xFF2089FF) else Color(0x1A000000), RoundedCornerShape(4.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // The image is padded 4dp and centered, overriding the box's TopStart content alignment.
        Image(
            painter = painterResource(id = imageRes),
            modifier = Modifier
                .padding(4.dp)
                .align(Alignment.Center),
            contentDescription = "Finger",
        )
    }
}

/**
 * Row of five finger tiles, from little finger to thumb, highlighting the one equal to position; a
 * null position highlights none. Inside, RingPosition.X resolves to the imported enum, not to this
 * function. Tapping a tile only reports its value, so the highlight moves once the caller passes
 * the new position back. Centered width: compact 5 × 44 + 4 × 12 = 268dp, otherwise 5 × 56 + 48 =
 * 328dp.
 */
@Composable
fun RingPosition(position: RingPosition?, onSelectPosition: (RingPosition) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        FingerItemView(R.drawable.little_finger, selected = position == RingPosition.LITTLE_FINGER, onClick = { onSelectPosition(RingPosition.LITTLE_FINGER) })
        Spacer(modifier = Modifier.width(12.dp))
        FingerItemView(R.drawable.ring_finger, selected = position == RingPosition.RING_FINGER, onClick = { onSelectPosition(RingPosition.RING_FINGER) })
        Spacer(modifier = Modifier.width(12.dp))
        FingerItemView(R.drawable.middle_finger, selected = position == RingPosition.MIDDLE_FINGER, onClick = { onSelectPosition(RingPosition.MIDDLE_FINGER) })
        Spacer(modifier = Modifier.width(12.dp))
        FingerItemView(R.drawable.fore_finger, selected = position == RingPosition.FOREFINGER, onClick = { onSelectPosition(RingPosition.FOREFINGER) })
        Spacer(modifier = Modifier.width(12.dp))
        FingerItemView(R.drawable.thumb_finger, selected = position == RingPosition.THUMB, onClick = { onSelectPosition(RingPosition.THUMB) })
    }
}

/**
 * Full-screen translucent black layer that dims the preview while the guideline is showing.
 */
@Composable
fun OverlayBackground() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000), RectangleShape)
    )
}

/**
 * The root Box stacks its children in declaration order. The preview sits at the bottom, then the
 * back button, the overlay and the content column, with the loader on top.
 */
@Composable
fun RingVTO(
    activity: Activity?, view: CameraView?, model: RingVTOViewModel, showPreview: Boolean, productId: String?, cam: HandCam?
) {
    // Null when no back-press dispatcher owner is provided. In that case the back button tap does
    // nothing, and buyNow receives null.
    val onBack = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Each new state emission recomposes the screen, and every flag below is read through
    // uiState.value.
    val uiState = model.uiState.collectAsState()

    // Only the Color tab exists, and selectedTabIndex is fixed at 0. That tab is therefore always
    // drawn as selected, and tapping it only reaches VTOTabsEffect.onTabClick.
    val tabs = listOf(
        VTOTab(type = VTOTabType.Color, uiState.value.color)
    )
    val selectedTabIndex = 0

    val context = LocalContext.current

    // Keyed on Unit, so the effect starts once when RingVTO enters composition and is cancelled
    // when it leaves. Later changes to showPreview, productId or cam do not restart it.
    LaunchedEffect(Unit) {
        RingVTOEffect(showPreview, productId, model, cam)
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // With showPreview false or a null view, nothing is drawn beneath the other layers.
        if (showPreview) {
            view?.let { VTOPreview(it) }
        }

        // The back button and the overlay are driven by the same flag in opposite directions, so
        // one fades out as the other fades in.
        AnimatedVisibility(visible = !uiState.value.showGuideline, enter = fadeIn(), exit = fadeOut()) {
            BackButton(onBack = { onBack?.onBackPressed() })
        }

        AnimatedVisibility(
            visible = uiState.value.showGuideline,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            OverlayBackground()
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // weight(1f) gives this box whatever height the disclaimer, finger row and bottom
            // panel leave over. The guideline is therefore centered in the space above them.
            Box(modifier = Modifier
                .weight(1f)
                .fillMaxSize(), contentAlignment = Alignment.TopStart) {
                if (uiState.value.showGuideline) {
                    VTOGuideline(
                        uiState.value.guidelineText,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .statusBarsPadding(),
                        handSize = if (isCompact()) 72.dp else 96.dp
                    )
                }
            }

            // Both branches show the disclaimer; only the finger picker is left out while the
            // guideline is up.
            if (uiState.value.showGuideline) {
                RingVTODisclaimer(uiState.value.disclaimer)
            } else {
                RingVTODisclaimer(uiState.value.disclaimer)

                SizedBox(8)
                // No finger is highlighted until a ring has been selected
                RingPosition(if (uiState.value.selectedRing == null) null else uiState.value.ringPosition) {
                    // The tapped position is passed with context and model to
                    // RingVTOEffect.setRingPosition. The row's highlight follows only through the
                    // next uiState emission.
                    RingVTOEffect.setRingPosition(context, model, it)
                }
            }
            SizedBox(16)

            // navigationBarsPadding keeps the panel's content above the system navigation bar. Its
            // background comes from the UI color map key bg_color.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .background(PerfectLib.getColorFromUiMap("bg_color"), RectangleShape)
                    .wrapContentHeight(), contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The empty indicator and divider lambdas remove the default underline and
                    // bottom line. The selected tab is marked only by the background color named
                    // by item.color. The row is 312dp wide on compact layouts and 564dp otherwise.
                    TabRow(
                        selectedTabIndex = selectedTabIndex,
                        modifier = Modifier
                            .width(if (isCompact()) 312.dp else 564.dp),
                        containerColor = Color.Transparent,
                        indicator = { tabPositions -> },
                        divider = {},
                        tabs = {
                            tabs.forEachIndexed { index, item ->
                                Tab(selected = selectedTabIndex == index, selectedContentColor = Color.White, unselectedContentColor = Color.White, onClick = {
                                    VTOTabsEffect.onTabClick(item.type, model)
                                }, modifier = Modifier.background(color = if (selectedTabIndex == index) PerfectLib.getColorFromUiMap(item.color) else Color.Transparent), text = {
                                    Text(
                                        text = stringResource(item.type.nameId()),
                                        maxLines = 2,
                                        overflow = TextOverflow.Ellipsis,
                                        style = TextStyle(
                                            textAlign = TextAlign.Center,
                                            fontSize = if (isCompact()) 10.sp else 12.sp,
                                            fontWeight = FontWeight.Bold,
                                            lineHeight = 20.sp,
                                            letterSpacing = 0.25.sp,
                                            lineHeightStyle = LineHeightStyle(
                                                alignment = LineHeightStyle.Alignment.Center, trim = LineHeightStyle.Trim.None
                                            )
                                        ),
                                    )
                                })
                            }
                        }
                    )

                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp), color = PerfectLib.getColorFromUiMap("divider_color")
                    )

                    RingColorsTab(context, model)

                    SizedBox(16)

                    // Shows the chosen ring's color name, or an empty line until a ring is
                    // selected.
                    Text(
                        text = uiState.value.selectedRing?.colorName ?: "",
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = PerfectLib.getColorFromUiMap("device_details_color"),
                            fontSize = if (isCompact()) 10.sp else 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    )

                    SizedBox(12)
                    // PerfectLib.showBuyNowButton picks either the buy-now button or the
                    // availability text, never both.
                    if (PerfectLib.showBuyNowButton) {
                        BuyNowButton(uiState.value.buyNow) {
                            // Passes the back dispatcher and the selected ring's colorId, falling
                            // back to an empty string when no ring is selected.
                            RingVTOEffect.buyNow(
                                context, onBack, uiState.value.selectedRing?.colorId ?: ""
                            )
                        }
                    } else {
                        // The availability text is capped at three lines and ellipsized after
                        // that.
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(24.dp),
                            text = uiState.value.vtoProductAvailabilityDisclaimer,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = TextStyle(
                                color = PerfectLib.getColorFromUiMap("device_details_color"),
                                fontSize = if (isCompact()) 10.sp else 12.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        )
                    }
                    SizedBox(24)
                }
            }
        }

        // Declared last, so while showProgress is true the loader draws over the back button, the
        // overlay and the panels.
        AnimatedVisibility(
            visible = uiState.value.showProgress,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Loader(message = stringResource(R.string.vto_loading))
        }

    }
}

/**
 * Full-width, centered text for the disclaimer; the uiState parameter is the string shown. It is
 * colored with the map's primary_color. Line height is 13.3sp on compact layouts and 16sp
 * otherwise, paired with 10sp and 12sp font sizes.
 */
@Composable
fun RingVTODisclaimer(uiState: String) {

    val texts = PerfectLib.uiTexts
    val primaryColor = PerfectLib.getColorFromUiMap("primary_color")

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(text = uiState, textAlign = TextAlign.Center, style = TextStyle(
            color = primaryColor, fontSize = if (isCompact()) 10.sp else 12.sp, lineHeight = if (isCompact()) 13.3.sp else 16.sp
        )
        )
    }
}
