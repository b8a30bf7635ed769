package com.zendevia.player.common.widget.playpause

import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.player.common.Playable
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.player.controller.PlayerPlaybackController

/**
 * Controller for the play pause UI and its interaction with the playback controller.
 */
interface PlayPauseController {

    /**
     * Initialize the controller with necessary parameters.
     *
     * @param playbackController playback controller interface to interact with player.
     * @param playable metadata about the current content.
     * @param caption caption of the content.
     * @param storyBlockCommander object to communicate with story blocks.
     * @param playPauseClickListener play pause click listener callback.
     * @param generalEventCallback callback for general tracking events.
     */
    fun init(
        playbackController: PlayerPlaybackController,
        playable: Playable,
        caption: String,
        storyBlockCommander: StoryBlockCommander? = null,
        playPauseClickListener: (() -> Unit)? = null,
        generalEventCallback: (GeneralTrackingEvent) -> Unit
    )
}
