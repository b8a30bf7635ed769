package contract;

/**
 * The authority of the app's product content provider.
 */
public class ContentPaths {

    public static final String AUTHORITY = "com.samsung.ecomm.provider";
}
