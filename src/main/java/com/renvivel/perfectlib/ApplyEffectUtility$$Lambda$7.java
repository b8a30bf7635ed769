/*
 * Adapts an RxJava Function to ApplyEffectUtility.access$7200, passing the cancelable and key
 * fixed by create along with each Iterable the stream emits.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

/*package*/ final class ApplyEffectUtility$$Lambda$7 implements Function {
  private final DownloadTaskCancelable cancelable;
  private final String key;
  
  private ApplyEffectUtility$$Lambda$7(DownloadTaskCancelable cancelable, String key) {
    this.cancelable = cancelable;
    this.key = key;
  }
  
  @Override
  public Object apply(Object arg$1) {
    // An input that is not an Iterable fails here with ClassCastException, before access$7200 is
    // reached.
    return ApplyEffectUtility.access$7200(cancelable, key, (Iterable) arg$1);
  }
  
  public static Function create(DownloadTaskCancelable cancelable, String key) {
    return new ApplyEffectUtility$$Lambda$7(cancelable, key);
  }
}
