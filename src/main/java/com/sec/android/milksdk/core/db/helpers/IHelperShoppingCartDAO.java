/*
 * Contract for stored shopping carts: fetch by id or all, add from an EcomShoppingCart2 payload,
 * delete by id, entity or all, and test a list of SKU ids.
 */
package com.sec.android.milksdk.core.db.helpers;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart2;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2;

import java.util.List;

public interface IHelperShoppingCartDAO {

    ShoppingCart2 getShoppingCart(String shoppingCartId);
    List<ShoppingCart2> getAllShoppingCarts();

    boolean addShoppingCart(EcomShoppingCart2 product);
    boolean deleteShoppingCart(String shoppingCartId);
    boolean deleteShoppingCart(ShoppingCart2 product);

    boolean deleteAllShoppingCarts();

    boolean isInShoppingCart(List<String> skuIds);
}
