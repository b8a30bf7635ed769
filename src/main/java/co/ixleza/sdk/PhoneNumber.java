package co.ixleza.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A phone number as the app hands it in: a number (INT) or text (STRING, e.g. already hashed).
 */
public class PhoneNumber {

    /** International calling codes that a numeric phone number may start with. */
    private static final Map<String, String> COUNTRY_CODES = new HashMap<>();

    static {
        COUNTRY_CODES.put("+1", "US");
        COUNTRY_CODES.put("+7", "RU");
        COUNTRY_CODES.put("+33", "FR");
        COUNTRY_CODES.put("+34", "ES");
        COUNTRY_CODES.put("+39", "IT");
        COUNTRY_CODES.put("+44", "GB");
        COUNTRY_CODES.put("+49", "DE");
        COUNTRY_CODES.put("+52", "MX");
        COUNTRY_CODES.put("+55", "BR");
        COUNTRY_CODES.put("+61", "AU");
        COUNTRY_CODES.put("+81", "JP");
        COUNTRY_CODES.put("+82", "KR");
        COUNTRY_CODES.put("+86", "CN");
        COUNTRY_CODES.put("+91", "IN");
    }

    private final Long longValue;
    private final String stringValue;
    private final ValueType type;

    public PhoneNumber(Long longValue, String stringValue, ValueType type) {
        this.longValue = longValue;
        this.stringValue = stringValue;
        this.type = type;
    }

    public static PhoneNumber fromLong(Long value) {
        return ValueFactory.INSTANCE.fromLong(value);
    }

    public static PhoneNumber fromString(String value) {
        return ValueFactory.INSTANCE.fromString(value);
    }

    public static PhoneNumber create(Long value) {
        return fromLong(value);
    }

    public static Map<String, String> countryCodes() {
        return COUNTRY_CODES;
    }

    public static Map<String, PhoneNumber> emptyMap() {
        return Collections.emptyMap();
    }

    public ValueType getType() {
        return type;
    }

    /** The number in international form, "+" and its digits. */
    public String getNumber() {
        return "+" + digits();
    }

    /** The digits (or the text) as given, "" when there is none. */
    public String digits() {
        if (type == ValueType.INT) {
            return longValue == null ? "" : longValue.toString();
        }
        return stringValue == null ? "" : stringValue;
    }

    /** Empty when there is no value, so the callers' not-empty checks see a missing number. */
    @Override
    public String toString() {
        return digits();
    }
}
