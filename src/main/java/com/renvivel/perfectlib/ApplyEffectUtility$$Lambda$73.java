/*
 * An RxJava Consumer bound to one Sku; each accepted item triggers ApplyEffectUtility.access$10900
 * on that Sku.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import io.reactivex.functions.Consumer;

/*package*/ final class ApplyEffectUtility$$Lambda$73 implements Consumer {
  private final Sku sku;
  
  private ApplyEffectUtility$$Lambda$73(Sku sku) {
    this.sku = sku;
  }
  
  @Override
  public void accept(Object arg$1) {
    // The emitted value itself is discarded; only its arrival matters.
    ApplyEffectUtility.access$10900(this.sku);
  }
  
  public static Consumer create(Sku sku) {
    return new ApplyEffectUtility$$Lambda$73(sku);
  }
}
