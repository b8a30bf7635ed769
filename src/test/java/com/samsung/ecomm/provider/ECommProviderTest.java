/*
 * Checks the content provider's root queries against a product table rebuilt for each test.
 * storeRoots opens the database through DBHelper, drops and recreates every table and clears the
 * session, then inserts two category roots and one exclusives root. setUp does this before
 * registering the provider, so every test starts from the same three rows. firstIds turns a
 * cursor's product ids into one comma-joined string and closes the cursor, so a test can compare
 * both the rows and their order.
 */
package com.samsung.ecomm.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoMaster;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ProductDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The shop provider answers the category and exclusives root queries from the product table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ECommProviderTest {

    private ContentResolver resolver;

    /** Stores a root product of the given root (1 categories, 2 exclusives). */
    static void root(String id, int rootId, int ordinal) {
        Product product = new Product();
        product.setProductId(id);
        product.setProductIsRoot(true);
        product.setProductRootId(rootId);
        product.setProductOrdinal(ordinal);
        DBHelper.getProductDAO().insert(product);
    }

    static void storeRoots() {
        new DBHelper(RuntimeEnvironment.getApplication(), "hobbesEcom", null);
        // Dropping and recreating the tables, then clearing the DAO session, keeps rows and cached
        // entities from an earlier test out of the next one.
        DaoMaster.dropAllTables(DBHelper.getDaoSession().getDatabase(), true);
        DaoMaster.createAllTables(DBHelper.getDaoSession().getDatabase(), true);
        DBHelper.getDaoSession().clear();
        // Ordinals are stored out of insertion order: tvs has 1 and phones has 2. The expected
        // "tvs,phones" therefore shows rows sorted by ordinal, not by insertion.
        root("phones", 1, 2);
        root("tvs", 1, 1);
        root("offers", 2, 1);
    }

    static String firstIds(Cursor cursor) {
        StringBuilder ids = new StringBuilder();
        int column = cursor.getColumnIndex(ProductDao.Properties.ProductId.columnName);
        while (cursor.moveToNext()) {
            // A comma goes before every id but the first, and an empty cursor yields an empty
            // string.
            ids.append(ids.length() == 0 ? "" : ",").append(cursor.getString(column));
        }
        cursor.close();
        return ids.toString();
    }

    @Before
    public void setUp() {
        storeRoots();
        Robolectric.setupContentProvider(ECommProvider.class, "com.samsung.ecomm.provider");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void categoryAndExclusivesRootsAreListed() {
        assertEquals("tvs,phones", firstIds(resolver.query(
                Uri.parse("content://com.samsung.ecomm.provider/shop/category/root"), null, null, null, null)));
        assertEquals("offers", firstIds(resolver.query(
                Uri.parse("content://com.samsung.ecomm.provider/shop/exclusives/root"), null, null, null, null)));
    }

    @Test
    public void childrenNeedAParentAndUnknownPathsAreRefused() {
        // The two failures differ: a children query without a parent gives a null cursor, while a
        // path the provider does not match throws.
        assertNull(resolver.query(
                Uri.parse("content://com.samsung.ecomm.provider/shop/category/children"), null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.query(
                Uri.parse("content://com.samsung.ecomm.provider/shop/unknown"), null, null, null, null));
    }
}
