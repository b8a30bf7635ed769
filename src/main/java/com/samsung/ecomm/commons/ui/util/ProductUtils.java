package com.samsung.ecomm.commons.ui.util;

import com.samsung.ecomm.commons.ui.NavigationHost;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;

import logging.Logger2;

/**
 * What the app's screens check of a product before they show it.
 */
public final class ProductUtils {

    private static final String TAG = "ProductUtils";

    private ProductUtils() {
    }

    /**
     * whether the product may not be shown now: a product of the exclusives (the signed-in
     * users' offers) while no user is signed in
     */
    public static boolean isLimited(NavigationHost host, Product product) {
        Integer rootId = product.getProductRootId();
        boolean limited = rootId != null && rootId == HelperProductDAO.EXCLUSIVES_ROOT_ID
                && !MediatorAccess.getInstance().isLoggedIn();
        if (limited) {
            Logger2.warn(TAG, "product " + product.getProductId() + " is for signed-in users");
        }
        return limited;
    }
}
