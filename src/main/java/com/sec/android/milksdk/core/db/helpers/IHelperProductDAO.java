/*
 * Contract for product lookups across category and exclusives data. Several reads come as a plain
 * form plus one taking an int family argument. List forms return mapped Product objects, while
 * Cursor forms return raw query results. Writes take KryptonCatalogProduct lists and report a
 * boolean. Other queries cover SKU ids, name-word matching, paged category children, stories, root
 * categories and a Firebase app-indexing cursor.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.database.Cursor;

import com.samsung.ecomm.api.krypton.model.KryptonCatalogProduct;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;

import java.util.List;

public interface IHelperProductDAO {
	//Product from different tables
   Product getProduct(String productID);
   /**
    * Same lookup with an extra int familyMember argument; getProductList and getProductBySkuId
    * follow the same pattern of a plain and a familyMember overload.
    */
   Product getProduct(String productID, int familyMember);
    List<Product> getProductList(List<String> productIDList);
    List<Product> getProductList(List<String> productIDList, int familyMember);

    List<Product> getProductChildrenRawCursorList(String productId, int familyMember);
    List<Product> getProductChildrenRawCursorListCategories(String productId);
    List<Product> getProductChildrenRawCursorListExclusives(String productId);
    

    /**
     * Table-specific lookups that name the exclusives or category source explicitly, each in a
     * single-id and a list-of-ids form.
     */
    Product getProductFromExclusives(String productID);
    Product getProductFromCategory(String productID);

    List<Product> getProductFromExclusivesList(List<String> productIDList);
    List<Product> getProductFromCategoryList(List<String> productIDList);
    

    /**
     * Each batch insert targets one source, categories or exclusives, and reports its outcome as a
     * boolean.
     */
    boolean addProductToCategories(List<KryptonCatalogProduct> productList);
    boolean addProductToExclusives(List<KryptonCatalogProduct> productList);

    List<Product> getProductBySkuId(String skuId);
    List<Product> getProductBySkuId(String skuId, int familyMember);

    /**
     * The family arguments on these cursor queries are plain ints named isFamily or isfamily, not
     * booleans.
     */
    Cursor getProductStoriesRawCursor(String parentId, int isFamily);
    
    Cursor getProductChildrenRawCursor(String productId, int isfamily);

    Cursor getProductChildrenCursor(String productId);
    Cursor getProductChildrenRawCursorCategories(String productId);
    Cursor getProductChildrenRawCursorExclusives(String productId, int isfamily);
    
    
    Cursor getFirebaseAppIndexableInfo();

    List<Product> getProductListByNameWordMatch(String nameToMatch);
    
    /**
     * Paging takes a record count and a starting index; the count and the exclusives flag are
     * boxed Integer and Boolean, so callers can pass null.
     */
    List<Product> getLimitedProductChildrenByProductCategory(String categoryID,
                                                             Integer numOfRecordsToFetch,
                                                             int startingIndexOfRequestedDataInDB,
                                                             Boolean onlyGimmeNonExclProd);
    
    List<Product> getProductFromExclusivesBySkuId(String skuId);
    List<Product> getProductFromCatalogBySkuId(String skuId);

    Cursor getCategoryChildrenDropShipAndInstore(String productId);
    Cursor getNonCategoryRootCursor();
    Cursor getSaleandMSRPPriceForFamilyProducts(String id);
    Cursor getRootCategoryProductCursor();
    Cursor getRootExclusivesProductCursor();
}
