package com.sec.android.milksdk.core.Mediators;

import com.samsung.ecom.net.radon.api.request.common.RadonApiRequest;
import com.sec.android.milksdk.core.util.InstoreUtil;

/**
 * The store a device in in-store mode serves: carts made there carry its id.
 */
public class StoreMediator {

    public static boolean isInStoreMode() {
        return InstoreUtil.isInstoreMode();
    }

    /** the id of the store the radon calls name, or null */
    public static String getStoreId() {
        return RadonApiRequest.ConfigData.ENDLESS_AISLE_STORE_ID;
    }
}
