/*
 * Maps ShippingAddress objects to rows of the SHIPPING_ADDRESS table for greenDAO's AbstractDao,
 * keyed by the Long id in _id. Ten columns are handled in one fixed order: createTable declares
 * them, Properties numbers them 0 to 9, bindValues writes them to parameters 1 to 10 and
 * readEntity reads them from offset+0 to offset+9, so a change to one must be repeated in all of
 * them. Three Boolean fields are stored as INTEGER 1 or 0 and turned back into Boolean on read,
 * with null kept as NULL. Inserts feed the generated row id back into the entity, and attached
 * entities get this DAO's session.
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
 * DAO for table "SHIPPING_ADDRESS" (greenDAO, generated form).
 */
public class ShippingAddressDao extends AbstractDao<ShippingAddress, Long> {

    public static final String TABLENAME = "SHIPPING_ADDRESS";

    /**
     * Properties of entity ShippingAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals double as cursor offsets and, plus one, as bind indexes:
         * ShippingAddressIsDefault at 7 is bound at 8 and read from offset+7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShippingAddressBillinginfoId = new Property(1, Long.class, "shippingAddressBillinginfoId", false, "SHIPPING_ADDRESS_BILLINGINFO_ID");
        public final static Property ShippingAddressHash = new Property(2, String.class, "shippingAddressHash", false, "SHIPPING_ADDRESS_HASH");
        public final static Property ShippingAddressId = new Property(3, String.class, "shippingAddressId", false, "SHIPPING_ADDRESS_ID");
        public final static Property ShippingAddressCreatedDate = new Property(4, String.class, "shippingAddressCreatedDate", false, "SHIPPING_ADDRESS_CREATED_DATE");
        public final static Property ShippingAddressModifiedDate = new Property(5, String.class, "shippingAddressModifiedDate", false, "SHIPPING_ADDRESS_MODIFIED_DATE");
        public final static Property ShippingAddressIdentityId = new Property(6, String.class, "shippingAddressIdentityId", false, "SHIPPING_ADDRESS_IDENTITY_ID");
        /**
         * Declared Boolean.class but kept in an INTEGER column; bindValues and readEntity do the
         * 1/0 conversion.
         */
        public final static Property ShippingAddressIsDefault = new Property(7, Boolean.class, "shippingAddressIsDefault", false, "SHIPPING_ADDRESS_IS_DEFAULT");
        public final static Property ShippingAddressIsLastUsed = new Property(8, Boolean.class, "shippingAddressIsLastUsed", false, "SHIPPING_ADDRESS_IS_LAST_USED");
        public final static Property ShippingAddressOverrideSuggestion = new Property(9, Boolean.class, "shippingAddressOverrideSuggestion", false, "SHIPPING_ADDRESS_OVERRIDE_SUGGESTION");
    }

    /**
     * Passed to entities in attachEntity; stays null with the one-argument constructor.
     */
    private DaoSession daoSession;


    public ShippingAddressDao(DaoConfig config) {
        super(config);
    }

    public ShippingAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked, making the call a no-op on an existing table
        // instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite has no boolean type, so the three flag columns are INTEGER; _id as INTEGER
        // PRIMARY KEY aliases the rowid, so a null id gets a generated one on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"SHIPPING_ADDRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"SHIPPING_ADDRESS_BILLINGINFO_ID\" INTEGER," + // 1: shippingAddressBillinginfoId
                "\"SHIPPING_ADDRESS_HASH\" TEXT," + // 2: shippingAddressHash
                "\"SHIPPING_ADDRESS_ID\" TEXT," + // 3: shippingAddressId
                "\"SHIPPING_ADDRESS_CREATED_DATE\" TEXT," + // 4: shippingAddressCreatedDate
                "\"SHIPPING_ADDRESS_MODIFIED_DATE\" TEXT," + // 5: shippingAddressModifiedDate
                "\"SHIPPING_ADDRESS_IDENTITY_ID\" TEXT," + // 6: shippingAddressIdentityId
                "\"SHIPPING_ADDRESS_IS_DEFAULT\" INTEGER," + // 7: shippingAddressIsDefault
                "\"SHIPPING_ADDRESS_IS_LAST_USED\" INTEGER," + // 8: shippingAddressIsLastUsed
                "\"SHIPPING_ADDRESS_OVERRIDE_SUGGESTION\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHIPPING_ADDRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShippingAddress entity) {
        // A reused statement keeps earlier bindings; clearing first makes any field left null
        // below go in as NULL instead of the last entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        // A Long stored in an INTEGER column, so it is bound with bindLong at index 2.
        Long shippingAddressBillinginfoId_ = entity.getShippingAddressBillinginfoId();
        if (shippingAddressBillinginfoId_ != null) {
            stmt.bindLong(2, shippingAddressBillinginfoId_);
        }

        String shippingAddressHash_ = entity.getShippingAddressHash();
        if (shippingAddressHash_ != null) {
            stmt.bindString(3, shippingAddressHash_);
        }

        String shippingAddressId_ = entity.getShippingAddressId();
        if (shippingAddressId_ != null) {
            stmt.bindString(4, shippingAddressId_);
        }

        String shippingAddressCreatedDate_ = entity.getShippingAddressCreatedDate();
        if (shippingAddressCreatedDate_ != null) {
            stmt.bindString(5, shippingAddressCreatedDate_);
        }

        String shippingAddressModifiedDate_ = entity.getShippingAddressModifiedDate();
        if (shippingAddressModifiedDate_ != null) {
            stmt.bindString(6, shippingAddressModifiedDate_);
        }

        String shippingAddressIdentityId_ = entity.getShippingAddressIdentityId();
        if (shippingAddressIdentityId_ != null) {
            stmt.bindString(7, shippingAddressIdentityId_);
        }

        Boolean shippingAddressIsDefault_ = entity.getShippingAddressIsDefault();
        if (shippingAddressIsDefault_ != null) {
            // Boolean to integer: true binds 1L, false binds 0L, and null binds nothing, leaving
            // NULL from clearBindings.
            stmt.bindLong(8, shippingAddressIsDefault_ ? 1L : 0L);
        }

        Boolean shippingAddressIsLastUsed_ = entity.getShippingAddressIsLastUsed();
        if (shippingAddressIsLastUsed_ != null) {
            stmt.bindLong(9, shippingAddressIsLastUsed_ ? 1L : 0L);
        }

        Boolean shippingAddressOverrideSuggestion_ = entity.getShippingAddressOverrideSuggestion();
        if (shippingAddressOverrideSuggestion_ != null) {
            stmt.bindLong(10, shippingAddressOverrideSuggestion_ ? 1L : 0L);
        }
    }

    /**
     * Same as the DatabaseStatement overload, for Android's SQLiteStatement; both must bind the
     * same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShippingAddress entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long shippingAddressBillinginfoId_ = entity.getShippingAddressBillinginfoId();
        if (shippingAddressBillinginfoId_ != null) {
            stmt.bindLong(2, shippingAddressBillinginfoId_);
        }

        String shippingAddressHash_ = entity.getShippingAddressHash();
        if (shippingAddressHash_ != null) {
            stmt.bindString(3, shippingAddressHash_);
        }

        String shippingAddressId_ = entity.getShippingAddressId();
        if (shippingAddressId_ != null) {
            stmt.bindString(4, shippingAddressId_);
        }

        String shippingAddressCreatedDate_ = entity.getShippingAddressCreatedDate();
        if (shippingAddressCreatedDate_ != null) {
            stmt.bindString(5, shippingAddressCreatedDate_);
        }

        String shippingAddressModifiedDate_ = entity.getShippingAddressModifiedDate();
        if (shippingAddressModifiedDate_ != null) {
            stmt.bindString(6, shippingAddressModifiedDate_);
        }

        String shippingAddressIdentityId_ = entity.getShippingAddressIdentityId();
        if (shippingAddressIdentityId_ != null) {
            stmt.bindString(7, shippingAddressIdentityId_);
        }

        Boolean shippingAddressIsDefault_ = entity.getShippingAddressIsDefault();
        if (shippingAddressIsDefault_ != null) {
            stmt.bindLong(8, shippingAddressIsDefault_ ? 1L : 0L);
        }

        Boolean shippingAddressIsLastUsed_ = entity.getShippingAddressIsLastUsed();
        if (shippingAddressIsLastUsed_ != null) {
            stmt.bindLong(9, shippingAddressIsLastUsed_ ? 1L : 0L);
        }

        Boolean shippingAddressOverrideSuggestion_ = entity.getShippingAddressOverrideSuggestion();
        if (shippingAddressOverrideSuggestion_ != null) {
            stmt.bindLong(10, shippingAddressOverrideSuggestion_ ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(ShippingAddress entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity, so the entity can reach its own DAO and
        // the session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null; offset is the first column of this entity in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShippingAddress readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten columns; with offset 0, an IS_DEFAULT column holding 1
        // gives true, 0 gives false and NULL gives null, since each column is checked with isNull
        // before it is read.
        ShippingAddress entity = new ShippingAddress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // shippingAddressBillinginfoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shippingAddressHash
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shippingAddressId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shippingAddressCreatedDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shippingAddressModifiedDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shippingAddressIdentityId
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // shippingAddressIsDefault
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // shippingAddressIsLastUsed
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // shippingAddressOverrideSuggestion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShippingAddress entity, int offset) {
        // Refills an existing instance; every field is overwritten, so a NULL column clears a
        // value the object held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShippingAddressBillinginfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setShippingAddressHash(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShippingAddressId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShippingAddressCreatedDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShippingAddressModifiedDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShippingAddressIdentityId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getShort(...) != 0 treats any nonzero stored value as true, not just 1.
        entity.setShippingAddressIsDefault(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setShippingAddressIsLastUsed(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setShippingAddressOverrideSuggestion(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ShippingAddress entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it back lets hasKey, update and
        // delete find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShippingAddress entity) {
        // Returns null for a null entity, whereas hasKey would throw on one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShippingAddress entity) {
        // A null id means the entity has not yet been inserted or given a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits update() on stored ShippingAddress rows.
        return true;
    }

}
