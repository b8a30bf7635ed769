@file:JvmName("ComposableSingletons\$RingVTOKt")

package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda34`

// Overlay shown while the ring try-on content is visible.
@JvmField
val `_lambda$_481345352`: ComposableLambdaImpl = ComposableLambdaImpl(-481345352, false,
      { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
         // Skip when nothing changed and the composer allows skipping.
         if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            // 0 is passed as the changed mask, so OverlayBackground gets no change information
            // from this caller.
            OverlayBackground(0, composer)
         }
         Unit
      })

@JvmField
val `lambda$1361890025`: ComposableLambdaImpl = ComposableLambdaImpl(1361890025, false,
      `SaversKt$$ExternalSyntheticLambda34`(1))

// Full-screen progress indicator while the ring try-on is loading.
@JvmField
val `_lambda$_1750015431`: ComposableLambdaImpl = ComposableLambdaImpl(-1750015431, false,
      { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
         if ((changed and 0x11) == 16 && composer.skipping) {
            // Same skip test as the overlay: only bits 0x11 of changed are checked, and a value of
            // 16 with a skipping composer keeps the previous output.
            composer.skipToGroupEnd()
         } else {
            FullScreenProgress(0, composer)
         }
         Unit
      })
