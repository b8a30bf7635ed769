/*
 * A static-only helper (its constructor is private) that puts the category id in a Bundle under
 * FragmentArgKeys.CATEGORY_ID and asks the host to open FragmentTags.CATEGORY.
 */
package category;

import android.os.Bundle;

import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.fragment.FragmentArgKeys;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;

/**
 * Opens a category page (a category of categories) on the host.
 */
public final class CategoryNavigator {

    private CategoryNavigator() {
    }

    public static void openCategoryPage(NavigationHost host, String categoryId) {
        // With a null host the call does nothing.
        if (host != null) {
            Bundle args = new Bundle();
            args.putString(FragmentArgKeys.CATEGORY_ID, categoryId);
            host.openPage(FragmentTags.CATEGORY, args);
        }
    }
}
