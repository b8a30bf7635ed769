/*
 * Reads and deletes the wearing-style rows of one SKU set in the SkuSetWearingStyle table. A read
 * turns each row's Metadata JSON, plus the set and style ids, into a SkuSetWearingStyle through
 * Gson. Both methods must run on a worker thread, and each logs any failure and rethrows it as an
 * unchecked exception.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.BaseDao;
import com.google.common.collect.ImmutableList;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SkuSetWearingStyleDao {
  private static final String TAG = "SkuSetWearingStyleDao";
  private static final String TABLE_NAME_SkuSetWearingStyle = "SkuSetWearingStyle";

  /**
   * Returns an immutable list in cursor order, or an empty list when the query gives no valid
   * cursor; the cursor is closed on every path.
   */
  public static List<SkuSetWearingStyle> getBySkuSetId(
      SQLiteDatabase db, String skuSetId) {
    Threads.assertWorkerThread();
    Objects.requireNonNull(db);
    Objects.requireNonNull(skuSetId);

    Cursor c = null;
    try {
      c =
          BaseDao.getQueryCursor(
              db,
              TABLE_NAME_SkuSetWearingStyle,
              Contract.SkuSetWearingStyle.ALL_COLUMNS,
              new String[] {
                  "SkuSetId"
              },
              new String[] {
                  skuSetId
              }
          );
      if (!DBUtility.isValid(c)) {
        return Collections.emptyList();
      } else {
        final ImmutableList.Builder<SkuSetWearingStyle> builder = ImmutableList.builder();
        // The loop reads the current row before advancing, so it relies on a valid cursor already
        // being on its first row.
        do {
          final String wearingStyleGuid =
              BaseDao.getString(c, "WearingStyleGuid");

          final String metadata =
              BaseDao.getString(c, "Metadata");

          // The stored metadata JSON is completed with the ids before it is mapped to the model.
          final JsonObject obj = GsonHelper.GSON_NO_EMPTY_STRING.fromJson(
              metadata, JsonObject.class);
          // The ids are added after parsing, so they replace any same-named keys stored in the
          // metadata.
          obj.addProperty("skuSetGuid", skuSetId);
          obj.addProperty("wearingStyleGuid", wearingStyleGuid);
          final SkuSetWearingStyle skuSetWearingStyle =
              GsonHelper.GSON_NO_EMPTY_STRING.fromJson(
                  obj, SkuSetWearingStyle.class);

          builder.add(skuSetWearingStyle);
        } while (c.moveToNext());
        return builder.build();
      }
    } catch (Throwable e) { 
      Log.e(TAG, "[getBySkuSetId] failed", e);
      throw Unchecked.of(e);
    } finally {
      IO.closeNoThrow(c);
    }
  }

  /**
   * Returns true whenever the delete runs, even if no row matched and rowsAffected is 0; failures
   * are thrown, never reported as false.
   */
  public static boolean deleteBySkuSetId(
      SQLiteDatabase db,
      String skuSetId) {
    Threads.assertWorkerThread();
    Objects.requireNonNull(db);
    Objects.requireNonNull(skuSetId);

    try {
      final int deletedRows =
          BaseDao.deleteByTextColumn(db,
              TABLE_NAME_SkuSetWearingStyle,
              "SkuSetId", 
              skuSetId);

      Log.d(TAG, "[delete] skuSetId=" + skuSetId + ", rowsAffected=" + deletedRows);
      return true;
    } catch (Throwable e) { 
      Log.e(TAG, "[delete] failed", e);
      throw Unchecked.of(e);
    }
  }
}
