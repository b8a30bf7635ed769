/*
 * Converts the bridge's video-feed props model and product-info configuration into the SDK's
 * option objects. generateViewOptionsBuilder creates one builder per option group and fills it
 * from the model's feed source, layout, title, player, CTA, chat, ad and story-block settings,
 * plus process-wide values read from FWGlobalDataUtil. It nests the button, player-UI and
 * countdown options into the player builder, then returns a ViewOptions.Builder holding every
 * built group. getTypeface and getWidgetImage resolve fonts and drawable icons for both
 * generators. Throughout, a colour is parsed only when its string is non-blank, dp and sp sizes
 * become pixels through FWCommonUtil against the given Context, and unset or out-of-range values
 * leave the SDK default in place.
 */
package com.torbedex.bridge.utils

import com.torbedex.bridge.models.FWProductInfoViewConfiguration
import com.torbedex.bridge.models.enums.FWCtaButtonTextValue
import com.torbedex.bridge.models.enums.FWProductCardCtaButtonTextValue
import com.torbedex.bridge.models.enums.FWProductCardTheme
import com.zendevia.shopping.LinkButtonOptions
import com.zendevia.shopping.ProductCardCTAButtonStyle
import com.zendevia.shopping.ProductCardIconConfiguration
import com.zendevia.shopping.ProductCardLabelConfiguration
import com.zendevia.shopping.ProductCardPriceConfiguration
import com.zendevia.shopping.ProductCardsOptions
import com.zendevia.shopping.ProductDetailsOptions
import com.zendevia.shopping.ShoppingCtaButtonOptions
import com.zendevia.shopping.ShoppingTheme
import com.zendevia.shopping.ShoppingViewOptions
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable

import com.zendevia.common.PlayerMode
import com.zendevia.common.Theme
import com.zendevia.common.ad.AdBadgeOption
import com.zendevia.common.ad.AdBadgeTextType
import com.zendevia.common.ad.AdOption
import com.zendevia.common.chat.ChatStyle
import com.zendevia.common.chat.TextShadow
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaDelayUnit
import com.zendevia.common.cta.CtaStyle
import com.zendevia.common.feed.FeedLayout
import com.zendevia.common.feed.FeedPadding
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.FeedTitlePosition
import com.zendevia.common.player.ActionButtonOption
import com.zendevia.common.player.CloseButtonOption
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.common.player.MuteButtonOption
import com.zendevia.common.player.PipButtonOption
import com.zendevia.common.player.PlaybackButtonOption
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.common.player.VideoDetailsOption
import com.zendevia.common.widget.ActionButton
import com.zendevia.common.widget.Shape
import com.zendevia.common.widget.WidgetImage
import com.zendevia.viewoptions.BaseOption
import com.zendevia.viewoptions.ChatOption
import com.zendevia.viewoptions.CtaOption
import com.zendevia.viewoptions.LayoutOption
import com.zendevia.viewoptions.LogoConfig
import com.zendevia.viewoptions.PlayerOption
import com.zendevia.viewoptions.StoryBlockOption
import com.zendevia.viewoptions.TitleOption
import com.zendevia.viewoptions.ViewOptions
import com.torbedex.bridge.FWInitializationProvider
import com.torbedex.bridge.models.FWButtonInfoModel
import com.torbedex.bridge.models.FWFontInfoModel
import com.torbedex.bridge.models.FWShape
import com.torbedex.bridge.models.FWVideoFeedPropsModel
import com.torbedex.bridge.models.enums.FWAppearanceMode
import com.torbedex.bridge.models.enums.FWBadgeTextType
import com.torbedex.bridge.models.enums.FWCtaDelayType
import com.torbedex.bridge.models.enums.FWGradientDrawableOrientation
import com.torbedex.bridge.models.enums.FWPlayerStyle
import com.torbedex.bridge.models.enums.FWSystemTypeface
import com.torbedex.bridge.models.enums.FWVideoCompleteAction
import com.torbedex.bridge.models.enums.FWVideoFeedMode
import com.torbedex.bridge.models.enums.FWVideoFeedSource
import com.torbedex.bridge.models.enums.FWVideoFeedTitlePosition
import com.torbedex.bridge.models.enums.FWVideoPlayerCTAWidth
import com.torbedex.bridge.models.enums.FWVideoPlayerLogoOption
import com.torbedex.bridge.models.enums.FWVideoPlayerScrollDirection

/**
 * Stateless holder: nothing is cached between calls, so each call builds fresh option objects from
 * its arguments and the current global data.
 */
object FWConfigUtil {

    /**
     * Maps one feed props model onto a ViewOptions.Builder; the caller builds it. Where two steps
     * call the same setter (play icon width, item spacing, share base URL, PiP mode), the later
     * call in this method is the one that runs last.
     */
    @JvmStatic
    fun generateViewOptionsBuilder(context: Context?, model: FWVideoFeedPropsModel?): ViewOptions.Builder {
        // A null context or model yields an empty builder, so the caller gets SDK defaults instead
        // of an exception.
        if (context == null) {
            return ViewOptions.Builder()
        }
        if (model == null) {
            return ViewOptions.Builder()
        }

        // Uses the currently resumed activity, not the passed context, for the default sizes
        // below; with no resumed activity the layout starts with no play-icon width or item
        // spacing set.
        val sdkActivity = FWInitializationProvider.sInstance?.resumedActivity

        val layoutBuilder: LayoutOption.Builder
        if (sdkActivity == null) {
            layoutBuilder = LayoutOption.Builder()
        } else {
            // Defaults of 36 dp play-icon width and 4 dp spacing; the playIcon and itemSpacing
            // blocks further down replace them when the model supplies values.
            layoutBuilder = LayoutOption.Builder()
                .playIconWidth(FWCommonUtil.dpToPx(36f, sdkActivity))
                .itemSpacing(FWCommonUtil.dpToPx(4f, sdkActivity))
        }

        val titleBuilder = TitleOption.Builder()
        // PiP starts disabled and is turned on only if enablePictureInPicture is set further down.
        val playerBuilder = PlayerOption.Builder()
            .enablePipMode(false)

        val playerUiBuilder = PlayerUiOption.Builder()
        val videoDetailsBuilder = VideoDetailsOption.Builder()
        val closeButtonBuilder = CloseButtonOption.Builder()
        val pipButtonBuilder = PipButtonOption.Builder()
        val muteButtonBuilder = MuteButtonOption.Builder()
        val playbackButtonBuilder = PlaybackButtonOption.Builder()

        val baseBuilder = BaseOption.Builder()
        val adBadgeBuilder = AdBadgeOption.Builder()
        val ctaBuilder = CtaOption.Builder()
        val chatBuilder = ChatOption.Builder()
        val adBuilder = AdOption.Builder()
        val countdownBuilder = LivestreamCountDownOption.Builder()
        val actionButtonBuilder = ActionButtonOption.Builder()
        // All builders are created up front because several blocks below write into the same
        // builder, and child builders must be complete before they are nested into the player
        // builder.
        val storyBlockBuilder = StoryBlockOption.Builder()

        // Handle feed source
        when (model.source) {
            // Sources that need a key (channel, playlist, playlist group, share URL, content id)
            // set a feed resource only when that key is non-null; otherwise feedResource is never
            // called and the SDK's default resource stays.
            FWVideoFeedSource.Discover -> {
                baseBuilder.feedResource(FeedResource.Discovery)
            }

            FWVideoFeedSource.Channel -> {
                model.channel?.let { channelKey ->
                    baseBuilder.feedResource(FeedResource.Channel(channelKey))
                }
            }

            // Playlist needs both the channel key and the playlist id; if either is null, no
            // resource is set.
            FWVideoFeedSource.Playlist -> {
                model.channel?.let { channelKey ->
                    model.playlist?.let { playlistId ->
                        baseBuilder.feedResource(FeedResource.Playlist(channelKey, playlistId))
                    }
                }
            }

            // A null parameter map becomes an empty HashMap, so the dynamic-content resource is
            // still created from the channel alone.
            FWVideoFeedSource.DynamicContent -> {
                model.channel?.let { channelKey ->
                    baseBuilder.feedResource(
                        FeedResource.DynamicContent(
                            channelKey,
                            model.dynamicContentParameters ?: hashMapOf()
                        )
                    )
                }
            }

            FWVideoFeedSource.PlaylistGroup -> {
                model.playlistGroup?.let { playGroupKey ->
                    baseBuilder.feedResource(FeedResource.PlaylistGroup(playGroupKey))
                }
            }

            FWVideoFeedSource.HashtagPlaylist -> {
                model.channel?.let { channelKey ->
                    val hashtag = model.hashtagFilterExpression
                    // A null or whitespace-only expression such as "  " falls back to the plain
                    // channel feed instead of a hashtag filter.
                    if (hashtag.isNullOrBlank()) {
                        baseBuilder.feedResource(FeedResource.Channel(channelKey))
                    } else {
                        baseBuilder.feedResource(
                            FeedResource.ChannelHashtag(
                                channelKey,
                                model.hashtagFilterExpression
                            )
                        )
                    }
                }
            }

            // Missing product ids become an empty list rather than skipping the SKU resource.
            FWVideoFeedSource.Sku -> {
                model.channel?.let { channelKey ->
                    baseBuilder.feedResource(FeedResource.Sku(channelKey, model.productIds ?: listOf()))
                }
            }

            FWVideoFeedSource.ShareUrl -> {
                model.shareUrl?.let { shareUrl ->
                    baseBuilder.feedResource(FeedResource.ShareUrl(shareUrl))
                }
            }

            FWVideoFeedSource.SingleContent -> {
                model.contentId?.let { contentId ->
                    baseBuilder.feedResource(FeedResource.SingleContent(contentId))
                }
            }

            else -> {}
        }

        // Any other mode, including null, leaves the SDK's default feed layout.
        when (model.mode) {
            FWVideoFeedMode.Row -> layoutBuilder.feedLayout(FeedLayout.HORIZONTAL)
            FWVideoFeedMode.Column -> layoutBuilder.feedLayout(FeedLayout.VERTICAL)
            FWVideoFeedMode.Grid -> layoutBuilder.feedLayout(FeedLayout.GRID)
            else -> {}
        }

        // Blank strings are skipped so parseColor is never called with an empty colour.
        model.videoFeedConfiguration?.backgroundColor?.let {
            if (it.isNotBlank()) {
                layoutBuilder.backgroundColor(
                    FWColorUtil.parseColor(it)
                )
            }
        }

        // Zero still enables rounded corners, with a 0 px radius; a negative value leaves both
        // settings untouched.
        model.videoFeedConfiguration?.cornerRadius?.let { cornerRadius ->
            if (cornerRadius >= 0) {
                layoutBuilder.roundedCorner(true)
                    .roundedCornerRadius(FWCommonUtil.dpToPx(cornerRadius.toFloat(), context))
            }
        }

        // Only a positive ratio is applied; zero or negative keeps the default.
        model.videoFeedConfiguration?.aspectRatio?.let { aspectRatio ->
            if (aspectRatio > 0) {
                layoutBuilder.aspectRatio(aspectRatio)
            }
        }

        model.videoFeedConfiguration?.title?.let { titleModel ->
            val hidden = titleModel.hidden
            val textColor = titleModel.textColor
            val fontSize = titleModel.fontSize
            val lines = titleModel.numberOfLines
            val backgroundColor = titleModel.backgroundColor
            val gradientDrawable = titleModel.gradientDrawable

            // Resolved up front; null when the title has no font info.
            val typeface = getTypeface(context, titleModel.fontInfo)

            // hidden is inverted: true hides the title, and null leaves the SDK's setting.
            hidden?.let { titleBuilder.showFeedTitle(!it) }
            textColor?.let {
                if (it.isNotBlank()) {
                    titleBuilder.feedTitleTextColor(
                        FWColorUtil.parseColor(it)
                    )
                }
            }
            fontSize?.let {
                if (it > 0) {
                    // Font size is taken as sp and converted to pixels, so it follows the device's
                    // font scale.
                    titleBuilder.feedTitleTextSize(FWCommonUtil.spToPx(it.toFloat(), context))
                }
            }
            // Only 1 to 5 lines are accepted; 0 or 6, for example, are ignored.
            lines?.let { if (it in 1..5) titleBuilder.feedTitleTextNumberOfLines(it) }
            typeface?.let {
                titleBuilder.feedTitleTextTypeface(it)
            }
            backgroundColor?.let {
                if (it.isNotBlank()) {
                    titleBuilder.feedTitleBackgroundColor(
                        FWColorUtil.parseColor(it)
                    )
                }
            }
            // The gradient needs both an orientation and at least one colour; without either, no
            // drawable is set and only backgroundColor, if any, applies.
            gradientDrawable?.let { gradientDrawable ->
                val orientation = gradientDrawable.orientation
                val colorList = gradientDrawable.colors
                orientation?.let {
                    if (!colorList.isNullOrEmpty()) {
                        // Maps each bridge orientation to the Android constant of the same name;
                        // the else branch falls back to LEFT_RIGHT.
                        val androidOrientation = when (orientation) {
                            FWGradientDrawableOrientation.TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
                            FWGradientDrawableOrientation.TR_BL -> GradientDrawable.Orientation.TR_BL
                            FWGradientDrawableOrientation.RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
                            FWGradientDrawableOrientation.BR_TL -> GradientDrawable.Orientation.BR_TL
                            FWGradientDrawableOrientation.BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
                            FWGradientDrawableOrientation.BL_TR -> GradientDrawable.Orientation.BL_TR
                            FWGradientDrawableOrientation.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
                            FWGradientDrawableOrientation.TL_BR -> GradientDrawable.Orientation.TL_BR
                            else -> GradientDrawable.Orientation.LEFT_RIGHT
                        }

                        // Every entry is parsed in list order, and GradientDrawable spreads them
                        // from the start of the orientation to its end.
                        val parseColorList = colorList.map { FWColorUtil.parseColor(it) }.toIntArray()

                        val drawable = GradientDrawable(androidOrientation, parseColorList)

                        titleBuilder.feedTitleBackgroundDrawable(drawable)
                    }
                }
            }
        }

        // Any other position, including null, keeps the SDK's title placement.
        when (model.videoFeedConfiguration?.titlePosition) {
            FWVideoFeedTitlePosition.Stacked -> layoutBuilder.feedTitlePosition(
                FeedTitlePosition.STACKED
            )
            FWVideoFeedTitlePosition.Nested -> layoutBuilder.feedTitlePosition(FeedTitlePosition.NESTED)
            else -> {

            }
        }

        // Inside this block, model is the play-icon configuration, not the feed props.
        model.videoFeedConfiguration?.playIcon?.let { model ->
            val hidden = model.hidden
            val width = model.iconWidth

            // The icon is shown unless hidden is explicitly true, so a null hidden flag shows it.
            layoutBuilder.showPlayIcon(hidden != true)
            width?.let {
                if (it >= 0) {
                    // Zero is allowed and overrides the 36 dp default set earlier.
                    layoutBuilder.playIconWidth(FWCommonUtil.dpToPx(it.toFloat(), context))
                }
            }
        }

        // Badge visibility on thumbnails is per feed; the badge's look below comes from global
        // data.
        model.videoFeedConfiguration?.showAdBadge?.let { adBadgeBuilder.adBadgeShowOnThumbnails(it) }

        // The ad badge label, colours and font come from the process-wide config, so every feed
        // built here gets the same badge style.
        FWGlobalDataUtil.getAdBadgeConfigModel().let { model ->
            val adBadgeType = model.badgeTextType
            val backgroundColor = model.backgroundColor
            val textColor = model.textColor
            val typeface = getTypeface(context, model.fontInfo)

            // Other badge types leave the SDK's default label.
            when (adBadgeType) {
                FWBadgeTextType.Ad -> adBadgeBuilder.adBadgeLabel(AdBadgeTextType.AD)
                FWBadgeTextType.Sponsored -> adBadgeBuilder.adBadgeLabel(AdBadgeTextType.SPONSORED)
                else -> {}
            }
            backgroundColor?.let {
                if (it.isNotBlank()) {
                    adBadgeBuilder.adBadgeBackColor(FWColorUtil.parseColor(it))
                }
            }
            textColor?.let {
                if (it.isNotBlank()) {
                    adBadgeBuilder.adBadgeTextColor(FWColorUtil.parseColor(it))
                }
            }
            typeface?.let { adBadgeBuilder.adBadgeTypeface(it) }

        }

        // Feed-level autoplay; the player's enableAutoPlay further down feeds the story-block
        // builder instead.
        model.videoFeedConfiguration?.enableAutoplay?.let {
            playerBuilder.autoplay(it)
        }

        // The global share base URL is set first, so a per-player value below is the one passed
        // last when both exist.
        FWGlobalDataUtil.getShareBaseUrl()?.let {
            playerBuilder.shareBaseUrl(it)
        }

        model.videoPlayerConfiguration?.shareBaseUrl?.let {
            playerBuilder.shareBaseUrl(it)
        }

        // When custom CTA click handling is enabled globally, the SDK is told not to handle CTA
        // clicks itself.
        playerBuilder.sdkHandleCtaButtonClick(!FWGlobalDataUtil.getCustomCTAClickEnabled())

        // Only a positive column count is applied.
        model.videoFeedConfiguration?.gridColumns?.let { gridColumns ->
            if (gridColumns > 0) {
                layoutBuilder.columnCount(gridColumns)
            }
        }

        // Zero is accepted. The converted value is halved before use; e.g. 8 dp at density 2.0
        // gives 16 px, and 8 px is passed.
        model.videoFeedConfiguration?.itemSpacing?.let { itemSpacing ->
            if (itemSpacing >= 0) {
                val spacing = FWCommonUtil.dpToPx(itemSpacing.toFloat(), context)
                layoutBuilder.itemSpacing(spacing / 2)
            }
        }

        // Each missing side becomes 0 px. A fractional value is truncated by toInt before dp
        // conversion, so 10.7 is converted as 10 dp.
        model.videoFeedConfiguration?.contentPadding?.let { contentPaddingModel ->
            val top = contentPaddingModel.top?.toInt()?.let {
                FWCommonUtil.dpToPx(it, context)
            } ?: 0

            val right = contentPaddingModel.right?.toInt()?.let {
                FWCommonUtil.dpToPx(it, context)
            } ?: 0

            val bottom = contentPaddingModel.bottom?.toInt()?.let {
                FWCommonUtil.dpToPx(it, context)
            } ?: 0

            val left = contentPaddingModel.left?.toInt()?.let {
                FWCommonUtil.dpToPx(it, context)
            } ?: 0

            // FeedPadding takes left, top, right, bottom, not the order the sides are read above.
            layoutBuilder.feedPadding(FeedPadding(left, top, right, bottom))
        }

        // Passed on every call, whether or not the model sets anything else.
        layoutBuilder.circleShape(model.circleShape)

        // Other styles, including null, keep the SDK's player mode.
        when (model.videoPlayerConfiguration?.playerStyle) {
            FWPlayerStyle.Fit -> playerBuilder.playerMode(PlayerMode.FIT_MODE)
            FWPlayerStyle.Full -> playerBuilder.playerMode(PlayerMode.FULL_BLEED_MODE)
            else -> {}
        }

        // Other directions, including null, keep the SDK's scrolling orientation.
        when (model.videoPlayerConfiguration?.scrollDirection) {
            FWVideoPlayerScrollDirection.Vertical -> playerBuilder.scrollingOrientation(
                ScrollingOrientation.VERTICAL
            )
            FWVideoPlayerScrollDirection.Horizontal -> playerBuilder.scrollingOrientation(
                ScrollingOrientation.HORIZONTAL
            )
            else -> {}
        }

        // Loop turns auto-advance off and AdvanceToNext turns it on; null leaves the default.
        when (model.videoPlayerConfiguration?.videoCompleteAction) {
            FWVideoCompleteAction.Loop -> playerBuilder.autoPlayOnComplete(false)
            FWVideoCompleteAction.AdvanceToNext -> playerBuilder.autoPlayOnComplete(true)
            else -> {}
        }

        model.videoPlayerConfiguration?.showShareButton?.let {
            playerBuilder.showShareButton(it)
        }

        // Overrides the false set when playerBuilder was created.
        model.videoPlayerConfiguration?.enablePictureInPicture?.let {
            playerBuilder.enablePipMode(it)
        }

        // Other widths, including null, keep the SDK's CTA mode.
        when (model.videoPlayerConfiguration?.ctaWidth) {
            FWVideoPlayerCTAWidth.FullWidth -> ctaBuilder.ctaMode(CtaOption.CtaMode.FULL_WIDTH)
            FWVideoPlayerCTAWidth.Compact -> ctaBuilder.ctaMode(CtaOption.CtaMode.COMPACT)
            FWVideoPlayerCTAWidth.SizeToFit -> ctaBuilder.ctaMode(CtaOption.CtaMode.SIZE_TO_FIT)
            else -> {}
        }

        // Each style field is null when its input is blank, non-positive or unset, so CtaStyle
        // receives nulls for the parts the SDK should fill in.
        model.videoPlayerConfiguration?.ctaButtonStyle?.let { ctaButtonStyleConfig ->
            val backgroundColor =
                ctaButtonStyleConfig.backgroundColor?.let { if (it.isNotBlank()) FWColorUtil.parseColor(it) else null }
            val fontSize = ctaButtonStyleConfig.fontSize?.let { if (it > 0) it else null }
            val textColor =
                ctaButtonStyleConfig.textColor?.let { if (it.isNotBlank()) FWColorUtil.parseColor(it) else null }

            // Only the two known shapes map; anything else is passed as null.
            val shape = when (ctaButtonStyleConfig.shape) {
                FWShape.ROUND_RECTANGLE -> Shape.SHAPE_ROUND_RECTANGLE
                FWShape.OVAL -> Shape.SHAPE_OVAL
                else -> null
            }

            // Font size goes sp to px, then to Float; e.g. 14 sp at a scaled density of 2.0
            // becomes 28f.
            ctaBuilder.ctaStyle(
                CtaStyle(
                    shape,
                    backgroundColor,
                    textColor,
                    fontSize?.toFloat()?.let { FWCommonUtil.spToPx(it, context).toFloat() }
                )
            )
        }

        // Same blank-to-null handling as the CTA style, plus a dividing-line colour.
        model.videoPlayerConfiguration?.actionButtonStyle?.let { actionButtonStyleModel ->
            val backgroundColor =
                actionButtonStyleModel.backgroundColor?.let {
                    if (it.isNotBlank()) {
                        FWColorUtil.parseColor(it)
                    } else {
                        null
                    }
                }

            val textColor =
                actionButtonStyleModel.textColor?.let {
                    if (it.isNotBlank()) {
                        FWColorUtil.parseColor(it)
                    } else {
                        null
                    }
                }

            val dividingLine =
                actionButtonStyleModel.dividingLineColor?.let {
                    if (it.isNotBlank()) {
                        FWColorUtil.parseColor(it)
                    } else {
                        null
                    }
                }

            val shape = when (actionButtonStyleModel.shape) {
                FWShape.ROUND_RECTANGLE -> Shape.SHAPE_ROUND_RECTANGLE
                FWShape.OVAL -> Shape.SHAPE_OVAL
                else -> null
            }

            actionButtonBuilder.actionButton(
                ActionButton(
                    backgroundColor = backgroundColor,
                    textColor = textColor,
                    shape = shape,
                    dividingLineColor = dividingLine
                )
            )
        }

        // The cancel button takes no dividing-line colour, only background, text colour and shape.
        model.videoPlayerConfiguration?.cancelButtonStyle?.let { cancelButtonStyleConfig ->
            val backgroundColor =
                cancelButtonStyleConfig.backgroundColor?.let { if (it.isNotBlank()) FWColorUtil.parseColor(it) else null }
            val textColor =
                cancelButtonStyleConfig.textColor?.let { if (it.isNotBlank()) FWColorUtil.parseColor(it) else null }

            val shape = when (cancelButtonStyleConfig.shape) {
                FWShape.ROUND_RECTANGLE -> Shape.SHAPE_ROUND_RECTANGLE
                FWShape.OVAL -> Shape.SHAPE_OVAL
                else -> null
            }

            actionButtonBuilder.cancelButton(
                ActionButton(
                    backgroundColor = backgroundColor,
                    textColor = textColor,
                    shape = shape
                )
            )
        }

        // Built only after both the action and cancel blocks have run, so both styles are on the
        // builder when it is built; the option is attached even when neither style was given.
        playerBuilder.actionButtonOption(actionButtonBuilder.build())

        // ChatStyle is created whenever chatStyle exists; with no textShadow, TextShadow gets four
        // nulls.
        model.videoPlayerConfiguration?.chatStyle?.let { chatStyleConfig ->
            val chatTextColor = chatStyleConfig.textColor?.let {
                if (it.isNotBlank()) {
                    FWColorUtil.parseColor(it)
                } else {
                    null
                }
            }

            val textShadowConfig = chatStyleConfig.textShadow

            // Opacity is scaled to 0–255 and replaces the top byte of the parsed colour; e.g. 0.5
            // gives 127 (0x7F), and 1.2 would be coerced to 255. With a null opacity, the parsed
            // colour is used unchanged.
            val alphaColor = textShadowConfig?.color?.let { rgbColorHex ->
                if (rgbColorHex.isNotBlank()) {
                    val normalizedAlpha = textShadowConfig.opacity?.let { opacity ->
                        (opacity * 255)
                            .toInt()
                            .coerceIn(0, 255)
                    }

                    // Parsed as (a shl 24) or (rgb and 0x00FFFFFF), since shl and or are infix
                    // calls evaluated left to right.
                    normalizedAlpha?.let { a: Int ->
                        a shl 24 or (FWColorUtil.parseColor(rgbColorHex) and 0x00FFFFFF)
                    } ?: FWColorUtil.parseColor(rgbColorHex)

                } else null
            }

            chatBuilder.chatStyle(
                ChatStyle(
                    chatTextColor,
                    TextShadow(
                        alphaColor,
                        textShadowConfig?.offsetX?.toFloat(),
                        textShadowConfig?.offsetY?.toFloat(),
                        textShadowConfig?.radius?.toFloat()
                    )
                )
            )
        }

        // A delay is set only when the value is present and the type is known; e.g. value 3 with
        // Constant gives 3.0 seconds, and value 20 with Percentage gives 20.0 percent.
        model.videoPlayerConfiguration?.ctaDelay?.let { ctaDelayConfig ->
            ctaDelayConfig.value?.let { ctaDelayValue ->
                when (ctaDelayConfig.type) {
                    FWCtaDelayType.Constant -> {
                        ctaBuilder.ctaDelay(
                            CtaDelay(
                                ctaDelayValue.toFloat(),
                                CtaDelayUnit.SECONDS
                            )
                        )
                    }
                    FWCtaDelayType.Percentage -> {
                        ctaBuilder.ctaDelay(
                            CtaDelay(
                                ctaDelayValue.toFloat(),
                                CtaDelayUnit.PERCENTAGE
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

        // Same mapping as ctaDelay, applied to the highlight delay.
        model.videoPlayerConfiguration?.ctaHighlightDelay?.let { ctaHighlightDelayConfig ->
            ctaHighlightDelayConfig.value?.let { ctaDelaValue ->

                when (ctaHighlightDelayConfig.type) {
                    FWCtaDelayType.Constant -> {
                        ctaBuilder.ctaHighlightDelay(
                            CtaDelay(
                                ctaDelaValue.toFloat(),
                                CtaDelayUnit.SECONDS
                            )
                        )
                    }
                    FWCtaDelayType.Percentage -> {
                        ctaBuilder.ctaHighlightDelay(
                            CtaDelay(
                                ctaDelaValue.toFloat(),
                                CtaDelayUnit.PERCENTAGE
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

        model.videoPlayerConfiguration?.showMuteButton?.let {
            playerBuilder.showMuteButton(it)
        }

        model.videoPlayerConfiguration?.showPlaybackButton?.let {
            playerBuilder.showPlayPauseButtonInVideo(it)
        }

        // showBranding toggles the SDK's own logo in the player.
        model.videoPlayerConfiguration?.showBranding?.let {
            playerBuilder.showFireworkLogo(it)
        }

        // Controls the caption shown in video details.
        model.videoPlayerConfiguration?.showVideoDetailTitle?.let {
            videoDetailsBuilder.showCaption(it)
        }

        // May be null; getWidgetImage then returns null, so every icon setter below receives null.
        val buttonConfiguration = model.videoPlayerConfiguration?.buttonConfiguration

        // Every icon setter runs unconditionally and receives null when the image name is blank or
        // does not resolve to a drawable.
        videoDetailsBuilder.buttonIcon(
            getWidgetImage(
                context,
                buttonConfiguration?.videoDetailButton
            )
        )

        closeButtonBuilder.icon(getWidgetImage(context, buttonConfiguration?.closeButton))

        // Only an explicit true shows the close button while PiP is enabled; null counts as false.
        val shouldShowCloseButtonWhenPiPEnabled =
            buttonConfiguration?.shouldShowCloseButtonWhenPiPEnabled == true
        closeButtonBuilder.shouldShowWhenPiPEnabled(shouldShowCloseButtonWhenPiPEnabled)

        pipButtonBuilder.icon(getWidgetImage(context, buttonConfiguration?.pipButton))

        muteButtonBuilder.muteIcon(getWidgetImage(context, buttonConfiguration?.muteButton))
        muteButtonBuilder.unmuteIcon(getWidgetImage(context, buttonConfiguration?.unmuteButton))

        playbackButtonBuilder.playIcon(getWidgetImage(context, buttonConfiguration?.playButton))
        playbackButtonBuilder.pauseIcon(getWidgetImage(context, buttonConfiguration?.pauseButton))


        // The child options are built here and attached to the player-UI builder, which must be
        // built and given to the player before playerBuilder.build in the return.
        playerUiBuilder.videoDetailsOption(videoDetailsBuilder.build())
        playerUiBuilder.closeButtonOption(closeButtonBuilder.build())
        playerUiBuilder.pipButtonOption(pipButtonBuilder.build())
        playerUiBuilder.muteButtonOption(muteButtonBuilder.build())
        playerUiBuilder.playbackButtonOption(playbackButtonBuilder.build())

        playerBuilder.playerUiOption(playerUiBuilder.build())

        // Ad Configuration
        model.adConfiguration?.let { adConfig ->
            val attributesMap = adConfig.vastAttributes?.let { attributesList ->
                attributesList.mapNotNull { attr ->
                    val name = attr.name
                    // Both the name and value are required; a pair missing either is dropped.
                    val value = attr.value
                    // Keep only attributes whose name and value are both non-blank
                    if (!name.isNullOrBlank() && !(value.isNullOrBlank())) {
                        // toMap keeps the last value for a repeated name, so duplicate attribute
                        // names collapse to the last one.
                        name to value
                    } else {
                        null
                    }
                }.toMap()
            }

            // Called even when vastAttributes is null, so the SDK receives a null map in that
            // case.
            adBuilder.vastAttributes(attributesMap)

            // The timeout is taken as seconds and set only when present.
            adConfig.adsFetchTimeout?.let { timeout ->
                adBuilder.adsFetchTimeoutInSeconds(timeout)
            }
        }

        // Player logoConfig
        val logoOption = model.videoPlayerConfiguration?.videoPlayerLogoConfiguration?.option
        val logoEncodedId = model.videoPlayerConfiguration?.videoPlayerLogoConfiguration?.encodedId
        // The logo stays clickable unless isClickable is explicitly false.
        val isClickable = model.videoPlayerConfiguration?.videoPlayerLogoConfiguration?.isClickable ?: true

        // A logo is configured only for the Creator or ChannelAggregator option with a non-blank
        // encoded id; any other combination leaves logoConfig unset.
        if (logoOption == FWVideoPlayerLogoOption.Creator && !logoEncodedId.isNullOrBlank()) {
            playerBuilder.logoConfig(
                LogoConfig.Logo.CreatorLogo(
                    logoEncodedId,
                    isClickable
                )
            )
        } else if (logoOption == FWVideoPlayerLogoOption.ChannelAggregator && !logoEncodedId.isNullOrBlank()) {
            playerBuilder.logoConfig(
                LogoConfig.Logo.AggregatorLogo(
                    logoEncodedId,
                    isClickable
                )
            )
        }

        //videoFeedProps videoPlayerConfiguration countdownTimerConfiguration appearanceMode
        val countdownAppearance = model.videoPlayerConfiguration?.countdownTimerConfiguration?.appearance

        //videoFeedProps videoPlayerConfiguration countdownTimerConfiguration hidden
        val countdownIsHidden = model.videoPlayerConfiguration?.countdownTimerConfiguration?.isHidden ?: true
        // The countdown is hidden unless the configuration explicitly sets isHidden to false.
        countdownBuilder.isHidden(countdownIsHidden)

        // Other appearances, including null, leave the SDK's countdown theme.
        when(countdownAppearance) {
            FWAppearanceMode.Light -> countdownBuilder.theme(Theme.LIGHT)
            FWAppearanceMode.Dark -> countdownBuilder.theme(Theme.DARK)
            else -> null
        }

        // The countdown option is always attached to the player, even when nothing was configured.
        playerBuilder.livestreamCountDownOption(countdownBuilder.build())

        // The story-block flags below are applied only when present; null keeps each SDK default.
        model.videoPlayerConfiguration?.enableScrollForVertical?.let {
            storyBlockBuilder.enableVerticalSwipe(it)

        }

        model.videoPlayerConfiguration?.enableAutoPlay?.let {
            storyBlockBuilder.enableAutoPlay(it)
        }

        model.videoPlayerConfiguration?.showFullScreenIcon?.let {
            storyBlockBuilder.showFullScreenIcon(it)
        }

        model.videoPlayerConfiguration?.enableAutoPause?.let {
            storyBlockBuilder.enableAutoPause(it)
        }

        model.videoPlayerConfiguration?.enableSmallSizeInCompact?.let {
            storyBlockBuilder.enableSmallSizeInCompact(it)
        }

        // Rotation is enabled or disabled only when horizontalLayout and its isEnabled flag are
        // both present.
        model.videoPlayerConfiguration?.horizontalLayout?.let {
            it.isEnabled?.let {
                playerBuilder.enableRotateOrientation(it)
            }
        }

        // Passes whatever callback the global data currently holds.
        playerBuilder.shareUrlCustomCallBack(FWGlobalDataUtil.getCustomShareUrlCallback())

        // Returns an unbuilt builder holding each built group; the player-UI, action-button and
        // countdown options travel inside playerOption rather than being added here.
        return ViewOptions.Builder()
            .layoutOption(layoutBuilder.build())
            .titleOption(titleBuilder.build())
            .playerOption(playerBuilder.build())
            .baseOption(baseBuilder.build())
            .adBadgeOption(adBadgeBuilder.build())
            .ctaOption(ctaBuilder.build())
            .adOption(adBuilder.build())
            .chatOption(chatBuilder.build())
            .storyBlockOption(storyBlockBuilder.build())
    }

    /**
     * Returns null when fontInfoModel or its typefaceName is null. When isCustom is true, the
     * enum's rawValue is the asset path passed to createFromAsset; a missing asset makes that call
     * throw, and nothing here catches it. When isCustom is false or null, the enum maps to a
     * system typeface, and unmatched values fall back to Typeface.DEFAULT.
     */
    @JvmStatic
    fun getTypeface(context: Context, fontInfoModel: FWFontInfoModel?): Typeface? {
        return fontInfoModel?.typefaceName?.let { typeface ->
            when (fontInfoModel.isCustom) {
                true -> Typeface.createFromAsset(context.assets, typeface.rawValue)
                else -> {
                    when (typeface) {
                        FWSystemTypeface.SansSerif -> Typeface.SANS_SERIF
                        FWSystemTypeface.Serif -> Typeface.SERIF
                        FWSystemTypeface.DefaultBold -> Typeface.DEFAULT_BOLD
                        FWSystemTypeface.Monospace -> Typeface.MONOSPACE
                        else -> Typeface.DEFAULT
                    }
                }
            }
        }
    }

    /**
     * Looks up the image name as a drawable in the app's own package, so "ic_close", for example,
     * resolves to that drawable's id. A blank name, a zero id (not found) or any lookup exception
     * gives null. The tint is optional and only parsed when it is non-blank.
     */
    @JvmStatic
    fun getWidgetImage(context: Context, buttonInfoModel: FWButtonInfoModel?): WidgetImage? {
        val drawableResourceId =
            buttonInfoModel?.imageName?.takeIf { it.isNotBlank() }?.let { imageName ->
                try {
                    context.resources.getIdentifier(imageName, "drawable", context.packageName).takeIf { it != 0 }
                } catch (e: Exception) {
                    null
                }
            }

        return drawableResourceId?.let {
            val tintColor = buttonInfoModel?.tintColor?.takeIf { it.isNotBlank() }?.let {
                FWColorUtil.parseColor(it)
            }

            WidgetImage(it, tintColor)
        }
    }

    /**
     * Turns Dart's product info view configuration into the SDK's shopping view options: sizes come
     * as dp (font sizes as sp) and become pixels; blank colours and unset fields keep the SDK's
     * defaults.
     */
    @JvmStatic
    fun generateShoppingViewOptions(context: Context, model: FWProductInfoViewConfiguration): ShoppingViewOptions {
        // Local helpers: color skips blank strings, textSize accepts only positive sp values and
        // returns pixels as Float, and label maps a null label configuration to null.
        fun color(value: String?): Int? = value?.takeIf { it.isNotBlank() }?.let { FWColorUtil.parseColor(it) }
        fun textSize(value: Int?): Float? = value?.takeIf { it > 0 }?.let { FWCommonUtil.spToPx(it.toFloat(), context).toFloat() }
        fun label(model: FWProductInfoViewConfiguration.ProductCardLabelConfiguration?) = model?.let {
            ProductCardLabelConfiguration(
                textColor = color(it.textColor),
                fontSize = textSize(it.fontSize),
                numberOfLines = it.numberOfLines,
                typeface = getTypeface(context, it.fontInfo),
            )
        }

        val card = model.productCard
        val cta = model.ctaButton
        // Used only to read the SDK's default CTA text when the model gives no known value.
        val defaultCta = ShoppingCtaButtonOptions()
        // Only an explicit Light theme gives LIGHT; null or any other value gives DARK. The
        // visibility flags are inverted hidden flags, so only an explicit true hides the CTA,
        // price or link button.
        return ShoppingViewOptions(
            theme = if (card?.theme == FWProductCardTheme.Light) ShoppingTheme.LIGHT else ShoppingTheme.DARK,
            productCardsOptions = ProductCardsOptions.Default(
                ctaButtonText = if (card?.ctaButtonText == FWProductCardCtaButtonTextValue.BuyNow) {
                    ProductCardsOptions.Text.BUY_NOW
                } else {
                    // Any value other than BuyNow, including null, gives SHOP_NOW.
                    ProductCardsOptions.Text.SHOP_NOW
                },
                isCtaVisible = card?.isCtaButtonHidden != true,
                isPriceVisible = card?.priceConfiguration?.isHidden != true,
                cornerRadius = card?.cornerRadius?.let { FWCommonUtil.dpToPx(it.toFloat(), context).toFloat() },
                ctaButtonStyle = card?.ctaButtonStyle?.let {
                    // Card corner radius, width and height are dp converted to pixels; the CTA
                    // style's font size goes through textSize, so 0 or a negative size becomes
                    // null.
                    ProductCardCTAButtonStyle(color(it.textColor), textSize(it.fontSize), getTypeface(context, it.fontInfo))
                },
                width = card?.width?.let { FWCommonUtil.dpToPx(it.toFloat(), context) },
                height = card?.height?.let { FWCommonUtil.dpToPx(it.toFloat(), context) },
                backgroundColor = color(card?.backgroundColor),
                iconConfiguration = card?.iconConfiguration?.cornerRadius?.let {
                    // The icon configuration is created only when a corner radius is given.
                    ProductCardIconConfiguration(FWCommonUtil.dpToPx(it.toFloat(), context))
                },
                nameLabel = label(card?.nameLabel),
                priceConfiguration = card?.priceConfiguration?.let {
                    // isHidden is passed through as given here, while isPriceVisible above derives
                    // its own value from the same flag.
                    ProductCardPriceConfiguration(it.isHidden, it.isPriceFirst, label(it.priceLabel), label(it.originalPriceLabel))
                },
            ),
            productDetailsOptions = ProductDetailsOptions(
                linkButtonOptions = LinkButtonOptions(isVisible = model.linkButton?.isHidden != true),
                shoppingCtaButtonOptions = ShoppingCtaButtonOptions(
                    // the SDK's shopping CTA has no "buy now" label: it reads "shop now"
                    text = when (cta?.text) {
                        // A null or unrecognised CTA text keeps the default instance's text.
                        FWCtaButtonTextValue.ShopNow, FWCtaButtonTextValue.BuyNow -> ShoppingCtaButtonOptions.Text.SHOP_NOW
                        else -> defaultCta.text
                    },
                    backgroundColor = color(cta?.backgroundColor),
                    textColor = color(cta?.textColor),
                    fontSize = textSize(cta?.fontSize),
                    typeface = getTypeface(context, cta?.fontInfo),
                ),
            ),
        )
    }
}
