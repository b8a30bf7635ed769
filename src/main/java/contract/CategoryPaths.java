package contract;

/**
 * The category paths of the app's product content provider.
 */
public class CategoryPaths {

    public static class CategoryRootPath {
        public static final String PATH = "shop/category/root";
    }

    public static class CategoryChildrenPath {
        public static final String PATH = "shop/category/children";
    }

    public static class CategoryChildrenAndStoriesPath {
        public static final String PATH = "shop/category/children_and_stories";
    }
}
