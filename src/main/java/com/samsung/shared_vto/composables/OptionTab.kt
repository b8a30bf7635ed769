/*
 * Stacks the case picker above a color picker, with both fed from the shared view model and 16 dp
 * gaps above, between and below them.
 */
package com.samsung.shared_vto.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.samsung.shared_vto.SizedBox
import com.samsung.shared_vto.watchViewModel

@Composable
fun OptionTab() {

    // options is kept as a State and read through .value below, so a new emission still recomposes
    // this tab.
    val options = watchViewModel.options.collectAsState()
    // A null color list from the view model is shown as an empty list rather than skipped.
    val optionColors = watchViewModel.optionColors.collectAsState().value ?: emptyList()

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        SizedBox(height = 16.dp)

        OptionList(modifier = Modifier.fillMaxWidth(), options = options.value ?: emptyList())

        SizedBox(height = 16.dp)

        ColorList(colors = optionColors, isBandColor = false)

        SizedBox(height = 16.dp)
    }
}
