/*
 * Maps ProductWarranty objects to the PRODUCT_WARRANTY SQLite table for greenDAO's AbstractDao,
 * which calls back into this class to bind an entity's fields to statements and to read them back
 * from cursors. The column order 0 to 4 fixed by Properties is shared by createTable, by the bind
 * indexes (shifted to 1-based) and by the cursor offsets in readKey and readEntity, so any column
 * change must be made in all of them together. On insert, an entity without an id gets its row id
 * from the database, and updateKeyAfterInsert writes that id back.
 */
package com.samsung.sdkcontentservices.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.samsung.sdkcontentservices.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ProductWarrantyDao extends AbstractDao<ProductWarranty, Long> {

    public static final String TABLENAME = "PRODUCT_WARRANTY";

    /**
     * Properties of entity ProductWarranty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must agree with createTable and the cursor
         * offsets; only Id is flagged as primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WarrantyDate = new Property(1, String.class, "warrantyDate", false, "WARRANTY_DATE");
        public final static Property InWarranty = new Property(2, String.class, "inWarranty", false, "IN_WARRANTY");
        public final static Property WarrantyType = new Property(3, String.class, "warrantyType", false, "WARRANTY_TYPE");
        public final static Property DisputeStatus = new Property(4, String.class, "disputeStatus", false, "DISPUTE_STATUS");
    }


    public ProductWarrantyDao(DaoConfig config) {
        super(config);
    }
    
    public ProductWarrantyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists true both
        // statements are skipped for objects that already exist instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, which is what lets an
        // insert with an unbound id receive a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_WARRANTY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"WARRANTY_DATE\" TEXT," + // 1: warrantyDate
                "\"IN_WARRANTY\" TEXT," + // 2: inWarranty
                "\"WARRANTY_TYPE\" TEXT," + // 3: warrantyType
                "\"DISPUTE_STATUS\" TEXT);"); // 4: disputeStatus
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PRODUCT_WARRANTY__id" +
                " ON \"PRODUCT_WARRANTY\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_WARRANTY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductWarranty entity) {
        // Statements are reused across entities and null fields are skipped below, so without
        // clearing, a field that is null in this entity would keep the previous entity's value;
        // cleared parameters bind as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Properties ordinal: id goes to 1 and
            // disputeStatus to 5.
            stmt.bindLong(1, id);
        }
 
        String warrantyDate = entity.getWarrantyDate();
        if (warrantyDate != null) {
            stmt.bindString(2, warrantyDate);
        }
 
        String inWarranty = entity.getInWarranty();
        if (inWarranty != null) {
            stmt.bindString(3, inWarranty);
        }
 
        String warrantyType = entity.getWarrantyType();
        if (warrantyType != null) {
            stmt.bindString(4, warrantyType);
        }
 
        String disputeStatus = entity.getDisputeStatus();
        if (disputeStatus != null) {
            stmt.bindString(5, disputeStatus);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductWarranty entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement type; the
        // two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String warrantyDate = entity.getWarrantyDate();
        if (warrantyDate != null) {
            stmt.bindString(2, warrantyDate);
        }
 
        String inWarranty = entity.getInWarranty();
        if (inWarranty != null) {
            stmt.bindString(3, inWarranty);
        }
 
        String warrantyType = entity.getWarrantyType();
        if (warrantyType != null) {
            stmt.bindString(4, warrantyType);
        }
 
        String disputeStatus = entity.getDisputeStatus();
        if (disputeStatus != null) {
            stmt.bindString(5, disputeStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the key is read from offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductWarranty readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so that an SQL NULL stays a Java null instead of
        // whatever the typed getter returns for NULL.
        ProductWarranty entity = new ProductWarranty( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // warrantyDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // inWarranty
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // warrantyType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // disputeStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductWarranty entity, int offset) {
        // Overwrites all five fields of an existing instance in place, using the same offsets as
        // the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWarrantyDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInWarranty(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWarrantyType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDisputeStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ProductWarranty entity, long rowId) {
        // rowId is the value the insert produced; storing it makes hasKey true and lets the entity
        // be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductWarranty entity) {
        // A null entity yields a null key here, while hasKey dereferences its argument and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProductWarranty entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
