package com.zendevia.storyblock

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener for the story block view that delegates to [FwStoryBlockView.handleTouch].
 */
class FwStoryBlockViewTouchListener : View.OnTouchListener {
  /**
   * Returning handleTouch's result tells Android whether this touch event was consumed.
   */
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    return FwStoryBlockView.handleTouch(v, event)
  }
}
