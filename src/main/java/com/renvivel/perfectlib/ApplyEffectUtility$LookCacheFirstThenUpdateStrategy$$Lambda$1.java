/*
 * Defers a call to LookCacheFirstThenUpdateStrategy.access$5200 until call runs, holding a key,
 * image source, cancelable and progress callback until then. As a Callable it can be given to
 * Observable.fromCallable or an executor, so the work happens on whichever thread invokes it, not
 * when create is called.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

/*package*/ final class ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$1 implements Callable {
  private final DownloadTaskCancelable cancelable;
  
  private final ProgressCallback callback;
  
  private final String key;
  
  private final Configuration.ImageSource source;
  
  private ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$1(String key, 
      Configuration.ImageSource source, DownloadTaskCancelable cancelable, ProgressCallback callback) {
    this.key = key;
    this.source = source;
    this.cancelable = cancelable;
    this.callback = callback;
  }
  
  @Override
  public Object call() {
    // The result is returned as is; any unchecked exception from access$5200 propagates out of
    // call.
    return ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.access$5200(key, source, 
                                                                           cancelable, callback);
  }
  
  public static Callable create(String key, Configuration.ImageSource source, 
      DownloadTaskCancelable cancelable, ProgressCallback callback) {
    return new ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$1(key, source, 
                                                                             cancelable, callback);
  }
}
