/*
 * Reads and writes rows of the IdSystemInfo table, each mapped to a TemplateRecord holding an id,
 * a list of referenced ids stored as JSON text, a size and a last-modified time. Every full-row
 * read goes through fromCursor, and save first merges with any stored row that getById finds
 * before replacing it. Lookups that match nothing give an absent Optional, an empty collection,
 * false or zero, while database errors are logged and rethrown unchecked. Cursors are closed in
 * finally blocks even when a query throws. Writes resolve the table name through
 * YMKDatabase.getMutableTableName, whereas reads name the IdSystemInfo table directly.
 */
package com.renvivel.perfectlib.ph.database.ymk.idsystem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Instrumented
public final class IdSystemInfoDao {

    /**
     * Converts the row the cursor is currently on without moving the cursor, so callers must
     * position it first; the ReferencedIds column is decoded from its JSON text by
     * TemplatePaths.jsonStringToStringList.
     */
    private static TemplateRecord fromCursor(final Cursor cursor) {
        final String id = cursor.getString(cursor.getColumnIndex("Id"));
        final String referencedIdStrings = cursor.getString(cursor.getColumnIndex("ReferencedIds"));
        final long size = cursor.getLong(cursor.getColumnIndex("Size"));
        final long lastModified = cursor.getLong(cursor.getColumnIndex("LastModified"));

        return new TemplateRecord(id, TemplatePaths.jsonStringToStringList(referencedIdStrings), size, lastModified);
    }

    /**
     * Merges with any stored row for the same id before writing: the referenced ids become the
     * union of both sets and the time becomes the later one. For example, stored {a, b} at 100
     * plus new {b, c} at 150 is saved as {a, b, c} at 150, in HashSet order.
     */
    public static TemplateRecord save(final SQLiteDatabase db, TemplateRecord record) {
        // Merge with an existing record: union of referenced ids, latest modification time.
        final Optional<TemplateRecord> OldRecord = IdSystemInfoDao.getById(YMKDatabase.getReadableDatabase(), record.getId());
        if (OldRecord.isPresent()) {
            final Set<String> mixedIds = new HashSet<>(OldRecord.get().getReferencedIds());
            mixedIds.addAll(record.getReferencedIds());
            final long latestTime = Math.max(OldRecord.get().getLastModified(), record.getLastModified());
            record = new TemplateRecord(record.getId(), mixedIds, latestTime);
        }

        final ContentValues contentValues = record.toContentValues();

        try {
            // replace inserts the row or replaces one that conflicts on a unique key, and returns
            // -1 on failure, which is why a negative id yields null.
            final long id = SQLiteInstrumentation.replace(db, YMKDatabase.getMutableTableName(db, "IdSystemInfo"), null, contentValues);
            if (id < 0) {
                Log.w("IdSystemInfoDao", "db.insert failed. id: " + id);
                return null;
            }

            return record;

        } catch (Throwable e) {
            Log.e("IdSystemInfoDao", "db.insert exception: " + e.getMessage());
            throw Unchecked.of(e);
        }
    }

    /**
     * Only the row the cursor is on after DBUtility.isValid is returned, so at most one record
     * comes back even if several rows share the id.
     */
    public static Optional<TemplateRecord> getById(final SQLiteDatabase db, final String id) {
        Cursor cursor = null;

        try {
            final String[] columns = Contract.IdSystemInfo.getAllColumns();
            final String selection = "Id=?";
            final String[] selectionArgs = {id};
            cursor = SQLiteInstrumentation.query(db, "IdSystemInfo", columns, selection, selectionArgs, null, null, null);

            if (DBUtility.isValid(cursor)) {
                return Optional.of(fromCursor(cursor));
            }

            return Optional.absent();

        } catch (Throwable e) {
            Log.e("IdSystemInfoDao", "getByID id: " + id, e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * Collects every record whose Size is 0. A null db returns an empty list without querying.
     */
    public static List<TemplateRecord> getByZeroSize(final SQLiteDatabase db) {
        if (db == null) return Collections.emptyList();
        Cursor cursor = null;

        try {
            cursor = SQLiteInstrumentation.query(db, "IdSystemInfo", Contract.IdSystemInfo.getAllColumns(),
                    "Size = ?", new String[]{"0"}, null, null, null, null);

            if (!DBUtility.isValid(cursor)) return Collections.emptyList();

            final ImmutableList.Builder<TemplateRecord> builder = ImmutableList.builder();
            // A do-while loop reads the current row before calling moveToNext, so it relies on the
            // cursor already sitting on the first row once isValid has passed.
            do {
                builder.add(fromCursor(cursor));

            } while (cursor.moveToNext());

            return builder.build();

        } catch (Throwable e) {
            Log.e("IdSystemInfoDao", "[getByZeroSize] failed.", e);
            throw Unchecked.of(e);

        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * Builds one DELETE with an IN list from DBUtility.joinIdsWithQuote, so all the given ids are
     * removed in a single statement.
     */
    public static void deleteByIds(final SQLiteDatabase db, final List<String> ids) {
        try {
            final String deleteCmd = DBUtility.getSqlCommand(
                    "DELETE FROM " + YMKDatabase.getMutableTableName(db, "IdSystemInfo") + " WHERE "
                            + "Id" + " IN (" + DBUtility.joinIdsWithQuote(ids) + ")");
            SQLiteInstrumentation.execSQL(db, deleteCmd);

        } catch (Throwable e) {
            Log.e("IdSystemInfoDao", "delete ids", e);
            throw Unchecked.of(e);
        }
    }

    /**
     * Returns SUM(Size) over the whole table, or 0 when db is null or the query gives no valid
     * cursor.
     */
    public static long getTotalSize(final SQLiteDatabase db) {
        if (db == null) return 0;
        Cursor cursor = null;

        try {
            final String[] columns = new String[]{"SUM(Size)"};
            cursor = SQLiteInstrumentation.query(db, "IdSystemInfo", columns, null, null, null, null, null, null);
            if (!DBUtility.isValid(cursor)) return 0;

            // The column is looked up by the literal expression text "SUM(Size)", which is the
            // name SQLite gives the result column.
            return cursor.getLong(cursor.getColumnIndex(columns[0]));

        } catch (Throwable e) {
            Log.e("IdSystemInfoDao", "[getSizeSummation] failed.", e);
            throw Unchecked.of(e);

        } finally {
            IO.closeNoThrow(cursor);
        }
    }


    /**
     * Unlike save, this overwrites the row with the record's values as they are, without merging
     * referenced ids or times.
     */
    public static TemplateRecord update(final SQLiteDatabase db, TemplateRecord record) {
        final ContentValues contentValues = record.toContentValues();

        try {
            final String selection = "Id=?";
            final String[] selectionArgs = {record.getId()};
            final long numberOfUpdatedRows = SQLiteInstrumentation.update(
                    db,
                    YMKDatabase.getMutableTableName(db, "IdSystemInfo"),
                    contentValues,
                    selection,
                    selectionArgs);
            // update returns the number of matched rows, so a count of 0 for an id with no row is
            // not below zero and the record is still returned.
            if (numberOfUpdatedRows < 0) {
                Log.w("IdSystemInfoDao", "db.update failed. id: " + numberOfUpdatedRows);
                return null;
            }

            return record;

        } catch (Throwable e) {
            Log.e("IdSystemInfoDao", "db.update exception: ", e);
            throw Unchecked.of(e);
        }
    }

    /**
     * The pattern %referencedId% matches any row whose JSON text of ReferencedIds contains the
     * given string anywhere, so "ab" also matches a row referencing "xaby".
     */
    public static List<TemplateRecord> getByContainedReferencedId(SQLiteDatabase db, String referencedId) {
        if (db == null) return Collections.emptyList();
        Cursor cursor = null;

        try {
            cursor = SQLiteInstrumentation.query(db, "IdSystemInfo", Contract.IdSystemInfo.getAllColumns(),
                    "ReferencedIds LIKE ?", new String[]{"%" + referencedId + "%"}, null, null, null, null);

            if (!DBUtility.isValid(cursor)) return Collections.emptyList();

            final ImmutableList.Builder<TemplateRecord> builder = ImmutableList.builder();
            do {
                builder.add(fromCursor(cursor));

            } while (cursor.moveToNext());

            return builder.build();

        } catch (Throwable e) {
            Log.e("IdSystemInfoDao", "getByContainedReferencedId referencedId=" + referencedId, e);
            throw Unchecked.of(e);

        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /** The modified dates of the ID-system items the given one (a SKU) refers to, as text. */
    public static List<String> getModifiedDates(SQLiteDatabase db, String referencedId) {
        // Holds one entry per matching record, with duplicates kept and order following the query.
        // Each entry is the lastModified long written in decimal, and an empty list comes back
        // when nothing matches or db is null.
        final List<String> dates = new ArrayList<>();
        for (TemplateRecord record : getByContainedReferencedId(db, referencedId)) {
            dates.add(String.valueOf(record.getLastModified()));
        }
        return dates;
    }

    /**
     * Uses the same substring match as getByContainedReferencedId but fetches only the Id column.
     * The HashSet drops repeated ids and keeps no order.
     */
    public static Collection<String> getIdsByContainedReferencedId(SQLiteDatabase db, String referencedId) {
        if (db == null) return Collections.emptyList();
        Cursor cursor = null;

        try {
            cursor = SQLiteInstrumentation.query(db, "IdSystemInfo", new String[]{
                            "Id"
                    },
                    "ReferencedIds LIKE ?", new String[]{"%" + referencedId + "%"}, null, null, null, null);

            if (!DBUtility.isValid(cursor)) return Collections.emptyList();

            final Collection<String> ids = new HashSet<>();
            do {
                ids.add(cursor.getString(cursor.getColumnIndex("Id")));

            } while (cursor.moveToNext());

            return ids;

        } catch (Throwable e) {
            Log.e("IdSystemInfoDao", "getByContainedReferencedId referencedId=" + referencedId, e);
            throw Unchecked.of(e);

        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    public static boolean exists(SQLiteDatabase db, String id) {
        return checkExists(db, id);
    }

    /**
     * Fetches only the Id column. It reports true exactly when DBUtility.isValid accepts the
     * cursor, which is taken to mean at least one row has the id.
     */
    private static boolean checkExists(SQLiteDatabase db, String id) {
        Cursor cursor = null;
        try {
            final String[] columns = {"Id"};
            final String selection = "Id=?";
            final String[] selectionArgs = {id};
            cursor = SQLiteInstrumentation.query(db, "IdSystemInfo", columns, selection, selectionArgs, null, null, null, null);

            return DBUtility.isValid(cursor);

        } catch (Throwable e) {
            Log.e("IdSystemInfoDao", "exists", e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(cursor);
        }
    }
}
