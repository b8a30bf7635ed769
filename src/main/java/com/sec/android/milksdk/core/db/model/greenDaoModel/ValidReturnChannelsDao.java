/*
 * Persists ValidReturnChannels objects in the VALID_RETURN_CHANNELS table, which has three
 * columns: the Long _id key, a SHOPPING_CART_SUBMISSION_PAYLOAD_ID number and a text LINE_ITEM_ID.
 * bindValues writes the fields to statement positions, and readEntity reads them back from cursor
 * columns. Both follow the ordinals in Properties and the column order in createTable. The base
 * class stores new row ids through updateKeyAfterInsert and attaches entities to the session held
 * in daoSession. _queryShoppingCartSubmissionPayload_ValidReturnChannels fetches the rows for one
 * payload id through a query that is built once and then shared.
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
 * DAO for table "VALID_RETURN_CHANNELS" (greenDAO, generated form).
 */
public class ValidReturnChannelsDao extends AbstractDao<ValidReturnChannels, Long> {

    public static final String TABLENAME = "VALID_RETURN_CHANNELS";

    /**
     * Properties of entity ValidReturnChannels.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give each column's cursor offset, and the bind positions are one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(1, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
        public final static Property LineItemId = new Property(2, String.class, "lineItemId", false, "LINE_ITEM_ID");
    }

    /**
     * Stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built lazily, then shared by every thread that calls
     * _queryShoppingCartSubmissionPayload_ValidReturnChannels.
     */
    private Query<ValidReturnChannels> shoppingCartSubmissionPayload_ValidReturnChannelsQuery;

    public ValidReturnChannelsDao(DaoConfig config) {
        super(config);
    }

    public ValidReturnChannelsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // _id INTEGER PRIMARY KEY makes the id the SQLite rowid, which is assigned automatically
        // when no id is bound.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VALID_RETURN_CHANNELS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER," + // 1: shoppingCartSubmissionPayloadId
                "\"LINE_ITEM_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VALID_RETURN_CHANNELS\"";
        db.execSQL(sql);
    }

    /**
     * Positions are id 1, shoppingCartSubmissionPayloadId 2 and lineItemId 3. Clearing first means
     * a null field leaves its position unbound, which SQLite stores as NULL, instead of keeping an
     * earlier entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ValidReturnChannels entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(2, shoppingCartSubmissionPayloadId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(3, lineItemId_);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Keep both in step with
     * the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ValidReturnChannels entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(2, shoppingCartSubmissionPayloadId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(3, lineItemId_);
        }
    }

    /**
     * Gives the entity this DAO's session after the base class has attached it.
     */
    @Override
    protected final void attachEntity(ValidReturnChannels entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is the index of this entity's first column in the row. It need not be 0 when several
     * tables' columns are selected together; with offset 2, lineItemId comes from column 4.
     */
    @Override
    public ValidReturnChannels readEntity(Cursor cursor, int offset) {
        ValidReturnChannels entity = new ValidReturnChannels( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // shoppingCartSubmissionPayloadId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // lineItemId
        );
        return entity;
    }

    /**
     * Overwrites all three fields of an existing instance from the cursor, each NULL becoming
     * null.
     */
    @Override
    public void readEntity(Cursor cursor, ValidReturnChannels entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLineItemId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Writes the new row id into the entity, so later updates and deletes by key find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ValidReturnChannels entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ValidReturnChannels entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws NullPointerException for a null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(ValidReturnChannels entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "validReturnChannels" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<ValidReturnChannels> _queryShoppingCartSubmissionPayload_ValidReturnChannels(Long shoppingCartSubmissionPayloadId) {
        // Synchronized so that only one thread builds the query. The null in eq(null) is a
        // placeholder that setParameter(0, ...) replaces on each call.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_ValidReturnChannelsQuery == null) {
                QueryBuilder<ValidReturnChannels> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_ValidReturnChannelsQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own copy of the query, so the parameter set here cannot leak
        // into another thread's call. Passing 7 returns the rows whose
        // SHOPPING_CART_SUBMISSION_PAYLOAD_ID is 7.
        Query<ValidReturnChannels> query = shoppingCartSubmissionPayload_ValidReturnChannelsQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

}
