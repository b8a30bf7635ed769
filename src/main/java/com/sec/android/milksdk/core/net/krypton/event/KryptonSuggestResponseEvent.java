/*
 * Reply to a suggest request that shares the request's transaction id. The constructor does not
 * set the product list, so it stays null until assigned.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.platform.BaseResponseEvent;

import java.util.List;

public class KryptonSuggestResponseEvent extends BaseResponseEvent {
    public List<Product> productList;

    public KryptonSuggestResponseEvent(KryptonSuggestRequestEvent request) {
        super(request.getTransactionId());
    }
}
