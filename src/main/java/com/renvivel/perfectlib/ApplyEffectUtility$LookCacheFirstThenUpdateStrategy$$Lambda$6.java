/*
 * An RxJava Consumer that receives a Throwable and passes it with the captured key to
 * LookCacheFirstThenUpdateStrategy.access$7700, so each failure reaches that method alongside the
 * key it belongs to.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/*package*/ final class ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$6 implements Consumer {
  private final String key;
  
  private ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$6(String key) {
    this.key = key;
  }
  
  @Override
  public void accept(Object arg$1) {
    ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.access$7700(key, (Throwable) arg$1);
  }
  
  public static Consumer create(String key) {
    return new ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$6(key);
  }
}
