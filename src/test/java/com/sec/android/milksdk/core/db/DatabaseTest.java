/*
 * Tests the SDK's database on Robolectric's SQLite: DBHelper's schema at version 95, the upgrade
 * from 94 done in place, the dropping and remaking of cart and order tables, and the
 * search-history and shopping-cart helper DAOs. DBHelper is built in setUp and supplies the DAO
 * session and DAOs that every test then reaches through DBHelper's static methods. Each test
 * starts with every schema table dropped and created again and the session's cached entities
 * cleared. The upgrade test uses its own database file, built by hand at version 94.
 */
package com.sec.android.milksdk.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart2;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.helpers.HelperSearchHistoryDAO;
import com.sec.android.milksdk.core.db.helpers.HelperShoppingCartDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoMaster;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedCardMetadataDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartSubmissionPayloadDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2Dao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK's database on Robolectric's SQLite: DBHelper's schema and upgrade, and the helper DAOs
 * storing what HelperBase converts from the API models.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseTest {

    /**
     * Used to build EcomShoppingCart2 from its JSON field names, as an API response would arrive.
     */
    private static final Gson GSON = new Gson();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The helper itself is discarded; the tests reach its session through DBHelper's static
        // methods.
        new DBHelper(context, "hobbesEcom", null);
        // a clean database for each test: every table of the schema dropped and made again
        DaoMaster.dropAllTables(DBHelper.getDaoSession().getDatabase(), true);
        DaoMaster.createAllTables(DBHelper.getDaoSession().getDatabase(), true);
        // Clearing the session drops entities it cached during the previous test, so reads go to
        // the newly made tables.
        DBHelper.getDaoSession().clear();
    }

    private static List<String> tables(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        // Only user tables are listed: SQLite's internal tables and Android's android_metadata
        // table are left out.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    @Test
    public void theSchemaIsCreatedAtVersion95() {
        SQLiteDatabase db = (SQLiteDatabase) DBHelper.getDaoSession().getDatabase().getRawDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        // The schema version is checked against DaoMaster and also against the literal 95, so a
        // version change fails here.
        assertEquals(95, db.getVersion());
        List<String> names = tables(db);
        // The schema has over two hundred tables; five of the main ones are checked by name.
        assertTrue(names.size() > 200);
        assertTrue(names.containsAll(Arrays.asList("SHOPPING_CART2", "PURCHASE_ORDER", "WISHLIST", "SEARCH_HISTORY", "PRODUCT")));
    }

    @Test
    public void anOlderDatabaseIsUpgradedInPlace() {
        // A separate file named upgrade94 keeps this test away from the shared hobbesEcom
        // database.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("upgrade94").getPath(), null);
        old.execSQL("CREATE TABLE FEED_CARD_METADATA (_id INTEGER PRIMARY KEY)");
        old.execSQL("INSERT INTO FEED_CARD_METADATA (_id) VALUES (7)");
        // Version 94 with one table and one row stands in for a database left by the previous
        // schema.
        old.setVersion(94);
        old.close();

        // Opening through DBHelper finds version 94, below the schema version, and upgrades the
        // database on this open.
        SQLiteDatabase db = new DBHelper(context, "upgrade94", null).getWritableDatabase();

        assertEquals(95, db.getVersion());
        // After the upgrade there is a new FEED_COUNT_DOWN table, a new column on
        // FEED_CARD_METADATA, and the old row with _id 7 still in place.
        assertTrue(tables(db).contains("FEED_COUNT_DOWN"));
        List<String> columns = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(FEED_CARD_METADATA)", null)) {
            while (c.moveToNext()) {
                columns.add(c.getString(1));
            }
        }
        assertTrue(columns.contains(FeedCardMetadataDao.Properties.FeedCardMetaDataCountDownMetadataId.columnName));
        try (Cursor c = db.rawQuery("SELECT _id FROM FEED_CARD_METADATA", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(7, c.getInt(0));
        }
        // Closing this handle keeps the separate upgrade database from being left open.
        db.close();
    }

    @Test
    public void cartAndOrderTablesAreDroppedAndMadeAgain() {
        StandardDatabase db = (StandardDatabase) DBHelper.getDaoSession().getDatabase();
        ShoppingCart2 cart = new ShoppingCart2();
        cart.setShoppingCart2CartId("C1");
        // A cart is inserted first so the count of 0 at the end shows the table was really
        // dropped, not just left in place.
        DBHelper.getShoppingCart2DAO().insert(cart);

        DBHelper.dropCartTables(db);
        DBHelper.dropOrderTables(db);
        assertFalse(tables(db.getSQLiteDatabase()).contains(ShoppingCart2Dao.TABLENAME));
        assertFalse(tables(db.getSQLiteDatabase()).contains(ShoppingCartSubmissionPayloadDao.TABLENAME));

        // createOrdersTables remakes both the cart and submission-payload tables dropped above.
        DBHelper.createOrdersTables(db);
        assertTrue(tables(db.getSQLiteDatabase()).contains(ShoppingCart2Dao.TABLENAME));
        assertTrue(tables(db.getSQLiteDatabase()).contains(ShoppingCartSubmissionPayloadDao.TABLENAME));
        assertEquals(0, DBHelper.getShoppingCart2DAO().count());
    }

    @Test
    public void aClosedHandleIsReplacedUnderTheSession() {
        ((SQLiteDatabase) DBHelper.getDaoSession().getDatabase().getRawDatabase()).close();

        // The raw handle was closed above, yet writing and reading through the helper still
        // succeed under the same session.
        assertTrue(HelperSearchHistoryDAO.getInstance().addByTerm("galaxy"));
        assertEquals(Arrays.asList("galaxy"), HelperSearchHistoryDAO.getInstance().getSearchTermsByNewest());
    }

    @Test
    public void searchHistoryIsStoredReadAndDeleted() {
        HelperSearchHistoryDAO history = HelperSearchHistoryDAO.getInstance();
        assertTrue(history.addByTerm("galaxy"));
        assertTrue(history.addByTerm("watch"));

        // Terms come back newest first, so the later "watch" comes before "galaxy".
        assertEquals(Arrays.asList("watch", "galaxy"), history.getSearchTermsByNewest());

        // Deleting by term removes only that entry and leaves the newer one in place.
        assertTrue(history.delete("galaxy"));
        assertEquals(Arrays.asList("watch"), history.getSearchTermsByNewest());
    }

    @Test
    public void aShoppingCartIsStoredReadAndDeleted() {
        // One cart C9 with one line item for SKU SM-1, in the API's snake_case JSON.
        EcomShoppingCart2 cart = GSON.fromJson("{\"cart_id\":\"C9\",\"line_items\":[{\"line_item_id\":\"L1\",\"sku_id\":\"SM-1\",\"quantity\":2}]}",
                EcomShoppingCart2.class);
        HelperShoppingCartDAO carts = HelperShoppingCartDAO.getInstance();

        assertTrue(carts.addShoppingCart(cart));
        ShoppingCart2 stored = carts.getShoppingCart("C9");
        assertNotNull(stored);
        // isInShoppingCart finds the stored cart by the SKU of its line item.
        assertTrue(carts.isInShoppingCart(Arrays.asList("SM-1")));

        assertTrue(carts.deleteShoppingCart("C9"));
        // After deleting by cart id, looking up C9 returns null.
        assertNull(carts.getShoppingCart("C9"));
    }
}
