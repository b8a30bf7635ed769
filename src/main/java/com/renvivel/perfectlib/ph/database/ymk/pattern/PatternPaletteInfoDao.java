/*
 * Reads and writes the PatternPaletteInfo table, whose rows link a pattern id to a palette id and
 * color index and carry per-link values such as radius, color intensities, hidden intensity and an
 * extra blob. Every method is static and takes the caller's SQLiteDatabase, so opening the
 * database and any transaction stay with the caller. Rows are turned into PatternPalette objects
 * by parseCursor, while the single-column lookups read one field straight from the cursor. Every
 * query closes its cursor in a finally block, and failures are logged and turned into an empty
 * list, null, "", false, absent or EMPTY rather than thrown.
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class PatternPaletteInfoDao {

    /**
     * Returns the same object it was given on success, not a copy with the new row id, and null
     * when insert reports a negative row id or anything throws. The table name is resolved through
     * YMKDatabase.getMutableTableName, as in the other write paths.
     */
    public static PatternPalette insert(SQLiteDatabase db, PatternPalette pp) {
        final ContentValues values = pp.toContentValues();
        try {
            final long result = db.insert(
                    YMKDatabase.getMutableTableName(db, "PatternPaletteInfo"),
                    null, values);
            if (result < 0) {
                Log.w("PatternPaletteInfoDao", "db.insert failed. id: " + result);
                return null;
            }
            return pp;
        } catch (Throwable e) {
            Log.e("PatternPaletteInfoDao", "insert", e);
            return null;
        }
    }

    /**
     * The do-while reads the current row before advancing, so the cursor must already sit on its
     * first row once DBUtility.isValid passes. A cursor that fails that check gives an immutable
     * empty list. The extra column is parsed through PatternPalette.parseExtra for each row.
     */
    private static List<PatternPalette> parseCursor(final Cursor c) {
        if (!DBUtility.isValid(c)) {
            return Collections.emptyList();
        }

        final List<PatternPalette> result = new ArrayList<>();
        do {
            result.add(new PatternPalette(
                    c.getString(c.getColumnIndex("PatternGUID")),
                    c.getString(c.getColumnIndex("PaletteGUID")),
                    c.getString(c.getColumnIndex("PaletteColorIndex")),
                    c.getString(c.getColumnIndex("Source")),
                    c.getInt(c.getColumnIndex("ColorCount")),
                    c.getString(c.getColumnIndex("ColorIntensities")),
                    c.getString(c.getColumnIndex("Radius")),
                    c.getString(c.getColumnIndex("HiddenIntensity")),
                    PatternPalette.parseExtra(c.getString(c.getColumnIndex("extra")))
            ));
        } while (c.moveToNext());
        return result;
    }

    /**
     * Returns all links for one palette, including rows flagged deleted, as no isDeleted filter is
     * applied. The limit string goes straight into the LIMIT clause, and null means no limit.
     */
    public static List<PatternPalette> getByPaletteId(
            final SQLiteDatabase db, final String paletteId, final String limit) {
        Cursor c = null;
        try {
            c = db.query("PatternPaletteInfo",
                    Contract.PatternPaletteInfo.getAllColumns(),
                    "PaletteGUID=?",
                    new String[]{paletteId},
                    null, null, null, limit);

            if (!DBUtility.isValid(c)) {
                return Collections.emptyList();
            }

            final List<PatternPalette> pps = parseCursor(c);
            // An empty parse result is swapped for the shared immutable empty list, so callers
            // must not add to the returned list in either case.
            return MoreCollections.isEmpty(pps) ? Collections.<PatternPalette>emptyList() : pps;
        } catch (Throwable e) {
            Log.wtf("PatternPaletteInfoDao", e);
            return Collections.emptyList();
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * Like getByPaletteId, but also matches PaletteColorIndex. The index is mapped before binding,
     * so a caller passing "-1" matches rows stored with an empty index.
     */
    public static List<PatternPalette> getByPaletteIdAndColorIndex(final SQLiteDatabase db,
            final String paletteId,
            final String colorIndex,
            final String limit) {
        // "-1" stands for no color index
        final String colorIndex2 = "-1".equals(colorIndex) ? "" : colorIndex;
        Cursor c = null;
        try {
            c = db.query("PatternPaletteInfo", Contract.PatternPaletteInfo.getAllColumns(),
                    "PaletteGUID=? AND PaletteColorIndex=?",
                    new String[]{paletteId, colorIndex2},
                    null, null, null, limit);
            if (!DBUtility.isValid(c)) {
                return Collections.emptyList();
            }

            final List<PatternPalette> pps = parseCursor(c);
            return MoreCollections.isEmpty(pps) ? Collections.<PatternPalette>emptyList() : pps;
        } catch (Throwable e) {
            Log.wtf("PatternPaletteInfoDao", e);
            return Collections.emptyList();
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * Returns each distinct pattern id linked to the palette, optionally narrowed to one color
     * index. The implicit join on PatternInfo.GUID drops links whose pattern has no PatternInfo
     * row.
     */
    public static List<String> getPatternIds(final SQLiteDatabase db, final String paletteId,
            final String colorIndex, boolean includeDeletedItems) {
        Cursor c = null;
        try {
            final String[] columns = new String[]{"PatternGUID"};
            String selection = "PatternPaletteInfo.PaletteGUID=? AND PatternInfo.GUID = PatternGUID";
            // A null colorIndex leaves out both the index clause and its bound argument, keeping
            // placeholders and selectionArgs the same length.
            if (colorIndex != null) {
                selection += " AND PatternPaletteInfo" + ".PaletteColorIndex" + "=?";
            }

            if (!includeDeletedItems) {
                selection += " AND PatternPaletteInfo.isDeleted=0";
            }

            final String[] selectionArgs =
                    colorIndex == null ? new String[]{paletteId} : new String[]{paletteId, colorIndex};
            final String groupBy = "PatternPaletteInfo.PatternGUID";
            final String having = null;
            final String limit = null;
            final boolean distinct = true;
            // Grouping by PatternGUID with MIN(_id) orders patterns by their earliest link. For
            // example, rows _id 3→P2, 5→P1, 7→P2 give [P2, P1].
            final String orderBy = "MIN(PatternPaletteInfo._id)";
            final String table = "PatternPaletteInfo, PatternInfo";

            c = db.query(distinct, table, columns, selection, selectionArgs,
                    groupBy, having, orderBy, limit);

            if (!DBUtility.isValid(c)) {
                return Collections.emptyList();
            }

            final List<String> ids = new ArrayList<String>();
            do {
                final String patternId = c.getString(c.getColumnIndex("PatternGUID"));
                ids.add(patternId);
            } while (c.moveToNext());
            return ids;
        } catch (Throwable e) {
            Log.e("PatternPaletteInfoDao", "getPatternIds failed", e);
            return Collections.emptyList();
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * Returns full rows for one pattern across all palettes, in no specified order. Deleted rows
     * are skipped unless includeDeletedItems is true.
     */
    public static List<PatternPalette> getByPatternId(final SQLiteDatabase db,
            final String patternId, boolean includeDeletedItems) {
        Cursor c = null;
        try {
            final String[] columns = Contract.PatternPaletteInfo.getAllColumns();
            final String where = "PatternGUID=?"
                    + (includeDeletedItems ? "" : " AND PatternPaletteInfo.isDeleted=0");

            c = db.query("PatternPaletteInfo",
                    columns,
                    where,
                    new String[]{patternId},
                    null, null, null, null);

            if (!DBUtility.isValid(c)) {
                return Collections.emptyList();
            }

            return parseCursor(c);
        } catch (Throwable e) {
            Log.e("PatternPaletteInfoDao", "getByPatternId failed", e);
            return Collections.emptyList();
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * The ids are spliced into the SQL text through DBUtility.getInClause rather than bound as
     * arguments, and the result keeps one entry per matching row, so a palette linked to two of
     * the patterns appears twice.
     */
    public static List<String> getPaletteIds(SQLiteDatabase db,
            List<String> patternIds, boolean includeDeletedItem) {
        Cursor c = null;
        try {
            String sql = "SELECT PaletteGUID"
                    + " FROM " + YMKDatabase.getMutableTableName(db, "PatternPaletteInfo")
                    + " WHERE PatternGUID" + DBUtility.getInClause(patternIds);

            if (!includeDeletedItem) {
                sql += " AND isDeleted=0";
            }
            sql = DBUtility.getSqlCommand(sql);
            c = db.rawQuery(sql, null);
            if (!DBUtility.isValid(c)) {
                return Collections.emptyList();
            }

            final List<String> pids = new ArrayList<String>();
            do {
                final String paletteId = c.getString(c.getColumnIndex("PaletteGUID"));
                pids.add(paletteId);
            } while (c.moveToNext());
            return pids;
        } catch (Throwable e) {
            Log.e("PatternPaletteInfoDao", "getPaletteIds", e);
            return Collections.emptyList();
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * @param ids palette or pattern id
     */
    public static void markAsDeleted(SQLiteDatabase db, List<String> ids) {
        try {
            String sql = "UPDATE " + YMKDatabase.getMutableTableName(db, "PatternPaletteInfo")
                    + " SET isDeleted=1"
                    + " WHERE PaletteGUID" + DBUtility.getInClause(ids)
                    + " OR PatternGUID" + DBUtility.getInClause(ids);
            sql = DBUtility.getSqlCommand(sql);
            db.execSQL(sql);
        } catch (Throwable e) {
            Log.e("PatternPaletteInfoDao", "[markAsDeleted] failed", e);
        }
    }

    /**
     * @return null if radius not found.
     */
    public static String getRadius(SQLiteDatabase db, String patternId, String paletteId) {
        Cursor c = null;
        try {
            final String[] columns = new String[]{"Radius"};
            final String where = "PatternGUID=? AND PaletteGUID=?";
            c = db.query("PatternPaletteInfo", columns, where,
                    new String[]{patternId, paletteId},
                    null, null, null, null);

            if (!DBUtility.isValid(c)) {
                return null;
            }

            return c.getString(c.getColumnIndex("Radius"));
        } catch (Throwable e) {
            Log.wtf("PatternPaletteInfoDao", e);
            return "";
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * @return color intensities, or null if not found.
     */
    public static String getColorIntensities(final SQLiteDatabase db, final String patternId,
            final String paletteId, final String paletteColorIndex) {
        Cursor c = null;
        try {
            final String[] columns = new String[]{"ColorIntensities"};
            final String where = "PatternGUID=? AND PaletteGUID=? AND PaletteColorIndex=?";
            c = db.query("PatternPaletteInfo",
                    columns,
                    where,
                    new String[]{patternId, paletteId, paletteColorIndex},
                    null, null, null, null);

            if (!DBUtility.isValid(c)) {
                return null;
            }

            return c.getString(c.getColumnIndex("ColorIntensities"));
        } catch (Throwable e) {
            Log.e("PatternPaletteInfoDao", "", e);
            return "";
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * The list is created outside the try block, so if reading fails partway, the ids already
     * collected are still returned instead of an empty list.
     */
    public static List<String> getPaletteIdsByPatternId(
            final SQLiteDatabase db,
            final String patternId,
            final boolean includeDeletedItems) {
        final List<String> paletteIds = new ArrayList<String>();
        Cursor c = null;
        try {
            final String[] columns = new String[]{
                    "PaletteGUID"
            };
            // The join on PaletteInfo.GUID keeps only palettes that still have a PaletteInfo row.
            // Grouping plus MIN(_id) gives each palette once, ordered by its earliest link to this
            // pattern.
            final String selection =
                    "PatternPaletteInfo.PatternGUID=? AND PaletteInfo.GUID = PaletteGUID"
                            + (includeDeletedItems ? "" : " AND PatternPaletteInfo.isDeleted=0");

            final String[] selectionArgs = new String[]{patternId};
            final String groupBy = "PatternPaletteInfo.PaletteGUID";
            final String having = null;
            final String limit = null;
            final boolean distinct = true;
            final String orderBy = "MIN(PatternPaletteInfo._id)";
            final String table = "PatternPaletteInfo, PaletteInfo";
            c = db.query(distinct, table, columns, selection, selectionArgs,
                    groupBy, having, orderBy, limit);
            if (DBUtility.isValid(c)) {
                do {
                    paletteIds.add(c.getString(
                            c.getColumnIndex("PaletteGUID")));
                } while (c.moveToNext());
            }
        } catch (Throwable e) {
            Log.e("PatternPaletteInfoDao", "", e);
        } finally {
            IO.closeNoThrow(c);
        }

        return paletteIds;
    }

    /**
     * This is a hard delete that removes every link row for the given patterns, whatever their
     * isDeleted flag. The ids are quoted and joined into the IN list as literal SQL text. It
     * returns false only when building or running the statement throws.
     */
    public static boolean deleteByPatternIds(
            final SQLiteDatabase db,
            final List<String> patternIds) {
        try {
            final String sql = DBUtility.getSqlCommand("DELETE FROM " +
                    YMKDatabase.getMutableTableName(db, "PatternPaletteInfo") +
                    " WHERE PatternGUID IN (" + DBUtility.joinIdsWithQuote(patternIds) + ")");
            db.execSQL(sql);
            return true;
        } catch (Throwable t) {
            Log.e("PatternPaletteInfoDao", "delete by pattern ids", t);
            return false;
        }
    }

    /**
     * Has no validity check of its own. When nothing matches, parseCursor returns an empty list,
     * get(0) throws, and the catch turns that into null, so null covers both not found and a query
     * failure.
     */
    public static PatternPalette getByPaletteIdPatternIdAndColorIndex(final SQLiteDatabase db,
            final String paletteId, final String patternId, final String paletteColorIndex) {
        Cursor c = null;
        try {
            final String[] columns = Contract.PatternPaletteInfo.getAllColumns();
            final String where = "PaletteGUID=? AND PatternGUID=? AND PaletteColorIndex=?";
            c = db.query("PatternPaletteInfo",
                    columns,
                    where,
                    new String[]{paletteId, patternId, paletteColorIndex},
                    null, null, null, null);

            return parseCursor(c).get(0);
        } catch (Throwable e) {
            Log.wtf("PatternPaletteInfoDao", e);
            return null;
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * @return null not found
     */
    public static String getHiddenIntensity(final SQLiteDatabase db, final String patternId,
            final String paletteId) {
        Cursor c = null;
        try {
            final String[] columns = new String[]{"HiddenIntensity"};
            final String where = "PatternGUID=? AND PaletteGUID=?";
            c = db.query("PatternPaletteInfo",
                    columns,
                    where,
                    new String[]{patternId, paletteId},
                    null, null, null, null);

            if (!DBUtility.isValid(c)) {
                return null;
            }

            return c.getString(c.getColumnIndex("HiddenIntensity"));
        } catch (Throwable t) {
            Log.wtf("PatternPaletteInfoDao", t);
            return "";
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * Groups by PaletteColorIndex, so each index for the palette appears once, sorted by _id.
     * Deleted rows are excluded unless includeDeletedItem is true.
     */
    public static List<String> getColorIndexesByPaletteId(
            final SQLiteDatabase db,
            final String paletteId,
            boolean includeDeletedItem
    ) {

        Cursor c = null;
        try {
            final String[] columns =
                    new String[]{"PaletteColorIndex"};
            final String where = "PaletteGUID=?"
                    + (includeDeletedItem ? "" : " AND PatternPaletteInfo.isDeleted=0");
            c = db.query("PatternPaletteInfo",
                    columns,
                    where,
                    new String[]{paletteId},
                    "PaletteColorIndex",
                    null,
                    "_id ASC",
                    null);

            if (!DBUtility.isValid(c)) {
                return Collections.emptyList();
            }

            final List<String> result = new LinkedList<String>();
            do {
                // Reads by columns[0], so changing the projection array also changes which column
                // is read here.
                result.add(c.getString(c.getColumnIndex(columns[0])));
            } while (c.moveToNext());

            return result;
        } catch (Throwable e) {
            Log.e("PatternPaletteInfoDao", "getPaletteColorIndexByPaletteID failed", e);
            return Collections.emptyList();
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * Mirrors deleteByPatternIds, keyed on PaletteGUID, and removes matching rows outright instead
     * of flagging them.
     */
    public static boolean deleteByPaletteIds(final SQLiteDatabase db,
            final List<String> paletteIds) {
        try {
            final String sql = DBUtility.getSqlCommand("DELETE FROM " +
                    YMKDatabase.getMutableTableName(db, "PatternPaletteInfo") +
                    " WHERE PaletteGUID IN (" + DBUtility.joinIdsWithQuote(paletteIds) + ")");
            db.execSQL(sql);
            return true;
        } catch (Throwable t) {
            Log.e("PatternPaletteInfoDao", "delete by palette ids", t);
            return false;
        }
    }

    /**
     * Passes a limit of "1", and since the query orders by _id, the result is the
     * earliest-inserted link for the pair.
     */
    public static Optional<PatternPalette> findByPaletteAndPattern(final SQLiteDatabase db,
            final String paletteId, final String patternId) {
        return findByPaletteAndPatternLimit(db, paletteId, patternId, "1");
    }

    /**
     * Skips the isValid check and relies on parseCursor returning an empty list for an unusable
     * cursor, which maps to absent. Exceptions also yield absent, so absent does not tell a
     * missing row from a failed query.
     */
    private static Optional<PatternPalette> findByPaletteAndPatternLimit(final SQLiteDatabase db,
            final String paletteId, final String patternId, final String limit) {
        Cursor c = null;
        try {
            final String[] columns = Contract.PatternPaletteInfo.getAllColumns();
            final String where = "PaletteGUID=? AND PatternGUID=?";
            c = db.query("PatternPaletteInfo",
                    columns,
                    where,
                    new String[]{paletteId, patternId},
                    null,
                    null,
                    "_id",
                    limit);

            final List<PatternPalette> list = parseCursor(c);
            return list.isEmpty()
                    ? Optional.<PatternPalette>absent()
                    : Optional.of(list.get(0));
        } catch (Throwable e) {
            Log.wtf("PatternPaletteInfoDao", e);
            return Optional.absent();
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * Parses the extra column of the first matching row. It falls back to PatternPalette.EMPTY
     * both when no row matches and when the query or parsing throws, so callers never receive null
     * from this method.
     */
    public static PatternPalette.PatternExtra getExtra(final SQLiteDatabase db, final String patternId,
            final String paletteId) {
        Cursor c = null;
        try {
            final String[] columns = new String[]{"extra"};
            final String where = "PatternGUID=? AND PaletteGUID=?";
            c = db.query("PatternPaletteInfo",
                    columns,
                    where,
                    new String[]{patternId, paletteId},
                    null, null, null, null);

            if (!DBUtility.isValid(c)) {
                return PatternPalette.EMPTY;
            }
            return PatternPalette.parseExtra(c.getString(c.getColumnIndex("extra")));
        } catch (Throwable t) {
            Log.e("PatternPaletteInfoDao", "", t);
            return PatternPalette.EMPTY;
        } finally {
            IO.closeNoThrow(c);
        }
    }
}
