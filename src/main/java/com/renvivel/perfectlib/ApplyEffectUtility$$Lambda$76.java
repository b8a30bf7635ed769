/*
 * An RxJava Function bound to a key that receives a Throwable and returns whatever
 * ApplyEffectUtility.access$8000 builds from that key and that error.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

/*package*/ final class ApplyEffectUtility$$Lambda$76 implements Function {
  private final String key;
  
  private ApplyEffectUtility$$Lambda$76(String key) {
    this.key = key;
  }
  
  @Override
  public Object apply(Object arg$1) {
    return ApplyEffectUtility.access$8000(key, (Throwable) arg$1);
  }
  
  public static Function create(String key) {
    return new ApplyEffectUtility$$Lambda$76(key);
  }
}
