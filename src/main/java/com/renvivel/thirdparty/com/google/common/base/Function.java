package com.renvivel.thirdparty.com.google.common.base;

/**
 * Computes a result value from a given input value.
 *
 * @param <F> the input type
 * @param <T> the result type
 */
public interface Function<F, T> {
    /**
     * Single abstract method, so a lambda or method reference can implement it.
     */
    T apply(F input);
}
