/*
 * Maps CatalogSalesPitchBgColor entities to the CATALOG_SALES_PITCH_BG_COLOR table, where each row
 * keeps an id and two text values, colorTop and colorBottom. bindValues turns non-null fields into
 * statement parameters for writes, and readEntity builds or refills entities from cursor rows.
 * After an insert, updateKeyAfterInsert stores SQLite's row id in the entity. Unlike the other
 * DAOs in this package, attachEntity passes no session to the entity, so nothing in this class
 * reads the stored daoSession field.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CATALOG_SALES_PITCH_BG_COLOR" (greenDAO, generated form).
 */
public class CatalogSalesPitchBgColorDao extends AbstractDao<CatalogSalesPitchBgColor, Long> {

    public static final String TABLENAME = "CATALOG_SALES_PITCH_BG_COLOR";

    /**
     * Properties of entity CatalogSalesPitchBgColor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Color values are stored as TEXT exactly as given. Nothing here parses or checks their
         * format.
         */
        public final static Property ColorTop = new Property(1, String.class, "colorTop", false, "COLOR_TOP");
        public final static Property ColorBottom = new Property(2, String.class, "colorBottom", false, "COLOR_BOTTOM");
    }

    /**
     * Assigned by the two-argument constructor but not read by any method shown in this class.
     */
    private DaoSession daoSession;


    public CatalogSalesPitchBgColorDao(DaoConfig config) {
        super(config);
    }

    public CatalogSalesPitchBgColorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an INTEGER PRIMARY KEY, so SQLite assigns a row id when an entity is inserted
        // with no id bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_SALES_PITCH_BG_COLOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"COLOR_TOP\" TEXT," + // 1: colorTop
                "\"COLOR_BOTTOM\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_SALES_PITCH_BG_COLOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogSalesPitchBgColor entity) {
        // Resets every parameter to NULL, so a null color skipped below is stored as NULL, not as
        // the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String colorTop_ = entity.getColorTop();
        if (colorTop_ != null) {
            // Parameter indexes start at 1, so colorTop at ordinal 1 binds to index 2 and
            // colorBottom to index 3.
            stmt.bindString(2, colorTop_);
        }

        String colorBottom_ = entity.getColorBottom();
        if (colorBottom_ != null) {
            stmt.bindString(3, colorBottom_);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, for callers that pass a raw Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogSalesPitchBgColor entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String colorTop_ = entity.getColorTop();
        if (colorTop_ != null) {
            stmt.bindString(2, colorTop_);
        }

        String colorBottom_ = entity.getColorBottom();
        if (colorBottom_ != null) {
            stmt.bindString(3, colorBottom_);
        }
    }

    @Override
    protected final void attachEntity(CatalogSalesPitchBgColor entity) {
        super.attachEntity(entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the given offset. A SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogSalesPitchBgColor readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus ordinal, so with offset 5 the colors come from
        // columns 6 and 7. A SQL NULL becomes a null String.
        CatalogSalesPitchBgColor entity = new CatalogSalesPitchBgColor( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // colorTop
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // colorBottom
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogSalesPitchBgColor entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColorTop(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColorBottom(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogSalesPitchBgColor entity, long rowId) {
        // Stores SQLite's row id in the entity after an insert, so a row inserted with a null id
        // then carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogSalesPitchBgColor entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogSalesPitchBgColor entity) {
        // A null id marks the entity as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
