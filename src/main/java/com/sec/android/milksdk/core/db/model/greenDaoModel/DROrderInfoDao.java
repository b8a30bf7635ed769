/*
 * Maps DROrderInfo entities to rows of the DRORDER_INFO SQLite table through greenDAO. The ordinal
 * of each Properties entry is used three ways: as the cursor offset in readKey and readEntity,
 * and, plus one, as the bind position in both bindValues overloads. All of these must therefore
 * follow the column order that createTable declares. After an insert, updateKeyAfterInsert writes
 * SQLite's row id back into the entity. attachEntity passes the owning DaoSession to each entity
 * that greenDAO attaches.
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
 * DAO for table "DRORDER_INFO" (greenDAO, generated form).
 */
public class DROrderInfoDao extends AbstractDao<DROrderInfo, Long> {

    /**
     * createTable and dropTable each build their SQL from their own copy of this name rather than
     * from this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "DRORDER_INFO";

    /**
     * Properties of entity DROrderInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key; the Java field id maps to the column _id. It is a Long
         * rather than a long, so an entity can hold null before insert and receive its key from
         * SQLite.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CartId = new Property(1, String.class, "cartId", false, "CART_ID");
        public final static Property CreatedDate = new Property(2, String.class, "createdDate", false, "CREATED_DATE");
        public final static Property DRFullAccessToken = new Property(3, String.class, "dRFullAccessToken", false, "D_RFULL_ACCESS_TOKEN");
        public final static Property DRLimitedToken = new Property(4, String.class, "dRLimitedToken", false, "D_RLIMITED_TOKEN");
        public final static Property DRRequisitionId = new Property(5, String.class, "dRRequisitionId", false, "D_RREQUISITION_ID");
        /**
         * Last ordinal, 6: readEntity reads it at offset + 6 and bindValues binds it at position
         * 7, so a new column would take ordinal 7 and bind position 8.
         */
        public final static Property ModifiedDate = new Property(6, String.class, "modifiedDate", false, "MODIFIED_DATE");
    }

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity passes null
     * to every entity it attaches.
     */
    private DaoSession daoSession;


    public DROrderInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The constructor DaoSession calls. It keeps the session so attachEntity can pass it on.
     */
    public DROrderInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, for
        // example on a reopened database. With false, SQLite fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias for SQLite's rowid, so inserting
        // with a null id lets SQLite assign the key. The other columns are nullable TEXT, which
        // matches the null checks on both read and write.
        db.execSQL("CREATE TABLE " + constraint + "\"DRORDER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CART_ID\" TEXT," + // 1: cartId
                "\"CREATED_DATE\" TEXT," + // 2: createdDate
                "\"D_RFULL_ACCESS_TOKEN\" TEXT," + // 3: dRFullAccessToken
                "\"D_RLIMITED_TOKEN\" TEXT," + // 4: dRLimitedToken
                "\"D_RREQUISITION_ID\" TEXT," + // 5: dRRequisitionId
                "\"MODIFIED_DATE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRORDER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DROrderInfo entity) {
        // Statements are reused, so the previous entity's bindings are cleared first. A null field
        // below is then skipped and stays bound as NULL instead of keeping the last entity's
        // value.
        stmt.clearBindings();

        // A null id leaves position 1 NULL, so on insert SQLite picks the rowid itself.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String cartId_ = entity.getCartId();
        if (cartId_ != null) {
            // Bind positions are ordinal + 1 because SQLite parameters start at 1: cartId, ordinal
            // 1, goes to position 2.
            stmt.bindString(2, cartId_);
        }

        String createdDate_ = entity.getCreatedDate();
        if (createdDate_ != null) {
            stmt.bindString(3, createdDate_);
        }

        String dRFullAccessToken_ = entity.getDRFullAccessToken();
        if (dRFullAccessToken_ != null) {
            stmt.bindString(4, dRFullAccessToken_);
        }

        String dRLimitedToken_ = entity.getDRLimitedToken();
        if (dRLimitedToken_ != null) {
            stmt.bindString(5, dRLimitedToken_);
        }

        String dRRequisitionId_ = entity.getDRRequisitionId();
        if (dRRequisitionId_ != null) {
            stmt.bindString(6, dRRequisitionId_);
        }

        String modifiedDate_ = entity.getModifiedDate();
        if (modifiedDate_ != null) {
            stmt.bindString(7, modifiedDate_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DROrderInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String cartId_ = entity.getCartId();
        if (cartId_ != null) {
            stmt.bindString(2, cartId_);
        }

        String createdDate_ = entity.getCreatedDate();
        if (createdDate_ != null) {
            stmt.bindString(3, createdDate_);
        }

        String dRFullAccessToken_ = entity.getDRFullAccessToken();
        if (dRFullAccessToken_ != null) {
            stmt.bindString(4, dRFullAccessToken_);
        }

        String dRLimitedToken_ = entity.getDRLimitedToken();
        if (dRLimitedToken_ != null) {
            stmt.bindString(5, dRLimitedToken_);
        }

        String dRRequisitionId_ = entity.getDRRequisitionId();
        if (dRRequisitionId_ != null) {
            stmt.bindString(6, dRRequisitionId_);
        }

        String modifiedDate_ = entity.getModifiedDate();
        if (modifiedDate_ != null) {
            stmt.bindString(7, modifiedDate_);
        }
    }

    @Override
    protected final void attachEntity(DROrderInfo entity) {
        // super attaches the entity to greenDAO's identity scope when one exists; the entity is
        // then given the session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key sits at offset +
        // 0. A NULL _id yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DROrderInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from seven consecutive columns. With offset 3, for example, id comes
        // from column 3 and modifiedDate from column 9. Each NULL column becomes null.
        DROrderInfo entity = new DROrderInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cartId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createdDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dRFullAccessToken
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dRLimitedToken
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dRRequisitionId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // modifiedDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DROrderInfo entity, int offset) {
        // Overwrites every field of an existing object in place, nulls included, so a refreshed
        // entity keeps its identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatedDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDRFullAccessToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDRLimitedToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDRRequisitionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModifiedDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(DROrderInfo entity, long rowId) {
        // rowId is the rowid of the new row. Because _id aliases it, it is also the key: it is
        // stored in the entity and returned for the identity scope.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DROrderInfo entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DROrderInfo entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException. The result is false for an entity built without an id that has not
        // been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() issue UPDATE statements for these entities.
        return true;
    }

}
