package normeto.com.open_settings;

public final class R {
}
