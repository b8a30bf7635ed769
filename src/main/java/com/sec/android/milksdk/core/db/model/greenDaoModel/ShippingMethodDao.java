/*
 * Maps ShippingMethod objects to rows of the SHIPPING_METHOD table for greenDAO's AbstractDao,
 * keyed by the Long id in _id. Its six columns keep one order across createTable, the Properties
 * ordinals 0 to 5, the bind indexes 1 to 6 in both bindValues overloads and the cursor offsets
 * offset+0 to offset+5 in readEntity. SHIPPING_COST_ID carries only the Currency row id; the
 * entity turns it into an object later through the session that attachEntity gives it, so this DAO
 * reads and writes plain key values. Inserts write the generated row id back into the entity.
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
 * DAO for table "SHIPPING_METHOD" (greenDAO, generated form).
 */
public class ShippingMethodDao extends AbstractDao<ShippingMethod, Long> {

    public static final String TABLENAME = "SHIPPING_METHOD";

    /**
     * Properties of entity ShippingMethod.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CarrierCode = new Property(1, String.class, "carrierCode", false, "CARRIER_CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Foreign key column; ordinal 3, so it is bound at index 4 and read from offset+3.
         */
        public final static Property ShippingCostId = new Property(3, Long.class, "shippingCostId", false, "SHIPPING_COST_ID");
        public final static Property ShippingMethodDescription = new Property(4, String.class, "shippingMethodDescription", false, "SHIPPING_METHOD_DESCRIPTION");
        public final static Property ShippingMethodId = new Property(5, String.class, "shippingMethodId", false, "SHIPPING_METHOD_ID");
    }

    /**
     * Handed to each attached entity; getCost needs it to reach the CurrencyDao, so entities from
     * a DAO built without a session throw there.
     */
    private DaoSession daoSession;


    public ShippingMethodDao(DaoConfig config) {
        super(config);
    }

    public ShippingMethodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS only when requested, making repeated creation harmless.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases the rowid, so a null id gets a generated value on
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"SHIPPING_METHOD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CARRIER_CODE\" TEXT," + // 1: carrierCode
                "\"NAME\" TEXT," + // 2: name
                "\"SHIPPING_COST_ID\" INTEGER," + // 3: shippingCostId
                "\"SHIPPING_METHOD_DESCRIPTION\" TEXT," + // 4: shippingMethodDescription
                "\"SHIPPING_METHOD_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS when requested, so a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHIPPING_METHOD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShippingMethod entity) {
        // Clearing stale bindings from a reused statement makes null fields below go in as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String carrierCode_ = entity.getCarrierCode();
        if (carrierCode_ != null) {
            stmt.bindString(2, carrierCode_);
        }

        String name_ = entity.getName();
        if (name_ != null) {
            stmt.bindString(3, name_);
        }

        // Only the key is stored; the entity's cached Currency object is never written here.
        Long shippingCostId_ = entity.getShippingCostId();
        if (shippingCostId_ != null) {
            stmt.bindLong(4, shippingCostId_);
        }

        String shippingMethodDescription_ = entity.getShippingMethodDescription();
        if (shippingMethodDescription_ != null) {
            stmt.bindString(5, shippingMethodDescription_);
        }

        String shippingMethodId_ = entity.getShippingMethodId();
        if (shippingMethodId_ != null) {
            stmt.bindString(6, shippingMethodId_);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; keep the two
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShippingMethod entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String carrierCode_ = entity.getCarrierCode();
        if (carrierCode_ != null) {
            stmt.bindString(2, carrierCode_);
        }

        String name_ = entity.getName();
        if (name_ != null) {
            stmt.bindString(3, name_);
        }

        Long shippingCostId_ = entity.getShippingCostId();
        if (shippingCostId_ != null) {
            stmt.bindLong(4, shippingCostId_);
        }

        String shippingMethodDescription_ = entity.getShippingMethodDescription();
        if (shippingMethodDescription_ != null) {
            stmt.bindString(5, shippingMethodDescription_);
        }

        String shippingMethodId_ = entity.getShippingMethodId();
        if (shippingMethodId_ != null) {
            stmt.bindString(6, shippingMethodId_);
        }
    }

    @Override
    protected final void attachEntity(ShippingMethod entity) {
        super.attachEntity(entity);
        // Without this the entity's getCost, delete, refresh and update would fail as detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // null for a NULL _id; offset lets the entity's columns start partway into the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShippingMethod readEntity(Cursor cursor, int offset) {
        // With offset 0, a row whose SHIPPING_COST_ID is NULL yields shippingCostId null, and so
        // no Currency link.
        ShippingMethod entity = new ShippingMethod( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // carrierCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // shippingCostId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shippingMethodDescription
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // shippingMethodId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShippingMethod entity, int offset) {
        // Overwrites every field of the given instance; setShippingCostId leaves the cached cost
        // in place, and getCost reloads only if the new key differs from the resolved one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarrierCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShippingCostId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShippingMethodDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShippingMethodId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShippingMethod entity, long rowId) {
        // Stores the SQLite-assigned row id so the entity now has a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShippingMethod entity) {
        // Null-safe, unlike hasKey.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShippingMethod entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored rows.
        return true;
    }

}
