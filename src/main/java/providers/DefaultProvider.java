package providers;

/**
 * The app's provider for the core SDK (set in ProviderHolder when the app is made).
 */
public class DefaultProvider {
}
