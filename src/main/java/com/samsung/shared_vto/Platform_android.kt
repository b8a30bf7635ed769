/*
 * Gives Android callers a composable entry point that renders WatchVTOPage with no extra setup.
 */
package com.samsung.shared_vto

import androidx.compose.runtime.Composable
import com.samsung.shared_vto.pages.WatchVTOPage

@Composable
fun VTOViewController() = WatchVTOPage()
