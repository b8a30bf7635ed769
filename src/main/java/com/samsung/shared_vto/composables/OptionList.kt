/*
 * Shows the given cases as a horizontally scrolling row and marks the one equal to the view
 * model's current selection. The first and last items carry extra spacers so that the list starts
 * and ends inset. In compact layouts the inset centres a 312 dp span, and otherwise it is a fixed
 * 124 dp.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.samsung.shared_vto.SVTOCase
import com.samsung.shared_vto.SizedBox
import com.samsung.shared_vto.getAvailableWidth
import com.samsung.shared_vto.isCompact
import com.samsung.shared_vto.watchViewModel

@Composable
fun OptionList(modifier: Modifier, options: List<SVTOCase>) {
    val selectedOption by watchViewModel.selectedOption.collectAsState()

    val listState = rememberLazyListState()

    LazyRow(
        modifier = modifier.defaultMinSize(minHeight = 36.dp),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        itemsIndexed(options) { index, item ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val availableWidth = getAvailableWidth()
                // With 400 dp available, the inset is (400 − 312) / 2 = 44 dp; at 312 dp or less
                // it falls back to 24 dp.
                val horizontalPadding = if (availableWidth > 312.dp) (availableWidth - 312.dp) / 2 else 24.dp

                // Only the first item gets a leading spacer, and only the last gets a trailing
                // one.
                if (index == 0) { SizedBox(width = if (isCompact()) {
                    horizontalPadding
                } else {
                    124.dp
                }) }

                Option(svtoc = item, isSelected = item == selectedOption)

                // A one-element list gets both spacers on its single item.
                if (index == options.size - 1) { SizedBox(width = if (isCompact()) {
                    horizontalPadding
                } else {
                    124.dp
                }) }
            }
        }
    }
}
