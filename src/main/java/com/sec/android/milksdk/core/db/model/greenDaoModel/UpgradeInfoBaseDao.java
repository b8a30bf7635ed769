/*
 * Stores UpgradeInfoBase objects in the UPGRADE_INFO_BASE SQLite table through greenDAO's
 * AbstractDao, keyed by a Long _id. On writes, bindValues turns the entity's eight fields into
 * statement parameters. On reads, readKey and readEntity turn cursor columns back into fields.
 * Both rely on the same column order, which is declared by the Properties ordinals and by
 * createTable. After an insert the base class hands the new row id to updateKeyAfterInsert.
 * Attached entities receive the DaoSession kept here, and a cached per-thread query lists rows by
 * SHOPPING_CART_SUBMISSION_PAYLOAD_ID.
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
 * DAO for table "UPGRADE_INFO_BASE" (greenDAO, generated form).
 */
public class UpgradeInfoBaseDao extends AbstractDao<UpgradeInfoBase, Long> {

    /**
     * Unquoted table name. createTable and dropTable spell it again inside double quotes, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "UPGRADE_INFO_BASE";

    /**
     * Properties of entity UpgradeInfoBase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which is also the column's cursor
         * offset; the bind position is one higher. Only Id has the primary-key flag (fourth
         * argument), and it maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreditAmountId = new Property(1, Long.class, "creditAmountId", false, "CREDIT_AMOUNT_ID");
        public final static Property OrderDetailsBaseId = new Property(2, Long.class, "orderDetailsBaseId", false, "ORDER_DETAILS_BASE_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(3, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property UpgradeDeviceOptionsId = new Property(5, Long.class, "upgradeDeviceOptionsId", false, "UPGRADE_DEVICE_OPTIONS_ID");
        public final static Property UpgradeDueDate = new Property(6, String.class, "upgradeDueDate", false, "UPGRADE_DUE_DATE");
        public final static Property UpgradeExpiryDate = new Property(7, String.class, "upgradeExpiryDate", false, "UPGRADE_EXPIRY_DATE");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity passes that null on to entities.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryShoppingCartSubmissionPayload_Upgrade and reused
     * afterwards. It is guarded by this DAO's monitor.
     */
    private Query<UpgradeInfoBase> shoppingCartSubmissionPayload_UpgradeQuery;

    public UpgradeInfoBaseDao(DaoConfig config) {
        super(config);
    }

    public UpgradeInfoBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table. _id is
        // INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an insert without a bound id
        // gets a fresh one. The column order here must match the Property ordinals.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UPGRADE_INFO_BASE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CREDIT_AMOUNT_ID\" INTEGER," + // 1: creditAmountId
                "\"ORDER_DETAILS_BASE_ID\" INTEGER," + // 2: orderDetailsBaseId
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER," + // 3: shoppingCartSubmissionPayloadId
                "\"STATUS\" TEXT," + // 4: status
                "\"UPGRADE_DEVICE_OPTIONS_ID\" INTEGER," + // 5: upgradeDeviceOptionsId
                "\"UPGRADE_DUE_DATE\" TEXT," + // 6: upgradeDueDate
                "\"UPGRADE_EXPIRY_DATE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPGRADE_INFO_BASE\"";
        db.execSQL(sql);
    }

    /**
     * Binds the fields to positions 1 to 8, each one more than its Property ordinal; for example,
     * status (ordinal 4) goes to position 5. Null fields are skipped, so those columns get SQL
     * NULL only because the bindings are cleared first.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UpgradeInfoBase entity) {
        // The statement is reused across entities. Without clearing, a null field would keep the
        // value bound for the previous entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long creditAmountId_ = entity.getCreditAmountId();
        if (creditAmountId_ != null) {
            stmt.bindLong(2, creditAmountId_);
        }

        Long orderDetailsBaseId_ = entity.getOrderDetailsBaseId();
        if (orderDetailsBaseId_ != null) {
            stmt.bindLong(3, orderDetailsBaseId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(5, status_);
        }

        Long upgradeDeviceOptionsId_ = entity.getUpgradeDeviceOptionsId();
        if (upgradeDeviceOptionsId_ != null) {
            stmt.bindLong(6, upgradeDeviceOptionsId_);
        }

        String upgradeDueDate_ = entity.getUpgradeDueDate();
        if (upgradeDueDate_ != null) {
            stmt.bindString(7, upgradeDueDate_);
        }

        String upgradeExpiryDate_ = entity.getUpgradeExpiryDate();
        if (upgradeExpiryDate_ != null) {
            stmt.bindString(8, upgradeExpiryDate_);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but against a raw Android SQLiteStatement.
     * The two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UpgradeInfoBase entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long creditAmountId_ = entity.getCreditAmountId();
        if (creditAmountId_ != null) {
            stmt.bindLong(2, creditAmountId_);
        }

        Long orderDetailsBaseId_ = entity.getOrderDetailsBaseId();
        if (orderDetailsBaseId_ != null) {
            stmt.bindLong(3, orderDetailsBaseId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(5, status_);
        }

        Long upgradeDeviceOptionsId_ = entity.getUpgradeDeviceOptionsId();
        if (upgradeDeviceOptionsId_ != null) {
            stmt.bindLong(6, upgradeDeviceOptionsId_);
        }

        String upgradeDueDate_ = entity.getUpgradeDueDate();
        if (upgradeDueDate_ != null) {
            stmt.bindString(7, upgradeDueDate_);
        }

        String upgradeExpiryDate_ = entity.getUpgradeExpiryDate();
        if (upgradeExpiryDate_ != null) {
            stmt.bindString(8, upgradeExpiryDate_);
        }
    }

    /**
     * Lets the base class attach the entity first, then gives the entity the session stored in
     * daoSession.
     */
    @Override
    protected final void attachEntity(UpgradeInfoBase entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is the first of this entity's columns, and offset is where those columns start in
     * the cursor row. A NULL _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads eight columns starting at offset and maps each NULL to a Java null. With offset 3, for
     * example, id comes from column 3, status from column 7 and upgradeExpiryDate from column 10.
     */
    @Override
    public UpgradeInfoBase readEntity(Cursor cursor, int offset) {
        UpgradeInfoBase entity = new UpgradeInfoBase( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // creditAmountId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // orderDetailsBaseId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // shoppingCartSubmissionPayloadId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // upgradeDeviceOptionsId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // upgradeDueDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // upgradeExpiryDate
        );
        return entity;
    }

    /**
     * Refreshes an existing instance in place, using the same column mapping as the
     * constructor-based readEntity. It overwrites every field, id included.
     */
    @Override
    public void readEntity(Cursor cursor, UpgradeInfoBase entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreditAmountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrderDetailsBaseId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpgradeDeviceOptionsId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setUpgradeDueDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpgradeExpiryDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Stores the SQLite row id in the entity, so an entity inserted with a null id afterwards
     * carries its new key. It also returns that id as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UpgradeInfoBase entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(UpgradeInfoBase entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity. It returns true once an id is set, whether by
     * the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(UpgradeInfoBase entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true marks entities as mutable. The base class checks this before writing a new
     * row id back through updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "upgrade" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<UpgradeInfoBase> _queryShoppingCartSubmissionPayload_Upgrade(Long shoppingCartSubmissionPayloadId) {
        // The check and the build both run under the DAO's monitor, so concurrent first calls
        // still build the query only once. The condition uses a null placeholder, and each call
        // supplies the real value as parameter 0.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_UpgradeQuery == null) {
                QueryBuilder<UpgradeInfoBase> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_UpgradeQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting its parameter
        // cannot disturb callers on other threads. A call with 42 lists every row whose
        // SHOPPING_CART_SUBMISSION_PAYLOAD_ID is 42, or an empty list if there are none.
        Query<UpgradeInfoBase> query = shoppingCartSubmissionPayload_UpgradeQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

}
