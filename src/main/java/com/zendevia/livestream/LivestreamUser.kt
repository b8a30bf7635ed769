/*
 * Pairs an integer uid with the Android View that shows that user's stream.
 */
package com.zendevia.livestream

import android.view.View

internal data class LivestreamUser(
    val uid: Int,
    val livestreamView: View
)
