/*
 * Maps PurchaseOrder objects to and from the PURCHASE_ORDER table through greenDAO's AbstractDao.
 * bindValues writes the id, five text columns and the payload foreign key into parameters 1 to 7.
 * readEntity reads them back from cursor columns offset to offset+6. Properties, createTable,
 * bindValues and readEntity share that order and must change together. Only these seven columns
 * are stored: the cached payload object and the carrier-info list on the entity are never written
 * here. attachEntity gives each entity this DAO's session, which its lazy relation getters need.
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
 * DAO for table "PURCHASE_ORDER" (greenDAO, generated form).
 */
public class PurchaseOrderDao extends AbstractDao<PurchaseOrder, Long> {

    public static final String TABLENAME = "PURCHASE_ORDER";

    /**
     * Properties of entity PurchaseOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor offset n and bind index n+1; Id is the only primary key, on _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreatedDate = new Property(1, String.class, "createdDate", false, "CREATED_DATE");
        public final static Property ExtRefId = new Property(2, String.class, "extRefId", false, "EXT_REF_ID");
        public final static Property ModifiedDate = new Property(3, String.class, "modifiedDate", false, "MODIFIED_DATE");
        public final static Property OpenCredit = new Property(4, String.class, "openCredit", false, "OPEN_CREDIT");
        public final static Property OrderId = new Property(5, String.class, "orderId", false, "ORDER_ID");
        /**
         * Plain INTEGER column linking to a shopping-cart-submission-payload row; the table
         * declares no foreign key constraint.
         */
        public final static Property ShoppingCartSubmissionPayloadId = new Property(6, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
    }

    /**
     * Handed to entities in attachEntity; with the one-argument constructor it is null, and
     * attached orders then throw DaoException from their relation getters.
     */
    private DaoSession daoSession;


    public PurchaseOrderDao(DaoConfig config) {
        super(config);
    }

    public PurchaseOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS "PURCHASE_ORDER", which is harmless
        // when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY is the rowid, so inserting with a NULL id lets SQLite assign
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"PURCHASE_ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CREATED_DATE\" TEXT," + // 1: createdDate
                "\"EXT_REF_ID\" TEXT," + // 2: extRefId
                "\"MODIFIED_DATE\" TEXT," + // 3: modifiedDate
                "\"OPEN_CREDIT\" TEXT," + // 4: openCredit
                "\"ORDER_ID\" TEXT," + // 5: orderId
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping a missing table a no-op rather than an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURCHASE_ORDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PurchaseOrder entity) {
        // The statement is reused across rows and null fields are skipped below, so clearing first
        // makes them NULL instead of the previous row's values.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves _id NULL for SQLite to fill; updateKeyAfterInsert then copies the value
        // back.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String createdDate_ = entity.getCreatedDate();
        if (createdDate_ != null) {
            stmt.bindString(2, createdDate_);
        }

        String extRefId_ = entity.getExtRefId();
        if (extRefId_ != null) {
            stmt.bindString(3, extRefId_);
        }

        String modifiedDate_ = entity.getModifiedDate();
        if (modifiedDate_ != null) {
            stmt.bindString(4, modifiedDate_);
        }

        String openCredit_ = entity.getOpenCredit();
        if (openCredit_ != null) {
            stmt.bindString(5, openCredit_);
        }

        String orderId_ = entity.getOrderId();
        if (orderId_ != null) {
            stmt.bindString(6, orderId_);
        }

        // Only the foreign key is written, not the cached payload object; a payload set with
        // setShoppingCartSubmissionPayload is stored through the id that setter copies.
        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(7, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PurchaseOrder entity) {
        // Same seven bindings as the DatabaseStatement overload, on a raw Android statement; the
        // index order must match.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String createdDate_ = entity.getCreatedDate();
        if (createdDate_ != null) {
            stmt.bindString(2, createdDate_);
        }

        String extRefId_ = entity.getExtRefId();
        if (extRefId_ != null) {
            stmt.bindString(3, extRefId_);
        }

        String modifiedDate_ = entity.getModifiedDate();
        if (modifiedDate_ != null) {
            stmt.bindString(4, modifiedDate_);
        }

        String openCredit_ = entity.getOpenCredit();
        if (openCredit_ != null) {
            stmt.bindString(5, openCredit_);
        }

        String orderId_ = entity.getOrderId();
        if (orderId_ != null) {
            stmt.bindString(6, orderId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(7, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(PurchaseOrder entity) {
        super.attachEntity(entity);
        // Without this, the entity's lazy getters and its delete, refresh and update would throw
        // DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of the entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PurchaseOrder readEntity(Cursor cursor, int offset) {
        // With offset 4, id comes from column 4 and shoppingCartSubmissionPayloadId from column
        // 10. Each isNull check keeps SQL NULL as Java null instead of a default value.
        PurchaseOrder entity = new PurchaseOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createdDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // extRefId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modifiedDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // openCredit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // orderId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // shoppingCartSubmissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PurchaseOrder entity, int offset) {
        // Overwrites the seven column fields in place; the cached payload, its resolved key and
        // carrierinfoList are left alone, and the getter reloads the payload only if the new
        // foreign key differs from the resolved one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatedDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExtRefId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModifiedDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOpenCredit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(PurchaseOrder entity, long rowId) {
        // Example: the first insert into an empty table gets row id 1, which is written into id
        // and returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PurchaseOrder entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PurchaseOrder entity) {
        // True only when id is set; an order that has not been inserted returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }

}
