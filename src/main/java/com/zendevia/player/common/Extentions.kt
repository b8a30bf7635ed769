/*
 * Fragment and layout helpers for the player. The id getters read a string argument under a
 * default or caller-given key and throw when it is absent. setPlayerMode pairs a resize mode with
 * a container layout: fit mode clips to the outline and pins the container to all parent edges,
 * while every other mode zooms and stretches it to the parent.
 */
package com.zendevia.player.common

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zendevia.common.PlayerMode
import com.zendevia.common.ResizeMode
import com.zendevia.player.common.videoPlayer.VideoPlayerView

const val VIDEO_ID_ARG = "VIDEO_ID_ARG"

const val LIVESTREAM_ID_ARG = "LIVESTREAM_ID_ARG"

/**
 * objectId is the argument key to look up, not the id itself; error() throws
 * IllegalStateException.
 */
internal fun Fragment.getVideoId(objectId: String? = null): String {
    val key = objectId ?: VIDEO_ID_ARG
    return arguments?.getString(key)
        ?: error("Cannot proceed without video/livestream id with this key: $key!")
}

internal fun Fragment.getLivestreamId(objectId: String? = null): String {
    val key = objectId ?: LIVESTREAM_ID_ARG
    return arguments?.getString(key)
        ?: error("Cannot proceed without video/livestream id with this key: $key!")
}

internal fun VideoPlayerView.setPlayerMode(
    mode: PlayerMode,
    playerContainer: ConstraintLayout
) {
    if (mode == PlayerMode.FIT_MODE) {
        setResizeMode(ResizeMode.FIT)
        playerContainer.clipToOutline = true

        playerContainer.makeFitMode()
    } else {
        setResizeMode(ResizeMode.ZOOM)
        playerContainer.clipToOutline = false

        playerContainer.makeFullScreen()
    }
}

/**
 * Assumes the container sits in a ConstraintLayout, or the cast throws; assigning the params back
 * makes the view lay out again.
 */
internal fun ConstraintLayout.makeFitMode() {
    (layoutParams as ConstraintLayout.LayoutParams)
        .apply {
            width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }.also {
            layoutParams = it
        }
}

/**
 * Only the size changes, so constraints set by an earlier makeFitMode stay in place.
 */
internal fun ConstraintLayout.makeFullScreen() {
    (layoutParams as ConstraintLayout.LayoutParams).apply {
        width = ConstraintLayout.LayoutParams.MATCH_PARENT
        height = ConstraintLayout.LayoutParams.MATCH_PARENT
    }.also {
        layoutParams = it
    }
}
