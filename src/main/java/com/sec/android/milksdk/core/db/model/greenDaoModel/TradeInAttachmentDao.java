/*
 * Maps TradeInAttachment objects to rows of the TRADE_IN_ATTACHMENT table through greenDAO's
 * AbstractDao, keyed by a nullable Long held in the _id column. The Properties ordinals, the
 * CREATE TABLE column order, the 1-based bind positions in bindValues and the 0-based cursor
 * offsets in readEntity all describe the same six columns in the same order. A column that is
 * added or moved must change in all four places together. Entities that pass through attachEntity
 * receive this DAO's session via __setDaoSession. Two lazily built, cached queries list the
 * attachments whose ORDER_TRADE_IN_LABEL_ID or RMA_INFO_SHIPPING_ID equals a given id.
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
 * DAO for table "TRADE_IN_ATTACHMENT" (greenDAO, generated form).
 */
public class TradeInAttachmentDao extends AbstractDao<TradeInAttachment, Long> {

    /**
     * createTable and dropTable spell the table name out in their SQL rather than reading this
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "TRADE_IN_ATTACHMENT";

    /**
     * Properties of entity TradeInAttachment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name. Ordinal N is read at cursor offset+N and bound at position N+1; for example,
         * AttachmentType is ordinal 2, bound at position 3 and read from offset+2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AttachmentId = new Property(1, String.class, "attachmentId", false, "ATTACHMENT_ID");
        public final static Property AttachmentType = new Property(2, String.class, "attachmentType", false, "ATTACHMENT_TYPE");
        /**
         * This column and RMA_INFO_SHIPPING_ID are the values the two _query methods filter on.
         * The schema declares no foreign-key constraint, so SQLite does not check that they refer
         * to existing rows.
         */
        public final static Property OrderTradeInLabelId = new Property(3, Long.class, "orderTradeInLabelId", false, "ORDER_TRADE_IN_LABEL_ID");
        public final static Property ParentId = new Property(4, Long.class, "parentId", false, "PARENT_ID");
        public final static Property RmaInfoShippingId = new Property(5, Long.class, "rmaInfoShippingId", false, "RMA_INFO_SHIPPING_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands entities a
     * null session.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryOrderTradeInLabel_Attachments and reused afterwards; it is
     * only assigned under synchronized(this).
     */
    private Query<TradeInAttachment> orderTradeInLabel_AttachmentsQuery;
    /**
     * Cached in the same way as the order-label query, but for _queryRmaInfoShipping_Attachments.
     */
    private Query<TradeInAttachment> rmaInfoShipping_AttachmentsQuery;

    /**
     * Leaves daoSession null, so entities attached by this DAO get no session.
     */
    public TradeInAttachmentDao(DaoConfig config) {
        super(config);
    }

    /**
     * AbstractDao keeps the session, and it is also stored here so that attachEntity can pass it
     * to each entity.
     */
    public TradeInAttachmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the SQL becomes CREATE TABLE IF NOT EXISTS, which does nothing when the table
        // already exists. With false, a second call fails with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns a value
        // when an insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_IN_ATTACHMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ATTACHMENT_ID\" TEXT," + // 1: attachmentId
                "\"ATTACHMENT_TYPE\" TEXT," + // 2: attachmentType
                "\"ORDER_TRADE_IN_LABEL_ID\" INTEGER," + // 3: orderTradeInLabelId
                "\"PARENT_ID\" INTEGER," + // 4: parentId
                "\"RMA_INFO_SHIPPING_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_IN_ATTACHMENT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, using positions 1 to 6 in CREATE TABLE
     * column order. A null field is skipped, and an unbound parameter is SQL NULL after
     * clearBindings.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeInAttachment entity) {
        // Clearing first means a value bound for an earlier entity on the same statement object
        // cannot carry into a column that this entity leaves null.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // When the id is null, this parameter stays unbound and the INTEGER PRIMARY KEY column
            // gets a rowid from SQLite. updateKeyAfterInsert then copies that rowid back into the
            // entity.
            stmt.bindLong(1, id_);
        }

        String attachmentId_ = entity.getAttachmentId();
        if (attachmentId_ != null) {
            stmt.bindString(2, attachmentId_);
        }

        String attachmentType_ = entity.getAttachmentType();
        if (attachmentType_ != null) {
            stmt.bindString(3, attachmentType_);
        }

        Long orderTradeInLabelId_ = entity.getOrderTradeInLabelId();
        if (orderTradeInLabelId_ != null) {
            stmt.bindLong(4, orderTradeInLabelId_);
        }

        Long parentId_ = entity.getParentId();
        if (parentId_ != null) {
            stmt.bindLong(5, parentId_);
        }

        Long rmaInfoShippingId_ = entity.getRmaInfoShippingId();
        if (rmaInfoShippingId_ != null) {
            stmt.bindLong(6, rmaInfoShippingId_);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. The two overloads must stay identical in positions and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeInAttachment entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String attachmentId_ = entity.getAttachmentId();
        if (attachmentId_ != null) {
            stmt.bindString(2, attachmentId_);
        }

        String attachmentType_ = entity.getAttachmentType();
        if (attachmentType_ != null) {
            stmt.bindString(3, attachmentType_);
        }

        Long orderTradeInLabelId_ = entity.getOrderTradeInLabelId();
        if (orderTradeInLabelId_ != null) {
            stmt.bindLong(4, orderTradeInLabelId_);
        }

        Long parentId_ = entity.getParentId();
        if (parentId_ != null) {
            stmt.bindLong(5, parentId_);
        }

        Long rmaInfoShippingId_ = entity.getRmaInfoShippingId();
        if (rmaInfoShippingId_ != null) {
            stmt.bindLong(6, rmaInfoShippingId_);
        }
    }

    /**
     * The base class registers the entity first, and then the entity is given this DAO's session
     * so it can reach other DAOs.
     */
    @Override
    protected final void attachEntity(TradeInAttachment entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * offset is the position of this table's first column within the cursor row. The key is column
     * offset+0, and NULL is returned as null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Each column is checked with isNull before it is read, so a NULL in the database becomes a
     * null field. Otherwise it would become whatever the cursor's getLong or getString happen to
     * return for NULL.
     */
    @Override
    public TradeInAttachment readEntity(Cursor cursor, int offset) {
        TradeInAttachment entity = new TradeInAttachment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // attachmentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // attachmentType
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // orderTradeInLabelId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // parentId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // rmaInfoShippingId
        );
        return entity;
    }

    /**
     * Uses the same column mapping as the constructor form, but overwrites the fields of an
     * existing instance in place.
     */
    @Override
    public void readEntity(Cursor cursor, TradeInAttachment entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttachmentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAttachmentType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderTradeInLabelId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setParentId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setRmaInfoShippingId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /**
     * rowId is the value SQLite assigned to the inserted row. Storing it keeps the entity in step
     * with its row; for example, an insert that got rowid 12 leaves getId() returning 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(TradeInAttachment entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has no id yet.
     */
    @Override
    public Long getKey(TradeInAttachment entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Becomes true once an id has been set, either by the caller or by updateKeyAfterInsert after
     * an insert.
     */
    @Override
    public boolean hasKey(TradeInAttachment entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO to issue UPDATE statements for these entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "attachments" to-many relationship of OrderTradeInLabel. */
    public List<TradeInAttachment> _queryOrderTradeInLabel_Attachments(Long orderTradeInLabelId) {
        // The lock ensures that two threads calling at the same time build the query only once.
        synchronized (this) {
            if (orderTradeInLabel_AttachmentsQuery == null) {
                QueryBuilder<TradeInAttachment> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The actual id is supplied on each call
                // through setParameter.
                queryBuilder.where(Properties.OrderTradeInLabelId.eq(null));
                orderTradeInLabel_AttachmentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own instance of the cached query. Setting its
        // parameter therefore does not affect a call running on another thread.
        Query<TradeInAttachment> query = orderTradeInLabel_AttachmentsQuery.forCurrentThread();
        // For example, passing 5 returns every row whose ORDER_TRADE_IN_LABEL_ID is 5, or an empty
        // list when no row matches.
        query.setParameter(0, orderTradeInLabelId);
        return query.list();
    }

    /** Internal query to resolve the "attachments" to-many relationship of RmaInfoShipping. */
    public List<TradeInAttachment> _queryRmaInfoShipping_Attachments(Long rmaInfoShippingId) {
        // Built lazily under the same lock as the order-label query, but with a filter on
        // RMA_INFO_SHIPPING_ID.
        synchronized (this) {
            if (rmaInfoShipping_AttachmentsQuery == null) {
                QueryBuilder<TradeInAttachment> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.RmaInfoShippingId.eq(null));
                rmaInfoShipping_AttachmentsQuery = queryBuilder.build();
            }
        }
        // Uses a per-thread instance again, so the parameter set on the next line stays private to
        // this call's thread.
        Query<TradeInAttachment> query = rmaInfoShipping_AttachmentsQuery.forCurrentThread();
        query.setParameter(0, rmaInfoShippingId);
        return query.list();
    }

}
