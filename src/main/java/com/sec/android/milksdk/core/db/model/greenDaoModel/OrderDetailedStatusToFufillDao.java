/*
 * greenDAO data-access object that persists OrderDetailedStatusToFufill entities. Three places
 * must stay in the same column order: Properties, the SQL in createTable, and the bind and read
 * methods. That order is id at 0, detailed status id at 1 and order status object id at 2.
 * Nullable fields round-trip as SQL NULL, session-backed DAOs hand their session to loaded
 * entities, and findByDetailedStatusId prepares its query once and reuses it.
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
 * Maps OrderDetailedStatusToFufill to ORDER_DETAILED_STATUS_TO_FUFILL, which has three nullable INTEGER
 * columns keyed by _id.
 */
public class OrderDetailedStatusToFufillDao extends AbstractDao<OrderDetailedStatusToFufill, Long> {

    /**
     * The SQL strings below repeat this name literally instead of using the constant, so renaming
     * the table means changing both.
     */
    public static final String TABLENAME = "ORDER_DETAILED_STATUS_TO_FUFILL";

    /** Properties of entity OrderDetailedStatusToFufill.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * A Property's ordinal is its column index relative to the cursor offset passed to readKey
         * and readEntity. Id alone is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DetailedStatusId = new Property(1, Long.class, "detailedStatusId", false, "DETAILED_STATUS_ID");
        public final static Property OrderStatusObjectId = new Property(2, Long.class, "orderStatusObjectId", false, "ORDER_STATUS_OBJECT_ID");
    };

    /**
     * Left null by the one-argument constructor, and then attachEntity passes null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Created on the first call to findByDetailedStatusId while holding this DAO's lock, then
     * reused by every thread.
     */
    private Query<OrderDetailedStatusToFufill> entityQuery;

    public OrderDetailedStatusToFufillDao(DaoConfig config) {
        super(config);
    }

    public OrderDetailedStatusToFufillDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is applied to the table and to all three indexes, so calling with ifNotExists
        // on an existing schema is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_DETAILED_STATUS_TO_FUFILL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DETAILED_STATUS_ID\" INTEGER," + // 1: detailedStatusId
                "\"ORDER_STATUS_OBJECT_ID\" INTEGER);"); // 2: orderStatusObjectId
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_DETAILED_STATUS_TO_FUFILL__id ON ORDER_DETAILED_STATUS_TO_FUFILL (\"_id\");");
        // The foreign-id columns get their own indexes so that filtering by either one, as
        // findByDetailedStatusId does, avoids a full scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_DETAILED_STATUS_TO_FUFILL_DETAILED_STATUS_ID ON ORDER_DETAILED_STATUS_TO_FUFILL (\"DETAILED_STATUS_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_DETAILED_STATUS_TO_FUFILL_ORDER_STATUS_OBJECT_ID ON ORDER_DETAILED_STATUS_TO_FUFILL (\"ORDER_STATUS_OBJECT_ID\");");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the table's indexes together with the table.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_DETAILED_STATUS_TO_FUFILL\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, OrderDetailedStatusToFufill entity) {
        // Clearing first matters because the statement can be reused, and a skipped bind would
        // otherwise keep the last entity's value. Parameter positions are 1-based, so Property
        // ordinal 0 binds at 1.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // When the id is null, parameter 1 stays NULL and SQLite picks a fresh rowid for the
            // insert.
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

    @Override
    protected void bindValues(SQLiteStatement stmt, OrderDetailedStatusToFufill entity) {
        // Mirrors the DatabaseStatement overload for callers holding a platform SQLiteStatement,
        // and any change to binding has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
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

    @Override
    protected void attachEntity(OrderDetailedStatusToFufill entity) {
        // The entity gets this DAO's session once the base class has attached it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks the first of this entity's columns in the row. If two columns from another
        // entity come first, offset is 2 and the key is column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderDetailedStatusToFufill readEntity(Cursor cursor, int offset) {
        // Arguments go in column order 0, 1, 2, and each null column becomes a null field.
        OrderDetailedStatusToFufill entity = new OrderDetailedStatusToFufill(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // detailedStatusId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // orderStatusObjectId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderDetailedStatusToFufill entity, int offset) {
        // Updates an entity that already exists instead of allocating a new one, reading the same
        // three columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailedStatusId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrderStatusObjectId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected Long updateKeyAfterInsert(OrderDetailedStatusToFufill entity, long rowId) {
        // Stores SQLite's assigned rowid in the entity so the object now carries the key of its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public boolean hasKey(OrderDetailedStatusToFufill entity) {
        // A null id marks the entity as unsaved, which is how greenDAO's save decides to insert
        // rather than update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for this entity type, and being final keeps a subclass from turning
        // them off.
        return true;
    }

    @Override
    public Long getKey(OrderDetailedStatusToFufill entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Returns the entities with the given detailed status id. */
    @SuppressWarnings("unchecked")
    public List<OrderDetailedStatusToFufill> findByDetailedStatusId(Long detailedStatusId) {
        // Only the first call builds the query, with a placeholder value, and every call then sets
        // that first parameter to its argument. A null argument finds nothing, since comparing
        // with NULL in SQL is never true.
        synchronized (this) {
            if (entityQuery == null) {
                QueryBuilder<OrderDetailedStatusToFufill> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DetailedStatusId.eq(null));
                entityQuery = queryBuilder.build();
            }
        }
        // The per-thread instance keeps this thread's parameter separate from other threads
        // sharing the prepared query.
        Query<OrderDetailedStatusToFufill> query = entityQuery.forCurrentThread();
        query.setParameter(0, detailedStatusId);
        // Returns all matches loaded into memory, or an empty list when there are none.
        return query.list();
    }

}
