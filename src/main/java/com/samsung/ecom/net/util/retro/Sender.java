package com.samsung.ecom.net.util.retro;

/**
 * Performs a call and returns its result.
 */
public interface Sender<T> {

  /**
   * Returns the call's result directly, with no callback.
   */
  T send();
}
