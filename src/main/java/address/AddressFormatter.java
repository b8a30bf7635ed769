package address;

import java.util.regex.Pattern;

/**
 * Builds the one-string forms of addresses and contacts that the models show: parts that are
 * null or empty are left out, the rest are joined.
 */
public class AddressFormatter {

    private static final Pattern US_POSTAL_CODE = Pattern.compile("\\d{5}(-\\d{4})?");

    /**
     * The non-empty parts, one a line.
     */
    public static String join(String... parts) {
        return joinWith("\n", parts);
    }

    /**
     * The non-empty parts, separated by a space.
     */
    public static String joinWithSpace(String... parts) {
        return joinWith(" ", parts);
    }

    /**
     * The city line: "City, state zip" (the comma only when both sides are there).
     */
    public static String cityLine(String city, String stateZip) {
        return joinWith(", ", city, stateZip);
    }

    /**
     * State and zip code separated by a space.
     */
    public static String stateZip(String state, String zip) {
        return joinWith(" ", state, zip);
    }

    /**
     * The first part that is neither null nor empty, or null.
     */
    public static String firstNonEmpty(String... parts) {
        if (parts != null) {
            for (String part : parts) {
                if (part != null && !part.isEmpty()) {
                    return part;
                }
            }
        }
        return null;
    }

    /**
     * A five-digit zip code, optionally followed by "-" and four digits.
     */
    public static boolean isValidPostalCode(String postalCode) {
        return postalCode != null && US_POSTAL_CODE.matcher(postalCode.trim()).matches();
    }

    private static String joinWith(String separator, String... parts) {
        StringBuilder out = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (part == null || part.trim().isEmpty()) {
                    continue;
                }
                if (out.length() > 0) {
                    out.append(separator);
                }
                out.append(part.trim());
            }
        }
        return out.length() == 0 ? null : out.toString();
    }
}
