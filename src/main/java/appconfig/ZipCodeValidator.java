package appconfig;

import java.util.regex.Pattern;

/**
 * Checks a US postal code: five digits, optionally followed by a dash and four more.
 */
public class ZipCodeValidator {

    private static final Pattern ZIP = Pattern.compile("\\d{5}(-\\d{4})?");

    public static boolean isValid(String zipCode) {
        return zipCode != null && ZIP.matcher(zipCode.trim()).matches();
    }
}
