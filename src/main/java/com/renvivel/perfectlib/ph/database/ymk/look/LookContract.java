package com.renvivel.perfectlib.ph.database.ymk.look;

/**
 * The kinds of look, as the LookInfo table's LookType column holds them.
 */
public final class LookContract {
    private LookContract() {
    }

    public enum Type {
        MAKEUP("MAKEUP"), NAIL("NAIL"), JEWELRY("JEWELRY");

        public final String value;

        Type(String value) {
            this.value = value;
        }

        /** The kind a stored LookType names; a look without one is a makeup look. */
        public static Type of(String value) {
            for (Type type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return MAKEUP;
        }
    }
}
