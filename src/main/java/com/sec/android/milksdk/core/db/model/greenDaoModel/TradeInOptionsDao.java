/*
 * Maps TradeInOptions objects to the TRADE_IN_OPTIONS table through greenDAO's AbstractDao, keyed
 * by a nullable Long held in _id. The Properties ordinals, the CREATE TABLE order, the bind
 * positions and the cursor offsets all list the same five columns in one order, so they must
 * change together. The Boolean value is stored in an INTEGER column as 1 or 0 and is turned back
 * into a Boolean when read. attachEntity gives each entity this DAO's session. A cached,
 * per-thread query lists the options whose LINE_ITEM_ATTRIBUTES_ID equals a given id.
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
 * DAO for table "TRADE_IN_OPTIONS" (greenDAO, generated form).
 */
public class TradeInOptionsDao extends AbstractDao<TradeInOptions, Long> {

    /**
     * The table name is repeated as a literal in createTable and dropTable, so a rename has to
     * change it in all three places.
     */
    public static final String TABLENAME = "TRADE_IN_OPTIONS";

    /**
     * Properties of entity TradeInOptions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N maps to cursor offset+N and bind position N+1; for example, Value is ordinal
         * 4, bound at position 5 and read from offset+4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CartLineItemAttributeId = new Property(1, Long.class, "cartLineItemAttributeId", false, "CART_LINE_ITEM_ATTRIBUTE_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property LineItemAttributesId = new Property(3, Long.class, "lineItemAttributesId", false, "LINE_ITEM_ATTRIBUTES_ID");
        /**
         * The Java type is Boolean, but the column is declared INTEGER because SQLite has no
         * separate boolean type.
         */
        public final static Property Value = new Property(4, Boolean.class, "value", false, "VALUE");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * the entities.
     */
    private DaoSession daoSession;

    /**
     * Built on first use in _queryLineItemAttributes_TradeInOptions and reused afterwards; it is
     * only assigned under synchronized(this).
     */
    private Query<TradeInOptions> lineItemAttributes_TradeInOptionsQuery;

    public TradeInOptionsDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is stored here so that attachEntity can pass it to each entity.
     */
    public TradeInOptionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creating a table that already exists does nothing; with false, it raises an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY, SQLite assigns it when an insert leaves the id
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_IN_OPTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CART_LINE_ITEM_ATTRIBUTE_ID\" INTEGER," + // 1: cartLineItemAttributeId
                "\"KEY\" TEXT," + // 2: key
                "\"LINE_ITEM_ATTRIBUTES_ID\" INTEGER," + // 3: lineItemAttributesId
                "\"VALUE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_IN_OPTIONS\"";
        db.execSQL(sql);
    }

    /**
     * Binds positions 1 to 5 in CREATE TABLE order and skips null fields, which leaves those
     * parameters as SQL NULL after clearBindings.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeInOptions entity) {
        // Clearing first keeps values bound for a previous entity on this statement out of columns
        // this entity leaves null.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // When no id is bound, SQLite assigns a rowid, and updateKeyAfterInsert stores it back
            // in the entity.
            stmt.bindLong(1, id_);
        }

        Long cartLineItemAttributeId_ = entity.getCartLineItemAttributeId();
        if (cartLineItemAttributeId_ != null) {
            stmt.bindLong(2, cartLineItemAttributeId_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(3, key_);
        }

        Long lineItemAttributesId_ = entity.getLineItemAttributesId();
        if (lineItemAttributesId_ != null) {
            stmt.bindLong(4, lineItemAttributesId_);
        }

        Boolean value_ = entity.getValue();
        if (value_ != null) {
            // Converts the Boolean to 1 or 0. A null Boolean is not bound, so the column receives
            // NULL; the three states therefore stay distinct.
            stmt.bindLong(5, value_ ? 1L : 0L);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, on a raw SQLiteStatement. Both
     * overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeInOptions entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long cartLineItemAttributeId_ = entity.getCartLineItemAttributeId();
        if (cartLineItemAttributeId_ != null) {
            stmt.bindLong(2, cartLineItemAttributeId_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(3, key_);
        }

        Long lineItemAttributesId_ = entity.getLineItemAttributesId();
        if (lineItemAttributesId_ != null) {
            stmt.bindLong(4, lineItemAttributesId_);
        }

        Boolean value_ = entity.getValue();
        if (value_ != null) {
            stmt.bindLong(5, value_ ? 1L : 0L);
        }
    }

    /**
     * The base class registers the entity first, and then this DAO's session is handed to it.
     */
    @Override
    protected final void attachEntity(TradeInOptions entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads the key from the first of this table's columns, which starts at offset in the cursor
     * row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Checks every column with isNull first, so NULL in the database becomes a null field.
     */
    @Override
    public TradeInOptions readEntity(Cursor cursor, int offset) {
        TradeInOptions entity = new TradeInOptions( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cartLineItemAttributeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // lineItemAttributesId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // value
        );
        return entity;
    }

    /**
     * Uses the same mapping as the constructor form, but writes the values into an existing
     * instance.
     */
    @Override
    public void readEntity(Cursor cursor, TradeInOptions entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartLineItemAttributeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLineItemAttributesId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    /**
     * For example, an insert that SQLite gave rowid 7 leaves getId() returning 7, so later updates
     * and deletes can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(TradeInOptions entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(TradeInOptions entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Becomes true once the caller or updateKeyAfterInsert has set an id.
     */
    @Override
    public boolean hasKey(TradeInOptions entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO to issue UPDATE statements for these entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "tradeInOptions" to-many relationship of LineItemAttributes. */
    public List<TradeInOptions> _queryLineItemAttributes_TradeInOptions(Long lineItemAttributesId) {
        // The lock ensures that concurrent first calls build the cached query only once.
        synchronized (this) {
            if (lineItemAttributes_TradeInOptionsQuery == null) {
                QueryBuilder<TradeInOptions> queryBuilder = queryBuilder();
                // eq(null) only creates parameter slot 0. The real id is set on each call.
                queryBuilder.where(Properties.LineItemAttributesId.eq(null));
                lineItemAttributes_TradeInOptionsQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own instance of the cached query, so setting the parameter is not
        // shared between threads.
        Query<TradeInOptions> query = lineItemAttributes_TradeInOptionsQuery.forCurrentThread();
        // For example, passing 3 returns every row whose LINE_ITEM_ATTRIBUTES_ID is 3, or an empty
        // list when none match.
        query.setParameter(0, lineItemAttributesId);
        return query.list();
    }

}
