package com.renvivel.thirdparty.io.reactivex.functions;

/**
 * A functional interface (callback) that computes a value based on multiple input values.
 *
 * @param <T1> the type of the first argument
 * @param <T2> the type of the second argument
 * @param <R>  the result value type
 */
public interface BiFunction<T1, T2, R> {

    /**
     * Calculate a value based on the input values.
     *
     * @param t1 the first value
     * @param t2 the second value
     * @return the result value
     * @throws Exception on error
     */
    R apply(T1 t1, T2 t2) throws Exception;
}
