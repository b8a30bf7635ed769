/*
 * Stores OrderTrackingLocation entities in the six-column ORDER_TRACKING_LOCATION SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes
 * entity fields to statement parameters 1 to 6, and readKey and readEntity read them back from a
 * cursor starting at an offset, all in the column order of Properties. attachEntity gives each
 * attached entity this DAO's session, which is what enables that entity's delete, refresh and
 * update methods.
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
 * DAO for table "ORDER_TRACKING_LOCATION" (greenDAO, generated form).
 */
public class OrderTrackingLocationDao extends AbstractDao<OrderTrackingLocation, Long> {

    /**
     * The SQL below repeats this name literally, so a rename must change those strings too.
     */
    public static final String TABLENAME = "ORDER_TRACKING_LOCATION";

    /**
     * Properties of entity OrderTrackingLocation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset 0 and bind index 1; id is the primary key, stored in
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property Country = new Property(2, String.class, "country", false, "COUNTRY");
        public final static Property CountryCode = new Property(3, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property LocationType = new Property(4, String.class, "locationType", false, "LOCATION_TYPE");
        public final static Property StateCode = new Property(5, String.class, "stateCode", false, "STATE_CODE");
    }

    /**
     * Passed to every entity in attachEntity; it is null when the one-argument constructor was
     * used, which leaves entities detached.
     */
    private DaoSession daoSession;


    public OrderTrackingLocationDao(DaoConfig config) {
        super(config);
    }

    public OrderTrackingLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call does nothing when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order must match Properties: column N is read at offset+N and bound at index
        // N+1, so CITY has offset 1 and bind index 2.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRACKING_LOCATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CITY\" TEXT," + // 1: city
                "\"COUNTRY\" TEXT," + // 2: country
                "\"COUNTRY_CODE\" TEXT," + // 3: countryCode
                "\"LOCATION_TYPE\" TEXT," + // 4: locationType
                "\"STATE_CODE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRACKING_LOCATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTrackingLocation entity) {
        // Clearing first turns every null field into SQL NULL; without it, a reused statement
        // would keep the last entity's value for that parameter.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so SQLite picks the key on insert.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String city_ = entity.getCity();
        if (city_ != null) {
            stmt.bindString(2, city_);
        }

        String country_ = entity.getCountry();
        if (country_ != null) {
            stmt.bindString(3, country_);
        }

        String countryCode_ = entity.getCountryCode();
        if (countryCode_ != null) {
            stmt.bindString(4, countryCode_);
        }

        String locationType_ = entity.getLocationType();
        if (locationType_ != null) {
            stmt.bindString(5, locationType_);
        }

        String stateCode_ = entity.getStateCode();
        if (stateCode_ != null) {
            stmt.bindString(6, stateCode_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTrackingLocation entity) {
        // Same bindings for the platform SQLiteStatement; keep it in step with the overload above.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String city_ = entity.getCity();
        if (city_ != null) {
            stmt.bindString(2, city_);
        }

        String country_ = entity.getCountry();
        if (country_ != null) {
            stmt.bindString(3, country_);
        }

        String countryCode_ = entity.getCountryCode();
        if (countryCode_ != null) {
            stmt.bindString(4, countryCode_);
        }

        String locationType_ = entity.getLocationType();
        if (locationType_ != null) {
            stmt.bindString(5, locationType_);
        }

        String stateCode_ = entity.getStateCode();
        if (stateCode_ != null) {
            stmt.bindString(6, stateCode_);
        }
    }

    @Override
    protected final void attachEntity(OrderTrackingLocation entity) {
        super.attachEntity(entity);
        // Gives the entity its session and DAO; with a null session, its delete, refresh and
        // update throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset+0 is read; for example, offset 4 gives the id from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTrackingLocation readEntity(Cursor cursor, int offset) {
        // Reads six consecutive columns starting at offset; a NULL column becomes null, so a row
        // with no STATE_CODE yields a null stateCode.
        OrderTrackingLocation entity = new OrderTrackingLocation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // country
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // countryCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // locationType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // stateCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTrackingLocation entity, int offset) {
        // Overwrites all six fields in place, so an existing object can be reloaded without
        // creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountry(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCountryCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocationType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStateCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTrackingLocation entity, long rowId) {
        // Stores the SQLite row id in the entity, so its later update, refresh or delete targets
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTrackingLocation entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTrackingLocation entity) {
        // The entity must be non-null; returns true once an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits updates to existing rows, which OrderTrackingLocation.update
        // relies on.
        return true;
    }

}
