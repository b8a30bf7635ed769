/*
 * Maps FinancingOptionsSkus objects to rows of a three-column table: an INTEGER _id key,
 * FINANCING_OPTIONS_ID and SKU. Writes bind non-null fields in Properties order, reads rebuild or
 * refill entities from the same column order at a cursor offset, and inserts copy the new row id
 * back into the entity. Attached entities receive the stored DaoSession, which enables their own
 * delete, refresh and update. One cached query lists the rows for a given financing-options id.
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
 * DAO for table "FINANCING_OPTIONS_SKUS" (greenDAO, generated form).
 */
public class FinancingOptionsSkusDao extends AbstractDao<FinancingOptionsSkus, Long> {

    public static final String TABLENAME = "FINANCING_OPTIONS_SKUS";

    /**
     * Properties of entity FinancingOptionsSkus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset in readEntity and one less than the bind index; for
         * example, Sku at ordinal 2 is bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FinancingOptionsId = new Property(1, Long.class, "financingOptionsId", false, "FINANCING_OPTIONS_ID");
        public final static Property Sku = new Property(2, String.class, "sku", false, "SKU");
    }

    /**
     * Passed to entities in attachEntity. It is null when the config-only constructor is used, so
     * attached entities stay detached and their delete, refresh and update throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built lazily once and reused across calls.
     */
    private Query<FinancingOptionsSkus> financingOptions_FinancingEligibleSkusQuery;

    public FinancingOptionsSkusDao(DaoConfig config) {
        super(config);
    }

    public FinancingOptionsSkusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow Properties order; ifNotExists makes repeated creation harmless.
        db.execSQL("CREATE TABLE " + constraint + "\"FINANCING_OPTIONS_SKUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FINANCING_OPTIONS_ID\" INTEGER," + // 1: financingOptionsId
                "\"SKU\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINANCING_OPTIONS_SKUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FinancingOptionsSkus entity) {
        // Clears old values so a null field is bound as SQL NULL rather than a value left over
        // from an earlier entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves _id unbound, so SQLite assigns the rowid on insert.
            stmt.bindLong(1, id_);
        }

        Long financingOptionsId_ = entity.getFinancingOptionsId();
        if (financingOptionsId_ != null) {
            stmt.bindLong(2, financingOptionsId_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(3, sku_);
        }
    }

    /**
     * Identical binding for an Android SQLiteStatement; keep both overloads aligned with
     * Properties.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FinancingOptionsSkus entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long financingOptionsId_ = entity.getFinancingOptionsId();
        if (financingOptionsId_ != null) {
            stmt.bindLong(2, financingOptionsId_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(3, sku_);
        }
    }

    @Override
    protected final void attachEntity(FinancingOptionsSkus entity) {
        // The base attach runs first, then __setDaoSession gives the entity its session and its
        // DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FinancingOptionsSkus readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; NULL columns become null.
        FinancingOptionsSkus entity = new FinancingOptionsSkus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // financingOptionsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sku
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FinancingOptionsSkus entity, int offset) {
        // Refills an existing entity in place with the same offsets as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFinancingOptionsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSku(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(FinancingOptionsSkus entity, long rowId) {
        // Writes the rowid SQLite assigned into the entity, so it now has a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FinancingOptionsSkus entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FinancingOptionsSkus entity) {
        // Expects a non-null entity; a null id means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "financingEligibleSkus" to-many relationship of FinancingOptions. */
    public List<FinancingOptionsSkus> _queryFinancingOptions_FinancingEligibleSkus(Long financingOptionsId) {
        // Synchronizing only the lazy build keeps one shared query, and forCurrentThread then
        // gives each thread its own copy to parameterize.
        synchronized (this) {
            if (financingOptions_FinancingEligibleSkusQuery == null) {
                QueryBuilder<FinancingOptionsSkus> queryBuilder = queryBuilder();
                // eq(null) creates parameter 0, which setParameter fills on each call.
                queryBuilder.where(Properties.FinancingOptionsId.eq(null));
                financingOptions_FinancingEligibleSkusQuery = queryBuilder.build();
            }
        }
        Query<FinancingOptionsSkus> query = financingOptions_FinancingEligibleSkusQuery.forCurrentThread();
        query.setParameter(0, financingOptionsId);
        // For example, financingOptionsId 7 returns every row whose FINANCING_OPTIONS_ID is 7.
        return query.list();
    }

}
