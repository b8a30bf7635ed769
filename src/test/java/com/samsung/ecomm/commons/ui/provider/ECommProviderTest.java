/*
 * Checks the content providers that answer the contract's paths. The first test rebuilds the
 * product tables and inserts two root products. It then queries ECommProvider directly for the
 * category-root and exclusives-root paths, turning each cursor into a comma-joined list of product
 * ids. The second test runs under SamsungApp with lazy application loading, starts MainActivity
 * through DartConsole, and queries the authority through the content resolver.
 */
package com.samsung.ecomm.commons.ui.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.net.Uri;

import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;
import com.samsung.ecomm.global.shop_app.SamsungApp;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoMaster;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ProductDao;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import contract.CategoryPaths;
import contract.ContentPaths;
import contract.ExclusivePaths;

/**
 * The provider of the contract paths answers the category and exclusives root queries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ECommProviderTest {

    /**
     * Every row is a root with ordinal 1, and only the root id differs; in the test, root 1 is
     * listed under categories and root 2 under exclusives.
     */
    private static void root(String id, int rootId) {
        Product product = new Product();
        product.setProductId(id);
        product.setProductIsRoot(true);
        product.setProductRootId(rootId);
        product.setProductOrdinal(1);
        DBHelper.getProductDAO().insert(product);
    }

    /**
     * Joins the ProductId value of every row with commas, adding none before the first. The cursor
     * is closed on return, so each cursor passed in is read once.
     */
    private static String ids(Cursor cursor) {
        StringBuilder ids = new StringBuilder();
        int column = cursor.getColumnIndex(ProductDao.Properties.ProductId.columnName);
        while (cursor.moveToNext()) {
            ids.append(ids.length() == 0 ? "" : ",").append(cursor.getString(column));
        }
        cursor.close();
        return ids.toString();
    }

    @Test
    public void categoryAndExclusivesRootsAreListed() {
        // The helper is constructed for its side effect: the static getDaoSession and
        // getProductDAO calls that follow rely on it.
        new DBHelper(RuntimeEnvironment.getApplication(), "hobbesEcom", null);
        // Dropping and recreating all tables, then clearing the session's cache, leaves empty
        // tables and no entities cached from an earlier test.
        DaoMaster.dropAllTables(DBHelper.getDaoSession().getDatabase(), true);
        DaoMaster.createAllTables(DBHelper.getDaoSession().getDatabase(), true);
        DBHelper.getDaoSession().clear();
        root("phones", 1);
        root("offers", 2);
        // setupContentProvider creates the provider, registers it under the authority and calls
        // its onCreate.
        ECommProvider provider = Robolectric.setupContentProvider(ECommProvider.class, ContentPaths.AUTHORITY);
        Uri base = Uri.parse("content://" + ContentPaths.AUTHORITY);

        // appendEncodedPath adds PATH as it stands, so any slash it contains stays a path
        // separator.
        assertEquals("phones", ids(provider.query(base.buildUpon()
                .appendEncodedPath(CategoryPaths.CategoryRootPath.PATH).build(), null, null, null, null)));
        assertEquals("offers", ids(provider.query(base.buildUpon()
                .appendEncodedPath(ExclusivePaths.ExclusivesRootPath.PATH).build(), null, null, null, null)));
    }

    @Test
    @Config(application = SamsungApp.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void theAppsProviderOfTheAuthorityKnowsACategorysChildrenAndStories() {
        // The console writes to an in-memory stream that is discarded.
        new DartConsole(new PrintStream(new ByteArrayOutputStream(), true)).start(MainActivity.class);
        // the path is known (the other ECommProvider refuses it); without a category there is no cursor
        assertNull(RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://"
                + ContentPaths.AUTHORITY + "/" + CategoryPaths.CategoryChildrenAndStoriesPath.PATH), null, null, null, null));
    }
}
