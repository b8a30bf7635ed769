package content;

import android.net.Uri;

/**
 * The app's content URIs: observers of the category root are told when the catalog changes.
 */
public class ContentPaths {

    public static final String AUTHORITY = "com.samsung.ecomm.provider";
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    public static class CategoryRootPath {
        public static final String PATH = "category_root";
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath(PATH).build();
    }
}
