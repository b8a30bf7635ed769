/*
 * Scrolls an announcement label across the screen as a looping horizontal marquee, with text and
 * visibility driven by a view model. init needs a lifecycle owner in the view tree, and while
 * STARTED it collects two flows: UI state (visibility, text) and UI actions (reset, play, pause).
 * Reset rebuilds the translation animator, and pause and play halt or resume it using the elapsed
 * time saved in a field. Layout changes also rebuild the animator, and detaching cancels it.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewAnnouncementBinding
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementUiAction.PauseAnimation
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementUiAction.PlayAnimation
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementUiAction.ResetAnimation
import com.zendevia.player.player.observable.PlayerPlaybackObservable
import kotlinx.coroutines.launch

internal class AnnouncementView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs),
  ViewScopeComponent {

  override val view = this
  override val scope = EmptyScope()

  internal val binding =
    FwLivestreamPlayerViewAnnouncementBinding.inflate(LayoutInflater.from(context), this, true)

  internal val viewModel: AnnouncementViewModel by lazyViewModel<AnnouncementViewModel>()

  private var animator: ObjectAnimator? = null

  /**
   * Elapsed time saved at pause; playAnimator seeks back to it.
   */
  private var animatorCurrentPlayTime: Long = 0L

  /** Pause animation and store current play time */
  internal fun pauseAnimator() {
    // The isPaused check keeps a repeated pause from overwriting the saved position.
    animator?.takeIf { !it.isPaused }?.apply {
      pause()
      animatorCurrentPlayTime = currentPlayTime
    }
  }

  /** Resume paused animation using stored current play time */
  internal fun playAnimator() {
    animator?.takeIf { it.isPaused }?.apply {
      // Cancel and start restart the cycle, so the seek has to follow start to land on the saved
      // position.
      cancel()
      start()
      currentPlayTime = animatorCurrentPlayTime
    }
  }

  /** Set animator to default state ready for animation from the starting point */
  internal fun setupAnimator() {
    // Stops the previous animator so two animators never drive the same translation.
    animator?.apply {
      currentPlayTime = 0L
      cancel()
    }

    val displayWidthPx = context.resources.displayMetrics.widthPixels.toFloat()
    val lblWidth = binding.lblAnnouncement1.width.toFloat()

    // For example, with a 1080 px display and a 400 px label, RTL runs from -400 to 1080 and LTR
    // from 1080 to -400, so either way the label enters fully off one edge and leaves fully past
    // the other.
    val (startingX, endingX) = if (resources.configuration.layoutDirection == LAYOUT_DIRECTION_RTL) {
      Pair(-lblWidth, displayWidthPx)
    } else {
      Pair(displayWidthPx, -lblWidth)
    }

    // The amount of time it should take for the marquee to animate completely.
    val animationDuration = (displayWidthPx + lblWidth) / ONE_UNIT_ANIMATION_PER_MILLIS * MILLIS_IN_A_SEC
    animator = ObjectAnimator.ofFloat(
      binding.announcements,
      View.TRANSLATION_X,
      startingX,
      endingX,
    ).apply {
      duration = animationDuration.toLong()
      repeatCount = ValueAnimator.INFINITE
      interpolator = LinearInterpolator()
      start()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  fun init(playbackObservable: PlayerPlaybackObservable? = null) {
    // Throws IllegalArgumentException when the view is not yet in a tree with a lifecycle owner,
    // so call this after attaching.
    val lifecycleOwner = requireNotNull(this.findViewTreeLifecycleOwner()) {
      "Cannot find LifecycleOwner"
    }

    bindDiToViewLifecycle()

    // Consume all touch events on the container.
    binding.announcementContainer.setOnTouchListener { _, _ -> true }

    lifecycleOwner.lifecycleScope.launch {
      // Collection stops below STARTED and restarts on returning, so the flows are only read while
      // visible.
      lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiStateFlow.collect {
          binding.announcements.isVisible = it.isVisible
          binding.lblAnnouncement1.text = it.text
        }
      }
    }

    lifecycleOwner.lifecycleScope.launch {
      lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiActionFlow.collect {
          when (it) {
            // Posting defers the rebuild until after pending layout, so lblAnnouncement1 has its
            // measured width.
            ResetAnimation -> binding.announcements.post { setupAnimator() }
            PlayAnimation -> playAnimator()
            PauseAnimation -> pauseAnimator()
          }
        }
      }
    }

    // Without an observable, the view model gets no playback source from this view.
    playbackObservable?.let { viewModel.setPlaybackObservable(it) }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // After this, play and pause do nothing until setupAnimator runs again.
    animator?.cancel()
    animator = null
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)

    // The animator needs to be set up again if the layout has changed.
    if (changed) {
      setupAnimator()
    }
  }

  companion object {
    // Marquee speed, in pixels per second.
    const val ONE_UNIT_ANIMATION_PER_MILLIS = 150L
    const val MILLIS_IN_A_SEC = 1_000L
  }
}
