package com.renvivel.thirdparty.io.reactivex.functions;

/**
 * A functional interface that has a test() method receiving a value
 * of its generic type and returning a boolean.
 *
 * @param <T> the value type
 */
public interface Predicate<T> {
    /**
     * Test if the given value matches the predicate.
     *
     * @param t the value to test
     * @return true if the value matches the predicate's condition
     * @throws Exception on error
     */
    boolean test(T t) throws Exception;
}
