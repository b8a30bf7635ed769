package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Maps DetailedStatusToCancel to ORDER_DETAILED_STATUS_TO_CANCEL, which has three nullable INTEGER
 * columns keyed by _id.
 */
public class OrderDetailedStatusToCancelDao extends b.a.a.a_2 {

    public static final String TABLENAME = "ORDER_DETAILED_STATUS_TO_CANCEL";

    /** Properties of entity DetailedStatusToCancel.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * The leading numbers are the column positions from createTable, used again in bindValues
         * (plus one) and readEntity (plus offset); keep all three in step.
         */
        public final static b.a.a.g Id = new b.a.a.g(0, Long.class, "id", true, "_id");
        public final static b.a.a.g DetailedStatusId = new b.a.a.g(1, Long.class, "detailedStatusId", false, "DETAILED_STATUS_ID");
        public final static b.a.a.g OrderStatusObjectId = new b.a.a.g(2, Long.class, "orderStatusObjectId", false, "ORDER_STATUS_OBJECT_ID");
    };

    private DaoSession daoSession;

    private b.a.a.c.f_2<DetailedStatusToCancel> entityQuery;

    public OrderDetailedStatusToCancelDao(b.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    // Untyped entry points of the base DAO, delegating to the typed methods below.
    @Override
    public Object a(Object entity) {
        return getKey((DetailedStatusToCancel) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((DetailedStatusToCancel) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (DetailedStatusToCancel) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (DetailedStatusToCancel) entity);
    }

    @Override
    protected void b(Object entity) {
        attachEntity((DetailedStatusToCancel) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls leave an existing table and indexes as they are
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_DETAILED_STATUS_TO_CANCEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DETAILED_STATUS_ID\" INTEGER," + // 1: detailedStatusId
                "\"ORDER_STATUS_OBJECT_ID\" INTEGER);"); // 2: orderStatusObjectId
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_DETAILED_STATUS_TO_CANCEL__id ON ORDER_DETAILED_STATUS_TO_CANCEL (\"_id\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_DETAILED_STATUS_TO_CANCEL_DETAILED_STATUS_ID ON ORDER_DETAILED_STATUS_TO_CANCEL (\"DETAILED_STATUS_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_DETAILED_STATUS_TO_CANCEL_ORDER_STATUS_OBJECT_ID ON ORDER_DETAILED_STATUS_TO_CANCEL (\"ORDER_STATUS_OBJECT_ID\");");
    }

    protected void bindValues(SQLiteStatement stmt, DetailedStatusToCancel entity) {
        // Null fields are skipped below, so clearing first makes them bind as SQL NULL. A reused
        // statement would otherwise keep the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based: id is 1, detailedStatusId is 2 and orderStatusObjectId
            // is 3. A null id lets SQLite pick the rowid, since _id is INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
 
        Long detailedStatusId = entity.getDetailedStatusId();
        if (detailedStatusId != null) {
            stmt.bindLong(2, detailedStatusId);
        }
 
        Long orderStatusObjectId = entity.getOrderStatusObjectId();
        if (orderStatusObjectId != null) {
            stmt.bindLong(3, orderStatusObjectId);
        }
    }

    /**
     * Runs the base attach first, then gives the entity this DAO's session.
     */
    protected void attachEntity(DetailedStatusToCancel entity) {
        super.b(entity);
        entity.setDaoSession(daoSession);
    }

    /**
     * A NULL column gives null rather than the 0 that getLong returns.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public DetailedStatusToCancel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: with offset 3, id,
        // detailedStatusId and orderStatusObjectId are read from columns 3, 4 and 5.
        DetailedStatusToCancel entity = new DetailedStatusToCancel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // detailedStatusId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // orderStatusObjectId
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, DetailedStatusToCancel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailedStatusId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrderStatusObjectId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    protected Long updateKeyAfterInsert(DetailedStatusToCancel entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity, so it carries the key it was
        // stored under.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(DetailedStatusToCancel entity) {
        // Returns null for a null entity and for one whose id has not been set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Returns the entities with the given detailed status id. */
    @SuppressWarnings("unchecked")
    public List<DetailedStatusToCancel> findByDetailedStatusId(Long detailedStatusId) {
        // The query is built lazily and only once, under this DAO's lock, so concurrent first
        // calls cannot both build it; later calls reuse entityQuery.
        synchronized (this) {
            if (entityQuery == null) {
                b.a.a.c.g<DetailedStatusToCancel> queryBuilder = h();
                queryBuilder.a(Properties.DetailedStatusId.a((Object) null));
                entityQuery = queryBuilder.a();
            }
        }
        b.a.a.c.f_2<DetailedStatusToCancel> query = entityQuery.b();
        query.c(0, detailedStatusId);
        return query.c();
    }

}
