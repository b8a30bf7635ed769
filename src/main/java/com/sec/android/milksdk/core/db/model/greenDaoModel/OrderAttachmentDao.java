/*
 * Maps OrderAttachment objects to rows of the ORDER_ATTACHMENT table and hands the DaoSession to
 * each entity it attaches. createTable and dropTable manage the schema. The bindValues overloads
 * write id, parent id, attachment id and type into slots 1 to 4, and readEntity reads them back
 * from a cursor offset. Two relationship queries, one for OrderTrackingInfo and one for
 * RmaInfoShipping, both select rows by PARENT_ID. Each is built once under a lock and run through
 * a per-thread copy.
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
 * DAO for table "ORDER_ATTACHMENT".
*/
public class OrderAttachmentDao extends AbstractDao<OrderAttachment, Long> {

    /**
     * This name is repeated as a literal in createTable and dropTable.
     */
    public static final String TABLENAME = "ORDER_ATTACHMENT";

    /**
     * Properties of entity OrderAttachment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals 0 to 3 must line up with the CREATE TABLE column order and the readEntity
         * offsets. Only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ParentId = new Property(1, Long.class, "parentId", false, "PARENT_ID");
        public final static Property AttachmentId = new Property(2, String.class, "attachmentId", false, "ATTACHMENT_ID");
        public final static Property AttachmentType = new Property(3, String.class, "attachmentType", false, "ATTACHMENT_TYPE");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then gives entities a null session.
     */
    private DaoSession daoSession;

    /**
     * The two cached queries use the same filter but are stored and built separately, each on its
     * first call.
     */
    private Query<OrderAttachment> orderTrackingInfo_AttachmentsQuery;
    private Query<OrderAttachment> rmaInfoShipping_AttachmentsQuery;

    public OrderAttachmentDao(DaoConfig config) {
        super(config);
    }
    
    public OrderAttachmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Pass ifNotExists as true to make creation repeatable. The prefix applies to both the
        // table and the index statement.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_ATTACHMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PARENT_ID\" INTEGER," + // 1: parentId
                "\"ATTACHMENT_ID\" TEXT," + // 2: attachmentId
                "\"ATTACHMENT_TYPE\" TEXT);"); // 3: attachmentType
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_ATTACHMENT__id" +
                " ON \"ORDER_ATTACHMENT\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_ATTACHMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderAttachment entity) {
        // Clearing stops a reused statement from keeping the previous entity's value in a slot
        // whose field is now null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving a null id unbound lets SQLite assign the row id of the INTEGER PRIMARY KEY
            // on insert.
            stmt.bindLong(1, id);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }
 
        String attachmentId = entity.getAttachmentId();
        if (attachmentId != null) {
            stmt.bindString(3, attachmentId);
        }
 
        String attachmentType = entity.getAttachmentType();
        if (attachmentType != null) {
            stmt.bindString(4, attachmentType);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Keep the two slot
     * orders identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderAttachment entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }
 
        String attachmentId = entity.getAttachmentId();
        if (attachmentId != null) {
            stmt.bindString(3, attachmentId);
        }
 
        String attachmentType = entity.getAttachmentType();
        if (attachmentType != null) {
            stmt.bindString(4, attachmentType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads "_id" at the entity's starting column. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderAttachment readEntity(Cursor cursor, int offset) {
        // The constructor argument order follows the column order. Every column is checked with
        // isNull so a NULL column becomes null rather than a primitive default.
        OrderAttachment entity = new OrderAttachment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // attachmentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // attachmentType
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderAttachment entity, int offset) {
        // Refills an existing instance in place, field by field, from the same four columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAttachmentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAttachmentType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderAttachment entity, long rowId) {
        // Writes SQLite's assigned row id back into the entity. An insert that returns row 3 makes
        // getId() return 3.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderAttachment entity) {
        // Returns null for a null entity. hasKey, by contrast, needs a non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OrderAttachment entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True allows AbstractDao to update and refresh these entities.
        return true;
    }
    
    /** Internal query to resolve the "attachments" to-many relationship of OrderTrackingInfo. */
    public List<OrderAttachment> _queryOrderTrackingInfo_Attachments(Long parentId) {
        // Only the building and storing of the shared query is locked. Running it goes through a
        // per-thread copy, so concurrent callers can each set their own parameter.
        synchronized (this) {
            if (orderTrackingInfo_AttachmentsQuery == null) {
                QueryBuilder<OrderAttachment> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which setParameter replaces on each
                // call.
                queryBuilder.where(Properties.ParentId.eq(null));
                orderTrackingInfo_AttachmentsQuery = queryBuilder.build();
            }
        }
        Query<OrderAttachment> query = orderTrackingInfo_AttachmentsQuery.forCurrentThread();
        query.setParameter(0, parentId);
        return query.list();
    }

    /** Internal query to resolve the "attachments" to-many relationship of RmaInfoShipping. */
    public List<OrderAttachment> _queryRmaInfoShipping_Attachments(Long parentId) {
        synchronized (this) {
            if (rmaInfoShipping_AttachmentsQuery == null) {
                QueryBuilder<OrderAttachment> queryBuilder = queryBuilder();
                // Both relationships filter the same PARENT_ID column. Either query returns every
                // row whose parent id equals the argument, whichever parent type that id came
                // from.
                queryBuilder.where(Properties.ParentId.eq(null));
                rmaInfoShipping_AttachmentsQuery = queryBuilder.build();
            }
        }
        Query<OrderAttachment> query = rmaInfoShipping_AttachmentsQuery.forCurrentThread();
        query.setParameter(0, parentId);
        return query.list();
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(OrderAttachment entity) {
        // Gives the entity this DAO's session so it can use its own session-dependent methods.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
