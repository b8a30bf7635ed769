/*
 * Captures a wrapper and one progress value as a Runnable, so the value can be delivered later, on
 * whatever thread runs it, through ProgressCallbackMainThreadWrapper.access$5100.
 */
package com.renvivel.perfectlib;

/*package*/ final class ApplyEffectUtility$ProgressCallbackMainThreadWrapper$$Lambda$1 implements Runnable {
  /**
   * Stored as a primitive double, so the Runnable keeps the value as it was when create was
   * called, even if the caller's variable changes afterwards.
   */
  private final double progress;
  
  private final ApplyEffectUtility.ProgressCallbackMainThreadWrapper wrapper;
  
  private ApplyEffectUtility$ProgressCallbackMainThreadWrapper$$Lambda$1(ApplyEffectUtility.ProgressCallbackMainThreadWrapper wrapper, 
      double progress) {
    this.wrapper = wrapper;
    this.progress = progress;
  }
  
  @Override
  public void run() {
    ApplyEffectUtility.ProgressCallbackMainThreadWrapper.access$5100(wrapper, progress);
  }
  
  public static Runnable create(ApplyEffectUtility.ProgressCallbackMainThreadWrapper wrapper, 
      double progress) {
    return new ApplyEffectUtility$ProgressCallbackMainThreadWrapper$$Lambda$1(wrapper, progress);
  }
}
