/*
 * Lays out the device list as a horizontally scrolling row whose scroll position is held in the
 * caller's LazyListState. Each entry is a Device card above a 14dp gap, with extra space before
 * the first entry and after the last.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.samsung.shared_vto.SizedBox
import com.samsung.shared_vto.WatchList
import com.samsung.shared_vto.availableWidth
import com.samsung.shared_vto.isCompact

@Composable
fun DeviceTab(state: LazyListState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null WatchList falls back to an empty list, so the row emits no items.
        val deviceList = WatchList ?: listOf()
        LazyRow(
            modifier =
                Modifier
                    .then(if (isCompact()) Modifier.fillMaxWidth() else Modifier.width(552.dp))
                    .padding(top = 16.dp)
                    .align(Alignment.Center),
            state = state,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            itemsIndexed(deviceList) { index, item ->
                Row {
                    // Side spacing that centres the first/last item on compact screens
                    var length = if (availableWidth > 312.dp) (availableWidth - 312.dp) / 2f else 24.dp
                    // For example, an availableWidth of 400dp gives a compact leading gap of (400
                    // − 312) / 2 = 44dp, and at 312dp or less the gap is 24dp. Non-compact screens
                    // use 24dp only when there are more than two devices.
                    if (index == 0) {
                        SizedBox(if (isCompact()) length else if (deviceList.size > 2) 24.dp else 0.dp)
                    }
                    Column {
                        Device(item, deviceList.size)
                        SizedBox(height = 14.dp)
                    }
                    if (index == deviceList.size - 1) {
                        if (!isCompact()) {
                            // On non-compact screens the trailing gap is 284dp for more than two
                            // devices and otherwise none, while compact screens reuse the leading
                            // width. A single device is both first and last, so it gets both gaps.
                            length = if (deviceList.size > 2) 284.dp else 0.dp
                        }
                        SizedBox(length)
                    }
                }
            }
        }
    }
}
