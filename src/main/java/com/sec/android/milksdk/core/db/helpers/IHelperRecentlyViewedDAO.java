/*
 * Contract for the recently viewed list: add or delete by Product, clear it, and read it
 * newest-first or oldest-first as RecentlyViewed rows or as Products.
 */
package com.sec.android.milksdk.core.db.helpers;

import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RecentlyViewed;

import java.util.List;

public interface IHelperRecentlyViewedDAO {
    boolean add(Product product);
    boolean delete(Product product);
    boolean deleteAll();

    List<RecentlyViewed> getRecentlyViewedByNewest();
    List<RecentlyViewed> getRecentlyViewedByOldest();
    List<Product> getProductsByNewest();
    List<Product> getProductsByOldest();

    RecentlyViewed getRecentlyViewedFromProductID(String productID);
}
