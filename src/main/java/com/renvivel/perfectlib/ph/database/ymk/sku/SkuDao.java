/*
 * Gives static read and write access to the Sku table. Full-row reads go through queryByArgs and
 * then fromCursor, which turns each cursor row into a Sku through the Builder. Lighter reads
 * return only guids, a presence check, or a guid-to-lastModified map. Deletion is either soft,
 * where markAsDeleted sets isDeleted=1 and readers filter on isDeleted=0 unless told to include
 * deleted rows, or hard, through deleteBySkuGuid and deleteAll. Most methods assert that they run
 * on a worker thread. Failures are logged and rethrown through Unchecked.of, and cursors are
 * closed in finally blocks.
 */
package com.renvivel.perfectlib.ph.database.ymk.sku;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@Instrumented
public final class SkuDao {

    private static final String CLASS_NAME = SkuDao.class.getSimpleName();

    /**
     * Retrieve an object of {@link Sku} from {@code Sku} table via {@code skuGuid}.
     *
     * @return If Sku is absent, {@link Optional#absent()} is returned.
     */
    public static Optional<Sku> findBySkuGuid(
            SQLiteDatabase db, String skuGuid, boolean includeDeleted) {
        // With includeDeleted false, soft-deleted rows are skipped, so a guid that exists only
        // with isDeleted=1 gives absent.
        Threads.assertWorkerThread();

        String[] args;
        String script;

        if (includeDeleted) {
            args = new String[]{skuGuid};
            script = "skuGuid=?";
        } else {
            args = new String[]{skuGuid, "0"};
            script = "skuGuid=? AND isDeleted=?";
        }

        // The limit "1" returns at most one row; if several rows share the guid, the first one
        // SQLite returns is used.
        final List<Sku> skuList =
                queryByArgs(db, script, args, "1");

        return MoreCollections.isEmpty(skuList)
                ? Optional.<Sku>absent() : Optional.of(skuList.get(0));
    }

    /**
     * Excludes soft-deleted skus.
     */
    public static Optional<Sku> get(SQLiteDatabase db, String skuGuid) {
        return findBySkuGuid(db, skuGuid, false);
    }

    /**
     * The do-while reads the current row before the first moveToNext, so the cursor must already
     * be on its first row once isValid passes. An invalid or empty cursor gives an empty list;
     * otherwise the result is an immutable list in cursor order.
     */
    private static List<Sku> fromCursor(Cursor cursor) {
        if (!DBUtility.isValid(cursor)) {
            return Collections.emptyList();
        }

        final ImmutableList.Builder<Sku> listBuilder = ImmutableList.builder();

        do {

            // Columns are looked up by name, so the column order of the query, whether
            // Contract.Sku.ALL_COLUMNS or SELECT *, does not matter.
            final long id = cursor.getLong(cursor.getColumnIndex("skuId"));

            final String guid = cursor.getString(cursor.getColumnIndex("skuGuid"));

            final String skuName = cursor.getString(cursor.getColumnIndex("name"));

            final String longName = cursor.getString(cursor.getColumnIndex("longName"));

            final int isDefault = cursor.getInt(cursor.getColumnIndex("isDefault"));

            final String vendor = cursor.getString(cursor.getColumnIndex("vendor"));

            final long startTime = cursor.getLong(cursor.getColumnIndex("startDate"));

            final long endTime = cursor.getLong(cursor.getColumnIndex("endDate"));

            final String type = cursor.getString(cursor.getColumnIndex("featureType"));

            final String subType = cursor.getString(cursor.getColumnIndex("featureSubtype"));

            final long lastModified =
                    cursor.getLong(cursor.getColumnIndex("lastModified"));

            final String info = cursor.getString(cursor.getColumnIndex("info"));

            final long itemCustomerId =
                    cursor.getLong(cursor.getColumnIndex("customerId"));

            final int isDeleted = cursor.getInt(cursor.getColumnIndex("isDeleted"));

            final String extraInfo = cursor.getString(cursor.getColumnIndex("extraInfo"));

            final String hidden = cursor.getString(cursor.getColumnIndex("hidden"));

            // setDefault and setDeleted turn the integer columns into 0 or 1 on the way in.
            final Sku sku =
                    Sku.builder()
                            .setSkuId(id)
                            .setSkuGuid(guid)
                            .setSkuName(skuName)
                            .setSkuLongName(longName)
                            .setDefault(isDefault)
                            .setVendor(vendor)
                            .setStartDate(startTime)
                            .setEndDate(endTime)
                            .setType(type)
                            .setSubType(subType)
                            .setLastModified(lastModified)
                            .setInfo(info)
                            .setCustomerId(itemCustomerId)
                            .setDeleted(isDeleted)
                            .setExtraInfo(extraInfo)
                            .setHidden(hidden)
                            .build();

            listBuilder.add(sku);

        } while (cursor.moveToNext());

        return listBuilder.build();
    }

    /**
     * Returns every soft-deleted row with no limit; SkuDbHelper.removeDeletedContent walks this
     * list to purge rows.
     */
    static List<Sku> getDeleted(SQLiteDatabase db) {
        Threads.assertWorkerThread();
        return queryByArgs(db, "isDeleted=?", new String[]{"1"}, null);
    }

    /**
     * Runs a DISTINCT query on the skuGuid column alone, so each guid appears at most once. The
     * result is a mutable list, empty when nothing matches.
     */
    private static List<String> getSkuGuids(
            SQLiteDatabase db, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final List<String> skuGuidList = new ArrayList<>();

        try {
            cursor = SQLiteInstrumentation.query(db, true, "Sku",
                    new String[]{"skuGuid"},
                    selection, selectionArgs,
                    null, null, null, null);

            if (DBUtility.isValid(cursor)) {
                do {
                    skuGuidList.add(cursor.getString(cursor.getColumnIndex("skuGuid")));
                } while (cursor.moveToNext());
            }
        } catch (Throwable throwable) {
            Log.e(CLASS_NAME, "[getIds]", throwable);
            // Rethrown after logging, so callers inside a transaction see the failure instead of
            // an empty result.
            throw Unchecked.of(throwable);
        } finally {
            // The cursor is still null if the query itself threw, so the close in finally has to
            // handle null.
            IO.closeNoThrow(cursor);
        }

        return skuGuidList;
    }

    /**
     * selection uses ? placeholders that are filled from selectionArgs in order; a null limit
     * returns all matches.
     */
    private static List<Sku> queryByArgs(
            SQLiteDatabase db, String selection, String[] selectionArgs, String limit) {
        Threads.assertWorkerThread();

        Cursor cursor = null;
        final List<Sku> skuList;
        try {
            cursor = SQLiteInstrumentation.query(db, "Sku", Contract.Sku.ALL_COLUMNS,
                    selection, selectionArgs, null, null, null, limit);
            skuList = fromCursor(cursor);
        } catch (Throwable throwable) {
            Log.e(CLASS_NAME, "[get] error", throwable);
            throw Unchecked.of(throwable);
        } finally {
            IO.closeNoThrow(cursor);
        }

        return skuList;
    }

    /**
     * The guids are written into the SQL text by DBUtility.joinIdsWithQuote instead of being bound
     * as arguments. The query keeps only rows with isDeleted=0, and the table name comes from
     * YMKDatabase.getMutableTableName.
     */
    public static List<Sku> getByGuids(SQLiteDatabase db, List<String> guids, boolean deleted) {
        Threads.assertWorkerThread();

        final List<Sku> skuList;
        Cursor cursor = null;
        try {

            final StringBuilder scriptBuilder = new StringBuilder();
            // For two guids the text has the form SELECT * FROM <table> WHERE skuGuid IN (<joined
            // guids>) AND isDeleted=0.
            scriptBuilder.append("SELECT * FROM ")
                    .append(YMKDatabase.getMutableTableName(db, "Sku"))
                    .append(" WHERE ")
                    .append("skuGuid")
                    .append(" IN (").append(DBUtility.joinIdsWithQuote(guids)).append(")")
                    .append(" AND ")
                    .append("isDeleted")
                    .append("=0");

            final String sqlCommand = DBUtility.getSqlCommand(scriptBuilder.toString());
            cursor = SQLiteInstrumentation.rawQuery(db, sqlCommand, null);
            skuList = fromCursor(cursor);
        } catch (Throwable throwable) {
            Log.e(CLASS_NAME, "[get] error", throwable);
            throw Unchecked.of(throwable);
        } finally {
            IO.closeNoThrow(cursor);
        }

        return skuList;
    }

    /**
     * ItemSubType.NONE means no subtype filter. Any other value limits featureSubtype to
     * subType.getQueryKeys(). Only the type and the isDeleted value are bound as arguments; the
     * subtype keys go into the selection through the text from DBUtility.getInClause.
     */
    public static List<Sku> getByType(SQLiteDatabase db, String type, boolean includeDeleted,
                                      ItemSubType subType) {
        Threads.assertWorkerThread();

        // A null subType fails here with a NullPointerException that carries this message, before
        // any query runs.
        Objects.requireNonNull(subType, "itemSubTypes can not be null");

        if (subType == ItemSubType.NONE) {
            Threads.assertWorkerThread();
            if (includeDeleted) {
                return queryByArgs(db, "featureType=?", new String[]{type}, null);
            }
            return queryByArgs(db, "featureType=? AND isDeleted=?", new String[]{type, "0"}, null);
        }

        // With the NONE case already handled, every other subtype goes through this key lookup.
        final String[] subTypes = subType.getQueryKeys().toArray(new String[0]);

        Threads.assertWorkerThread();
        if (includeDeleted) {
            Threads.assertWorkerThread();
            return queryByArgs(db, "featureType=? AND featureSubtype" + DBUtility.getInClause(subTypes),
                    new String[]{type}, null);
        }
        return queryByArgs(db, "featureType=? AND isDeleted=? AND featureSubtype" + DBUtility.getInClause(subTypes),
                new String[]{type, "0"}, null);
    }

    /**
     * Returns distinct guids through getSkuGuids. Unlike getByType, it applies no subtype filter.
     */
    public static List<String> getIdsByType(
            SQLiteDatabase db, String type, boolean includeDeleted) {
        final List<String> skuGuidList;

        if (includeDeleted) {
            skuGuidList = getSkuGuids(db, "featureType=?", new String[]{type});
        } else {
            skuGuidList = getSkuGuids(db, "featureType=? AND isDeleted=?", new String[]{type, "0"});
        }

        return skuGuidList;
    }

    /**
     * Returns the same Sku object when SQLite's replace reports a row id of 0 or more, and null
     * when it returns a negative id. Exceptions are logged and rethrown instead of producing null.
     * Replace removes any existing row that conflicts on a unique constraint before inserting.
     */
    public static Sku insertOrReplace(SQLiteDatabase db, Sku sku) {
        Threads.assertWorkerThread();

        final ContentValues cv = sku.toContentValues();

        Sku result = null;

        try {
            final long id = SQLiteInstrumentation.replace(db, YMKDatabase.getMutableTableName(db, "Sku"), null, cv);
            if (id >= 0) {
                result = sku;
            } else {
                Log.w(CLASS_NAME, "[insertOrReplace] failed. id: " + id);
            }
        } catch (Throwable throwable) {
            Log.e(CLASS_NAME, "[insertOrReplace] error", throwable);
            throw Unchecked.of(throwable);
        }
        return result;
    }   //Method insertOrReplace end

    /**
     * A hard delete. It returns true only when exactly one row is removed. Zero rows, meaning the
     * guid is absent, gives false. More than one row also gives false, although all of those rows
     * are already gone.
     */
    public static boolean deleteBySkuGuid(SQLiteDatabase db, String guid) {
        Threads.assertWorkerThread();

        final String whereClause = "skuGuid = ?";
        final String[] whereArgs = new String[]{guid};

        final int rowsAffected = SQLiteInstrumentation.delete(db, YMKDatabase.getMutableTableName(db, "Sku"), whereClause, whereArgs);

        if (rowsAffected != 1) {
            Log.w(CLASS_NAME, "[delete] delete id: " + guid + ", rowsAffected != 1, rowsAffected: " + rowsAffected);
            return false;
        }

        return true;
    }

    /**
     * A null where clause removes every row. The row count is not checked, so the result is always
     * true.
     */
    public static boolean deleteAll(SQLiteDatabase db) {
        Threads.assertWorkerThread();

        SQLiteInstrumentation.delete(db, YMKDatabase.getMutableTableName(db, "Sku"), null, null);
        return true;
    }

    /**
     * A soft delete: the rows stay in the table with isDeleted=1 until a hard delete removes them.
     * The guids are inlined into the SQL by joinIdsWithQuote.
     */
    public static void markAsDeleted(SQLiteDatabase db, List<String> guids) {
        Threads.assertWorkerThread();

        try {
            final StringBuilder scriptBuilder = new StringBuilder();

            scriptBuilder
                    .append("UPDATE ").append(YMKDatabase.getMutableTableName(db, "Sku"))
                    .append(" SET ").append("isDeleted").append(" = 1")
                    .append(" WHERE ")
                    .append("skuGuid")
                    .append(" IN (").append(DBUtility.joinIdsWithQuote(guids)).append(")");

            SQLiteInstrumentation.execSQL(db, DBUtility.getSqlCommand(scriptBuilder.toString()));
        } catch (Throwable throwable) {
            Log.e(CLASS_NAME, "[markAsDeleted] failed", throwable);
            throw Unchecked.of(throwable);
        }
    }

    /**
     * Duplicates are removed through a HashSet before counting, so ["a","a","b"] expects 2
     * matches, not 3. A null collection throws a NullPointerException at guids.size().
     */
    public static boolean containsAll(SQLiteDatabase db, Collection<String> guids) {
        Log.d(CLASS_NAME, "[containsAll] collection size=" + guids.size());
        return containsAllIds(db, new HashSet<>(guids));
    }

    private static boolean containsAllIds(SQLiteDatabase db, Set<String> ids) {
        boolean res = false;
        final ImmutableList<String> immutableIds = ImmutableList.copyOf(ids);
        Cursor cursor = null;
        try {
            // Counts the guids that are present and not soft-deleted. For ids {a,b,c} with only a
            // and b stored, count is 2, which is not 3, so the result is false.
            final String script = "SELECT COUNT(*) FROM "
                    + "Sku"
                    + " WHERE "
                    + "skuGuid" + DBUtility.getInClause(immutableIds)
                    + " AND " + "isDeleted" + "=0";
            cursor = SQLiteInstrumentation.rawQuery(db, DBUtility.getSqlCommand(script), null);
            // If the cursor is not valid, res stays false.
            if (DBUtility.isValid(cursor)) {
                cursor.moveToFirst();
                int count = cursor.getInt(0);
                Log.d(CLASS_NAME, "containsAll::ids.size()=" + ids.size() + ", count=" + count);
                res = (ids.size() == count);
            }
        } catch (Throwable throwable) {
            Log.e(CLASS_NAME, "containsAll failed", throwable);
            throw Unchecked.of(throwable);
        } finally {
            IO.closeNoThrow(cursor);
        }
        return res;
    }

    /**
     * Only rows with isDeleted=0 are included unless includeDeleted is true.
     */
    public static Map<String, Long> getIdAndModifiedDatePairs(
            SQLiteDatabase db, String type, boolean includeDeleted) {
        // Both branches query the "Sku" table directly with DISTINCT on the guid and lastModified
        // columns.
        if (includeDeleted) {
            return queryIdAndModifiedDatePairs(db, "featureType=?", new String[]{type});
        }
        return queryIdAndModifiedDatePairs(
                db,
                "featureType=? AND isDeleted=?",
                new String[]{type, "0"});
    }

    /**
     * Maps each guid to its lastModified value and returns an empty map when no rows match.
     * ImmutableMap.Builder.build throws on a duplicate key. If one guid appears with two different
     * lastModified values, the error is therefore logged and rethrown here.
     */
    private static Map<String, Long> queryIdAndModifiedDatePairs(
            SQLiteDatabase db, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final Map<String, Long> map;

        try {
            cursor = SQLiteInstrumentation.query(db, true, "Sku",
                    new String[]{"skuGuid", "lastModified"},
                    selection, selectionArgs, null, null, null, null);
            if (DBUtility.isValid(cursor)) {
                final ImmutableMap.Builder<String, Long> mapBuilder = ImmutableMap.builder();
                do {
                    mapBuilder.put(
                            cursor.getString(cursor.getColumnIndex("skuGuid")),
                            cursor.getLong(cursor.getColumnIndex("lastModified")));
                } while (cursor.moveToNext());
                map = mapBuilder.build();
            } else {
                map = Collections.emptyMap();
            }
        } catch (Throwable throwable) {
            Log.e(CLASS_NAME, "[getIdAndModifiedDatePairs]", throwable);
            throw Unchecked.of(throwable);
        } finally {
            IO.closeNoThrow(cursor);
        }

        return map;
    }

}   //Class SkuDao end
