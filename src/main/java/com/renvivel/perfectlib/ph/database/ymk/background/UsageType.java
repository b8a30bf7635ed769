package com.renvivel.perfectlib.ph.database.ymk.background;

/**
 * How a background template may be used, stored in BackgroundInfo's usageType column as its value.
 */
public enum UsageType {
    FREE("free");

    public final String value;

    UsageType(String value) {
        this.value = value;
    }

    /**
     * The type with this value; an unknown or missing value is FREE, the builder's default.
     */
    public static UsageType fromValue(String value) {
        for (UsageType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return FREE;
    }
}
