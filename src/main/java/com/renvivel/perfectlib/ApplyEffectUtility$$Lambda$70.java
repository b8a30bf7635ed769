/*
 * Wraps a key and a SkuDataForProtocol as an RxJava Function whose result comes from
 * ApplyEffectUtility.access$5200 with those two values.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

/*package*/ final class ApplyEffectUtility$$Lambda$70 implements Function {
  private final String key;
  private final SkuDataForProtocol protocol;
  
  private ApplyEffectUtility$$Lambda$70(String key, SkuDataForProtocol protocol) {
    this.key = key;
    this.protocol = protocol;
  }
  
  @Override
  public Object apply(Object arg$1) {
    // The incoming item is ignored, so every call yields a result built only from the captured key
    // and protocol.
    return ApplyEffectUtility.access$5200(key, protocol);
  }
  
  public static Function create(String key, SkuDataForProtocol protocol) {
    return new ApplyEffectUtility$$Lambda$70(key, protocol);
  }
}
