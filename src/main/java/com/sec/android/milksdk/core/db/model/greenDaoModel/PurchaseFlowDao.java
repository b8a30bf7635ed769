/*
 * Maps PurchaseFlow objects to and from the PURCHASE_FLOW table through greenDAO's AbstractDao.
 * bindValues writes the id and the four text fields into statement parameters 1 to 5. readEntity
 * reads them back from cursor columns offset to offset+4. Properties, createTable, bindValues and
 * readEntity all depend on that one column order, so they must change together. After an insert,
 * updateKeyAfterInsert copies the row id into the entity, and attachEntity links each entity to
 * this DAO's session.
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
 * DAO for table "PURCHASE_FLOW" (greenDAO, generated form).
 */
public class PurchaseFlowDao extends AbstractDao<PurchaseFlow, Long> {

    public static final String TABLENAME = "PURCHASE_FLOW";

    /**
     * Properties of entity PurchaseFlow.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor offset n in readEntity and bind index n+1 in bindValues; Id alone is
         * the primary key, on column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PurchaseFlowBaseSkuId = new Property(1, String.class, "purchaseFlowBaseSkuId", false, "PURCHASE_FLOW_BASE_SKU_ID");
        public final static Property PurchaseFlowCarrier = new Property(2, String.class, "purchaseFlowCarrier", false, "PURCHASE_FLOW_CARRIER");
        public final static Property PurchaseFlowId = new Property(3, String.class, "purchaseFlowId", false, "PURCHASE_FLOW_ID");
        public final static Property PurchaseFlowTemplateId = new Property(4, String.class, "purchaseFlowTemplateId", false, "PURCHASE_FLOW_TEMPLATE_ID");
    }

    /**
     * Passed to entities in attachEntity; it stays null if the one-argument constructor was used.
     */
    private DaoSession daoSession;


    public PurchaseFlowDao(DaoConfig config) {
        super(config);
    }

    public PurchaseFlowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "PURCHASE_FLOW", which
        // does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY is SQLite's rowid, so a NULL id on insert is filled with a new
        // row id.
        db.execSQL("CREATE TABLE " + constraint + "\"PURCHASE_FLOW\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PURCHASE_FLOW_BASE_SKU_ID\" TEXT," + // 1: purchaseFlowBaseSkuId
                "\"PURCHASE_FLOW_CARRIER\" TEXT," + // 2: purchaseFlowCarrier
                "\"PURCHASE_FLOW_ID\" TEXT," + // 3: purchaseFlowId
                "\"PURCHASE_FLOW_TEMPLATE_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURCHASE_FLOW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PurchaseFlow entity) {
        // The statement is reused across rows and nulls are skipped below, so clearing first stops
        // a previous row's values from leaking into NULL columns.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        // Indexes 2 to 5 are all bound with bindString, since these four columns are TEXT.
        String purchaseFlowBaseSkuId_ = entity.getPurchaseFlowBaseSkuId();
        if (purchaseFlowBaseSkuId_ != null) {
            stmt.bindString(2, purchaseFlowBaseSkuId_);
        }

        String purchaseFlowCarrier_ = entity.getPurchaseFlowCarrier();
        if (purchaseFlowCarrier_ != null) {
            stmt.bindString(3, purchaseFlowCarrier_);
        }

        String purchaseFlowId_ = entity.getPurchaseFlowId();
        if (purchaseFlowId_ != null) {
            stmt.bindString(4, purchaseFlowId_);
        }

        String purchaseFlowTemplateId_ = entity.getPurchaseFlowTemplateId();
        if (purchaseFlowTemplateId_ != null) {
            stmt.bindString(5, purchaseFlowTemplateId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PurchaseFlow entity) {
        // Mirrors the DatabaseStatement overload on a raw Android statement; the index order must
        // stay the same in both.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String purchaseFlowBaseSkuId_ = entity.getPurchaseFlowBaseSkuId();
        if (purchaseFlowBaseSkuId_ != null) {
            stmt.bindString(2, purchaseFlowBaseSkuId_);
        }

        String purchaseFlowCarrier_ = entity.getPurchaseFlowCarrier();
        if (purchaseFlowCarrier_ != null) {
            stmt.bindString(3, purchaseFlowCarrier_);
        }

        String purchaseFlowId_ = entity.getPurchaseFlowId();
        if (purchaseFlowId_ != null) {
            stmt.bindString(4, purchaseFlowId_);
        }

        String purchaseFlowTemplateId_ = entity.getPurchaseFlowTemplateId();
        if (purchaseFlowTemplateId_ != null) {
            stmt.bindString(5, purchaseFlowTemplateId_);
        }
    }

    @Override
    protected final void attachEntity(PurchaseFlow entity) {
        super.attachEntity(entity);
        // Gives the entity its session, so its own delete, refresh and update reach this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column comes first among the entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PurchaseFlow readEntity(Cursor cursor, int offset) {
        // With offset 2, id comes from column 2 and purchaseFlowTemplateId from column 6. Each
        // isNull check maps SQL NULL to Java null.
        PurchaseFlow entity = new PurchaseFlow( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // purchaseFlowBaseSkuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // purchaseFlowCarrier
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // purchaseFlowId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // purchaseFlowTemplateId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PurchaseFlow entity, int offset) {
        // Overwrites all five fields of an existing instance, id included, from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPurchaseFlowBaseSkuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPurchaseFlowCarrier(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPurchaseFlowId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPurchaseFlowTemplateId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PurchaseFlow entity, long rowId) {
        // Stores SQLite's new row id in the entity so that later update or delete calls can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PurchaseFlow entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PurchaseFlow entity) {
        // True only once id is set; a new instance that has not been inserted returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
