/*
 * Binds five values, a key, progress callback, image source, cancelable and one Optional, into an
 * RxJava Function. Each call receives a second Optional from the stream and hands all six to
 * ApplyEffectUtility.access$9100, returning its result. The captured Optional always comes before
 * the incoming one in that call.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.google.common.base.Optional;
import io.reactivex.functions.Function;

/*package*/ final class ApplyEffectUtility$$Lambda$77 implements Function {
  private final ProgressCallback callback;
  
  private final DownloadTaskCancelable cancelable;
  
  private final String key;
  
  /**
   * Fixed when the function is created; unlike the Optional arriving through apply, it is the same
   * for every call.
   */
  private final Optional optional;
  
  private final Configuration.ImageSource source;
  
  private ApplyEffectUtility$$Lambda$77(String key, ProgressCallback callback, Configuration.ImageSource source, 
      DownloadTaskCancelable cancelable, Optional optional) {
    this.key = key;
    this.callback = callback;
    this.source = source;
    this.cancelable = cancelable;
    this.optional = optional;
  }
  
  @Override
  public Object apply(Object arg$1) {
    // The constructor and create take their parameters in this same order, so the two signatures
    // and this call must change together.
    return ApplyEffectUtility.access$9100(key, callback, source, cancelable, optional, 
                                          (Optional) arg$1);
  }
  
  public static Function create(String key, ProgressCallback callback, Configuration.ImageSource source, 
      DownloadTaskCancelable cancelable, Optional optional) {
    return new ApplyEffectUtility$$Lambda$77(key, callback, source, cancelable, optional);
  }
}
