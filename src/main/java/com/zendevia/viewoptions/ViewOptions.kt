/*
 * Groups the display settings for layout, title, player, CTA, chat, ads, story blocks and the
 * player deck into one immutable ViewOptions value. Callers create a ViewOptions.Builder, whose
 * fields start as each option's own default, replace any of them through chained setters, then
 * call build to copy the current fields into a new instance. The builder holds the mutable state,
 * while the built object only exposes read-only properties.
 */
package com.zendevia.viewoptions

import com.zendevia.common.ad.AdBadgeOption
import com.zendevia.common.ad.AdOption
import com.zendevia.common.feed.FeedResource

/**
 * The constructor is private, so Builder.build is the only shown way to create an instance, and
 * build passes every property explicitly, so these default arguments are not used by it.
 */
public class ViewOptions private constructor(
    public val layoutOption: LayoutOption = LayoutOption.Builder().build(),
    public val titleOption: TitleOption = TitleOption.Builder().build(),
    public val playerOption: PlayerOption = PlayerOption.Builder().build(),
    public val ctaOption: CtaOption = CtaOption.Builder().build(),
    public val chatOption: ChatOption = ChatOption.Builder().build(),
    public val adOption: AdOption = AdOption.Builder().build(),
    public val adBadgeOption: AdBadgeOption = AdBadgeOption.Builder().build(),
    public val baseOption: BaseOption = BaseOption.Builder().build(),
    public val storyBlockOption: StoryBlockOption = StoryBlockOption.Builder().build(),
    public val playerDeckOption: PlayerDeckOption = PlayerDeckOption.Builder().build(),
    public val playerDeckProductOption: PlayerDeckProductOption = PlayerDeckProductOption.light(),
) {

    /**
     * Setters may be called in any order and more than once; the last value set wins, and build
     * can be called repeatedly, each time reading the current fields.
     */
    public class Builder {
        private var layoutOption: LayoutOption = LayoutOption.Builder().build()
        /**
         * The default title option comes from an empty TitleOption.Builder, so all its properties
         * are null; for example showFeedTitle is null, not DEFAULT_SHOW_FEED_TITLE, which
         * TitleOption keeps only as a companion constant.
         */
        private var titleOption: TitleOption = TitleOption.Builder().build()
        private var playerOption: PlayerOption = PlayerOption.Builder().build()
        private var ctaOption: CtaOption = CtaOption.Builder().build()
        private var chatOption: ChatOption = ChatOption.Builder().build()
        private var adOption: AdOption = AdOption.Builder().build()
        private var adBadgeOption: AdBadgeOption = AdBadgeOption.Builder().build()
        private var baseOption: BaseOption = BaseOption.Builder().build()
        private var storyBlockOption: StoryBlockOption = StoryBlockOption.Builder().build()
        private var playerDeckOption: PlayerDeckOption = PlayerDeckOption.Builder().build()
        private var playerDeckProductOption: PlayerDeckProductOption = PlayerDeckProductOption.light()
        /**
         * Each setter stores its non-null argument and returns this same builder through apply,
         * allowing chains such as Builder().titleOption(t).adOption(a).build().
         */
        public fun layoutOption(layoutOption: LayoutOption): Builder = apply { this.layoutOption = layoutOption }
        public fun titleOption(titleOption: TitleOption): Builder = apply { this.titleOption = titleOption }
        public fun playerOption(playerOption: PlayerOption): Builder = apply { this.playerOption = playerOption }
        public fun ctaOption(ctaOption: CtaOption): Builder = apply { this.ctaOption = ctaOption }
        public fun chatOption(chatOption: ChatOption): Builder = apply { this.chatOption = chatOption }
        public fun adOption(adOption: AdOption): Builder = apply { this.adOption = adOption }
        public fun adBadgeOption(adBadgeOption: AdBadgeOption): Builder = apply { this.adBadgeOption = adBadgeOption }
        public fun baseOption(baseOption: BaseOption): Builder = apply { this.baseOption = baseOption }
        public fun storyBlockOption(storyBlockOption: StoryBlockOption): Builder = apply { this.storyBlockOption = storyBlockOption }
        public fun playerDeckOption(playerDeckOption: PlayerDeckOption): Builder = apply { this.playerDeckOption = playerDeckOption }

        /**
         * Later setter calls on this builder do not change an instance already built, though the
         * option objects it holds are shared by reference with the builder.
         */
        public fun build(): ViewOptions {
            return ViewOptions(
                layoutOption = layoutOption,
                titleOption = titleOption,
                playerOption = playerOption,
                ctaOption = ctaOption,
                chatOption = chatOption,
                adOption = adOption,
                adBadgeOption = adBadgeOption,
                baseOption = baseOption,
                storyBlockOption = storyBlockOption,
                playerDeckOption = playerDeckOption,
                playerDeckProductOption = playerDeckProductOption,
            )
        }
    }

    public companion object {
        /**
         * Separate from the per-instance options; Builder and build do not read this value.
         */
        public val DEFAULT_FEED_RESOURCE: FeedResource.Discovery = FeedResource.Discovery
    }
}
