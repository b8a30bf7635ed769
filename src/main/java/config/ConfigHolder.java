package config;

import java.util.Locale;

/**
 * The locale the app asks its feeds for: the device's, as a language tag (en-US).
 */
public class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }
}
