/*
 * Guava Function, shared as one stateless instance, that trims a string and parses it as a base-10
 * int; null throws NullPointerException and non-numeric text NumberFormatException.
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

import com.google.common.base.Function;

import java.util.Objects;

final class IntegerParseFunction implements Function<String, Integer> {
    private static final IntegerParseFunction INSTANCE = new IntegerParseFunction();

    private IntegerParseFunction() {
    }

    /*package*/
    static Function<String, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer apply(String input) {
        Objects.requireNonNull(input);
        return Integer.parseInt(input.trim());
    }
}
