/*
 * Callable that holds one TemplateResult and, when called, returns what TemplateUtils.access$6900
 * gives for it; create is the only way to build one.
 */
package com.renvivel.perfectlib.ph.template;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

final class TemplateLoadCallable implements Callable {

  @Nonnull
  private final TemplateUtils.TemplateResult callback;

  private TemplateLoadCallable(@Nonnull TemplateUtils.TemplateResult callback) {
    this.callback = callback;
  }

  public static Callable create(@Nonnull TemplateUtils.TemplateResult callback) {
    return new TemplateLoadCallable(callback);
  }

  @Override
  public final Object call() {
    return TemplateUtils.access$6900(this.callback);
  }

}
