/*
 * Helpers for views and feed models: an orientation check, a clickable underlined link inside a
 * TextView, a one-shot callback with the parent's size after layout, and conversions from Video
 * and Livestream feed elements into the player's Playable. The conversions share one pattern: null
 * URLs become an empty string, null durations become 0.0, subtitles are mapped one to one, and the
 * feed element rides along as the payload. FeedElement.toPlayable picks the Livestream or Video
 * conversion by type.
 */
package com.zendevia.uikit

import android.content.res.Configuration
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.video.Badge
import com.zendevia.common.video.VideoSubtitle
import com.zendevia.player.common.Playable
import com.zendevia.player.common.Subtitle

/**
 * With an explicit config, only ORIENTATION_LANDSCAPE counts as landscape. Without one, the
 * resources' own configuration is used, and an undefined orientation falls back to comparing
 * display size: 2400 by 1080 pixels gives true, and a square display gives false.
 */
fun Resources.isLandscape(config: Configuration? = null): Boolean {
    val channelConfig = config ?: this.configuration

    return if (config == null) {
        val displayMetrics = this.displayMetrics
        // Used when the orientation is neither portrait nor landscape
        val defaultIsLandscape = displayMetrics.widthPixels > displayMetrics.heightPixels
        when (channelConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> true
            Configuration.ORIENTATION_PORTRAIT -> false
            else -> defaultIsLandscape
        }
    } else {
        channelConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
}

fun TextView.linkText(
    source: String,
    dest: String,
    link: String?,
    prompt: String?,
    onLinkClick: (link: String?, prompt: String?) -> Unit,
) {
    val spannableString = SpannableString(source)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onLinkClick(link, prompt)
        }
    }
    // The spans cover the first occurrence of dest in source, from its start to start plus its
    // length; for example, source "Read terms" with dest "terms" gives 5 to 10. dest must appear
    // in source, since indexOf returns -1 otherwise.
    val startIndexOfLink = source.indexOf(dest)
    val indexOfLink = source.indexOf(dest)
    val line = indexOfLink + dest.length
    val underlineSpan = UnderlineSpan()
    val colorSpan = ForegroundColorSpan(context.getColor(R.color.fw__gray))

    spannableString.setSpan(
        clickableSpan,
        startIndexOfLink,
        line,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    spannableString.setSpan(
        underlineSpan,
        startIndexOfLink,
        line,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    spannableString.setSpan(
        colorSpan,
        startIndexOfLink,
        line,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )

    this.text = spannableString
    // LinkMovementMethod makes the TextView deliver taps to the ClickableSpan, which passes link
    // and prompt to onLinkClick.
    this.movementMethod = LinkMovementMethod.getInstance()
}

internal fun View.measureParentSizeAndExecute(action: (width: Int, height: Int) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself on the first global layout, so action runs only once. If
            // the parent is missing or is not a View, this view's own width and height are used
            // instead.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            val parentView: View? = parent as? View
            val parentWidth = parentView?.width ?: width
            val parentHeight = parentView?.height ?: height
            action(parentWidth, parentHeight)
        }
    })
}

private fun Video.toPlayable(contentId: String = ""): Playable {
    // An empty contentId falls back to the video's own id, and the video itself becomes the
    // payload.
    val playableContentId = contentId.ifEmpty { id }
    val playbackUrl = playbackUrl ?: ""
    val duration = duration ?: 0.0
    val isAd = badge == Badge.AD
    val subtitles = videoSubtitles.map { it.toSubtitle() }

    return Playable(
        id = playableContentId,
        duration = duration,
        variant = variant,
        uri = playbackUrl,
        title = caption,
        subtitles = subtitles,
        adTagUri = "",
        isAd = isAd,
        engagementUrl = engagementUrl,
        hashtags = hashtags,
        height = height,
        width = width,
        payload = this,
    )
}

private fun VideoSubtitle.toSubtitle() = Subtitle(key, locale, url)

/**
 * A function to return a [Playable] object for the trailer of a [Livestream] object.
 * @param contentId Optional content ID to be used in the playable object. If not provided, the ID of the trailer will be used.
 */
fun Livestream.toTrailerPlayable(contentId: String = ""): Playable {
    // Every field comes from the trailer, but the payload is the livestream itself, not the
    // trailer.
    val playableContentId = contentId.ifEmpty { trailer.id }
    val url = trailer.playbackUrl ?: ""
    val duration = trailer.duration ?: 0.0
    val isAd = trailer.badge == Badge.AD
    val subtitles = trailer.videoSubtitles.map { it.toSubtitle() }

    return Playable(
        id = playableContentId,
        duration = duration,
        variant = trailer.variant,
        uri = url,
        title = trailer.caption,
        subtitles = subtitles,
        adTagUri = "",
        isAd = isAd,
        engagementUrl = trailer.engagementUrl,
        hashtags = trailer.hashtags,
        height = trailer.height,
        width = trailer.width,
        payload = this,
    )
}

fun Livestream.toPlayable(): Playable {
    // Plays the replay URL, or an empty URI when there is no replay. The result is never an ad and
    // has an empty engagement URL, no hashtags, and a zero height and width.
    val url = replay?.replayUrl ?: ""
    val duration = duration ?: 0.0
    val subtitles = videoSubtitles.map { it.toSubtitle() }

    return Playable(
        id = id,
        duration = duration,
        variant = variant,
        uri = url,
        title = caption,
        subtitles = subtitles,
        isAd = false,
        engagementUrl = "",
        hashtags = emptyList(),
        height = 0,
        width = 0,
        payload = this,
    )
}

/**
 * A function to return a [Playable] object from a [FeedElement] object, supporting both Video and Livestream types.
 * @param contentId Optional content ID to be used in the playable object. If not provided, the content ID from the video will be used.
 * @return A [Playable] object created from the feed element.
 */
fun FeedElement.toPlayable(contentId: String = ""): Playable {
    // As an expression, this when has no else branch, so Livestream and Video must cover every
    // FeedElement subtype. contentId is used only for a Video.
    return when (this) {
        is Livestream -> toPlayable()

        is Video -> toPlayable(contentId)
    }
}
