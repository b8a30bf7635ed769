package util;

/**
 * Null-safe string tests.
 */
public class StringUtils2 {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null, "" and text of whitespace only.
     */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same test as isEmpty, under the name some callers use.
     */
    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }
}
