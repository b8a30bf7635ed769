/*
 * Base ViewModel that decides whether a video should autoplay or resume. It combines the story
 * block's fullscreen, PiP and user-play state with the compact-view state and two constructor
 * flags. It keeps one mutable field that callers use to remember playback across a pause.
 */
package com.zendevia.player.common.videoPlayer

import androidx.lifecycle.ViewModel
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable

abstract class AutoPlayVideoViewModel(
    private val storyBlockObservable: StoryBlockObservable,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val enableAutoPlayInStoryBlock: Boolean,
    private val handleAppearanceManually: Boolean,
) : ViewModel() {

    // Starts out as playing when autoplay in the story block is enabled
    var wasPlayingBeforeOnPause: Boolean = enableAutoPlayInStoryBlock

    /**
     * This is true only when the story block is fullscreen and is also shown in its compact view.
     */
    fun isStoryBlockAndPIPOpened(): Boolean =
        storyBlockObservable.isInFullscreen() && storyBlockCompactStateProvider.isInCompactStoryBlockView()

    fun shouldAutoPlayIfInStoryCompactMode(): Boolean {
        // All three conditions must hold. Manual appearance handling must be off or a break must
        // be flagged. Autoplay must be enabled or the user must have started playback. The story
        // block must not be in PiP. For example, with handleAppearanceManually true and no break
        // flagged, the result is false whatever the other flags are.
        return (!handleAppearanceManually || storyBlockObservable.isManuallyHandleAppearanceBreak()) &&
                (enableAutoPlayInStoryBlock || storyBlockObservable.isPlayedByUser()) &&
                !storyBlockObservable.isInPiPMode()
    }

    fun shouldResumeIfStoryBlock(): Boolean {
        // This is the exact negation of isStoryBlockAndPIPOpened by De Morgan's law, so resuming
        // is allowed in every case except fullscreen combined with compact view.
        return !storyBlockObservable.isInFullscreen() ||
                !storyBlockCompactStateProvider.isInCompactStoryBlockView()
    }
}
