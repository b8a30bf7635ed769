/*
 * A Callable that, when invoked, returns LookCacheFirstThenUpdateStrategy.access$7800 for the key
 * captured at creation, postponing that work until the caller runs it.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/*package*/ final class ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$2 implements Callable {
  private final String key;
  
  private ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$2(String key) {
    this.key = key;
  }
  
  @Override
  public Object call() {
    return ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.access$7800(key);
  }
  
  public static Callable create(String key) {
    return new ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$2(key);
  }
}
