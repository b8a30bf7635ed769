package com.samsung.ecomm.cart;

import com.sec.android.milksdk.core.db.helpers.HelperShoppingCartDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2;

import java.util.Collections;
import java.util.List;

/**
 * The user's carts as the SDK's database holds them.
 */
public class CartManager {

    private static final CartManager INSTANCE = new CartManager();

    public static CartManager getInstance() {
        return INSTANCE;
    }

    /** the stored carts (none when they can't be read) */
    public List<ShoppingCart2> getCarts() {
        List<ShoppingCart2> carts = HelperShoppingCartDAO.getInstance().getAllShoppingCarts();
        return carts == null ? Collections.<ShoppingCart2>emptyList() : carts;
    }
}
