/*
 * Loads and deletes the supported patterns stored for a SKU set, through BaseDao helpers for the
 * query and the delete. Each method calls Threads.assertWorkerThread and rejects null arguments
 * before touching the database. Loading turns each row's Metadata JSON into a
 * SkuSetSupportedPattern after adding the set id and the row's own pattern guid to that JSON, and
 * returns an immutable list.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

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

public final class SkuSetSupportedPatternDao {

    private static final String TAG = "SkuSetSupportedPatternDao";

    @NonNull
    public static List<SkuSetSupportedPattern> getBySkuSetId(@NonNull final SQLiteDatabase db, @NonNull final String skuSetId) {
        Threads.assertWorkerThread();
        // A null db or id fails fast with a NullPointerException before any cursor is opened.
        Objects.requireNonNull(db);
        Objects.requireNonNull(skuSetId);
        Cursor c = null;
        try {
            // Column names and values go in as parallel arrays, pairing SkuSetId with the given
            // id.
            c = BaseDao.getQueryCursor(
                    db,
                    "SkuSetSupportedPattern",
                    Contract.SkuSetSupportedPattern.ALL_COLUMNS,
                    new String[]{"SkuSetId"},
                    new String[]{skuSetId});
            if (DBUtility.isValid(c)) {
                final ImmutableList.Builder<SkuSetSupportedPattern> patterns = ImmutableList.builder();
                do {
                    final String supportedPatternGuid = BaseDao.getString(c, "SupportedPatternGuid");
                    // A NULL or non-object Metadata value makes the parse or addProperty fail,
                    // which aborts the whole call through the catch below.
                    final String metadata = BaseDao.getString(c, "Metadata");
                    // The row's ids are merged into the metadata JSON before deserializing.
                    final JsonObject jsonObj = GsonHelper.GSON_NO_EMPTY_STRING.fromJson(metadata, JsonObject.class);
                    // addProperty overwrites any key of the same name already in the metadata, so
                    // the row's ids always win; for example, {"pattern_guid":"p1"} for set s1
                    // becomes {"pattern_guid":"p1","skuSetGuid":"s1","supportedPatternGuid":...}.
                    jsonObj.addProperty("skuSetGuid", skuSetId);
                    jsonObj.addProperty("supportedPatternGuid", supportedPatternGuid);
                    patterns.add(GsonHelper.GSON_NO_EMPTY_STRING.fromJson(jsonObj, SkuSetSupportedPattern.class));
                } while (c.moveToNext());
                // ImmutableList, so callers cannot change the result; the empty case returns
                // Collections.emptyList, which is also unmodifiable.
                return patterns.build();
            }
        } catch (final Throwable e) {
            Log.e(TAG, "[getBySkuSetId] failed", e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(c);
        }
        return Collections.emptyList();
    }

    /**
     * Returns true for any number of deleted rows, zero included; only an exception marks failure,
     * and it is logged and rethrown unchecked.
     */
    public static boolean deleteBySkuSetId(@NonNull final SQLiteDatabase db, @NonNull final String skuSetId) {
        Threads.assertWorkerThread();
        Objects.requireNonNull(db);
        Objects.requireNonNull(skuSetId);
        try {
            final int rowsAffected =
                    BaseDao.deleteByTextColumn(db, "SkuSetSupportedPattern", "SkuSetId", skuSetId);

            Log.d(TAG, "[delete] skuSetId=" + skuSetId + ", rowsAffected=" + rowsAffected);
            return true;
        } catch (final Throwable e) {
            Log.e(TAG, "[delete] failed", e);
            throw Unchecked.of(e);
        }
    }
}
