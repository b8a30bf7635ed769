package contract;

/**
 * The exclusives paths of the app's product content provider.
 */
public class ExclusivePaths {

    public static class ExclusivesRootPath {
        public static final String PATH = "shop/exclusives/root";
    }

    public static class ExclusivesChildrenPath {
        public static final String PATH = "shop/exclusives/children";
    }
}
