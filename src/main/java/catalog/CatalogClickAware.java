package catalog;

import android.content.Context;

import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.ProductNavigator;

/**
 * Opens the products a screen's catalog items are clicked for, on the screen's host.
 */
public class CatalogClickAware extends ProductNavigator {

    public CatalogClickAware(NavigationHost host, Context context) {
        super(host);
    }
}
