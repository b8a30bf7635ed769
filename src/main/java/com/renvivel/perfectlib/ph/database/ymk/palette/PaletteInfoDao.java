/*
 * Reads and writes palette rows in the PaletteInfo table and keeps the rows tied to a palette in
 * step with it. insertPalette first removes any row with the same GUID, hidden ones included,
 * through deleteByIds, which also clears that palette's links, colors and textures; it then
 * inserts the new row and its pattern palettes. The lookups return a template built from one row,
 * the Source column, a boolean, or lists of GUIDs. They log failures and return null, false or an
 * empty list instead of throwing.
 */
package com.renvivel.perfectlib.ph.database.ymk.palette;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.color.ColorDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPalette;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.template.PaletteTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Instrumented
public final class PaletteInfoDao {
  /**
   * Returns the given palette on success and null when the insert reports a negative row id;
   * exceptions from the insert or the pattern palette steps are logged and rethrown unchecked.
   */
  public static PaletteTemplate insertPalette(
      SQLiteDatabase db,
      PaletteTemplate palette,
      List<PatternPalette> patternPalettes) {

    // Remove palette if it existed for regenerating
    if (existsWithFilter(db, palette.getGuid(), true)) {
      // Passing true keeps this palette's pattern palette rows, so the SKU branch below decides
      // whether they are marked deleted.
      deleteByIds(
          db,
          Collections.singletonList(palette.getGuid()),
          true
      );
    }

    ContentValues contentValues = palette.toContentValues();

    long id;
    try {
      Log.v("PaletteInfoDao", "db.insert to PaletteInfo: " + contentValues);
      // The insert targets the table name that YMKDatabase.getMutableTableName gives for this db,
      // while the column-based queries below name PaletteInfo directly.
      String tableName = YMKDatabase.getMutableTableName(db, "PaletteInfo");
      if (!(db instanceof SQLiteDatabase)) {
        id = db.insert(tableName, null, contentValues);
      } else {
        id = SQLiteInstrumentation.insert(db, tableName, null, contentValues);
      }

      // SQLiteDatabase.insert returns -1 on failure; in that case no pattern palettes are written.
      if (id < 0) {
        Log.w("PaletteInfoDao", "db.insert failed. id: " + id);
        return null;
      }

      // Only for an SKU-sourced palette with at least one new pattern palette are the old pattern
      // palette rows for this GUID marked deleted before the new ones are inserted.
      if (YMKPrimitiveData.SourceType.SKU.name().equals(palette.getSource()) && !MoreCollections.isEmpty(patternPalettes)) {
        PatternPaletteInfoDao.markAsDeleted(db, Collections.singletonList(palette.getGuid()));
      }

      for (PatternPalette patternPalette : patternPalettes) {
        PatternPaletteInfoDao.insert(db, patternPalette);
      }

      return palette;
    } catch (Throwable e) {
      Log.e("PaletteInfoDao", "db.insert exception: " + e.getMessage());
      throw Unchecked.of(e);
    }
  }

  public static PaletteTemplate getById(SQLiteDatabase db, String paletteId) {

    Cursor cursor = null;
    try {
      final String[] columns = Contract.PaletteInfo.getAllColumns();
      final String whereClause = "GUID=?";
      final String[] selectionArgs = {paletteId};
      final String orderBy = null;

      if (!(db instanceof SQLiteDatabase)) {
        // The limit of "1" means duplicate GUIDs yield whichever matching row SQLite returns
        // first.
        cursor = db.query("PaletteInfo", columns, whereClause, selectionArgs, null, null, orderBy, "1");
      } else {
        cursor = SQLiteInstrumentation.query(db, "PaletteInfo", columns, whereClause, selectionArgs, null, null, orderBy, "1");
      }

      if (!DBUtility.isValid(cursor)) {
        Log.d("PaletteInfoDao", "getById: Failed to query, GUID: " + paletteId);
        return null;
      }

      // Columns are read from the row the cursor is on once DBUtility.isValid accepts it; isNew
      // becomes true only for values above 0.
      return new PaletteTemplate(
          cursor.getString(cursor.getColumnIndex("GUID")),
          cursor.getString(cursor.getColumnIndex("ColorSetGUID")),
          cursor.getInt(cursor.getColumnIndex("ColorCount")),
          cursor.getString(cursor.getColumnIndex("Name")),
          cursor.getString(cursor.getColumnIndex("Thumbnail")),
          cursor.getString(cursor.getColumnIndex("Source")),
          cursor.getFloat(cursor.getColumnIndex("Version")),
          cursor.getInt(cursor.getColumnIndex("isNew")) > 0,
          cursor.getString(cursor.getColumnIndex("SkuGUID")),
          cursor.getString(cursor.getColumnIndex("Ext1")),
          cursor.getString(cursor.getColumnIndex("Ext2")),
          cursor.getString(cursor.getColumnIndex("Ext3")),
          cursor.getString(cursor.getColumnIndex("ExtraData"))
      );
    } catch (Throwable e) {
      // Any failure is logged and reported as null, the same result as no matching row.
      Log.e("PaletteInfoDao", "getById, id: " + paletteId, e);
      return null;
    } finally {
      IO.closeNoThrow(cursor);
    }
  }

  /**
   * Returns Source for the GUID, or null when nothing matches or the query fails. Hidden rows are
   * filtered out unless includeHidden is true.
   */
  public static String getSourceById(SQLiteDatabase db, String paletteId, boolean includeHidden) {
    Cursor cursor = null;
    try {
      final String[] columns = new String[]{"Source"};
      final String whereClause = includeHidden ? "GUID=?" :
              "GUID=? AND Ext4!='true'";
      final String[] selectionArgs = {paletteId};
      if (!(db instanceof SQLiteDatabase)) {
        cursor = db.query("PaletteInfo", columns, whereClause, selectionArgs, null, null, null, null);
      } else {
        cursor = SQLiteInstrumentation.query(db, "PaletteInfo", columns, whereClause, selectionArgs, null, null, null, null);
      }
      // Only the first matching row's Source is read, even if several rows share the GUID.
      if (DBUtility.isValid(cursor)) {
        return cursor.getString(cursor.getColumnIndex("Source"));
      }
    } catch (Throwable e) {
      Log.e("PaletteInfoDao", e.getMessage(), e);
    } finally {
      IO.closeNoThrow(cursor);
    }
    return null;
  }

  public static List<String> getGuidsUsedInEffects(SQLiteDatabase db) {
    // Cross-joins both tables and keeps each pair where the effect's ExtraData contains the
    // palette GUID as a substring, e.g. GUID abc matches ExtraData {"palette":"abc"}. Without
    // DISTINCT, a palette referenced by three effects appears three times.
    final String rawSql = "SELECT PaletteInfo.GUID"
        + " FROM "
        + YMKDatabase.getMutableTableName(db, "PaletteInfo") + ", "
        + YMKDatabase.getMutableTableName(db, "EffectInfo")
        + " WHERE EffectInfo.ExtraData LIKE '%' || "
        + "PaletteInfo.GUID || '%'";

    List<String> counts = new ArrayList<>();
    Cursor cursor = null;
    try {
      if (!(db instanceof SQLiteDatabase)) {
        cursor = db.rawQuery(rawSql, null);
      } else {
        cursor = SQLiteInstrumentation.rawQuery(db, rawSql, null);
      }
      if (DBUtility.isValid(cursor)) {
        // Reading before moveToNext relies on the cursor sitting on the first row after isValid;
        // no rows or a failure leave the list empty.
        do {
          counts.add(cursor.getString(cursor.getColumnIndex("GUID")));
        } while (cursor.moveToNext());
      }
    } catch (Throwable e) {
      Log.e("PaletteInfoDao", e.getMessage(), e);
    } finally {
      IO.closeNoThrow(cursor);
    }
    return counts;
  }

  public static List<String> getIdsBySkuIds(SQLiteDatabase db, List<String> skuIds) {
    Cursor cursor = null;
    try {
      // The SKU ids are joined into a quoted IN list by DBUtility.joinIdsWithQuote, and the text
      // passes through DBUtility.getSqlCommand before it runs.
      final String rawSql = "SELECT GUID"
          + " FROM " + YMKDatabase.getMutableTableName(db, "PaletteInfo")
          + " WHERE SkuGUID IN (" + DBUtility.joinIdsWithQuote(skuIds) + ")";
      String sql = DBUtility.getSqlCommand(rawSql);

      if (!(db instanceof SQLiteDatabase)) {
        cursor = db.rawQuery(sql, null);
      } else {
        cursor = SQLiteInstrumentation.rawQuery(db, sql, null);
      }
      if (!DBUtility.isValid(cursor)) {
        return Collections.emptyList();
      }

      List<String> paletteIds = new ArrayList<>();
      do {
        paletteIds.add(cursor.getString(cursor.getColumnIndex("GUID")));
      } while (cursor.moveToNext());
      return paletteIds;
    } catch (Throwable e) {
      Log.e("PaletteInfoDao", "getIdsBySkuId", e);
      return Collections.emptyList();
    } finally {
      IO.closeNoThrow(cursor);
    }
  }

  /**
   * Returns true after every cleanup step runs and false if any step throws; it opens no
   * transaction itself, so steps finished before a failure stay applied.
   */
  private static boolean deleteByIds(
      SQLiteDatabase db,
      List<String> paletteIds,
      boolean forRegenerating) {
    try {
      // get related colorSetIds to remove

      List<String> colorSetIds = getColorSetIds(db, paletteIds);
      // Color set ids are collected first because they are read from the very rows this DELETE
      // removes.
      String rawSql = "DELETE FROM "
          + YMKDatabase.getMutableTableName(db, "PaletteInfo")
          + " WHERE GUID IN ("
          + DBUtility.joinIdsWithQuote(paletteIds)
          + ")";
      String sql = DBUtility.getSqlCommand(rawSql);

      if (!(db instanceof SQLiteDatabase)) {
        db.execSQL(sql);
      } else {
        SQLiteInstrumentation.execSQL(db, sql);
      }

      PaletteLinkDao.deleteByPaletteIds(db, paletteIds);

      // When regenerating, pattern palette rows are kept so insertPalette can decide separately
      // whether to mark them deleted.
      if (!forRegenerating) {
        PatternPaletteInfoDao.deleteByPaletteIds(db, paletteIds);
      }

      ColorDao.deleteByColorSetIds(db, colorSetIds);

      // Texture rows are deleted by the palette ids, not by texture ids.
      TextureInfoDao.deleteByIds(db, paletteIds);

      return true;
    } catch (Throwable e) {
      Log.e("PaletteInfoDao", "delete by ids", e);
      return false;
    }
  }

  /**
   * Returns one ColorSetGUID per matching palette row, duplicates kept; no match or any failure
   * gives an empty list.
   */
  private static List<String> getColorSetIds(SQLiteDatabase db, List<String> paletteIds) {
    Cursor cursor = null;
    try {
      String rawSql = "SELECT ColorSetGUID"
          + " FROM " + YMKDatabase.getMutableTableName(db, "PaletteInfo")
          + " WHERE GUID IN ("
          + DBUtility.joinIdsWithQuote(paletteIds) + ")";
      String sql = DBUtility.getSqlCommand(rawSql);

      if (!(db instanceof SQLiteDatabase)) {
        cursor = db.rawQuery(sql, null);
      } else {
        cursor = SQLiteInstrumentation.rawQuery(db, sql, null);
      }
      if (!DBUtility.isValid(cursor)) {
        return Collections.emptyList();
      }
      List<String> colorSetIds = new ArrayList<>();
      do {
        colorSetIds.add(cursor.getString(cursor.getColumnIndex("ColorSetGUID")));
      } while (cursor.moveToNext());
      return colorSetIds;
    } catch (Throwable e) {
      Log.e("PaletteInfoDao", "getColorSetIds", e);
      return Collections.emptyList();
    } finally {
      IO.closeNoThrow(cursor);
    }
  }

  public static boolean exists(SQLiteDatabase db, String paletteId) {
    return existsWithFilter(db,paletteId,false);
  }
  /**
   * With include_filter true every row with the GUID counts; with false, rows whose Ext4 is 'true'
   * are skipped. exists passes false and existsIncludingHidden passes true.
   */
  private static boolean existsWithFilter(
          SQLiteDatabase db, String paletteId, boolean include_filter) {
    Cursor cursor = null;
    boolean exists;
    try {
      final String[] columns = new String[]{"GUID"};
      final String whereClause = include_filter ? "GUID=?" :
              "GUID=? AND Ext4!='true'";
      final String[] selectionArgs = new String[]{paletteId};
      if (!(db instanceof SQLiteDatabase)) {
        cursor = db.query("PaletteInfo", columns, whereClause, selectionArgs, null, null, null, null);
      } else {
        cursor = SQLiteInstrumentation.query(db, "PaletteInfo", columns, whereClause, selectionArgs, null, null, null, null);
      }
      // moveToFirst succeeds only if at least one row matched; a query error returns false, the
      // same as an absent GUID.
      exists = null != cursor && cursor.moveToFirst();

    } catch (Throwable e) {
      Log.e("PaletteInfoDao", e.getMessage(), e);
      return false;
    } finally {
      IO.closeNoThrow(cursor);
    }
    return exists;
  }

  public static boolean existsIncludingHidden(SQLiteDatabase db, String paletteId) {
    return existsWithFilter(db,paletteId,true);
  }
}
