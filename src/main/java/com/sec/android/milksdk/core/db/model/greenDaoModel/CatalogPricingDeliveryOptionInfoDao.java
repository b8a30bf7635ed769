/*
 * Maps CatalogPricingDeliveryOptionInfo entities to the CATALOG_PRICING_DELIVERY_OPTION_INFO
 * table, which holds an id, a pricing id and two text columns, sku and description. Writes pass
 * through bindValues, which turns each non-null field into a statement parameter. Reads pass
 * through readEntity, which builds or refills an entity from a cursor row. An insert ends in
 * updateKeyAfterInsert, which stores the new row id as the key. The table columns, Properties
 * ordinals, bind indexes and cursor offsets share one order and must change together.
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
 * DAO for table "CATALOG_PRICING_DELIVERY_OPTION_INFO" (greenDAO, generated form).
 */
public class CatalogPricingDeliveryOptionInfoDao extends AbstractDao<CatalogPricingDeliveryOptionInfo, Long> {

    public static final String TABLENAME = "CATALOG_PRICING_DELIVERY_OPTION_INFO";

    /**
     * Properties of entity CatalogPricingDeliveryOptionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A Long link to a pricing row. createTable stores it as a plain INTEGER column with no
         * foreign-key constraint.
         */
        public final static Property CatalogPricingId = new Property(1, Long.class, "catalogPricingId", false, "CATALOG_PRICING_ID");
        public final static Property Sku = new Property(2, String.class, "sku", false, "SKU");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
    }

    /**
     * Set only by the two-argument constructor and passed to each entity in attachEntity.
     */
    private DaoSession daoSession;


    public CatalogPricingDeliveryOptionInfoDao(DaoConfig config) {
        super(config);
    }

    public CatalogPricingDeliveryOptionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an INTEGER PRIMARY KEY, so SQLite assigns a row id when an entity is inserted
        // with no id bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICING_DELIVERY_OPTION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATALOG_PRICING_ID\" INTEGER," + // 1: catalogPricingId
                "\"SKU\" TEXT," + // 2: sku
                "\"DESCRIPTION\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICING_DELIVERY_OPTION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPricingDeliveryOptionInfo entity) {
        // Resets every parameter to NULL, so each field skipped below for being null is stored as
        // NULL, not as a leftover value from an earlier entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPricingId_ = entity.getCatalogPricingId();
        if (catalogPricingId_ != null) {
            stmt.bindLong(2, catalogPricingId_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            // Text fields bind with bindString at index ordinal plus 1, so sku at ordinal 2 goes
            // to index 3.
            stmt.bindString(3, sku_);
        }

        String description_ = entity.getDescription();
        if (description_ != null) {
            stmt.bindString(4, description_);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, for callers that pass a raw Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPricingDeliveryOptionInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPricingId_ = entity.getCatalogPricingId();
        if (catalogPricingId_ != null) {
            stmt.bindLong(2, catalogPricingId_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(3, sku_);
        }

        String description_ = entity.getDescription();
        if (description_ != null) {
            stmt.bindString(4, description_);
        }
    }

    @Override
    protected final void attachEntity(CatalogPricingDeliveryOptionInfo entity) {
        super.attachEntity(entity);
        // Passes this DAO's session to the entity after the base attach. With the one-argument
        // constructor, the session passed is null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the given offset. A SQL NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogPricingDeliveryOptionInfo readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus ordinal, so with offset 2 the sku comes from column 4.
        // A SQL NULL in sku or description becomes a null String.
        CatalogPricingDeliveryOptionInfo entity = new CatalogPricingDeliveryOptionInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catalogPricingId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sku
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // description
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogPricingDeliveryOptionInfo entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogPricingId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSku(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogPricingDeliveryOptionInfo entity, long rowId) {
        // Stores SQLite's row id in the entity after an insert, so a row inserted without an id
        // then carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogPricingDeliveryOptionInfo entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPricingDeliveryOptionInfo entity) {
        // A null id marks the entity as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
