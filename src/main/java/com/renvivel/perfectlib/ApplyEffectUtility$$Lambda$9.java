/*
 * An RxJava Consumer that forwards each ProgressReport a stream emits, together with the callback
 * captured at creation, to ApplyEffectUtility.access$10800.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.ProgressCallback;
import io.reactivex.functions.Consumer;

/*package*/ final class ApplyEffectUtility$$Lambda$9 implements Consumer {
  private final ProgressCallback callback;
  
  private ApplyEffectUtility$$Lambda$9(ProgressCallback callback) {
    this.callback = callback;
  }
  
  @Override
  public void accept(Object arg$1) {
    // Each emission causes exactly one forward; the callback itself is never replaced.
    ApplyEffectUtility.access$10800(callback, (DownloadReport.ProgressReport) arg$1);
  }
  
  public static Consumer create(ProgressCallback callback) {
    return new ApplyEffectUtility$$Lambda$9(callback);
  }
}
