/*
 * A single stateless RxJava Function shared by all callers, casting each input to a List and
 * returning LookCacheFirstThenUpdateStrategy.access$5100 for it.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

/*package*/ final class ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$3 implements Function {
  /**
   * Built once when the class loads; getInstance hands out this same object every time.
   */
  private static final ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$3 instance = new ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$3();
  
  private ApplyEffectUtility$LookCacheFirstThenUpdateStrategy$$Lambda$3() {
  }
  
  @Override
  public Object apply(Object arg$1) {
    return ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.access$5100((List) arg$1);
  }
  
  public static Function getInstance() {
    return instance;
  }
}
