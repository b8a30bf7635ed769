/*
 * Carries story block settings that are built only through Builder, because the constructor is
 * private. Builder starts each field from a companion default. Each setter overwrites one field
 * and returns the same Builder, so calls can be chained. build() passes the current values into
 * the constructor. The properties are nullable, but a Builder-made instance never holds null,
 * because every Builder field is a non-null type.
 */
package com.zendevia.viewoptions

/**
 * View options for story blocks
 */
class StoryBlockOption private constructor(
        /**
         * Whether or not to enable Fullscreen icon button inside Story Block or not
         */
     val showFullScreenIcon: Boolean?,
        /**
         * Whether or not to enable Autoplay for Story Block or not
         */
    val enableAutoPlay: Boolean?,

    /**
     * Whether or not to enable Autopause for Story Block or not
     */
    val enableAutoPause: Boolean?,
    val usedOnJetpackCompose: Boolean?,

    val isSmallSizeInCompact: Boolean?,

        /**
         * Whether or not the appearance of the story block is handled manually
         */
    val handleAppearanceManually: Boolean?,

    val immersiveParam: ImmersiveParam?,

    val enableVerticalSwipe: Boolean?,

    val isArrowButtonVisible: Boolean?,
) {
    /**
     * These seed the Builder fields; any setter left uncalled keeps its field at the value given
     * here.
     */
    companion object {
        internal const val DEFAULT_IS_SHOW_FULL_SCREEN_ICON = true
        internal const val DEFAULT_STORY_BLOCK_OPTION_ENABLE_AUTO_PLAY = true
        internal const val DEFAULT_STORY_BLOCK_ENABLE_AUTO_PAUSE = false

        internal const val DEFAULT_USED_ON_JETPACK_COMPOSER = false

        internal const val DEFAULT_IS_SMALL_SIZE_IN_COMPACT = false

        internal const val DEFAULT_HANDLE_APPEARANCE_MANUALLY = false
        /**
         * Cannot be const because ImmersiveParam is a class instance; this one object is shared by
         * every Builder that never calls setImmersiveParam.
         */
        val DEFAULT_IMMERSIVE_PARAM = ImmersiveParam(0)
        internal const val DEFAULT_ENABLE_VERTICAL_SWIPE = false
        internal const val DEFAULT_IS_ARROW_BUTTON_VISIBLE = true
    }

    class Builder() {
        private var enableAutoPause: Boolean = DEFAULT_STORY_BLOCK_ENABLE_AUTO_PAUSE
        private var enableVerticalSwipe: Boolean = DEFAULT_ENABLE_VERTICAL_SWIPE
        private var handleAppearanceManually: Boolean =
            DEFAULT_HANDLE_APPEARANCE_MANUALLY
        private var isSmallSizeInCompact: Boolean = DEFAULT_IS_SMALL_SIZE_IN_COMPACT
        private var usedOnJetpackCompose: Boolean = DEFAULT_USED_ON_JETPACK_COMPOSER
        private var showFullScreenIcon: Boolean = DEFAULT_IS_SHOW_FULL_SCREEN_ICON
        private var enableAutoPlay: Boolean = DEFAULT_STORY_BLOCK_OPTION_ENABLE_AUTO_PLAY
        private var immersiveParam: ImmersiveParam = DEFAULT_IMMERSIVE_PARAM
        private var isArrowButtonVisible: Boolean = DEFAULT_IS_ARROW_BUTTON_VISIBLE

        /**
         * Arguments are positional and must follow the constructor's parameter order, which
         * differs from the field order above. Swapping two Boolean arguments would still compile,
         * so reorder with care. Fields are read at call time, so a setter called after build()
         * affects only later builds.
         */
        fun build() = StoryBlockOption(
            showFullScreenIcon,
            enableAutoPlay,
            enableAutoPause,
            usedOnJetpackCompose,
            isSmallSizeInCompact,
            handleAppearanceManually,
            immersiveParam,
            enableVerticalSwipe,
            isArrowButtonVisible
        )

        fun enableAutoPause(enableAutoPause: Boolean): Builder = apply {
            this.enableAutoPause = enableAutoPause
        }

        fun enableAutoPlay(enableAutoPlay: Boolean): Builder = apply { this.enableAutoPlay = enableAutoPlay }

        /**
         * The parameter name differs from the field it sets, which is isSmallSizeInCompact.
         */
        fun enableSmallSizeInCompact(isSmallSize: Boolean): Builder = apply {
            this.isSmallSizeInCompact = isSmallSize
        }
        fun enableVerticalSwipe(enableVerticalSwipe: Boolean): Builder = apply {
            this.enableVerticalSwipe = enableVerticalSwipe
        }

        /**
         * Whether to allow the placement to be managed manually.
         *
         * Default value is false.
         */
        fun handleAppearanceManually(handleAppearanceManually: Boolean): Builder = apply {
            this.handleAppearanceManually = handleAppearanceManually
        }

        fun isArrowButtonVisible(isArrowButtonVisible: Boolean): Builder = apply {
            this.isArrowButtonVisible = isArrowButtonVisible
        }

        /**
         * Stores the given instance as passed, replacing the shared default.
         */
        fun setImmersiveParam(immersiveParam: ImmersiveParam): Builder = apply {
            this.immersiveParam = immersiveParam
        }

        /**
         * The return type is inferred as Builder from apply, here and in usedOnJetpackCompose,
         * while the other setters declare it explicitly.
         */
        fun showFullScreenIcon(showFullScreenIcon: Boolean) = apply {
            this.showFullScreenIcon = showFullScreenIcon
        }

        fun usedOnJetpackCompose(usedOnJetpackCompose: Boolean) = apply {
            this.usedOnJetpackCompose = usedOnJetpackCompose
        }
    }
}
