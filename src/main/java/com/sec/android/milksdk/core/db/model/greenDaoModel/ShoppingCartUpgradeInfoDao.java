/*
 * Maps ShoppingCartUpgradeInfo objects to and from the SHOPPING_CART_UPGRADE_INFO table, storing
 * only its five scalar columns. The linked Currency and order-details objects are not written
 * here, only their ids in CREDIT_AMOUNT_ID and ORDER_DETAILS_ID. The entity resolves those ids
 * later through the session this DAO hands it in attachEntity. Properties, createTable, bindValues
 * and readEntity share one column order, so a change to one must be made in all of them.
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
 * DAO for table "SHOPPING_CART_UPGRADE_INFO" (greenDAO, generated form).
 */
public class ShoppingCartUpgradeInfoDao extends AbstractDao<ShoppingCartUpgradeInfo, Long> {

    public static final String TABLENAME = "SHOPPING_CART_UPGRADE_INFO";

    /**
     * Properties of entity ShoppingCartUpgradeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 holds the Currency row id that the entity resolves in getCreditAmount.
         */
        public final static Property CreditAmountId = new Property(1, Long.class, "creditAmountId", false, "CREDIT_AMOUNT_ID");
        public final static Property OrderDetailsId = new Property(2, Long.class, "orderDetailsId", false, "ORDER_DETAILS_ID");
        public final static Property UpgradeDueDate = new Property(3, String.class, "upgradeDueDate", false, "UPGRADE_DUE_DATE");
        public final static Property UpgradeExpiryDate = new Property(4, String.class, "upgradeExpiryDate", false, "UPGRADE_EXPIRY_DATE");
    }

    /**
     * Given to entities in attachEntity; with the one-argument constructor it is null and their
     * relation getters throw when they need to load.
     */
    private DaoSession daoSession;


    public ShoppingCartUpgradeInfoDao(DaoConfig config) {
        super(config);
    }

    public ShoppingCartUpgradeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both id columns are plain INTEGER with no foreign-key clause, so the table does not
        // enforce that the linked rows exist.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART_UPGRADE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CREDIT_AMOUNT_ID\" INTEGER," + // 1: creditAmountId
                "\"ORDER_DETAILS_ID\" INTEGER," + // 2: orderDetailsId
                "\"UPGRADE_DUE_DATE\" TEXT," + // 3: upgradeDueDate
                "\"UPGRADE_EXPIRY_DATE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART_UPGRADE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCartUpgradeInfo entity) {
        // Clearing first makes every null field SQL NULL on a reused statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        // Only the id is bound; a Currency set through setCreditAmount reaches the table through
        // the creditAmountId that setter updated.
        Long creditAmountId_ = entity.getCreditAmountId();
        if (creditAmountId_ != null) {
            stmt.bindLong(2, creditAmountId_);
        }

        Long orderDetailsId_ = entity.getOrderDetailsId();
        if (orderDetailsId_ != null) {
            stmt.bindLong(3, orderDetailsId_);
        }

        String upgradeDueDate_ = entity.getUpgradeDueDate();
        if (upgradeDueDate_ != null) {
            stmt.bindString(4, upgradeDueDate_);
        }

        String upgradeExpiryDate_ = entity.getUpgradeExpiryDate();
        if (upgradeExpiryDate_ != null) {
            stmt.bindString(5, upgradeExpiryDate_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCartUpgradeInfo entity) {
        // Same slots as the DatabaseStatement overload: 1 id, 2 credit amount id, 3 order details
        // id, 4 due date, 5 expiry date.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long creditAmountId_ = entity.getCreditAmountId();
        if (creditAmountId_ != null) {
            stmt.bindLong(2, creditAmountId_);
        }

        Long orderDetailsId_ = entity.getOrderDetailsId();
        if (orderDetailsId_ != null) {
            stmt.bindLong(3, orderDetailsId_);
        }

        String upgradeDueDate_ = entity.getUpgradeDueDate();
        if (upgradeDueDate_ != null) {
            stmt.bindString(4, upgradeDueDate_);
        }

        String upgradeExpiryDate_ = entity.getUpgradeExpiryDate();
        if (upgradeExpiryDate_ != null) {
            stmt.bindString(5, upgradeExpiryDate_);
        }
    }

    @Override
    protected final void attachEntity(ShoppingCartUpgradeInfo entity) {
        super.attachEntity(entity);
        // Without this session, the entity's getCreditAmount and getOrderDetails throw whenever
        // they need to load.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at the start of this table's column block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShoppingCartUpgradeInfo readEntity(Cursor cursor, int offset) {
        // Built through the five-argument constructor, whose parameter order matches the column
        // order; the relation caches start empty, so the first get of each relation loads from the
        // session.
        ShoppingCartUpgradeInfo entity = new ShoppingCartUpgradeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // creditAmountId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // orderDetailsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // upgradeDueDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // upgradeExpiryDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingCartUpgradeInfo entity, int offset) {
        // Overwrites in place; setting the ids leaves the cached objects, but a changed id no
        // longer matches its resolved key, so the next get reloads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreditAmountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrderDetailsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUpgradeDueDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpgradeExpiryDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShoppingCartUpgradeInfo entity, long rowId) {
        // The row id equals _id for this INTEGER PRIMARY KEY table.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShoppingCartUpgradeInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingCartUpgradeInfo entity) {
        // Throws on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on entities of this type.
        return true;
    }

}
