/*
 * The live viewer count, and whether the count should be shown.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.domain

import kotlinx.coroutines.flow.Flow

internal interface ViewerCountRepository {
    val viewerCountEnabledFlow: Flow<Boolean>
    val viewerCountFlow: Flow<Int>
}
