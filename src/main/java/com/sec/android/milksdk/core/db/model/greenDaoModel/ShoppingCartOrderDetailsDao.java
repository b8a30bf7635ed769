/*
 * Maps ShoppingCartOrderDetails objects to and from the four-column SHOPPING_CART_ORDER_DETAILS
 * table in the same way as the other DAOs here. Properties fixes the column ordinals and
 * createTable lays the columns out in that order. bindValues binds non-null fields at ordinal plus
 * one, and readEntity reads them back at offset plus ordinal, turning NULL into null. BASE_ID and
 * LINE_ITEM_ATTRIBUTES_ID are plain INTEGER columns holding other rows' ids with no foreign-key
 * clause. The upgrade-info entity loads rows of this table through this DAO when it resolves its
 * order details.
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
 * DAO for table "SHOPPING_CART_ORDER_DETAILS" (greenDAO, generated form).
 */
public class ShoppingCartOrderDetailsDao extends AbstractDao<ShoppingCartOrderDetails, Long> {

    public static final String TABLENAME = "SHOPPING_CART_ORDER_DETAILS";

    /**
     * Properties of entity ShoppingCartOrderDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Long id of another row, kept as a bare number; this DAO does no lookup or check on it.
         */
        public final static Property BaseId = new Property(1, Long.class, "baseId", false, "BASE_ID");
        public final static Property LineItemAttributesId = new Property(2, Long.class, "lineItemAttributesId", false, "LINE_ITEM_ATTRIBUTES_ID");
        public final static Property LineItemId = new Property(3, String.class, "lineItemId", false, "LINE_ITEM_ID");
    }

    /**
     * Passed to each entity in attachEntity; stays null with the one-argument constructor.
     */
    private DaoSession daoSession;


    public ShoppingCartOrderDetailsDao(DaoConfig config) {
        super(config);
    }

    public ShoppingCartOrderDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART_ORDER_DETAILS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BASE_ID\" INTEGER," + // 1: baseId
                "\"LINE_ITEM_ATTRIBUTES_ID\" INTEGER," + // 2: lineItemAttributesId
                "\"LINE_ITEM_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART_ORDER_DETAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCartOrderDetails entity) {
        // Clears old bindings so a null field is written as NULL instead of inheriting the
        // previous entity's value on a reused statement.
        stmt.clearBindings();

        // Slots are ordinal+1: id 1, baseId 2, lineItemAttributesId 3, lineItemId 4.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long baseId_ = entity.getBaseId();
        if (baseId_ != null) {
            stmt.bindLong(2, baseId_);
        }

        Long lineItemAttributesId_ = entity.getLineItemAttributesId();
        if (lineItemAttributesId_ != null) {
            stmt.bindLong(3, lineItemAttributesId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(4, lineItemId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCartOrderDetails entity) {
        // Mirror of the overload above for SQLiteStatement; the two must bind the same slots.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long baseId_ = entity.getBaseId();
        if (baseId_ != null) {
            stmt.bindLong(2, baseId_);
        }

        Long lineItemAttributesId_ = entity.getLineItemAttributesId();
        if (lineItemAttributesId_ != null) {
            stmt.bindLong(3, lineItemAttributesId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(4, lineItemId_);
        }
    }

    @Override
    protected final void attachEntity(ShoppingCartOrderDetails entity) {
        super.attachEntity(entity);
        // Hands the stored session to the entity after the base class has registered it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The primary key is the first column of this table's block, at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShoppingCartOrderDetails readEntity(Cursor cursor, int offset) {
        // NULL columns become null fields; the primitive cursor getters alone cannot express NULL.
        ShoppingCartOrderDetails entity = new ShoppingCartOrderDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // baseId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // lineItemAttributesId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // lineItemId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingCartOrderDetails entity, int offset) {
        // Overwrites an existing object in place, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLineItemAttributesId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLineItemId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShoppingCartOrderDetails entity, long rowId) {
        // Copies SQLite's row id, which equals _id for an INTEGER PRIMARY KEY, into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShoppingCartOrderDetails entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingCartOrderDetails entity) {
        // Dereferences entity, so unlike getKey it throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
