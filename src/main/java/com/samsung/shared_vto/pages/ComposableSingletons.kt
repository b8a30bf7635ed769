/*
 * Keeps composable lambdas as @JvmField fields of one nested object, so each is a single shared
 * instance. One lambda wraps WatchVTO in a key on VTORecompositionKey. Another provides the
 * constraint width through LocalDeviceWidth before running that keyed lambda. The rest supply an
 * overlay, a label and progress content.
 */
package com.samsung.shared_vto.pages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.samsung.shared_vto.LocalDeviceWidth
import com.samsung.shared_vto.VTORecompositionKey
import com.samsung.shared_vto.composables.FullScreenProgress

internal object ComposableSingletons {
  // Not named WatchVTOPageKt: the Compose compiler gives WatchVTOPage.kt's own lambdas that class name.
  internal object WatchVTOPageLambdas {
    // Rebuilds WatchVTO from scratch whenever the recomposition key changes.
    @JvmField
    public val `_lambda$_1915472972`: @Composable () -> Unit = {
      key(VTORecompositionKey) {
        WatchVTO()
      }
    }

    /**
     * The receiver is BoxWithConstraintsScope, so maxWidth is the width the parent offers.
     * Providing it around the keyed lambda lets WatchVTO and its children read that width from
     * LocalDeviceWidth.
     */
    @JvmField
    public val `lambda$804503668`: @Composable BoxWithConstraintsScope.() -> Unit = {
      CompositionLocalProvider(LocalDeviceWidth provides maxWidth, content = `_lambda$_1915472972`)
    }

    /**
     * Fills the whole animated area with a rectangular colour fill and places no content inside
     * it. Its receiver ties it to an AnimatedVisibility content slot.
     */
    @JvmField
    public val `_lambda$_123551130`: @Composable AnimatedVisibilityScope.() -> Unit = {
      Box(modifier =
          Modifier.fillMaxSize().background(color = Color(0x99000000),
              shape = RectangleShape),
          contentAlignment = Alignment.TopStart) {
      }
    }

    /**
     * Label content for a Row-scoped slot.
     */
    @JvmField
    public val `_lambda$_420326680`: @Composable RowScope.() -> Unit = {
      Text(text = "Debug logs")
    }

    @JvmField
    public val `_lambda$_1034603`: @Composable () -> Unit = {
    }

    /**
     * Uses the same AnimatedVisibility receiver and places FullScreenProgress as the animated
     * content.
     */
    @JvmField
    public val `lambda$1477614917`: @Composable AnimatedVisibilityScope.() -> Unit = {
      FullScreenProgress()
    }
  }
}
