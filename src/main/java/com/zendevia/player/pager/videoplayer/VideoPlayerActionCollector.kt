/*
 * Applies VideoPlayerViewModel actions to the fragment's player view: preparing with a chosen
 * repeat mode, then starting, pausing, resuming, seeking, and passing visibility changes to the
 * CTA button.
 */
package com.zendevia.player.pager.videoplayer

import android.util.Log
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.pager.videoplayer.internal.VideoPlayerViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class VideoPlayerActionCollector(
    private val fragment: VideoPlayerFragmentV2,
) : FlowCollector<VideoPlayerViewModel.Action> {

    override suspend fun emit(value: VideoPlayerViewModel.Action) {
        when (value) {
            is VideoPlayerViewModel.Action.Prepare -> {
                fragment.videoPlayerView.apply {
                    // The repeat mode is picked in priority order: story-block auto-pause forces
                    // NONE, otherwise TalkBack forces ONE, and otherwise the shared view model's
                    // repeat mode applies. For example, with auto-pause on and TalkBack enabled,
                    // the result is still NONE.
                    setRepeatMode(
                        if (fragment.viewModel.isStoryBlockAutoPause()) {
                            RepeatMode.NONE
                        } else if (fragment.context.isTalkbackEnabled()) {
                            RepeatMode.ONE
                        } else {
                            fragment.playerSharedViewModel.repeatMode
                        },
                    )
                    // The repeat mode is set before prepare, so it is already in place when the
                    // playable is loaded.
                    prepare(value.playable, value.playWhenReady)
                }
            }

            is VideoPlayerViewModel.Action.Start -> {
                // Start is skipped while the fragment reports shopping as open, so playback does
                // not begin during shopping.
                if (!fragment.isShoppingOpen) {
                    fragment.videoPlayerView.play()
                }
            }

            is VideoPlayerViewModel.Action.Pause -> {
                fragment.videoPlayerView.pause()
            }

            is VideoPlayerViewModel.Action.Resume -> {
                fragment.videoPlayerView.resume()
            }

            is VideoPlayerViewModel.Action.SeekTo -> {
                fragment.videoPlayerView.seekTo(value.position)
            }

            is VideoPlayerViewModel.Action.ReportVisibilityToCta -> {
                // The video may not be assigned yet when this action arrives.
                val shortId = try {
                    // takeLast with the id's full length yields the whole id, and the "?" fallback
                    // keeps the log line and the CTA update below running.
                    fragment.video.id.takeLast(fragment.video.id.length)
                } catch (e: UninitializedPropertyAccessException) {
                    "?"
                }
                Log.d("VideoPlayerV2", "[ReportVisibilityToCta] id=$shortId isVisible=${value.isVisible}")
                fragment.binding.ctaButton.onPlayerVisibilityChanged(value.isVisible)
            }
        }
    }
}
