/*
 * Shared stateless Guava Function that casts its argument to ContentVersionReset and returns what
 * TemplateUtils.access$7200 gives for it.
 */
package com.renvivel.perfectlib.ph.template;

import com.google.common.base.Function;

import javax.annotation.Nonnull;

final class TemplateInfoFunction implements Function {

  private static final TemplateInfoFunction INSTANCE;

  static {
    INSTANCE = new TemplateInfoFunction();
  }

  private TemplateInfoFunction() {
  }

  @Nonnull
  public static Function instance() {
    return INSTANCE;
  }

  @Override
  public final Object apply(@Nonnull Object paramContentVersionReset) {
    // Any other argument type throws ClassCastException.
    return TemplateUtils.access$7200((ContentVersionReset) paramContentVersionReset);
  }

}
