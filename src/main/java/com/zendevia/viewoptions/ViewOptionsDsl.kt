/*
 * A Kotlin builder DSL for assembling a ViewOptions tree. Every function here follows one pattern:
 * it makes a fresh builder, runs the caller's lambda with that builder as receiver, builds the
 * result and hands it to a setter on the enclosing builder. Values are built innermost first: in
 * viewOptions { playerOptions { playerUiOptions { muteButtonOptions { } } } }, the mute button
 * option is built and set on the player UI builder, then the player UI option on the player
 * builder, then the player option on the ViewOptions builder, and ViewOptions is built last.
 */
package com.zendevia.viewoptions

import com.zendevia.common.ad.AdBadgeOption
import com.zendevia.common.ad.AdOption
import com.zendevia.common.player.ActionButtonOption
import com.zendevia.common.player.CloseButtonOption
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.common.player.MuteButtonOption
import com.zendevia.common.player.PipButtonOption
import com.zendevia.common.player.PlaybackButtonOption
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.common.player.VideoDetailsOption

/**
 * ViewOption DSLs
 *
 */
fun viewOptions(lambda: (ViewOptions.Builder.() -> Unit)): ViewOptions {
    // Entry point and the only function that returns a value; the others return Unit and act only
    // by calling a setter on their receiver.
    val builder = ViewOptions.Builder()
    builder.lambda()
    return builder.build()
}

/**
 * Each call makes a new BaseOption.Builder, so settings from an earlier call are not carried into
 * this one.
 */
fun ViewOptions.Builder.baseOptions(lambda: (BaseOption.Builder.() -> Unit)) {
    val builder = BaseOption.Builder()
    builder.lambda()
    baseOption(builder.build())
}

fun ViewOptions.Builder.layoutOptions(lambda: (LayoutOption.Builder.() -> Unit)) {
    val builder = LayoutOption.Builder()
    builder.lambda()
    layoutOption(builder.build())
}

fun ViewOptions.Builder.ctaOptions(lambda: (CtaOption.Builder.() -> Unit)) {
    val builder = CtaOption.Builder()
    builder.lambda()
    ctaOption(builder.build())
}

fun ViewOptions.Builder.titleOptions(lambda: (TitleOption.Builder.() -> Unit)) {
    val builder = TitleOption.Builder()
    builder.lambda()
    titleOption(builder.build())
}

fun ViewOptions.Builder.adOptions(lambda: (AdOption.Builder.() -> Unit)) {
    val builder = AdOption.Builder()
    builder.lambda()
    adOption(builder.build())
}

fun ViewOptions.Builder.adBadgeOptions(lambda: (AdBadgeOption.Builder.() -> Unit)) {
    val builder = AdBadgeOption.Builder()
    builder.lambda()
    adBadgeOption(builder.build())
}

/**
 * The player options have their own nested functions below, attached either to
 * PlayerOption.Builder or to PlayerUiOption.Builder.
 */
fun ViewOptions.Builder.playerOptions(lambda: (PlayerOption.Builder.() -> Unit)) {
    val builder = PlayerOption.Builder()
    builder.lambda()
    playerOption(builder.build())
}

fun ViewOptions.Builder.chatOptions(lambda: (ChatOption.Builder.() -> Unit)) {
    val builder = ChatOption.Builder()
    builder.lambda()
    chatOption(builder.build())
}

fun ViewOptions.Builder.storyBlockOptions(lambda: (StoryBlockOption.Builder.() -> Unit)) {
    val builder = StoryBlockOption.Builder()
    builder.lambda()
    storyBlockOption(builder.build())
}

fun ViewOptions.Builder.playerDeckOptions(lambda: (PlayerDeckOption.Builder.() -> Unit)) {
    val builder = PlayerDeckOption.Builder()
    builder.lambda()
    playerDeckOption(builder.build())
}

/**
 * Pins the JVM-visible name of this extension to playerUiOptions.
 */
@JvmName("playerUiOptions")
fun PlayerOption.Builder.playerUiOptions(lambda: (PlayerUiOption.Builder.() -> Unit)) {
    val builder = PlayerUiOption.Builder()
    builder.lambda()
    playerUiOption(builder.build())
}

fun PlayerUiOption.Builder.pipButtonOptions(lambda: (PipButtonOption.Builder.() -> Unit)) {
    val builder = PipButtonOption.Builder()
    builder.lambda()
    pipButtonOption(builder.build())
}


/**
 * Receiver is PlayerOption.Builder, not PlayerUiOption.Builder, so it is called directly inside
 * playerOptions.
 */
fun PlayerOption.Builder.livestreamCountDownOptions(lambda: (LivestreamCountDownOption.Builder.() -> Unit)) {
    val builder = LivestreamCountDownOption.Builder()
    builder.lambda()
    livestreamCountDownOption(builder.build())
}

fun PlayerUiOption.Builder.muteButtonOptions(lambda: (MuteButtonOption.Builder.() -> Unit)) {
    val builder = MuteButtonOption.Builder()
    builder.lambda()
    muteButtonOption(builder.build())
}

fun PlayerUiOption.Builder.closeButtonOptions(lambda: (CloseButtonOption.Builder.() -> Unit)) {
    val builder = CloseButtonOption.Builder()
    builder.lambda()
    closeButtonOption(builder.build())
}

/**
 * The DSL name says player detail, but the value it builds and sets is a VideoDetailsOption.
 */
fun PlayerUiOption.Builder.playerDetailOptions(lambda: (VideoDetailsOption.Builder.() -> Unit)) {
    val builder = VideoDetailsOption.Builder()
    builder.lambda()
    videoDetailsOption(builder.build())
}

/**
 * Also on PlayerOption.Builder, so it sits next to playerUiOptions rather than inside it.
 */
fun PlayerOption.Builder.actionButtonOptions(lambda: (ActionButtonOption.Builder.() -> Unit)) {
    val builder = ActionButtonOption.Builder()
    builder.lambda()
    actionButtonOption(builder.build())
}

fun PlayerUiOption.Builder.playbackButtonOptions(lambda: (PlaybackButtonOption.Builder.() -> Unit)) {
    val builder = PlaybackButtonOption.Builder()
    builder.lambda()
    playbackButtonOption(builder.build())
}
