/*
 * Persists download-image records in the DownloadImage table through one shared DAO that maps rows
 * to DownloadImageInfo objects and back. Most lookups and deletes delegate to BaseDao helpers
 * keyed on a single text column, while the size total builds its own grouped subquery. The Type
 * enum stores each category as a string in the type column and maps it back case-insensitively
 * when rows are read.
 */
package com.renvivel.perfectlib.hc.database.ymk.downloadimage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.BaseDao;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

@Instrumented
public class DownloadImageDao extends BaseDao<DownloadImageInfo> {

    public static final DownloadImageDao INSTANCE = new DownloadImageDao();

    private DownloadImageDao() {
        super("DownloadImageDao", "DownloadImage", Contract.DownloadImage.ALL_COLUMNS);
    }

    /**
     * This is shared with DownloadImageInfo.getContentValues and reads getType().value, so a
     * record without a type throws NullPointerException here.
     */
    protected static ContentValues createContentValues(final DownloadImageInfo downloadImage) {
        final ContentValues cv = new ContentValues();
        cv.put("url", downloadImage.getUrl());
        cv.put("path", downloadImage.getPath());
        cv.put("referenceId", downloadImage.getReferenceId());
        cv.put("type", downloadImage.getType().value);
        cv.put("size", downloadImage.getSize());
        return cv;
    }

    /**
     * Returns the total size over rows of any of the given types, or over all rows when types is
     * null or empty. For SKU and LOOK, it sums over the subquery (SELECT size FROM DownloadImage
     * WHERE type = 'sku' OR type = 'look' GROUP BY url).
     */
    public static long getSizeSummation(final SQLiteDatabase db, final Type... types) {
        final String columnKey = "SUM(size)";
        final String[] columns = new String[]{columnKey};

        Cursor c = null;
        try {
            // Sizes are summed once per url, optionally restricted to the given types.
            String tableName = "(SELECT size FROM DownloadImage";
            if (types != null && types.length > 0) {
                tableName += " WHERE " + FluentIterable.from(types).transform(TypeToSqlFunction.getInstance()).join(Joiner.on(" OR "));
            }
            tableName += " GROUP BY url)";

            if (!(db instanceof SQLiteDatabase)) {
                c = db.query(tableName, columns, null, null, null, null, null, null);
            } else {
                c = SQLiteInstrumentation.query(db, tableName, columns, null, null, null, null, null, null);
            }
            // A cursor rejected by DBUtility.isValid yields 0, and the finally block still closes
            // it.
            if (!DBUtility.isValid(c)) {
                return 0;
            }

            final int colIndex = c.getColumnIndex(columnKey);
            return c.getLong(colIndex);
        } catch (Throwable e) {
            Log.e("DownloadImageDao", "[getSizeSummation] failed.", e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(c);
        }
    }

    /**
     * Changes path and size on the rows whose url matches, leaving referenceId and type untouched.
     */
    public void updateByUrl(final SQLiteDatabase db, final String url, final String path, final long size) {
        final ContentValues cv = new ContentValues();
        cv.put("path", path);
        cv.put("size", size);
        super.updateByTextColumn(db, cv, "url", url);
    }

    @Override
    protected ContentValues toContentValues(final DownloadImageInfo obj) {
        return createContentValues(obj);
    }

    @Override
    protected DownloadImageInfo makeItem(final Cursor c) {
        // Columns are read by name; an unrecognised type string makes Type.fromValue throw
        // AssertionError, so such a row cannot be mapped.
        final String url = getString(c, "url");
        final String path = DownloadImageDao.getString(c, "path");
        final String referenceId = DownloadImageDao.getString(c, "referenceId");
        final String type = DownloadImageDao.getString(c, "type");
        final long size = DownloadImageDao.getLong(c, "size");

        return DownloadImageInfo.newBuilder()
                .setUrl(url)
                .setPath(path)
                .setReferenceId(referenceId)
                .setType(Type.fromValue(type))
                .setSize(size)
                .build();
    }

    /**
     * The column argument here is a condition fragment that excludes null paths, not a bare column
     * name; copying the list into a HashSet collapses duplicate paths.
     */
    public Set getAllPaths(final SQLiteDatabase db) {
        final List list = super.getTextColumnByTextColumn
                (db, "path", "path IS NOT NULL AND path !", "");
        return Sets.newHashSet(list);
    }

    public List getByUrl(final SQLiteDatabase db, final String url) {
        return super.getByTextColumn(db, "url", url);
    }

    public List getByReferenceId(final SQLiteDatabase db, final String referenceId) {
        return super.getByTextColumn(db, "referenceId", referenceId);
    }

    /**
     * Returns the paths of rows with the given type, with duplicates removed by the HashSet; a
     * null type throws when its value is read.
     */
    public Set getPathsByType(final SQLiteDatabase db, final Type type) {
        final List list = super.getTextColumnByTextColumn
                (db, "path", "type", type.value);
        return Sets.newHashSet(list);
    }

    /**
     * The column argument again carries an extra condition, so only rows with a null path and the
     * given type contribute their url.
     */
    public List getNotDownloadedUrls(final SQLiteDatabase db, final Type type) {
        return super.getTextColumnByTextColumn
                (db, "url", "path IS NULL AND type", type.value);
    }

    public void deleteByType(final SQLiteDatabase db, final Type type) {
        super.deleteByTextColumn(db, "type", type.value);
    }

    public void deleteByReferenceId(final SQLiteDatabase db, final String referenceId) {
        super.deleteByTextColumn(db, "referenceId", referenceId);
    }

    public enum Type {
        SKU("sku"),
        LOOK("look"),
        HAIR_CARE("hair_care"),
        TAG_SKU("tag_sku"),
        TAG_LOOK("tag_look"),
    	SKIN_CARE("skin_care"),
    	SKIN_CARE_3("skin_care_3");

        final String value;

        private Type(final String v) {
            this.value = v;
        }

        /**
         * Matching ignores case, so "SKU" and "sku" both give SKU; null or an unknown string
         * throws AssertionError instead of returning null.
         */
        static Type fromValue(final String v) {
            for (Type t : Type.values()) {
                if (t.value.equalsIgnoreCase(v)) {
                    return t;
                }
            }
            throw new AssertionError("Unknown type=" + v);
        }
    }
}
