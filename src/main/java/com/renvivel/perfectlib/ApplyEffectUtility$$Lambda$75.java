/*
 * A shared, stateless RxJava Function that casts each input to a List and maps it through
 * ApplyEffectUtility.access$13300.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

/*package*/ final class ApplyEffectUtility$$Lambda$75 implements Function {
  private static final ApplyEffectUtility$$Lambda$75 instance = new ApplyEffectUtility$$Lambda$75();
  
  private ApplyEffectUtility$$Lambda$75() {
  }
  
  @Override
  public Object apply(Object arg$1) {
    // A non-List input fails here with ClassCastException.
    return ApplyEffectUtility.access$13300((List) arg$1);
  }
  
  public static Function getInstance() {
    return instance;
  }
}
