/*
 * An RxJava Consumer bound to one key; every accepted item, whatever its value, triggers
 * LookCacheFirstThenUpdateStrategy.access$7600 with that key.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/*package*/ final class ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$5 implements Consumer {
  private final String key;
  
  private ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$5(String key) {
    this.key = key;
  }
  
  @Override
  public void accept(Object arg$1) {
    // The emitted value is dropped; only the key is passed on.
    ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.access$7600(key);
  }
  
  public static Consumer create(String key) {
    return new ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$5(key);
  }
}
