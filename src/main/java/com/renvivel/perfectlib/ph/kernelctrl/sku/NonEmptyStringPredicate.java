/*
 * Single shared Guava predicate that keeps a string only when it is non-null and non-empty;
 * SkuManager filters SKU guids with it before building a request.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import android.text.TextUtils;

import com.google.common.base.Predicate;

import javax.annotation.Nonnull;

final class NonEmptyStringPredicate implements Predicate {

  private static final NonEmptyStringPredicate INSTANCE;

  static {
    INSTANCE = new NonEmptyStringPredicate();
  }

  private NonEmptyStringPredicate() {
  }

  @Nonnull
  public static Predicate instance() {
    return INSTANCE;
  }

  public final boolean apply(@Nonnull String input) {
    return !TextUtils.isEmpty(input);
  }

  @Override
  public final boolean apply(@Nonnull Object input) {
    // The raw Predicate entry point casts to String, so an element of any other type throws
    // ClassCastException.
    return apply((String) input);
  }

}
