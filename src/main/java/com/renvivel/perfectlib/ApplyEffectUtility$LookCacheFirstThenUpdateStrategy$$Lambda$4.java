/*
 * Maps each LookMetadata from a stream to the result of
 * LookCacheFirstThenUpdateStrategy.access$6900, adding a key, image source and cancelable that
 * were fixed by create. The arguments go to access$6900 as key, source, cancelable, then the item,
 * matching the constructor's order.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import io.reactivex.functions.Function;

/*package*/ final class ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$4 implements Function {
  private final DownloadTaskCancelable cancelable;
  
  private final String key;
  
  private final Configuration.ImageSource source;
  
  private ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$4(String key, 
      Configuration.ImageSource source, DownloadTaskCancelable cancelable) {
    this.key = key;
    this.source = source;
    this.cancelable = cancelable;
  }
  
  @Override
  public Object apply(Object arg$1) {
    // The item comes last; a value that is not a LookMetadata fails the cast with
    // ClassCastException before access$6900 is reached.
    return ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.access$6900(key, source, 
                                                                           cancelable, 
                                                                           (LookMetadata) arg$1);
  }
  
  public static Function create(String key, Configuration.ImageSource source, 
      DownloadTaskCancelable cancelable) {
    return new ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$4(key, source, 
                                                                             cancelable);
  }
}
