/*
 * Maps Subscription entities to and from rows of the SUBSCRIPTION table for greenDAO. The
 * Properties ordinals, the column order in createTable, the statement bind indices and the cursor
 * offsets must all agree, with each bind index equal to the ordinal plus one. On insert or update,
 * greenDAO fills a prepared statement through one of the two bindValues overloads. On load it
 * builds entities with readEntity and readKey, then attachEntity hands each one the session stored
 * by the two-argument constructor. The TEXT ID column is the primary key, so keys come from the
 * entity and never from the SQLite row id.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String key type matches the TEXT primary key ID, which is the value returned by getKey,
 * readKey and updateKeyAfterInsert.
 */
public class SubscriptionDao extends AbstractDao<Subscription, String> {

    /**
     * The same table name is written out again inside createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "SUBSCRIPTION";
    /**
     * This is set only by the two-argument constructor and stays null when the one-argument
     * constructor is used; attachEntity passes it on to every attached entity.
     */
    private DaoSession daoSession;

    public SubscriptionDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public SubscriptionDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Properties of entity Subscription.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Id is the only property flagged as primary key, and each ordinal must equal the column's
         * position in createTable and its cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property DrLineItemId = new Property(1, String.class, "drLineItemId", false, "DR_LINE_ITEM_ID");
        public final static Property ParentOrderId = new Property(2, String.class, "parentOrderId", false, "PARENT_ORDER_ID");
        public final static Property LineItemId = new Property(3, String.class, "lineItemId", false, "LINE_ITEM_ID");
        /**
         * The int and boolean properties (ordinals 4, 11 and 14) map to NOT NULL INTEGER columns,
         * so they are always bound and read without a null check.
         */
        public final static Property RenewalCount = new Property(4, int.class, "renewalCount", false, "RENEWAL_COUNT");
        public final static Property RenewalSkuId = new Property(5, String.class, "renewalSkuId", false, "RENEWAL_SKU_ID");
        public final static Property SkuId = new Property(6, String.class, "skuId", false, "SKU_ID");
        public final static Property IdentityId = new Property(7, String.class, "identityId", false, "IDENTITY_ID");
        public final static Property VisitorId = new Property(8, String.class, "visitorId", false, "VISITOR_ID");
        public final static Property NextRenewalDate = new Property(9, String.class, "nextRenewalDate", false, "NEXT_RENEWAL_DATE");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property Quantity = new Property(11, int.class, "quantity", false, "QUANTITY");
        public final static Property SerialNumber = new Property(12, String.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static Property Frequency = new Property(13, String.class, "frequency", false, "FREQUENCY");
        /**
         * The boolean is stored as INTEGER 1 or 0, because SQLite has no boolean type.
         */
        public final static Property IsPcSku = new Property(14, boolean.class, "isPcSku", false, "IS_PC_SKU");
        public final static Property RejectionCode = new Property(15, String.class, "rejectionCode", false, "REJECTION_CODE");
        public final static Property RejectionReason = new Property(16, String.class, "rejectionReason", false, "REJECTION_REASON");
        public final static Property CancellationDate = new Property(17, String.class, "cancellationDate", false, "CANCELLATION_DATE");
        public final static Property StartDate = new Property(18, String.class, "startDate", false, "START_DATE");
        public final static Property ModifiedDate = new Property(19, String.class, "modifiedDate", false, "MODIFIED_DATE");
        public final static Property CreatedDate = new Property(20, String.class, "createdDate", false, "CREATED_DATE");
        /**
         * The last ordinal is 21, so a row has 22 columns and the highest bind index is 22.
         */
        public final static Property SchemaVersion = new Property(21, String.class, "schemaVersion", false, "SCHEMA_VERSION");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Subscription entity) {
        // Null fields are skipped below rather than bound, and SQLite reads an unbound parameter
        // as NULL. Clearing first stops a reused statement from keeping the previous entity's
        // value in any column whose field is now null.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Bind indices start at 1 while ordinals start at 0, so Id with ordinal 0 binds at
            // index 1.
            stmt.bindString(1, id);
        }

        String drLineItemId = entity.getDrLineItemId();
        if (drLineItemId != null) {
            stmt.bindString(2, drLineItemId);
        }

        String parentOrderId = entity.getParentOrderId();
        if (parentOrderId != null) {
            stmt.bindString(3, parentOrderId);
        }

        String lineItemId = entity.getLineItemId();
        if (lineItemId != null) {
            stmt.bindString(4, lineItemId);
        }
        // The primitive int cannot be null, so it is bound unconditionally; RenewalCount has
        // ordinal 4, so it binds at index 5.
        stmt.bindLong(5, entity.getRenewalCount());

        String renewalSkuId = entity.getRenewalSkuId();
        if (renewalSkuId != null) {
            stmt.bindString(6, renewalSkuId);
        }

        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(7, skuId);
        }

        String identityId = entity.getIdentityId();
        if (identityId != null) {
            stmt.bindString(8, identityId);
        }

        String visitorId = entity.getVisitorId();
        if (visitorId != null) {
            stmt.bindString(9, visitorId);
        }

        String nextRenewalDate = entity.getNextRenewalDate();
        if (nextRenewalDate != null) {
            stmt.bindString(10, nextRenewalDate);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
        stmt.bindLong(12, entity.getQuantity());

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(13, serialNumber);
        }

        String frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindString(14, frequency);
        }
        // true binds as 1 and false as 0; readEntity reverses this with getShort(...) != 0.
        stmt.bindLong(15, entity.getIsPcSku() ? 1L : 0L);

        String rejectionCode = entity.getRejectionCode();
        if (rejectionCode != null) {
            stmt.bindString(16, rejectionCode);
        }

        String rejectionReason = entity.getRejectionReason();
        if (rejectionReason != null) {
            stmt.bindString(17, rejectionReason);
        }

        String cancellationDate = entity.getCancellationDate();
        if (cancellationDate != null) {
            stmt.bindString(18, cancellationDate);
        }

        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(19, startDate);
        }

        String modifiedDate = entity.getModifiedDate();
        if (modifiedDate != null) {
            stmt.bindString(20, modifiedDate);
        }

        String createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            stmt.bindString(21, createdDate);
        }

        String schemaVersion = entity.getSchemaVersion();
        if (schemaVersion != null) {
            // SchemaVersion has ordinal 21, so it binds at index 22, the last placeholder.
            stmt.bindString(22, schemaVersion);
        }
    }

    /**
     * This overload does the same job for a raw SQLiteStatement, and greenDAO calls whichever
     * overload matches the statement type it holds. Keep both overloads identical when adding or
     * reordering columns, or inserts will differ depending on the path taken.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Subscription entity) {
        // This clear has the same purpose as in the other overload: a null field must not inherit
        // the previous entity's bound value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String drLineItemId = entity.getDrLineItemId();
        if (drLineItemId != null) {
            stmt.bindString(2, drLineItemId);
        }

        String parentOrderId = entity.getParentOrderId();
        if (parentOrderId != null) {
            stmt.bindString(3, parentOrderId);
        }

        String lineItemId = entity.getLineItemId();
        if (lineItemId != null) {
            stmt.bindString(4, lineItemId);
        }
        stmt.bindLong(5, entity.getRenewalCount());

        String renewalSkuId = entity.getRenewalSkuId();
        if (renewalSkuId != null) {
            stmt.bindString(6, renewalSkuId);
        }

        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(7, skuId);
        }

        String identityId = entity.getIdentityId();
        if (identityId != null) {
            stmt.bindString(8, identityId);
        }

        String visitorId = entity.getVisitorId();
        if (visitorId != null) {
            stmt.bindString(9, visitorId);
        }

        String nextRenewalDate = entity.getNextRenewalDate();
        if (nextRenewalDate != null) {
            stmt.bindString(10, nextRenewalDate);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
        stmt.bindLong(12, entity.getQuantity());

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(13, serialNumber);
        }

        String frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindString(14, frequency);
        }
        stmt.bindLong(15, entity.getIsPcSku() ? 1L : 0L);

        String rejectionCode = entity.getRejectionCode();
        if (rejectionCode != null) {
            stmt.bindString(16, rejectionCode);
        }

        String rejectionReason = entity.getRejectionReason();
        if (rejectionReason != null) {
            stmt.bindString(17, rejectionReason);
        }

        String cancellationDate = entity.getCancellationDate();
        if (cancellationDate != null) {
            stmt.bindString(18, cancellationDate);
        }

        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(19, startDate);
        }

        String modifiedDate = entity.getModifiedDate();
        if (modifiedDate != null) {
            stmt.bindString(20, modifiedDate);
        }

        String createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            stmt.bindString(21, createdDate);
        }

        String schemaVersion = entity.getSchemaVersion();
        if (schemaVersion != null) {
            stmt.bindString(22, schemaVersion);
        }
    }

    /**
     * The row id is ignored because the key is the caller-supplied text ID, so the entity is
     * returned unchanged by insert.
     */
    @Override
    protected final String updateKeyAfterInsert(Subscription entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Subscription entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Subscription entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(Subscription entity) {
        super.attachEntity(entity);
        // The entity receives the session held by this DAO, which is null if the DAO was built
        // with the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Subscription readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset so this entity can sit after other columns in a
        // joined row. With offset 0, renewalCount comes from column 4 and isPcSku from column 14.
        // With offset 22, id comes from column 22. TEXT columns become null when the cursor holds
        // NULL, while the three NOT NULL columns are read directly.
        Subscription entity = new Subscription(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // drLineItemId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentOrderId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lineItemId
                cursor.getInt(offset + 4), // renewalCount
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // renewalSkuId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // skuId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // identityId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // visitorId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nextRenewalDate
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // status
                cursor.getInt(offset + 11), // quantity
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // serialNumber
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // frequency
                cursor.getShort(offset + 14) != 0, // isPcSku
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // rejectionCode
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // rejectionReason
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cancellationDate
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // startDate
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // modifiedDate
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // createdDate
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // schemaVersion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Subscription entity, int offset) {
        // This uses the same offsets as the constructor-based readEntity, but overwrites every
        // field of an existing instance, so the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDrLineItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLineItemId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRenewalCount(cursor.getInt(offset + 4));
        entity.setRenewalSkuId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSkuId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdentityId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVisitorId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNextRenewalDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuantity(cursor.getInt(offset + 11));
        entity.setSerialNumber(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFrequency(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsPcSku(cursor.getShort(offset + 14) != 0);
        entity.setRejectionCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRejectionReason(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCancellationDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStartDate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setModifiedDate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreatedDate(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSchemaVersion(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the primary key column at offset is read, and it is null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the CREATE INDEX below, so with ifNotExists set, both
        // statements are skipped when their objects already exist instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here is the order behind the Properties ordinals, the bind indices and
        // the cursor offsets; every TEXT column except ID may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBSCRIPTION\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DR_LINE_ITEM_ID\" TEXT," + // 1: drLineItemId
                "\"PARENT_ORDER_ID\" TEXT," + // 2: parentOrderId
                "\"LINE_ITEM_ID\" TEXT," + // 3: lineItemId
                "\"RENEWAL_COUNT\" INTEGER NOT NULL ," + // 4: renewalCount
                "\"RENEWAL_SKU_ID\" TEXT," + // 5: renewalSkuId
                "\"SKU_ID\" TEXT," + // 6: skuId
                "\"IDENTITY_ID\" TEXT," + // 7: identityId
                "\"VISITOR_ID\" TEXT," + // 8: visitorId
                "\"NEXT_RENEWAL_DATE\" TEXT," + // 9: nextRenewalDate
                "\"STATUS\" TEXT," + // 10: status
                "\"QUANTITY\" INTEGER NOT NULL ," + // 11: quantity
                "\"SERIAL_NUMBER\" TEXT," + // 12: serialNumber
                "\"FREQUENCY\" TEXT," + // 13: frequency
                "\"IS_PC_SKU\" INTEGER NOT NULL ," + // 14: isPcSku
                "\"REJECTION_CODE\" TEXT," + // 15: rejectionCode
                "\"REJECTION_REASON\" TEXT," + // 16: rejectionReason
                "\"CANCELLATION_DATE\" TEXT," + // 17: cancellationDate
                "\"START_DATE\" TEXT," + // 18: startDate
                "\"MODIFIED_DATE\" TEXT," + // 19: modifiedDate
                "\"CREATED_DATE\" TEXT," + // 20: createdDate
                "\"SCHEMA_VERSION\" TEXT);"); // 21: schemaVersion
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SUBSCRIPTION_ID" +
                " ON \"SUBSCRIPTION\"" +
                " (\"ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBSCRIPTION\"";
        db.execSQL(sql);
    }
}
