package localization;

import java.util.Locale;

/**
 * The locale requests name, in the form "en_US".
 */
public class LocaleHelper {

    public static String getLocale() {
        return Locale.getDefault().toString();
    }
}
