/*
 * Upgrades a SQLite database in five ordered steps. It drops several cache tables, adds two
 * columns, creates the Sku, SkuItem, ProductMaskList, ProductMaskDetail and DownloadImage tables
 * with their indexes, and then moves each JSON row of SkuCache into Sku and SkuItem.
 * upgradeSkuTables drives the whole sequence on the caller's handle: Gson parses each JSON string
 * into SkuPayload and its nested item classes, which become SkuRecord and SkuItemRecord and are
 * written as ContentValues through the two insertOrReplace helpers. The SKU's BeautyMode decides
 * whether each item must already exist in PaletteInfo or PatternInfo. A SKU that fails that check
 * or has no items is handed to a cache cleaner found by reflection. The order matters, because
 * indexes and inserts need the tables created before them.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Its entry point is the static upgradeSkuTables. The nested classes are the JSON shapes read from
 * SkuCache, the row records written to the new tables, and the lists of index statements.
 */
@Instrumented
final class TemplateDocument {

    /**
     * Log tag shared by every Log call in the class, including the debug logging inside
     * ItemContent's lookup helpers.
     */
    private static final String TAG = "DatabaseUpgrade_1_21";

    // Drops obsolete caches, creates the Sku tables and migrates the SkuCache rows into them.
    static void upgradeSkuTables(SQLiteDatabase db) {
        // Step one drops seven cache tables. IF EXISTS makes each drop a no-op when that table is
        // absent, so a database that never had one of them still passes. db is typed
        // SQLiteDatabase, so the instanceof test is true for any non-null handle and each
        // statement goes through SQLiteInstrumentation.execSQL. The same two-branch pattern
        // repeats for every database call below.
        Log.d(TAG, "[dropUselessTables] start");
        {
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("DROP TABLE IF EXISTS " + "SkuUpdateCache");
            }else{
                SQLiteInstrumentation.execSQL(db,"DROP TABLE IF EXISTS " + "SkuUpdateCache");
            }
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("DROP TABLE IF EXISTS " + "NoticeCache");
            }else{
                SQLiteInstrumentation.execSQL(db,"DROP TABLE IF EXISTS " + "NoticeCache");
            }
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("DROP TABLE IF EXISTS " + "EventTemplate");
            }else{
                SQLiteInstrumentation.execSQL(db,"DROP TABLE IF EXISTS " + "EventTemplate");
            }
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("DROP TABLE IF EXISTS " + "ContestCache");
            }else{
                SQLiteInstrumentation.execSQL(db,"DROP TABLE IF EXISTS " + "ContestCache");
            }
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("DROP TABLE IF EXISTS " + "MakeupCategoryCache");
            }else{
                SQLiteInstrumentation.execSQL(db,"DROP TABLE IF EXISTS " + "MakeupCategoryCache");
            }
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("DROP TABLE IF EXISTS " + "FilmMetadataCache");
            }else{
                SQLiteInstrumentation.execSQL(db,"DROP TABLE IF EXISTS " + "FilmMetadataCache");
            }
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("DROP TABLE IF EXISTS " + "TemplateMetadataCache");
            }else{
                SQLiteInstrumentation.execSQL(db,"DROP TABLE IF EXISTS " + "TemplateMetadataCache");
            }
        }
        Log.d(TAG, "[dropUselessTables] end");

        {
            // Step two adds two columns with ALTER TABLE ... ADD. DEFAULT 0 gives every existing
            // row the value 0, so a PatternPaletteInfo row written before this upgrade reads
            // isDeleted 0. SQLite rejects adding a column that already exists, so this step throws
            // SQLException if either column is already present.
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("ALTER TABLE " + "PatternPaletteInfo" + " ADD " + "isDeleted" + " " + "INTEGER" + " DEFAULT 0");
            }else{
                SQLiteInstrumentation.execSQL(db,"ALTER TABLE " + "PatternPaletteInfo" + " ADD " + "isDeleted" + " " + "INTEGER" + " DEFAULT 0");
            }
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("ALTER TABLE " + "IdSystemInfo" + " ADD " + "Size" + " " + "INTEGER" + " DEFAULT 0");
            }else{
                SQLiteInstrumentation.execSQL(db,"ALTER TABLE " + "IdSystemInfo" + " ADD " + "Size" + " " + "INTEGER" + " DEFAULT 0");
            }
        }

        // Step three creates the five new tables. None of the statements uses IF NOT EXISTS, so an
        // existing table with the same name makes execSQL throw SQLException, and the upgrade
        // stops before any index or migration work.
        Log.d(TAG, "[createNewTables] start");
        {
            // In Sku, skuGuid is NOT NULL and UNIQUE with ON CONFLICT REPLACE. A second row with
            // the same guid deletes the old row and is inserted with a fresh _id. skuId,
            // lastModified and customerId default to -1 when a row omits them, the same value
            // SkuPayload uses when the JSON lacks them.
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("CREATE TABLE " + "Sku" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "skuId" + " BIGINT" + " DEFAULT -1" + "," + "skuGuid" + " TEXT" + " NOT NULL" + "," + "name" + " TEXT" + "," + "longName" + " TEXT" + "," + "isDefault" + " INTEGER" + " DEFAULT 0" + "," + "vendor" + " TEXT" + "," + "startDate" + " BIGINT" + "," + "endDate" + " BIGINT" + "," + "featureType" + " TEXT" + "," + "featureSubtype" + " TEXT" + "," + "lastModified" + " INTEGER" + " DEFAULT -1" + "," + "info" + " TEXT" + "," + "customerId" + " BIGINT" + " DEFAULT -1" + "," + "isDeleted" + " INTEGER" + " DEFAULT 0" + "," + "extraInfo" + " TEXT" + "," + "hidden" + " TEXT" + "," + "UNIQUE" + " (" + "skuGuid" + ")" + " ON CONFLICT REPLACE" + ")" + ";");
            }else{
                SQLiteInstrumentation.execSQL(db,"CREATE TABLE " + "Sku" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "skuId" + " BIGINT" + " DEFAULT -1" + "," + "skuGuid" + " TEXT" + " NOT NULL" + "," + "name" + " TEXT" + "," + "longName" + " TEXT" + "," + "isDefault" + " INTEGER" + " DEFAULT 0" + "," + "vendor" + " TEXT" + "," + "startDate" + " BIGINT" + "," + "endDate" + " BIGINT" + "," + "featureType" + " TEXT" + "," + "featureSubtype" + " TEXT" + "," + "lastModified" + " INTEGER" + " DEFAULT -1" + "," + "info" + " TEXT" + "," + "customerId" + " BIGINT" + " DEFAULT -1" + "," + "isDeleted" + " INTEGER" + " DEFAULT 0" + "," + "extraInfo" + " TEXT" + "," + "hidden" + " TEXT" + "," + "UNIQUE" + " (" + "skuGuid" + ")" + " ON CONFLICT REPLACE" + ")" + ";");
            }
            // SkuItem is unique on the pair (skuGuid, itemGuid) with no conflict clause, but its
            // rows arrive through replace, which resolves a repeated pair by replacing the old
            // row. The seven TEXT NOT NULL columns have no default, so each SkuItemRecord must
            // supply non-null values for them. Three slider columns are INTEGER while the record
            // holds Strings; SQLite's integer affinity stores numeric text such as "1" as the
            // integer 1 and keeps other text unchanged.
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("CREATE TABLE " + "SkuItem" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "itemGuid" + " TEXT" + "," + "skuGuid" + " TEXT" + "," + "isHot" + " INTEGER" + " DEFAULT 0" + "," + "freeSampleUrl" + " TEXT" + "," + "shoppingUrl" + " TEXT" + "," + "moreInfoUrl" + " TEXT" + "," + "itemDescription" + " TEXT" + "," + "customerInfo" + " TEXT" + "," + "isDeleted" + " INTEGER" + " DEFAULT 0" + "," + "itemThumbnailPath" + " TEXT" + " NOT NULL" + "," + "itemThumbnailIndexedPath" + " TEXT" + " NOT NULL" + "," + "itemPaletteThumbnail" + " TEXT" + " NOT NULL" + "," + "displayColorList" + " TEXT" + " NOT NULL" + "," + "colorNumber" + " TEXT" + " NOT NULL" + "," + "itemName" + " TEXT" + " NOT NULL" + "," + "itemLongName" + " TEXT" + " NOT NULL" + "," + "isIntensitySliderHidden" + " INTEGER" + " DEFAULT 0" + "," + "isRadiusSliderHidden" + " INTEGER" + " DEFAULT 0" + "," + "isHiddenIntensitySliderHidden" + " INTEGER" + " DEFAULT 0" + "," + "isShineIntensitySliderHidden" + " TEXT" + "," + "UNIQUE" + " (" + "skuGuid" + "," + "itemGuid" + ")" + ")" + ";");
            }else{
                SQLiteInstrumentation.execSQL(db,"CREATE TABLE " + "SkuItem" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "itemGuid" + " TEXT" + "," + "skuGuid" + " TEXT" + "," + "isHot" + " INTEGER" + " DEFAULT 0" + "," + "freeSampleUrl" + " TEXT" + "," + "shoppingUrl" + " TEXT" + "," + "moreInfoUrl" + " TEXT" + "," + "itemDescription" + " TEXT" + "," + "customerInfo" + " TEXT" + "," + "isDeleted" + " INTEGER" + " DEFAULT 0" + "," + "itemThumbnailPath" + " TEXT" + " NOT NULL" + "," + "itemThumbnailIndexedPath" + " TEXT" + " NOT NULL" + "," + "itemPaletteThumbnail" + " TEXT" + " NOT NULL" + "," + "displayColorList" + " TEXT" + " NOT NULL" + "," + "colorNumber" + " TEXT" + " NOT NULL" + "," + "itemName" + " TEXT" + " NOT NULL" + "," + "itemLongName" + " TEXT" + " NOT NULL" + "," + "isIntensitySliderHidden" + " INTEGER" + " DEFAULT 0" + "," + "isRadiusSliderHidden" + " INTEGER" + " DEFAULT 0" + "," + "isHiddenIntensitySliderHidden" + " INTEGER" + " DEFAULT 0" + "," + "isShineIntensitySliderHidden" + " TEXT" + "," + "UNIQUE" + " (" + "skuGuid" + "," + "itemGuid" + ")" + ")" + ";");
            }
            // ProductMaskList keeps one row per productGuid; a later insert with the same
            // productGuid replaces the earlier row. This method creates it but inserts nothing
            // into it.
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("CREATE TABLE " + "ProductMaskList" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "productGuid" + " TEXT" + "," + "lastModified" + " INTEGER" + "," + "featureType" + " TEXT" + "," + "UNIQUE" + " (" + "productGuid" + ")" + " ON CONFLICT REPLACE" + ")" + ";");
            }else{
                SQLiteInstrumentation.execSQL(db,"CREATE TABLE " + "ProductMaskList" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "productGuid" + " TEXT" + "," + "lastModified" + " INTEGER" + "," + "featureType" + " TEXT" + "," + "UNIQUE" + " (" + "productGuid" + ")" + " ON CONFLICT REPLACE" + ")" + ";");
            }
            // ProductMaskDetail keeps one row per (productGuid, skuGuid) pair and replaces on
            // conflict. Like ProductMaskList, it is only created here.
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("CREATE TABLE " + "ProductMaskDetail" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "productGuid" + " TEXT" + "," + "skuGuid" + " TEXT" + "," + "featureType" + " TEXT" + "," + "UNIQUE" + " (" + "productGuid" + "," + "skuGuid" + ")" + " ON CONFLICT REPLACE" + ")" + ";");
            }else{
                SQLiteInstrumentation.execSQL(db,"CREATE TABLE " + "ProductMaskDetail" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "productGuid" + " TEXT" + "," + "skuGuid" + " TEXT" + "," + "featureType" + " TEXT" + "," + "UNIQUE" + " (" + "productGuid" + "," + "skuGuid" + ")" + " ON CONFLICT REPLACE" + ")" + ";");
            }
            // DownloadImage replaces a row whose (url, referenceId) pair repeats, and size starts
            // at 0. The migration below writes no rows to it.
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL("CREATE TABLE " + "DownloadImage" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "url" + " TEXT" + "," + "path" + " TEXT" + "," + "referenceId" + " TEXT" + "," + "size" + " INTEGER" + " DEFAULT 0" + "," + "UNIQUE" + " (" + "url" + "," + "referenceId" + ")" + " ON CONFLICT REPLACE" + ")" + ";");
            }else{
                SQLiteInstrumentation.execSQL(db,"CREATE TABLE " + "DownloadImage" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "url" + " TEXT" + "," + "path" + " TEXT" + "," + "referenceId" + " TEXT" + "," + "size" + " INTEGER" + " DEFAULT 0" + "," + "UNIQUE" + " (" + "url" + "," + "referenceId" + ")" + " ON CONFLICT REPLACE" + ")" + ";");
            }
        }
        Log.d(TAG, "[createNewTables] end");

        // Step four creates the indexes. It must follow the CREATE TABLE statements, because an
        // index on a table that does not exist fails. The five lists are raw List types, hence the
        // cast. Each element is used as an SQL statement string, so an element that is not a
        // String would throw ClassCastException in this loop. Statements run in concat order: Sku,
        // SkuItem, ProductMaskList, ProductMaskDetail, then DownloadImage.
        Log.d(TAG, "[createNewTableIndexes] start");
        for (String index : (Iterable<String>) Iterables.concat(
                SkuIndexes.indexes,
                SkuItemIndexes.indexes,
                ProductMaskListIndexes.indexes,
                ProductMaskDetailIndexes.indexes,
                DownloadImageIndexes.indexes)) {
            if (!(db instanceof SQLiteDatabase)){
                db.execSQL(index);
            }else{
                SQLiteInstrumentation.execSQL(db,index);
            }
        }
        Log.d(TAG, "[createNewTableIndexes] end");

        // Step five reads only the JsonString column of every SkuCache row, with no selection,
        // grouping or ordering, so rows are migrated in whatever order SQLite returns them. This
        // method neither drops nor changes SkuCache.
        final Cursor cursor=!(db instanceof SQLiteDatabase)?db.query("SkuCache",
                new String[]{"JsonString"},
                null,
                null,
                null,
                null,
                null,
                null):SQLiteInstrumentation.query(db, "SkuCache",
                new String[]{"JsonString"},
                null,
                null,
                null,
                null,
                null,
                null);
        // The try/finally closes the cursor on every exit. That includes the unchecked exceptions
        // thrown by the reflective cache cleaner or by the insert helpers, which otherwise end the
        // method mid-loop.
        try {
        // The loop body reads the current row before calling moveToNext, so it relies on isValid
        // leaving the cursor on its first row. When isValid returns false, no SkuCache row is
        // migrated.
        if (DBUtility.isValid(cursor)) {
            do {
                // JsonString is the only projected column, so this lookup always resolves to
                // column 0.
                final String jsonString = cursor.getString(cursor.getColumnIndex("JsonString"));
                // Gson builds the payload through SkuPayload's private no-argument constructor and
                // then overwrites only the fields present in the JSON. A cache entry without
                // "skuId" keeps -1, and one without "items" keeps an empty list. An explicit JSON
                // null for a field replaces its default with null.
                final SkuPayload payload = GsonHelper.GSON.fromJson(jsonString, SkuPayload.class);
                final SkuRecord skuRecord = new SkuRecord(payload);
                // The Sku row is written before any item is checked. It therefore stays in Sku
                // even when the item check below fails or the item list is empty.
                insertOrReplaceSku(db, skuRecord);

                // Only SKUs with at least one item reach the per-item check; the else branch sends
                // item-less SKUs straight to the cache cleaner.
                if (!MoreCollections.isEmpty(payload.items)) {
                    // needPatternInfo selects the table that must already hold each item's GUID:
                    // PatternInfo when true, PaletteInfo when false.
                    final boolean needPatternInfo;
                    // Worked cases: a type that maps to FACE_ART sets it true through the explicit
                    // cases, an accessory mode sets it true through isAccessory(), and any other
                    // mode sets it false, which sends the check to PaletteInfo.
                    final BeautyMode mode = BeautyMode.valueOfSkuFeatureType(payload.type);
                    switch (mode) {
                        case EYE_CONTACT:
                        case FACE_ART:
                        case FACE_ART_LAYER_2:
                            needPatternInfo = true;
                            break;
                        default:
                            needPatternInfo = mode.isAccessory();
                    }

                    // Worked example: a palette SKU has items A, B and C, and PaletteInfo lacks B.
                    // A passes and is written, B fails and the cleaner runs once for the SKU, and
                    // break ends the loop. C is never checked or written, and A's SkuItem row
                    // stays.
                    for (SkuItemJson item : payload.items) {
                        // Without its palette or pattern data the SKU is dropped from the cache and its remaining items are skipped.
                        if (!needPatternInfo && !DBUtility.hasRecord(db, "PaletteInfo", "GUID", item.itemGUID) ||
                                needPatternInfo && !DBUtility.hasRecord(db, "PatternInfo", "GUID", item.itemGUID)) {

                            // The cleaner is looked up by class and method name at run time and
                            // invoked as a static method, with a null receiver, the SKU guid and
                            // true. It runs only when ModuleConfig.SUPPORT_PRODUCT_HANDLER is set.
                            // Otherwise the failing item still ends this SKU's loop, but nothing
                            // else happens.
                            if (ModuleConfig.SUPPORT_PRODUCT_HANDLER) {
                                try {
                                    Class
                                            .forName("com.renvivel.perfectlib.ApplyEffectUtility")
                                            .getDeclaredMethod("cacheCleanerDeleteById", String.class, boolean.class)
                                            .invoke(null, payload.skuGUID, true);
                                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException e) {
                                    // Every reflection failure is rethrown unchecked, including an
                                    // exception raised inside the cleaner and wrapped in
                                    // InvocationTargetException. The failure leaves
                                    // upgradeSkuTables after the finally block closes the cursor.
                                    throw Unchecked.of(e);
                                }
                            }

                            break;
                        }
                        // Each item row is keyed by the parent payload's skuGUID, not by any SKU
                        // field inside the item JSON.
                        insertOrReplaceSkuItem(db, new SkuItemRecord(payload.skuGUID, item));
                    }
                } else {
                    // A SKU with an empty item list is passed to the same cleaner with the same
                    // arguments. This method does not remove the Sku row it wrote above.
                    if (ModuleConfig.SUPPORT_PRODUCT_HANDLER) {
                        try {
                            Class
                                    .forName("com.renvivel.perfectlib.ApplyEffectUtility")
                                    .getDeclaredMethod("cacheCleanerDeleteById", String.class, boolean.class)
                                    .invoke(null, payload.skuGUID, true);
                        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException e) {
                            throw Unchecked.of(e);
                        }
                    }
                }
            } while (cursor.moveToNext());
        }
        } finally {
            // The null check guards close when no cursor came back from the query; otherwise the
            // cursor is released whatever happened in the loop.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds ContentValues from the record and writes them with replace, which is SQLite's INSERT
     * OR REPLACE, so an existing row with the same (skuGuid, itemGuid) pair is replaced. A
     * negative id means the platform reported a failed insert, for example a null in a NOT NULL
     * column; it is only logged, and the migration goes on with the next item. Any Throwable from
     * the write is logged and rethrown unchecked, which aborts the migration.
     */
    private static void insertOrReplaceSkuItem(SQLiteDatabase db, SkuItemRecord record) {
        final ContentValues cv = record.toContentValues();
        try {
            long id = !(db instanceof SQLiteDatabase)?db.replace(
                    "SkuItem",
                    null,
                    cv):SQLiteInstrumentation.replace(db,
                    "SkuItem",
                    null,
                    cv);
            if (id < 0) {
                Log.w(TAG, "[insertOrReplace] failed. id: " + id);

            }
        } catch (Throwable t) {
            Log.e(TAG, "[insertOrReplace] error", t);
            throw Unchecked.of(t);
        }
    }

    /**
     * Same write path as insertOrReplaceSkuItem, for the Sku table, where replacement is keyed on
     * skuGuid. Example: two SkuCache entries carrying the same skuGUID leave a single Sku row, the
     * one from the entry read last.
     */
    private static void insertOrReplaceSku(SQLiteDatabase db, SkuRecord record) {
        final ContentValues cv = record.toContentValues();
        try {
            long id = !(db instanceof SQLiteDatabase)?db.replace(
                    "Sku",
                    null,
                    cv):SQLiteInstrumentation.replace(db,
                    "Sku",
                    null,
                    cv);
            if (id < 0) {
                Log.w(TAG, "[insertOrReplace] failed. id: " + id);

            }
        } catch (Throwable t) {
            Log.e(TAG, "[insertOrReplace] error", t);
            throw Unchecked.of(t);
        }
    }

    /**
     * Each list holds CREATE INDEX statements built by Contract.getCreateIndexCommand from an
     * index name, a table and a column. This pair covers both SkuItem lookup columns and runs
     * second in step four.
     */
    static final class SkuItemIndexes {
        static final List indexes = Arrays.asList(
                Contract.getCreateIndexCommand("index_sku_item_guid", "SkuItem", "itemGuid"),
                Contract.getCreateIndexCommand("index_sku_item_sku_guid", "SkuItem", "skuGuid")
        );
    }

    /**
     * A single statement, for the skuGuid column of Sku, the column on which SKU rows are
     * replaced. It runs first in step four.
     */
    static final class SkuIndexes {
        static final List indexes = Collections.singletonList(
                Contract.getCreateIndexCommand("index_sku_guid", "Sku", "skuGuid")
        );
    }

    /**
     * Statements for productGuid and featureType of ProductMaskDetail. They run fourth in step
     * four, after the ProductMaskList pair.
     */
    static final class ProductMaskDetailIndexes {
        static final List indexes = Arrays.asList(
                Contract.getCreateIndexCommand("index_product_guid", "ProductMaskDetail", "productGuid"),
                Contract.getCreateIndexCommand("index_feature_type", "ProductMaskDetail", "featureType")
        );
    }

    /**
     * Indexes DownloadImage on url and on referenceId, the two columns of its unique pair. This
     * list runs last in step four.
     */
    static final class DownloadImageIndexes {
        static final List indexes = Arrays.asList(
                Contract.getCreateIndexCommand("index_downloaded_image_url", "DownloadImage", "url"),
                Contract.getCreateIndexCommand("index_downloaded_image_reference_id", "DownloadImage", "referenceId")
        );
    }

    /**
     * Indexes ProductMaskList on productGuid and featureType. This list runs third in step four.
     */
    static final class ProductMaskListIndexes {
        static final List indexes = Arrays.asList(
                Contract.getCreateIndexCommand("index_product_guid", "ProductMaskList", "productGuid"),
                Contract.getCreateIndexCommand("index_feature_type", "ProductMaskList", "featureType")
        );
    }

    /**
     * Gson shape of one SkuCache JsonString value. The migration reads type, skuGUID and items
     * from it directly and passes the whole payload to SkuRecord for the Sku row.
     */
    @Gsonlizable
    public static final class SkuPayload {

        private final long skuId;
        private final String type;
        private final String subType;
        private final String skuName;
        private final String skuLongName;
        private final String skuGUID;
        private final String vendor;
        private final long startDate;
        private final long endDate;
        private final long lastModified;
        private final List<SkuItemJson> items;
        private final List<Object> subItems;
        private final int statusCode;
        private final long customerId;
        private final String sourceCustomerId;
        private final String sourceVendor;
        private final String productId;
        private final boolean hide;
        private final SkuInfo info;
        private final ShadeMappings extraInfo;
        /**
         * "default" is a Java keyword, so SerializedName binds that JSON key to isDefault.
         * SkuRecord turns true into 1 and false into 0.
         */
        @SerializedName("default")
        private final boolean isDefault;

        private final String content_zip;
        private final String sku_images_room_zip;
        private final String sku_images_dfp_zip;
        private final String content_zip_md5;
        private final String sku_images_room_zip_md5;
        private final String sku_images_dfp_zip_md5;

        private final String hidden;

        /**
         * Defaults for any key missing from the JSON: -1 for numbers, empty strings, empty lists
         * and freshly built nested objects. Gson overwrites these final fields reflectively after
         * this constructor runs. Example: an entry with no "info" key still gives SkuRecord an
         * info JSON built from SkuInfo's defaults.
         */
        private SkuPayload() {
            skuId = -1;
            type = "";
            subType = "";
            skuName = "";
            skuLongName = "";
            skuGUID = "";
            vendor = "";
            startDate = -1;
            endDate = -1;
            lastModified = -1;
            items = Collections.emptyList();
            subItems = Collections.emptyList();
            statusCode = -1;
            customerId = -1;
            sourceCustomerId = "";
            sourceVendor = "";
            productId = "";
            hide = false;
            info = new SkuInfo();
            extraInfo = new ShadeMappings();
            isDefault = false;

            content_zip = "";
            sku_images_room_zip = "";
            sku_images_dfp_zip = "";
            content_zip_md5 = "";
            sku_images_room_zip_md5 = "";
            sku_images_dfp_zip_md5 = "";

            hidden = "";
        }

        /**
         * Value of extraInfo, holding two maps keyed by item GUID. SkuRecord stores it back as
         * JSON in the extraInfo column, and a missing map stays an empty map.
         */
        @Gsonlizable
        public static final class ShadeMappings {

            private final Map<String, String> shadeFinderV4ItemGuidToneMapping;
            private final Map<String, Object> shadeFinderV4ItemGuidWcldMapping;

            ShadeMappings() {
                shadeFinderV4ItemGuidToneMapping = Collections.emptyMap();
                shadeFinderV4ItemGuidWcldMapping = Collections.emptyMap();
            }
        }

        /**
         * Value of info, stored by SkuRecord as JSON text in the info column. Its constructor
         * fills room and extraskuinfo, so those defaults reach the stored JSON when the cached
         * entry omitted them.
         */
        @Gsonlizable
        public static final class SkuInfo {
            public final SkuAttributes.VersionedSkuList room;
            public final ExtraSkuInfo extraskuinfo;

            /**
             * Nested info flags. An info object without extraskuinfo is re-serialized with
             * editMode true and liveMode false, the values its constructor sets.
             */
            @Gsonlizable
            static final class ExtraSkuInfo {
                public final boolean editMode;
                public final boolean liveMode;

                ExtraSkuInfo() {
                    this.editMode = true;
                    this.liveMode = false;
                }
            }

            SkuInfo() {
                room = new SkuAttributes.VersionedSkuList();
                extraskuinfo = new ExtraSkuInfo();
            }
        }
    }

    /**
     * Row image of one Sku table entry. Every field is final and set once from the payload, so
     * toContentValues can turn the same record into ContentValues any number of times.
     */
    public static final class SkuRecord {

        private final long   skuId;
        private final String skuGuid;
        private final String skuName;
        private final String skuLongName;
        private final int    defaultFlag;
        private final String vendor;
        private final long   startDate;
        private final long   endDate;
        private final String featureType;
        private final String featureSubtype;
        private final long   lastModified;
        private final String infoJson;      // SkuPayload.SkuInfo
        private final long   customerId;
        private final int    isDeleted;
        private final String extraInfoJson; // SkuPayload.ShadeMappings
        private final String hidden;

        /**
         * Copies scalar fields one to one, renaming type to featureType and subType to
         * featureSubtype. It re-serializes the nested info and extraInfo objects into JSON text
         * for the two TEXT columns.
         */
        public SkuRecord(final SkuPayload payload) {
            this.skuId = payload.skuId;
            this.featureType = payload.type;
            this.featureSubtype = payload.subType;
            this.skuName = payload.skuName;
            this.skuLongName = payload.skuLongName;
            this.skuGuid = payload.skuGUID;
            this.vendor = payload.vendor;
            this.startDate = payload.startDate;
            this.endDate = payload.endDate;
            this.lastModified = payload.lastModified;
            this.customerId = payload.customerId;
            // Because of this step, the info column holds the parsed form with defaults filled in,
            // not the original text from SkuCache.
            this.infoJson = GsonHelper.GSON_NO_EMPTY_STRING.toJson(payload.info);
            this.extraInfoJson = GsonHelper.GSON_NO_EMPTY_STRING.toJson(payload.extraInfo);

            // Migrated rows keep the cached default flag and are always written with isDeleted 0.
            this.defaultFlag =
                    payload.isDefault ? 1 : 0;
            this.isDeleted = 0;
            this.productId = payload.productId;
            this.hidden = payload.hidden;
        }

        private final String productId;
        /**
         * Builds a new ContentValues on each call, keyed by the Sku column names from step three.
         * It sets sixteen of the table's seventeen columns and leaves _id to AUTOINCREMENT.
         */
        public final ContentValues toContentValues() {
            ContentValues cv = new ContentValues();
            cv.put("skuId", skuId);
            // The skuGuid column is NOT NULL, so a payload whose skuGUID was a JSON null fails the
            // insert, and insertOrReplaceSku logs the failure.
            cv.put("skuGuid", skuGuid);
            cv.put("name", skuName);
            cv.put("longName", skuLongName);
            cv.put("isDefault", defaultFlag);
            cv.put("vendor", vendor);
            cv.put("startDate", startDate);
            cv.put("endDate", endDate);
            cv.put("featureType", featureType);
            cv.put("featureSubtype", featureSubtype);
            cv.put("lastModified", lastModified);
            cv.put("info", infoJson);
            cv.put("customerId", customerId);
            cv.put("isDeleted", isDeleted);
            cv.put("extraInfo", extraInfoJson);
            cv.put("hidden", hidden);
            return cv;
        }
    }

    /**
     * Flattened form of one item for the SkuItem table. The nested ItemContent lists are reduced
     * to single strings by name lookup, and the parent SKU's guid is attached.
     */
    @Gsonlizable
    public static final class SkuItemRecord {
        private final String guid;           // SkuItem.itemGuid
        private final String skuGuid;
        private final int    isHot;
        private final String freeSampleUrl;
        private final String shoppingUrl;
        private final String moreInfoUrl;
        private final String itemDescription;
        private final int    isDeleted;
        private final String itemThumbnailPath;
        private final String itemThumbnailIndexedPath;
        private final String itemPaletteThumbnail;
        private final String displayColorList;
        private final String colorNumber;
        private final String itemName;
        private final String itemLongName;
        private final String isIntensitySliderHidden;
        private final String isRadiusSliderHidden;
        private final String isHiddenIntensitySliderHidden;
        private final String isShineIntensitySliderHidden;

        private final String customerInfo;

        /**
         * Requires itemJson.info and info.itemContent to be non-null. They come from the
         * no-argument constructors unless the JSON sets them to null, in which case a
         * NullPointerException reaches the migration loop and ends it.
         */
        SkuItemRecord(final String skuGuid, final SkuItemJson itemJson) {
            this.guid = itemJson.itemGUID;
            this.skuGuid = skuGuid;
            this.isHot = itemJson.hot ? 1 : 0;
            this.freeSampleUrl = itemJson.freeSampleURL;
            this.shoppingUrl = itemJson.shoppingURL;
            this.moreInfoUrl = itemJson.moreInfoURL;
            this.itemDescription = itemJson.itemDescription;
            // customerInfo is kept as its JSON text, and a missing value becomes an empty string.
            // Example: an object {"a":1} is stored as the text {"a":1}.
            this.customerInfo = itemJson.customerInfo == null ? "" : itemJson.customerInfo.toString();
            this.isDeleted = 0;
            this.itemThumbnailPath = itemJson.info.itemContent.thumbnailPath();
            this.itemThumbnailIndexedPath = itemJson.info.itemContent.thumbnailIndexedPath();
            this.itemPaletteThumbnail = itemJson.info.itemContent.paletteThumbnail();
            this.displayColorList = itemJson.info.itemContent.displayColorList();
            // Only the first palette's color number is kept, and an empty palette list gives "".
            // Example: palettes [P1, P2] store P1.attr_color_number.
            this.colorNumber = MoreCollections.isEmpty(itemJson.info.itemContent.palettes) ? "" : itemJson.info.itemContent.palettes.get(0).attr_color_number;
            this.itemName = itemJson.info.itemContent.itemName();
            this.itemLongName = itemJson.info.itemContent.itemLongName();
            // The slider flags stay Strings taken from attr_hidden; a missing input attribute
            // gives "".
            this.isIntensitySliderHidden = itemJson.info.itemContent.intensitySliderHidden();
            this.isRadiusSliderHidden = itemJson.info.itemContent.radiusSliderHidden();
            this.isHiddenIntensitySliderHidden = itemJson.info.itemContent.hiddenIntensitySliderHidden();
            this.isShineIntensitySliderHidden = itemJson.info.itemContent.shineIntensitySliderHidden();
        }

        /**
         * Writes every SkuItem column except _id. The seven NOT NULL columns receive the lookup
         * results, which are "" rather than null unless the JSON itself held a null attribute
         * value.
         */
        public final ContentValues toContentValues() {
            ContentValues cv = new ContentValues();
            cv.put("itemGuid", this.guid);
            cv.put("skuGuid", this.skuGuid);
            cv.put("isHot", this.isHot);
            cv.put("freeSampleUrl", this.freeSampleUrl);
            cv.put("shoppingUrl", this.shoppingUrl);
            cv.put("moreInfoUrl", this.moreInfoUrl);
            cv.put("itemDescription", this.itemDescription);
            cv.put("customerInfo", this.customerInfo);
            cv.put("isDeleted", this.isDeleted);
            cv.put("itemThumbnailPath", this.itemThumbnailPath);
            cv.put("itemThumbnailIndexedPath", this.itemThumbnailIndexedPath);
            cv.put("itemPaletteThumbnail", this.itemPaletteThumbnail);
            cv.put("displayColorList", this.displayColorList);
            cv.put("colorNumber", this.colorNumber);
            cv.put("itemName", this.itemName);
            cv.put("itemLongName", this.itemLongName);
            cv.put("isIntensitySliderHidden", this.isIntensitySliderHidden);
            cv.put("isRadiusSliderHidden", this.isRadiusSliderHidden);
            cv.put("isHiddenIntensitySliderHidden", this.isHiddenIntensitySliderHidden);
            cv.put("isShineIntensitySliderHidden", this.isShineIntensitySliderHidden);
            return cv;
        }
    }

    /**
     * Gson shape of one element of the payload's items list. SkuItemRecord takes itemGUID, the
     * three URLs, hot, itemDescription, customerInfo and info from it.
     */
    @Gsonlizable
    public static final class SkuItemJson {
        public final String itemGUID;               // -- SkuItem.itemGuid
        public final String freeSampleURL;          // -- SkuItem.freeSampleUrl
        public final String shoppingURL;            // -- SkuItem.shoppingUrl
        public final String moreInfoURL;            // -- SkuItem.moreInfoUrl
        public final boolean hot;                   // -- SkuItem.isHot
        public final String shadeId;
        public final ItemInfo info;
        public final String itemThumbnailURL;
        public final String itemDescription;            // -- SkuItem.itemDescription
        /**
         * Kept as a raw JsonElement, so any JSON shape is accepted here. SkuItemRecord stores its
         * text form.
         */
        public final JsonElement customerInfo;

        /**
         * Defaults for keys missing from the JSON. customerInfo alone defaults to null, which
         * SkuItemRecord maps to an empty string.
         */
        private SkuItemJson() {
            itemGUID = "";
            freeSampleURL = "";
            shoppingURL = "";
            moreInfoURL = "";
            hot = false;
            shadeId = "";
            info = new ItemInfo();

            itemThumbnailURL = "";
            itemDescription = "";
            customerInfo = null;
        }

        @Gsonlizable
        public static final class ItemInfo {
            public final ItemContent itemContent;

            private ItemInfo() {
                itemContent = new ItemContent();
            }

            @Gsonlizable
            public static final class ItemContent {
                public final List<Object> button;
                public final List<SkuAttributes.ImageAttribute> image;      // -- SkuItem.itemThumbnailPath SkuItem.itemThumbnailIndexedPath SkuItem.itemPaletteThumbnail
                public final List<SkuAttributes.TextAttribute> text;        // -- SkuItem.itemName SkuItem.itemLongName
                public final List<SkuAttributes.DisplayColorAttribute> display_color;               // -- SkuItem.displayColorList
                public final List<SkuAttributes.InputAttribute> input;      // -- SkuItem.isIntensitySliderHidden SkuItem.isRadiusSliderHidden SkuItem.isHiddenIntensitySliderHidden SkuItem.isShineIntensitySliderHidden
                /**
                 * The JSON key "palette" binds to palettes. SkuItemRecord uses only its first
                 * entry.
                 */
                @SerializedName("palette")
                public final List<PaletteInfo> palettes;
                @SerializedName("color")
                public final List<Object> colors;

                private ItemContent() {
                    button = Collections.emptyList();
                    image = Collections.emptyList();
                    text = Collections.emptyList();
                    display_color = Collections.emptyList();
                    input = Collections.emptyList();
                    palettes = Collections.emptyList();
                    colors = Collections.emptyList();
                }

                /**
                 * Returns attr_path of the first image whose attr_name equals attrName exactly, or
                 * "" when none matches. Any Throwable, such as a NullPointerException from a null
                 * list, is logged at debug level and also yields "". Example: image
                 * [{item_thumbnail, a.png}, {item_thumbnail, b.png}] gives a.png.
                 */
                private String findImagePath(final String attrName) {
                    String path = "";
                    try {
                        final Optional<SkuAttributes.ImageAttribute> optImage = FluentIterable
                                .from(image)
                                .filter(imageAttribute -> attrName.equals(imageAttribute.attr_name))
                                .first();
                        if (optImage.isPresent()) {
                            path = optImage.get().attr_path;
                        }
                    } catch (Throwable t) {
                        Log.d(TAG, "[getImage]", t);
                    }
                    return path;
                }

                /**
                 * Same first-match lookup over the text entries, but it returns attr_value instead
                 * of attr_path. A matching entry whose attr_value is null yields null, not "".
                 */
                private String findText(final String attrName) {
                    String path = "";
                    try {
                        final Optional<SkuAttributes.TextAttribute> optText = FluentIterable
                                .from(text)
                                .filter(textAttribute -> attrName.equals(textAttribute.attr_name))
                                .first();
                        if (optText.isPresent()) {
                            path = optText.get().attr_value;
                        }
                    } catch (Throwable t) {
                        Log.d(TAG, "[getText]", t);
                    }
                    return path;
                }

                /**
                 * Same lookup over the input entries, returning attr_hidden of the first match.
                 * Example: input [{item_radius_slider, "1"}] makes radiusSliderHidden() return "1"
                 * and intensitySliderHidden() return "".
                 */
                private String findInputHidden(final String attrName) {
                    String hidden = "";
                    try {
                        final Optional<SkuAttributes.InputAttribute> optInput = FluentIterable
                                .from(input)
                                .filter(inputAttribute -> attrName.equals(inputAttribute.attr_name))
                                .first();
                        if (optInput.isPresent()) {
                            hidden = optInput.get().attr_hidden;
                        }
                    } catch (Throwable t) {
                        Log.d(TAG, "[getInput]", t);
                    }
                    return hidden;
                }

                /**
                 * Each public accessor fixes the attribute name passed to one of the three
                 * lookups. The names must match the JSON attr_name values exactly, including case.
                 */
                public final String thumbnailPath() {
                    return findImagePath("item_thumbnail");
                }

                public final String thumbnailIndexedPath() {
                    return findImagePath("item_thumbnail_indexed");
                }

                public final String paletteThumbnail() {
                    return findImagePath("item_palette_thumbnail");
                }

                public final String itemName() {
                    return findText("item_name");
                }

                public final String itemLongName() {
                    return findText("item_long_name");
                }

                /**
                 * Unlike the other accessors, this one does not match by name: it takes
                 * attr_color_list from the first display_color entry. Guava's first() throws
                 * NullPointerException on a null first element, and the catch turns that into "".
                 */
                public final String displayColorList() {
                    String colorList = "";
                    try {
                        final Optional<SkuAttributes.DisplayColorAttribute> optColor =
                                FluentIterable
                                        .from(display_color)
                                        .first();
                        if (optColor.isPresent()) {
                            colorList = optColor.get().attr_color_list;
                        }
                    } catch (Throwable t) {
                        Log.d(TAG, "[getDisplayColor]", t);
                    }
                    return colorList;
                }

                /**
                 * The four slider accessors feed the four slider columns of SkuItem, in the same
                 * order as the constructor assigns them.
                 */
                public final String intensitySliderHidden() {
                    return findInputHidden("item_intensity_slider");
                }

                public final String radiusSliderHidden() {
                    return findInputHidden("item_radius_slider");
                }

                public final String hiddenIntensitySliderHidden()
                {
                    return findInputHidden("item_hidden_intensity_slider");
                }

                public final String shineIntensitySliderHidden() {
                    return findInputHidden("item_shine_intensity_slider");
                }
            }
        }
    }

    /**
     * Gson shape of one palette entry of ItemContent. SkuItemRecord reads attr_color_number from
     * the first entry, and missing keys default to empty strings and empty lists.
     */
    @Gsonlizable
    public static final class PaletteInfo {

        public final String attr_sku_guid;
        public final String attr_guid;
        public final String attr_thumbnail;
        public final String attr_color_number;
        public final String attr_subtype;
        public final String attr_color_intensities;
        public final String attr_shine_intensities;
        public final String attr_hair_dye_mode;
        public final String attr_transparency;
        public final String attr_light;
        public final String attr_diffuse;
        public final String attr_reflection;
        public final String attr_contrast;
        public final String attr_roughness;
        public final String attr_finish_type;
        public final List<Object> name;
        public final List<Object> patterns;
        public final List<Object> colors;
        public final List<Object> engine_colors;
        public final List<Object> shimmer_intensities;
        public final List<Object> color_is_shimmers;
        public final List<Object> styles;
        public final List<Object> supported_patterns;
        public final List<Object> textures;

        private PaletteInfo() {
            attr_sku_guid = "";
            attr_guid = "";
            attr_thumbnail = "";
            attr_color_number = "";
            attr_subtype = "";
            attr_color_intensities = "";
            attr_shine_intensities = "";
            attr_hair_dye_mode = "";
            attr_transparency = "";
            attr_light = "";
            attr_diffuse = "";
            attr_reflection = "";
            attr_contrast = "";
            attr_roughness = "";
            attr_finish_type = "";
            name = Collections.emptyList();
            patterns = Collections.emptyList();
            colors = Collections.emptyList();
            engine_colors = Collections.emptyList();
            shimmer_intensities = Collections.emptyList();
            color_is_shimmers = Collections.emptyList();
            styles = Collections.emptyList();
            supported_patterns = Collections.emptyList();
            textures = Collections.emptyList();
        }
    }

    /**
     * Groups the small attribute records found in item content and SKU info. Each has a
     * no-argument constructor that Gson uses, so absent keys read as empty strings or an empty
     * list.
     */
    public static final class SkuAttributes {
        @Gsonlizable
        public static final class InputAttribute {
            public final String attr_item_guid;
            public final String attr_name;
            public final String attr_hidden;

            private InputAttribute() {
                attr_item_guid = "";
                attr_name = "";
                attr_hidden = "";
            }
        }

        @Gsonlizable
        public static final class DisplayColorAttribute {
            public final String attr_item_guid;
            public final String attr_color_list;

            private DisplayColorAttribute() {
                attr_item_guid = "";
                attr_color_list = "";
            }
        }

        @Gsonlizable
        public static final class TextAttribute {
            public final String attr_item_guid;
            public final String attr_subitem_guid;
            public final String attr_name;
            public final String attr_path;
            public final String attr_value;

            private TextAttribute() {
                attr_item_guid = "";
                attr_subitem_guid = "";
                attr_name = "";
                attr_path = "";
                attr_value = "";
            }
        }

        @Gsonlizable
        public static final class ImageAttribute {
            public final String attr_item_guid;
            public final String attr_name;
            public final String attr_path;

            private ImageAttribute() {
                attr_item_guid = "";
                attr_name = "";
                attr_path = "";
            }
        }

        @Gsonlizable
        public static final class VersionedSkuList {
            public final String attr_version;
            public final List<Object> skus;

            VersionedSkuList() {
                attr_version = "";
                skus = Collections.emptyList();
            }
        }
    }
}
