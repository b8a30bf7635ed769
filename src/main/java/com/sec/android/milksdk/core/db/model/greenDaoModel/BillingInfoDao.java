/*
 * Maps BillingInfo objects to the nine-column BILLING_INFO table: it creates and drops the table,
 * binds an entity's fields into insert or update statements, and rebuilds entities from query
 * cursors. Each column has a fixed ordinal shared by Properties, the CREATE statement, the bind
 * indexes (ordinal plus one) and the cursor reads (offset plus ordinal), so adding or moving a
 * column means changing all four together. Entities it attaches receive this DAO's session, which
 * is what makes their relation getter and active operations work.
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
 * DAO for table "BILLING_INFO" (greenDAO, generated form).
 */
public class BillingInfoDao extends AbstractDao<BillingInfo, Long> {

    public static final String TABLENAME = "BILLING_INFO";

    /**
     * Properties of entity BillingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key mapped to SQLite's _id column; the true flag marks it as
         * the key. Example mapping: BillingInfoPhone has ordinal 7, binds at index 8 and is read
         * from cursor offset plus 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BaseAddressId = new Property(1, Long.class, "baseAddressId", false, "BASE_ADDRESS_ID");
        public final static Property BillingInfoBaseAddressId = new Property(2, Long.class, "billingInfoBaseAddressId", false, "BILLING_INFO_BASE_ADDRESS_ID");
        public final static Property BillingInfoEmail = new Property(3, String.class, "billingInfoEmail", false, "BILLING_INFO_EMAIL");
        public final static Property BillingInfoFirstName = new Property(4, String.class, "billingInfoFirstName", false, "BILLING_INFO_FIRST_NAME");
        public final static Property BillingInfoLastName = new Property(5, String.class, "billingInfoLastName", false, "BILLING_INFO_LAST_NAME");
        public final static Property BillingInfoMiddleInitial = new Property(6, String.class, "billingInfoMiddleInitial", false, "BILLING_INFO_MIDDLE_INITIAL");
        public final static Property BillingInfoPhone = new Property(7, String.class, "billingInfoPhone", false, "BILLING_INFO_PHONE");
        /**
         * Stored as INTEGER because SQLite has no boolean type; bindValues and readEntity handle
         * the 1/0 encoding.
         */
        public final static Property IsDummy = new Property(8, Boolean.class, "isDummy", false, "IS_DUMMY");
    }

    /**
     * Stays null when built with the single-argument constructor, in which case attachEntity hands
     * null to entities and they remain detached.
     */
    private DaoSession daoSession;


    public BillingInfoDao(DaoConfig config) {
        super(config);
    }

    public BillingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does not raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so inserts that leave it unbound get a
        // generated value; the address columns carry no foreign-key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"BILLING_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BASE_ADDRESS_ID\" INTEGER," + // 1: baseAddressId
                "\"BILLING_INFO_BASE_ADDRESS_ID\" INTEGER," + // 2: billingInfoBaseAddressId
                "\"BILLING_INFO_EMAIL\" TEXT," + // 3: billingInfoEmail
                "\"BILLING_INFO_FIRST_NAME\" TEXT," + // 4: billingInfoFirstName
                "\"BILLING_INFO_LAST_NAME\" TEXT," + // 5: billingInfoLastName
                "\"BILLING_INFO_MIDDLE_INITIAL\" TEXT," + // 6: billingInfoMiddleInitial
                "\"BILLING_INFO_PHONE\" TEXT," + // 7: billingInfoPhone
                "\"IS_DUMMY\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILLING_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BillingInfo entity) {
        // Clearing first matters because statements are reused: a null field is skipped below and
        // must end up bound as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Leaving the id unbound when null lets SQLite assign the rowid, which
            // updateKeyAfterInsert then writes back.
            stmt.bindLong(1, id_);
        }

        Long baseAddressId_ = entity.getBaseAddressId();
        if (baseAddressId_ != null) {
            stmt.bindLong(2, baseAddressId_);
        }

        Long billingInfoBaseAddressId_ = entity.getBillingInfoBaseAddressId();
        if (billingInfoBaseAddressId_ != null) {
            stmt.bindLong(3, billingInfoBaseAddressId_);
        }

        String billingInfoEmail_ = entity.getBillingInfoEmail();
        if (billingInfoEmail_ != null) {
            stmt.bindString(4, billingInfoEmail_);
        }

        String billingInfoFirstName_ = entity.getBillingInfoFirstName();
        if (billingInfoFirstName_ != null) {
            stmt.bindString(5, billingInfoFirstName_);
        }

        String billingInfoLastName_ = entity.getBillingInfoLastName();
        if (billingInfoLastName_ != null) {
            stmt.bindString(6, billingInfoLastName_);
        }

        String billingInfoMiddleInitial_ = entity.getBillingInfoMiddleInitial();
        if (billingInfoMiddleInitial_ != null) {
            stmt.bindString(7, billingInfoMiddleInitial_);
        }

        String billingInfoPhone_ = entity.getBillingInfoPhone();
        if (billingInfoPhone_ != null) {
            stmt.bindString(8, billingInfoPhone_);
        }

        Boolean isDummy_ = entity.getIsDummy();
        if (isDummy_ != null) {
            // Booleans are written as 1 or 0; null stays unbound and therefore NULL.
            stmt.bindLong(9, isDummy_ ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BillingInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long baseAddressId_ = entity.getBaseAddressId();
        if (baseAddressId_ != null) {
            stmt.bindLong(2, baseAddressId_);
        }

        Long billingInfoBaseAddressId_ = entity.getBillingInfoBaseAddressId();
        if (billingInfoBaseAddressId_ != null) {
            stmt.bindLong(3, billingInfoBaseAddressId_);
        }

        String billingInfoEmail_ = entity.getBillingInfoEmail();
        if (billingInfoEmail_ != null) {
            stmt.bindString(4, billingInfoEmail_);
        }

        String billingInfoFirstName_ = entity.getBillingInfoFirstName();
        if (billingInfoFirstName_ != null) {
            stmt.bindString(5, billingInfoFirstName_);
        }

        String billingInfoLastName_ = entity.getBillingInfoLastName();
        if (billingInfoLastName_ != null) {
            stmt.bindString(6, billingInfoLastName_);
        }

        String billingInfoMiddleInitial_ = entity.getBillingInfoMiddleInitial();
        if (billingInfoMiddleInitial_ != null) {
            stmt.bindString(7, billingInfoMiddleInitial_);
        }

        String billingInfoPhone_ = entity.getBillingInfoPhone();
        if (billingInfoPhone_ != null) {
            stmt.bindString(8, billingInfoPhone_);
        }

        Boolean isDummy_ = entity.getIsDummy();
        if (isDummy_ != null) {
            stmt.bindLong(9, isDummy_ ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(BillingInfo entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session, which also sets its DAO reference; without it the
        // entity's getBaseAddress, delete, refresh and update throw.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BillingInfo readEntity(Cursor cursor, int offset) {
        // The offset shifts every column read, so with offset 3 the id comes from cursor column 3
        // and isDummy from column 11. Every NULL column becomes null rather than 0 or false.
        BillingInfo entity = new BillingInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // baseAddressId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // billingInfoBaseAddressId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // billingInfoEmail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // billingInfoFirstName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // billingInfoLastName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // billingInfoMiddleInitial
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // billingInfoPhone
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // isDummy
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BillingInfo entity, int offset) {
        // Fills an existing instance instead of creating one, overwriting every field including
        // nulls. The cached address object is left alone, but getBaseAddress reloads if the new
        // baseAddressId differs from its cached key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBaseAddressId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBillingInfoBaseAddressId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBillingInfoEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBillingInfoFirstName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBillingInfoLastName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBillingInfoMiddleInitial(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBillingInfoPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero stored value reads as true, so only 0 gives false.
        entity.setIsDummy(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(BillingInfo entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity so later update or delete
        // calls can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BillingInfo entity) {
        // Tolerates a null entity by returning null; hasKey below dereferences its argument, so it
        // needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BillingInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
