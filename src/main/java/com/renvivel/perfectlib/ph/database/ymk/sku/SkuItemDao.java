/*
 * Reads and writes SkuData rows of the SkuItem table. The finders build a selection and call
 * query, which runs it, converts the cursor through fromCursor and closes the cursor;
 * getBySkuGuids calls findBySkuGuid once per guid. Every method except fromCursor asserts a worker
 * thread, either directly or through findBySkuGuid. Writes go to the table named by
 * YMKDatabase.getMutableTableName, while query reads the table named SkuItem.
 */
package com.renvivel.perfectlib.ph.database.ymk.sku;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SkuItemDao
{

    public static List<SkuData> fromCursor(final Cursor c)
    {
        // An invalid cursor yields an empty, immutable list.
        if (!DBUtility.isValid(c))
        {
            return Collections.emptyList();
        }

        // Rows are collected into a growing array that is wrapped as an immutable list at the end.
        Object[] rls = new Object[4];
        int count = 0;

        // The first row is read before any moveToNext, so the cursor must already sit on its first
        // row once isValid accepts it.
        do
        {
            final SkuData.Builder pb = SkuData.builder();
            pb.itemGuid = c.getString(c.getColumnIndex("itemGuid"));
            pb.skuGuid = c.getString(c.getColumnIndex("skuGuid"));
            final int isHot = c.getInt(c.getColumnIndex("isHot"));
            // Any value other than 1 is normalized to 0; for example, 2 becomes 0.
            pb.isHot = isHot == 1 ? 1 : 0;
            pb.freeSampleUrl = c.getString(c.getColumnIndex("freeSampleUrl"));
            pb.shoppingUrl = c.getString(c.getColumnIndex("shoppingUrl"));
            pb.moreInfoUrl = c.getString(c.getColumnIndex("moreInfoUrl"));

            pb.itemDescription = c.getString(c.getColumnIndex("itemDescription"));
            pb.customerInfo = c.getString(c.getColumnIndex("customerInfo"));

            pb.itemThumbnailPath = c.getString(c.getColumnIndex("itemThumbnailPath"));
            pb.itemThumbnailIndexedPath = c.getString(c.getColumnIndex("itemThumbnailIndexedPath"));
            pb.itemPaletteThumbnail = c.getString(c.getColumnIndex("itemPaletteThumbnail"));
            pb.displayColorList = c.getString(c.getColumnIndex("displayColorList"));
            pb.colorNumber = c.getString(c.getColumnIndex("colorNumber"));
            pb.itemName = c.getString(c.getColumnIndex("itemName"));
            pb.itemLongName = c.getString(c.getColumnIndex("itemLongName"));
            pb.isIntensitySliderHidden = c.getString(c.getColumnIndex("isIntensitySliderHidden"));
            pb.isRadiusSliderHidden = c.getString(c.getColumnIndex("isRadiusSliderHidden"));
            pb.isHiddenIntensitySliderHidden = c.getString(c.getColumnIndex("isHiddenIntensitySliderHidden"));
            pb.isShineIntensitySliderHidden = c.getString(c.getColumnIndex("isShineIntensitySliderHidden"));

            pb.extraData = c.getString(c.getColumnIndex("extraData"));
            final SkuData item = new SkuData(pb);
            if (rls.length < count + 1)
            {
                // Grows by about half plus one. With 4 slots full, storing the fifth row gives
                // max(4 + 2 + 1, 5) = 7 slots, and the next growth gives 7 + 3 + 1 = 11.
                rls = Arrays.copyOf(rls, Math.max(rls.length + (rls.length >> 1) + 1, count + 1));
            }
            rls[count++] = item;
        }
        while (c.moveToNext());

        // Trims the array to count and copies it into an immutable list; the raw cast turns it
        // back into List<SkuData>.
        return (List) ImmutableList.copyOf(Arrays.copyOf(rls, count));
    }

    public static Optional<SkuData> findByItemGuid(final SQLiteDatabase db,
                                                   final String itemGuid)
    {
        Threads.assertWorkerThread();

        // The limit of "1" returns at most one row. With no order given, which match that is stays
        // unspecified, and unlike findBySkuGuid deleted rows are not filtered out.
        final List<SkuData> rls = query(db, Contract.SkuItem.ALL_COLUMNS,
                "itemGuid=?",
                new String[]{itemGuid},
                null,
                "1");

        return MoreCollections.isEmpty(rls) ? Optional.<SkuData>absent() : Optional.of(rls.get(0));
    }

    /**
     * Stores the item, replacing the sku's row of the same item.
     */
    public static void insertOrReplace(final SQLiteDatabase db, final SkuData item)
    {
        Threads.assertWorkerThread();
        // replace returns -1 on error. Such a failure is only logged as a warning, and the caller
        // is not told.
        if (db.replace(YMKDatabase.getMutableTableName(db, "SkuItem"), null, item.toContentValues()) < 0) {
            Log.w("SkuItemDao", "[insertOrReplace] failed, itemGuid=" + item.getSkuItemGuid());
        }
    }

    /**
     * The items of the skus that are not marked deleted, sku by sku.
     */
    public static List<SkuData> getBySkuGuids(final SQLiteDatabase db, final List<String> skuGuids)
    {
        final List<SkuData> items = new ArrayList<>();
        // One query runs per guid, so the results follow the order of skuGuids. A duplicated guid
        // repeats its items, and an empty list gives an empty, modifiable list.
        for (String skuGuid : skuGuids) {
            items.addAll(findBySkuGuid(db, skuGuid));
        }
        return items;
    }

    public static List<SkuData> findBySkuGuid(final SQLiteDatabase db,
                                              final String skuGuid)
    {
        Threads.assertWorkerThread();

        return query(db, Contract.SkuItem.ALL_COLUMNS,
                "skuGuid=? AND isDeleted=?",
                new String[]{skuGuid, "0"},
                "_id ASC",
                null);
    }

    public static List<SkuData> query(final SQLiteDatabase db,
                                      final String[] columns,
                                      final String selection,
                                      final String[] selectionArgs,
                                      final String orderBy,
                                      final String limit)
    {
        Threads.assertWorkerThread();

        Cursor c = null;
        try
        {
            c = db.query("SkuItem",
                    columns, selection,
                    selectionArgs,
                    null,
                    null,
                    orderBy,
                    limit);
            // All rows are copied into SkuData objects before the finally block closes the cursor.
            return fromCursor(c);
        }
        catch (Throwable e)
        {
            // The error is logged and then rethrown unchanged. Because the try block throws only
            // unchecked exceptions, rethrowing the Throwable compiles without a throws clause.
            Log.e("SkuItemDao", "[get] error", e);
            throw e;
        }
        finally
        {
            // Runs on both the success and the failure path, after fromCursor has already copied
            // every row out of the cursor.
            IO.closeNoThrow(c);
        }
    }
}
