/*
 * Guava Function, one shared stateless instance, that trims and parses a base-10 int, so " 13"
 * gives 13. PatternPalette uses it for intensity lists such as "12, 13, 14".
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

import com.google.common.base.Function;

import java.util.Objects;

final class TrimmedIntegerParseFunction implements Function<String, Integer> {
    private static final TrimmedIntegerParseFunction INSTANCE = new TrimmedIntegerParseFunction();

    private TrimmedIntegerParseFunction() {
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
