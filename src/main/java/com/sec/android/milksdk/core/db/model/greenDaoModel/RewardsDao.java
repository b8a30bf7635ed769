/*
 * Maps Rewards objects to the REWARDS SQLite table through greenDAO's AbstractDao, keyed by _id.
 * Only the scalar column and the two foreign key ids are stored here; the accrued list lives in
 * REWARDS_INFO_BASE and is queried by RewardsInfoBaseDao. bindValues writes an entity's fields
 * into prepared statements, and readEntity rebuilds entities from cursor rows. attachEntity hands
 * each attached entity this DAO's DaoSession, so its relation getters and its delete, refresh and
 * update can run.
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
 * DAO for table "REWARDS" (greenDAO, generated form).
 */
public class RewardsDao extends AbstractDao<Rewards, Long> {

    public static final String TABLENAME = "REWARDS";

    /**
     * Properties of entity Rewards.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 give the offsets readEntity reads and, plus one, the bind indexes in
         * bindValues; createTable lists the columns in this order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AvailableId = new Property(1, Long.class, "availableId", false, "AVAILABLE_ID");
        public final static Property DollarConversionMultiplier = new Property(2, Double.class, "dollarConversionMultiplier", false, "DOLLAR_CONVERSION_MULTIPLIER");
        public final static Property RedeemedId = new Property(3, Long.class, "redeemedId", false, "REDEEMED_ID");
    }

    /**
     * Passed to every attached Rewards; it is null when the one-argument constructor is used,
     * which leaves entities detached.
     */
    private DaoSession daoSession;


    public RewardsDao(DaoConfig config) {
        super(config);
    }

    public RewardsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DOLLAR_CONVERSION_MULTIPLIER is REAL to hold the Double. _id as INTEGER PRIMARY KEY is
        // SQLite's rowid, so an insert with a null id receives a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"REWARDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"AVAILABLE_ID\" INTEGER," + // 1: availableId
                "\"DOLLAR_CONVERSION_MULTIPLIER\" REAL," + // 2: dollarConversionMultiplier
                "\"REDEEMED_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Rewards entity) {
        // Clearing first makes each null field bind as SQL NULL rather than as the previous
        // entity's value on this reused statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long availableId_ = entity.getAvailableId();
        if (availableId_ != null) {
            stmt.bindLong(2, availableId_);
        }

        Double dollarConversionMultiplier_ = entity.getDollarConversionMultiplier();
        if (dollarConversionMultiplier_ != null) {
            // Bind index 3 is ordinal 2 plus one; a null multiplier is left unbound and so is
            // stored as NULL.
            stmt.bindDouble(3, dollarConversionMultiplier_);
        }

        Long redeemedId_ = entity.getRedeemedId();
        if (redeemedId_ != null) {
            stmt.bindLong(4, redeemedId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Rewards entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long availableId_ = entity.getAvailableId();
        if (availableId_ != null) {
            stmt.bindLong(2, availableId_);
        }

        Double dollarConversionMultiplier_ = entity.getDollarConversionMultiplier();
        if (dollarConversionMultiplier_ != null) {
            stmt.bindDouble(3, dollarConversionMultiplier_);
        }

        Long redeemedId_ = entity.getRedeemedId();
        if (redeemedId_ != null) {
            stmt.bindLong(4, redeemedId_);
        }
    }

    @Override
    protected final void attachEntity(Rewards entity) {
        super.attachEntity(entity);
        // Without this, the entity's getAvailable, getRedeemed, getAccrued, delete, refresh and
        // update throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Rewards readEntity(Cursor cursor, int offset) {
        // Reads columns at offset plus ordinal, so with offset 2 redeemedId comes from cursor
        // column 5; NULL columns become null wrappers.
        Rewards entity = new Rewards( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // availableId
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // dollarConversionMultiplier
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // redeemedId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Rewards entity, int offset) {
        // Refills an existing instance in place. Cached related objects are not cleared, but
        // getAvailable and getRedeemed reload when the new foreign key differs from the resolved
        // one; accrued stays as it was until resetAccrued.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAvailableId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDollarConversionMultiplier(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setRedeemedId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Rewards entity, long rowId) {
        // Copies the rowid of the new row into the entity; for example, a Rewards inserted with a
        // null id that becomes row 10 then returns 10 from getId().
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Rewards entity) {
        // Returns null for a null entity instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Rewards entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
