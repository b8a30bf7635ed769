/*
 * Provides one shared, stateless Guava Function that casts each input to SkuResult and returns
 * what ApplyEffectUtility.access$7700 gives for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.result.SkuResult;
import com.google.common.base.Function;

/*package*/ final class ApplyEffectUtility$$Lambda$71 implements Function {
  /**
   * Created once at class load; having no fields, it can be shared by all callers.
   */
  private static final ApplyEffectUtility$$Lambda$71 instance = new ApplyEffectUtility$$Lambda$71();
  
  private ApplyEffectUtility$$Lambda$71() {
  }
  
  @Override
  public Object apply(Object arg$1) {
    return ApplyEffectUtility.access$7700((SkuResult) arg$1);
  }
  
  public static Function getInstance() {
    return instance;
  }
}
