/*
 * Maps CartLineItemRewardsInfo entities to the CART_LINE_ITEM_REWARDS_INFO table through hooks
 * that greenDAO's AbstractDao drives. bindValues fills insert and update statements, readKey and
 * readEntity turn cursor rows back into entities, and updateKeyAfterInsert copies the new row id
 * into the entity. Column order is shared by Properties ordinals, createTable, the bind indexes
 * (ordinal plus one) and the cursor offsets, so adding or reordering a column means changing all
 * four together. attachEntity passes the DAO's session to each entity it manages, which the
 * entity's lazy relations and delete, refresh and update need.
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
 * DAO for table "CART_LINE_ITEM_REWARDS_INFO" (greenDAO, generated form).
 */
public class CartLineItemRewardsInfoDao extends AbstractDao<CartLineItemRewardsInfo, Long> {

    public static final String TABLENAME = "CART_LINE_ITEM_REWARDS_INFO";

    /**
     * Properties of entity CartLineItemRewardsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccrualId = new Property(1, Long.class, "accrualId", false, "ACCRUAL_ID");
        public final static Property RedemptionId = new Property(2, Long.class, "redemptionId", false, "REDEMPTION_ID");
    }

    /**
     * Used only to hand on to entities in attachEntity; with the config-only constructor it stays
     * null, and attached entities then remain detached.
     */
    private DaoSession daoSession;


    public CartLineItemRewardsInfoDao(DaoConfig config) {
        super(config);
    }

    public CartLineItemRewardsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CART_LINE_ITEM_REWARDS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ACCRUAL_ID\" INTEGER," + // 1: accrualId
                "\"REDEMPTION_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_LINE_ITEM_REWARDS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartLineItemRewardsInfo entity) {
        // The statement is reused, and a null field is simply left unbound; clearing first makes
        // that field NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long accrualId_ = entity.getAccrualId();
        if (accrualId_ != null) {
            stmt.bindLong(2, accrualId_);
        }

        Long redemptionId_ = entity.getRedemptionId();
        if (redemptionId_ != null) {
            stmt.bindLong(3, redemptionId_);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartLineItemRewardsInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long accrualId_ = entity.getAccrualId();
        if (accrualId_ != null) {
            stmt.bindLong(2, accrualId_);
        }

        Long redemptionId_ = entity.getRedemptionId();
        if (redemptionId_ != null) {
            stmt.bindLong(3, redemptionId_);
        }
    }

    @Override
    protected final void attachEntity(CartLineItemRewardsInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is non-zero when
        // the row also carries other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CartLineItemRewardsInfo readEntity(Cursor cursor, int offset) {
        CartLineItemRewardsInfo entity = new CartLineItemRewardsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // accrualId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // redemptionId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CartLineItemRewardsInfo entity, int offset) {
        // Overwrites every field of an existing instance, including the key, when an entity is
        // reloaded in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccrualId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRedemptionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CartLineItemRewardsInfo entity, long rowId) {
        // rowId is the id SQLite returned for the insert, so an entity inserted with a null id now
        // carries its new key, e.g. 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CartLineItemRewardsInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartLineItemRewardsInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
