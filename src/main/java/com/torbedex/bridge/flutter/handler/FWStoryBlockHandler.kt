/*
 * Routes Flutter method-channel calls for a story block to the fragment held by its container.
 * Each call is matched by its method name against the FWStoryBlockCallMethod rawValue strings and
 * forwarded to storyBlockFragment. The caller then gets success(null), and any name not listed
 * gets notImplemented. The activity is used only to convert the right-margin value from dp to
 * pixels.
 */
package com.torbedex.bridge.flutter.handler

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.torbedex.bridge.components.storyblock.StoryBlockContainer
import com.torbedex.bridge.components.storyblock.StoryBlockContainerView
import com.torbedex.bridge.flutter.models.FWStoryBlockCallMethod
import com.torbedex.bridge.utils.FWCommonUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

internal class FWStoryBlockHandler(
  private val activity: FragmentActivity,
  storyBlockContainer: StoryBlockContainerView,
) : MethodCallHandler {

  /**
   * Held under the StoryBlockContainer type, so this handler can reach only that type's members of
   * the view it was given.
   */
  private val storyBlockContainer: StoryBlockContainer = storyBlockContainer
  /**
   * Replaced on every onMethodCall with that call's Result; nothing else in this class reads it.
   */
  private var handleResult: Result? = null

  override fun onMethodCall(
    call: MethodCall,
    handleResult: Result,
  ) {
    this.handleResult = handleResult

    when (call.method) {
      FWStoryBlockCallMethod.Play.rawValue -> {
        // The ?. call skips the action when storyBlockFragment is null, but success(null) is still
        // sent, so Flutter cannot tell a skipped call from a performed one.
        storyBlockContainer.storyBlockFragment?.play()
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.Pause.rawValue -> {
        storyBlockContainer.storyBlockFragment?.pause()
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.OpenFullscreen.rawValue -> {
        storyBlockContainer.storyBlockFragment?.openFullscreen()
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.SetMarginRight.rawValue -> {
        // The argument must arrive as a Double. Any other type, or null, makes this cast throw
        // before any Result is sent.
        val margin = call.arguments as Double
        val lp = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT,
        )
        // Only the right edge gets a margin. For example, 16.0 dp goes through dpToPx with the
        // activity, and the left, top and bottom margins stay 0.
        lp.setMargins(
          0,
          0,
          FWCommonUtil.dpToPx(margin.toFloat(), activity),
          0,
        )
        storyBlockContainer.storyBlockFragment?.setStoryBlockLayoutParams(lp)
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.SetStoryBlockConfiguration.rawValue -> {
        // Noop
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.ShowIvsPlayerView.rawValue -> {
        storyBlockContainer.storyBlockFragment?.showIvsPlayerView()
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.HideIvsPlayerView.rawValue -> {
        storyBlockContainer.storyBlockFragment?.hideIvsPlayerView()
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.RemoveIvsPlayerView.rawValue -> {
        storyBlockContainer.storyBlockFragment?.removeIvsPlayerView()
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.PlayIvsPlayer.rawValue -> {
        storyBlockContainer.storyBlockFragment?.playIvsPlayer()
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.PauseIvsPlayer.rawValue -> {
        storyBlockContainer.storyBlockFragment?.pauseIvsPlayer()
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.OnViewportEntered.rawValue -> {
        storyBlockContainer.storyBlockFragment?.onViewportEntered()
        handleResult.success(null)
      }

      FWStoryBlockCallMethod.OnViewportLeft.rawValue -> {
        storyBlockContainer.storyBlockFragment?.onViewportLeft()
        handleResult.success(null)
      }

      else -> {
        // All twelve FWStoryBlockCallMethod values have a branch above, so only names outside that
        // enum reach this point.
        handleResult.notImplemented()
      }
    }
  }
}
