/*
 * Turns each LookMetadata a stream emits into the result of ApplyEffectUtility.access$8700, with a
 * cancelable, progress callback, DownloadCacheStrategy and image source fixed when create is
 * called. As an RxJava Function it can serve as a map or flatMap step over LookMetadata.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import io.reactivex.functions.Function;

/*package*/ final class ApplyEffectUtility$$Lambda$8 implements Function {
  private final DownloadTaskCancelable cancelable;
  
  private final ProgressCallback callback;
  
  /**
   * The cache strategy chosen by the caller travels with every metadata item, so all items passing
   * through one instance share it.
   */
  private final DownloadCacheStrategy strategy;
  
  private final Configuration.ImageSource source;
  
  private ApplyEffectUtility$$Lambda$8(DownloadTaskCancelable cancelable, ProgressCallback callback, 
      DownloadCacheStrategy strategy, Configuration.ImageSource source) {
    this.cancelable = cancelable;
    this.callback = callback;
    this.strategy = strategy;
    this.source = source;
  }
  
  @Override
  public Object apply(Object arg$1) {
    // Captured values come first and the stream item last; an item that is not a LookMetadata
    // fails the cast.
    return ApplyEffectUtility.access$8700(cancelable, callback, strategy, source, 
                                          (LookMetadata) arg$1);
  }
  
  public static Function create(DownloadTaskCancelable cancelable, ProgressCallback callback, 
      DownloadCacheStrategy strategy, Configuration.ImageSource source) {
    return new ApplyEffectUtility$$Lambda$8(cancelable, callback, strategy, source);
  }
}
