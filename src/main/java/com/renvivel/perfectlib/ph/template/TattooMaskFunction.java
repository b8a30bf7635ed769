/*
 * Shared stateless Guava Function that casts its argument to TattooMaskInfo and returns what
 * TemplateUtils.access$5100 gives for it.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskInfo;
import com.google.common.base.Function;

import javax.annotation.Nonnull;

final class TattooMaskFunction implements Function {

  private static final TattooMaskFunction INSTANCE;

  static {
    INSTANCE = new TattooMaskFunction();
  }

  private TattooMaskFunction() {
  }

  @Nonnull
  public static Function instance() {
    return INSTANCE;
  }

  @Override
  public final Object apply(@Nonnull Object paramTattooMaskInfo) {
    // Any other argument type throws ClassCastException; the one INSTANCE serves every caller
    // because it holds no state.
    return TemplateUtils.access$5100((TattooMaskInfo) paramTattooMaskInfo);
  }

}
