/*
 * Maps Configurator objects to rows of the CONFIGURATOR table for greenDAO's AbstractDao.
 * bindValues writes the four fields into a statement, readKey and readEntity rebuild entities from
 * cursor rows, and updateKeyAfterInsert stores the new row id in the entity. SQLite has no boolean
 * column type, so the Boolean pdpConfigurator is written as 1 or 0 into an INTEGER column and read
 * back by comparing it with 0. The Properties ordinals set a column order that the table SQL, the
 * binding and the reading must all follow.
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
 * DAO for table "CONFIGURATOR" (greenDAO, generated form).
 */
public class ConfiguratorDao extends AbstractDao<Configurator, Long> {

    /**
     * Same text as the quoted name in createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "CONFIGURATOR";

    /**
     * Properties of entity Configurator.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the cursor offset used by readEntity and bind parameter n + 1 in
         * bindValues. For example, CONFIGURATOR_URL at ordinal 2 binds to parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PdpConfigurator = new Property(1, Boolean.class, "pdpConfigurator", false, "PDP_CONFIGURATOR");
        public final static Property ConfiguratorUrl = new Property(2, String.class, "configuratorUrl", false, "CONFIGURATOR_URL");
        public final static Property ConfiguratorPricingId = new Property(3, Long.class, "configuratorPricingId", false, "CONFIGURATOR_PRICING_ID");
    }

    /**
     * Handed to each attached entity; it stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;


    public ConfiguratorDao(DaoConfig config) {
        super(config);
    }

    public ConfiguratorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, IF NOT EXISTS is added, so repeating the call leaves an existing table in
        // place instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PDP_CONFIGURATOR is declared INTEGER because the Boolean is stored as a number.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIGURATOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PDP_CONFIGURATOR\" INTEGER," + // 1: pdpConfigurator
                "\"CONFIGURATOR_URL\" TEXT," + // 2: configuratorUrl
                "\"CONFIGURATOR_PRICING_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIGURATOR\"";
        db.execSQL(sql);
    }

    /**
     * Clears old bindings first, so each null field that is skipped below goes in as NULL rather
     * than as a value from an earlier use of the statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Configurator entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Boolean pdpConfigurator_ = entity.getPdpConfigurator();
        if (pdpConfigurator_ != null) {
            // true binds 1, false binds 0, and null stays unbound, which keeps three separate
            // states in the column.
            stmt.bindLong(2, pdpConfigurator_ ? 1L : 0L);
        }

        String configuratorUrl_ = entity.getConfiguratorUrl();
        if (configuratorUrl_ != null) {
            stmt.bindString(3, configuratorUrl_);
        }

        Long configuratorPricingId_ = entity.getConfiguratorPricingId();
        if (configuratorPricingId_ != null) {
            stmt.bindLong(4, configuratorPricingId_);
        }
    }

    /**
     * SQLiteStatement twin of the method above; both must bind the same parameters in the same
     * positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Configurator entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Boolean pdpConfigurator_ = entity.getPdpConfigurator();
        if (pdpConfigurator_ != null) {
            stmt.bindLong(2, pdpConfigurator_ ? 1L : 0L);
        }

        String configuratorUrl_ = entity.getConfiguratorUrl();
        if (configuratorUrl_ != null) {
            stmt.bindString(3, configuratorUrl_);
        }

        Long configuratorPricingId_ = entity.getConfiguratorPricingId();
        if (configuratorPricingId_ != null) {
            stmt.bindLong(4, configuratorPricingId_);
        }
    }

    /**
     * Gives the entity this DAO's session after the base attach.
     */
    @Override
    protected final void attachEntity(Configurator entity) {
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
    public Configurator readEntity(Cursor cursor, int offset) {
        // The boolean test is != 0, so a stored 1 reads as true, 0 as false, any other nonzero
        // number as true, and NULL as null.
        Configurator entity = new Configurator( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // pdpConfigurator
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // configuratorUrl
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // configuratorPricingId
        );
        return entity;
    }

    /**
     * Refills an existing entity from the row at offset. A NULL in PDP_CONFIGURATOR sets the field
     * to null, not false.
     */
    @Override
    public void readEntity(Cursor cursor, Configurator entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPdpConfigurator(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setConfiguratorUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConfiguratorPricingId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    /**
     * Copies the inserted row's id into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Configurator entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity yields null instead of an exception.
     */
    @Override
    public Long getKey(Configurator entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId directly, so the entity must not be null.
     */
    @Override
    public boolean hasKey(Configurator entity) {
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
