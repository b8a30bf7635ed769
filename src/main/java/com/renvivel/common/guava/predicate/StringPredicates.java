/*
 * Supplies one shared, stateless predicate that accepts a string only when TextUtils does not
 * treat it as empty.
 */
package com.renvivel.common.guava.predicate;

import android.text.TextUtils;

import com.google.common.base.Predicate;

public final class StringPredicates {

    /**
     * check if string is {@link TextUtils#isEmpty(CharSequence)}
     *
     * @return true if not empty
     */
    public static Predicate<String> notEmpty() {
        return NotEmptyPredicate.INSTANCE;
    }

    static final class NotEmptyPredicate implements Predicate<String> {
        /**
         * This is the only instance, because the constructor is private; notEmpty() hands out this
         * same object.
         */
        static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

        private NotEmptyPredicate() {
        }

        @Override
        public boolean apply(String value) {
            // TextUtils.isEmpty returns true for null, so apply(null) returns false instead of
            // throwing.
            return !TextUtils.isEmpty(value);
        }

        @Override
        public String toString() {
            return "StringPredicates.notEmpty()";
        }
    }
}
