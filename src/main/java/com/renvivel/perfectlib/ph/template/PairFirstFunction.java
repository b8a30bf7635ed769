/*
 * Shared stateless RxJava Function that casts its argument to android.util.Pair and returns what
 * TemplatePairMapper.access$5100 gives for that pair.
 */
package com.renvivel.perfectlib.ph.template;

import android.util.Pair;

import io.reactivex.functions.Function;

import javax.annotation.Nonnull;

@SuppressWarnings("rawtypes")
final class PairFirstFunction implements Function {

  private static final PairFirstFunction INSTANCE;

  static {
    INSTANCE = new PairFirstFunction();
  }

  private PairFirstFunction() {
  }

  @Nonnull
  public static Function instance() {
    return INSTANCE;
  }

  @Override
  public final Object apply(@Nonnull Object paramPair) {
    // An argument that is not a Pair throws ClassCastException here.
    return TemplatePairMapper.access$5100((Pair) paramPair);
  }

}
