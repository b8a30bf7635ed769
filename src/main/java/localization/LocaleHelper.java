package localization;

import java.util.Locale;

/**
 * The locale requests name, in the form "en_US".
 */
public class LocaleHelper {

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    /**
     * Language and country joined by the separator ("en-US" for "-"), or the language alone.
     */
    public static String getLanguageTag(String separator) {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + separator + country;
    }
}
