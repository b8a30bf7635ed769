/*
 * Groups the five per-control player UI options into one immutable object. The Builder keeps each
 * sub-option nullable, and build replaces every missing one with the result of that option's own
 * Builder. As a result, the built object never holds null, and a caller only supplies the controls
 * it customizes.
 */
package com.zendevia.common.player

class PlayerUiOption private constructor(
    val videoDetailsOption: VideoDetailsOption,
    val closeButtonOption: CloseButtonOption,
    val pipButtonOption: PipButtonOption,
    val muteButtonOption: MuteButtonOption,
    val playbackButtonOption: PlaybackButtonOption
) {
    class Builder {
        /**
         * All five start as null, meaning the default is used until a setter supplies a value.
         */
        private var videoDetailsOption: VideoDetailsOption? = null
        private var closeButtonOption: CloseButtonOption? = null
        private var pipButtonOption: PipButtonOption? = null
        private var muteButtonOption: MuteButtonOption? = null
        private var playbackButtonOption: PlaybackButtonOption? = null

        /**
         * Setters accept null, which clears an earlier choice so that build falls back to the
         * default again.
         */
        fun videoDetailsOption(videoDetailsOption: VideoDetailsOption?): Builder {
            this.videoDetailsOption = videoDetailsOption
            return this
        }

        fun closeButtonOption(closeButtonOption: CloseButtonOption?): Builder {
            this.closeButtonOption = closeButtonOption
            return this
        }

        fun pipButtonOption(pipButtonOption: PipButtonOption?): Builder {
            this.pipButtonOption = pipButtonOption
            return this
        }

        fun muteButtonOption(muteButtonOption: MuteButtonOption?): Builder {
            this.muteButtonOption = muteButtonOption
            return this
        }

        fun playbackButtonOption(playbackButtonOption: PlaybackButtonOption?): Builder {
            this.playbackButtonOption = playbackButtonOption
            return this
        }

        /**
         * Example: if only muteButtonOption is set, that instance is kept. The close button then
         * gets shouldShowWhenPiPEnabled false and a null icon, the pip and playback options get
         * null icons, and the video details option comes from its own default Builder.
         */
        fun build(): PlayerUiOption {
            return PlayerUiOption(
                videoDetailsOption = videoDetailsOption ?: VideoDetailsOption.Builder().build(),
                closeButtonOption = closeButtonOption ?: CloseButtonOption.Builder().build(),
                pipButtonOption = pipButtonOption ?: PipButtonOption.Builder().build(),
                muteButtonOption = muteButtonOption ?: MuteButtonOption.Builder().build(),
                playbackButtonOption = playbackButtonOption ?: PlaybackButtonOption.Builder().build()
            )
        }
    }
}
