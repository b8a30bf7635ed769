/*
 * Maps CatalogPricingHAInfo entities to the CATALOG_PRICING_HAINFO table, whose rows hold an id
 * and two nullable long ids. Writes go through bindValues, which binds each non-null field to a
 * statement parameter. Reads go through readEntity, which builds or refills an entity from a
 * cursor row. An insert ends in updateKeyAfterInsert, which stores the new row id. The three
 * columns keep one order across createTable, the Properties ordinals, the bind indexes and the
 * cursor offsets.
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
 * DAO for table "CATALOG_PRICING_HAINFO" (greenDAO, generated form).
 */
public class CatalogPricingHAInfoDao extends AbstractDao<CatalogPricingHAInfo, Long> {

    public static final String TABLENAME = "CATALOG_PRICING_HAINFO";

    /**
     * Properties of entity CatalogPricingHAInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Both link properties are Long, so an absent link reads back as null, not 0.
         */
        public final static Property CatalogPricingInstalationId = new Property(1, Long.class, "catalogPricingInstalationId", false, "CATALOG_PRICING_INSTALATION_ID");
        public final static Property CatalogPricingHaulawayId = new Property(2, Long.class, "catalogPricingHaulawayId", false, "CATALOG_PRICING_HAULAWAY_ID");
    }

    /**
     * Set only by the two-argument constructor and passed on to each entity in attachEntity.
     */
    private DaoSession daoSession;


    public CatalogPricingHAInfoDao(DaoConfig config) {
        super(config);
    }

    public CatalogPricingHAInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The two id columns are plain INTEGER with no constraint, so nothing in the table ties
        // them to existing rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICING_HAINFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATALOG_PRICING_INSTALATION_ID\" INTEGER," + // 1: catalogPricingInstalationId
                "\"CATALOG_PRICING_HAULAWAY_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICING_HAINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPricingHAInfo entity) {
        // Clearing first makes each null field below end up as NULL, not as a value left from the
        // previous bind.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPricingInstalationId_ = entity.getCatalogPricingInstalationId();
        if (catalogPricingInstalationId_ != null) {
            // The parameter index is the ordinal plus 1, so ordinal 1 binds to index 2 and ordinal
            // 2 to index 3.
            stmt.bindLong(2, catalogPricingInstalationId_);
        }

        Long catalogPricingHaulawayId_ = entity.getCatalogPricingHaulawayId();
        if (catalogPricingHaulawayId_ != null) {
            stmt.bindLong(3, catalogPricingHaulawayId_);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, for callers that pass a raw Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPricingHAInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPricingInstalationId_ = entity.getCatalogPricingInstalationId();
        if (catalogPricingInstalationId_ != null) {
            stmt.bindLong(2, catalogPricingInstalationId_);
        }

        Long catalogPricingHaulawayId_ = entity.getCatalogPricingHaulawayId();
        if (catalogPricingHaulawayId_ != null) {
            stmt.bindLong(3, catalogPricingHaulawayId_);
        }
    }

    @Override
    protected final void attachEntity(CatalogPricingHAInfo entity) {
        super.attachEntity(entity);
        // Passes this DAO's session to the entity after the base attach. It is null when the
        // one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the given offset, keeping SQL NULL as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogPricingHAInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 3 the values come from cursor
        // columns 3 to 5. isNull keeps missing ids as null.
        CatalogPricingHAInfo entity = new CatalogPricingHAInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catalogPricingInstalationId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // catalogPricingHaulawayId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogPricingHAInfo entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogPricingInstalationId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCatalogPricingHaulawayId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogPricingHAInfo entity, long rowId) {
        // Stores SQLite's row id in the entity after an insert, so a row inserted without an id
        // then carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogPricingHAInfo entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPricingHAInfo entity) {
        // A null id marks the entity as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
