/*
 * A Callable that holds a key, image source and cancelable and, only when call runs, returns
 * LookCacheFirstThenUpdateStrategy.access$7200 for them. Creating it does no work, so the caller
 * decides when and on which thread the call happens.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

/*package*/ final class ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$8 implements Callable {
  private final DownloadTaskCancelable cancelable;
  
  private final String key;
  
  private final Configuration.ImageSource source;
  
  private ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$8(String key, 
      Configuration.ImageSource source, DownloadTaskCancelable cancelable) {
    this.key = key;
    this.source = source;
    this.cancelable = cancelable;
  }
  
  @Override
  public Object call() {
    // No input is taken at call time; the result depends only on the three captured values.
    return ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.access$7200(key, source, 
                                                                           cancelable);
  }
  
  public static Callable create(String key, Configuration.ImageSource source, 
      DownloadTaskCancelable cancelable) {
    return new ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$8(key, source, 
                                                                             cancelable);
  }
}
