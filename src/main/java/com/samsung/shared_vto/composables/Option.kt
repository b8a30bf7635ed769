/*
 * Renders one selectable option card for an SVTOCase, labelled with its size text. A click marks
 * the case as selected on the shared watchViewModel, then reads the view model's current guid. It
 * sends an "option_clicked" event when a guid exists, or logs an error when none does. The card's
 * look depends only on the isSelected parameter, so it restyles only when the caller recomposes it
 * with a new value.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.samsung.shared_vto.LogLevel
import com.samsung.shared_vto.OnEventSent
import com.samsung.shared_vto.OnLogsSent
import com.samsung.shared_vto.SVTOCase
import com.samsung.shared_vto.getColorFromUiMap
import com.samsung.shared_vto.getTextFromUiTexts
import com.samsung.shared_vto.isCompact
import com.samsung.shared_vto.watchViewModel

@Composable
fun Option(svtoc: SVTOCase, isSelected: Boolean) {

    val fillColor = getColorFromUiMap("primary_color")
    val textColor = getColorFromUiMap("secondary_color")
    val borderDeviceColor = getColorFromUiMap("device_border_color")
    // The handler is remembered per svtoc, so a new lambda is built only when the case changes and
    // recompositions with the same case reuse it.
    val onOptionClick: () -> Unit = remember(svtoc) {
        {
            watchViewModel.updateSelectedOption(svtoc, true)
            // The guid is read right after updateSelectedOption, not before, so the event reports
            // the value current after the selection update.
            val guid = watchViewModel.currentGuid.value
            if (guid == null) {
                OnLogsSent?.invoke(LogLevel.ERROR, "Couldn't find intersecting guid")
            } else {
                // OnEventSent and OnLogsSent are nullable, so when either is unset the event or
                // log is skipped without error. A missing "vto_case" text becomes an empty
                // tabName.
                OnEventSent?.invoke(
                    "option_clicked",
                    hashMapOf(
                        "name" to svtoc.size,
                        "guid" to guid,
                        "tabName" to (getTextFromUiTexts("vto_case")
                            ?: "").lowercase()
                    )
                )
            }

        }
    }
    // Width is 148 dp in compact layouts and 268 dp otherwise. A selected card gets a 2 dp fixed
    // blue border, and an unselected one a 1 dp border in device_border_color.
    Card(
        modifier = Modifier
            .width(if (isCompact()) 148.dp else 268.dp)
            .height(36.dp)
            .background(fillColor, shape = RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(6.dp))
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) Color(0xFF2189FF) else borderDeviceColor,
                shape = RoundedCornerShape(6.dp)
            )
            .clickable(onClick = onOptionClick),
    )
    {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(fillColor, shape = RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Text is bold when the option is selected, to match the thicker border.
            Text(
                text = svtoc.size,
                color = textColor,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 12.sp)
            )
        }
    }
}
