/*
 * Maps ConfiguratorPricing entities to rows of CONFIGURATOR_PRICING for greenDAO's AbstractDao.
 * bindValues writes the id, finance-info id, starting price offset and sub text into a statement,
 * readKey and readEntity read them back from a cursor, and updateKeyAfterInsert stores the
 * generated id. CONFIGURATOR_FINANCE_INFO_ID holds only the key, and the entity's
 * getConfiguratorFinanceInfo resolves it through the session that attachEntity supplies. As a
 * result, entities attached by a DAO built without a session throw DaoException when they follow
 * that link.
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
 * DAO for table "CONFIGURATOR_PRICING" (greenDAO, generated form).
 */
public class ConfiguratorPricingDao extends AbstractDao<ConfiguratorPricing, Long> {

    /**
     * Same text as the quoted name in createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "CONFIGURATOR_PRICING";

    /**
     * Properties of entity ConfiguratorPricing.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the cursor offset in readEntity and bind parameter n + 1 in bindValues. For
         * example, STARTING_PRICE_SUB_TEXT at ordinal 3 binds to parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConfiguratorFinanceInfoId = new Property(1, Long.class, "configuratorFinanceInfoId", false, "CONFIGURATOR_FINANCE_INFO_ID");
        public final static Property StartingPriceOffset = new Property(2, Float.class, "startingPriceOffset", false, "STARTING_PRICE_OFFSET");
        public final static Property StartingPriceSubText = new Property(3, String.class, "startingPriceSubText", false, "STARTING_PRICE_SUB_TEXT");
    }

    /**
     * Passed to each entity in attachEntity; the entity needs it to resolve its finance-info link.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so attached entities cannot resolve relations or call delete,
     * refresh or update.
     */
    public ConfiguratorPricingDao(DaoConfig config) {
        super(config);
    }

    public ConfiguratorPricingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so an existing table is left alone rather than causing an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The foreign key is a plain INTEGER with no REFERENCES clause, so SQLite does not check
        // that the finance-info row exists.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIGURATOR_PRICING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CONFIGURATOR_FINANCE_INFO_ID\" INTEGER," + // 1: configuratorFinanceInfoId
                "\"STARTING_PRICE_OFFSET\" REAL," + // 2: startingPriceOffset
                "\"STARTING_PRICE_SUB_TEXT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIGURATOR_PRICING\"";
        db.execSQL(sql);
    }

    /**
     * Binds parameters 1 to 4 in ordinal order. clearBindings runs first, so a skipped null field
     * is stored as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfiguratorPricing entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long configuratorFinanceInfoId_ = entity.getConfiguratorFinanceInfoId();
        if (configuratorFinanceInfoId_ != null) {
            stmt.bindLong(2, configuratorFinanceInfoId_);
        }

        Float startingPriceOffset_ = entity.getStartingPriceOffset();
        if (startingPriceOffset_ != null) {
            // The Float widens exactly to double before binding, and readEntity narrows it back
            // with getFloat.
            stmt.bindDouble(3, startingPriceOffset_);
        }

        String startingPriceSubText_ = entity.getStartingPriceSubText();
        if (startingPriceSubText_ != null) {
            stmt.bindString(4, startingPriceSubText_);
        }
    }

    /**
     * SQLiteStatement twin of the method above; both must bind the same four parameters.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfiguratorPricing entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long configuratorFinanceInfoId_ = entity.getConfiguratorFinanceInfoId();
        if (configuratorFinanceInfoId_ != null) {
            stmt.bindLong(2, configuratorFinanceInfoId_);
        }

        Float startingPriceOffset_ = entity.getStartingPriceOffset();
        if (startingPriceOffset_ != null) {
            stmt.bindDouble(3, startingPriceOffset_);
        }

        String startingPriceSubText_ = entity.getStartingPriceSubText();
        if (startingPriceSubText_ != null) {
            stmt.bindString(4, startingPriceSubText_);
        }
    }

    /**
     * Runs the base attach, then gives the entity this DAO's session, which sets its myDao as
     * well.
     */
    @Override
    protected final void attachEntity(ConfiguratorPricing entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads the _id column at offset and returns null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ConfiguratorPricing readEntity(Cursor cursor, int offset) {
        // Column i is read from cursor column offset + i; for example, with offset 2 the sub text
        // comes from column 5.
        ConfiguratorPricing entity = new ConfiguratorPricing( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // configuratorFinanceInfoId
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // startingPriceOffset
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // startingPriceSubText
        );
        return entity;
    }

    /**
     * Refills an existing entity in place. Its cached finance-info object is left untouched, but
     * getConfiguratorFinanceInfo reloads it if the read key differs from the resolved one.
     */
    @Override
    public void readEntity(Cursor cursor, ConfiguratorPricing entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConfiguratorFinanceInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStartingPriceOffset(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setStartingPriceSubText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Stores the inserted row's id in the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ConfiguratorPricing entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity yields null.
     */
    @Override
    public Long getKey(ConfiguratorPricing entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId with no null check, so the entity must not be null.
     */
    @Override
    public boolean hasKey(ConfiguratorPricing entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base DAO modify entities, for example to write back the key after an
     * insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
