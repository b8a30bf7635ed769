/*
 * Checks LiveDatabaseHelper.onUpgrade from 1.20 to 1.21 on an in-memory database: the test creates
 * the tables the upgrade reads, caches one SKU JSON marked default whose item exists in
 * PaletteInfo, runs the upgrade, and expects the new Sku row to have isDefault 1.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The upgrade to schema 1.21, which moves the cached SKU JSON into the Sku table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SkuTablesUpgradeTest {

    @Test
    public void cachedDefaultSkuKeepsItsDefaultFlag() {
        // A null path gives an in-memory database, closed in finally even when an assertion fails.
        final SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE PatternPaletteInfo (_id INTEGER PRIMARY KEY)");
            db.execSQL("CREATE TABLE IdSystemInfo (_id INTEGER PRIMARY KEY)");
            db.execSQL("CREATE TABLE SkuCache (JsonString TEXT)");
            db.execSQL("CREATE TABLE PaletteInfo (GUID TEXT)");
            // item-1 matches the itemGUID in the cached JSON.
            db.execSQL("INSERT INTO PaletteInfo (GUID) VALUES ('item-1')");
            db.execSQL("INSERT INTO SkuCache (JsonString) VALUES (?)", new Object[]{
                    "{\"skuGUID\":\"sku-default\",\"type\":\"blush\",\"default\":true,\"items\":[{\"itemGUID\":\"item-1\"}]}"});

            // onUpgrade is called directly with versions built by encodeVersion(major, minor),
            // without opening a database file.
            new DatabaseOpenHelper.LiveDatabaseHelper(RuntimeEnvironment.getApplication())
                    .onUpgrade(db, DatabaseOpenHelper.encodeVersion(1, 20), DatabaseOpenHelper.encodeVersion(1, 21));

            try (Cursor cursor = db.rawQuery("SELECT isDefault FROM Sku WHERE skuGuid = ?", new String[]{"sku-default"})) {
                assertTrue(cursor.moveToFirst());
                // 1 is the stored form of the JSON's "default": true.
                assertEquals(1, cursor.getInt(0));
            }
        } finally {
            db.close();
        }
    }
}
