/*
 * Maps Rma objects to the RMA table: an integer key, a nullable integer payload column and a TEXT
 * schema version. Binding and cursor reads follow the column order in Properties, and null fields
 * map to SQL NULL in both directions. Beyond single-row reads and writes, it answers the lookup
 * for a parent payload's rmaList. That lookup selects every row whose payload column equals a
 * given id, using a query built once and shared, then made thread-local on each call.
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
 * DAO for table "RMA" (greenDAO, generated form).
 */
public class RmaDao extends AbstractDao<Rma, Long> {

    public static final String TABLENAME = "RMA";

    /**
     * Properties of entity Rma.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RmaShoppingCartSubmissionPayloadId = new Property(1, Long.class, "rmaShoppingCartSubmissionPayloadId", false, "RMA_SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
        /**
         * The only TEXT column, so it is bound with bindString and read with getString.
         */
        public final static Property SchemaVersion = new Property(2, String.class, "schemaVersion", false, "SCHEMA_VERSION");
    }

    /**
     * Passed to each attached Rma so it can load its ReturnInfo and RmaInfo children.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to the payload query method and reused by every later call and
     * thread.
     */
    private Query<Rma> shoppingCartSubmissionPayload_RmaListQuery;

    public RmaDao(DaoConfig config) {
        super(config);
    }

    public RmaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order must match Properties and the offsets used in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"RMA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"RMA_SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER," + // 1: rmaShoppingCartSubmissionPayloadId
                "\"SCHEMA_VERSION\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RMA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Rma entity) {
        // Clearing first means a null schemaVersion or payload id binds as NULL instead of a stale
        // value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long rmaShoppingCartSubmissionPayloadId_ = entity.getRmaShoppingCartSubmissionPayloadId();
        if (rmaShoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(2, rmaShoppingCartSubmissionPayloadId_);
        }

        String schemaVersion_ = entity.getSchemaVersion();
        if (schemaVersion_ != null) {
            // A null string is skipped, so the column stays NULL and reads back as null, not as an
            // empty string.
            stmt.bindString(3, schemaVersion_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Rma entity) {
        // Binds exactly as the DatabaseStatement overload does; keep both in step when columns
        // change.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long rmaShoppingCartSubmissionPayloadId_ = entity.getRmaShoppingCartSubmissionPayloadId();
        if (rmaShoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(2, rmaShoppingCartSubmissionPayloadId_);
        }

        String schemaVersion_ = entity.getSchemaVersion();
        if (schemaVersion_ != null) {
            stmt.bindString(3, schemaVersion_);
        }
    }

    @Override
    protected final void attachEntity(Rma entity) {
        super.attachEntity(entity);
        // Lets loaded Rma objects fetch their child lists lazily.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Rma readEntity(Cursor cursor, int offset) {
        // getString on offset 2 follows the TEXT column type; the other two columns are read as
        // longs.
        Rma entity = new Rma( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rmaShoppingCartSubmissionPayloadId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // schemaVersion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Rma entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRmaShoppingCartSubmissionPayloadId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSchemaVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Rma entity, long rowId) {
        // Stores the SQLite row id as the entity key so the entity can be updated or deleted
        // later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Rma entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Rma entity) {
        // Dereferences the entity, so callers pass a non-null one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "rmaList" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<Rma> _queryShoppingCartSubmissionPayload_RmaList(Long rmaShoppingCartSubmissionPayloadId) {
        // The lock keeps two threads from each building and storing their own shared query.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_RmaListQuery == null) {
                QueryBuilder<Rma> queryBuilder = queryBuilder();
                // Sets the equality condition on the payload column as parameter 0; its value is
                // supplied per call below.
                queryBuilder.where(Properties.RmaShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_RmaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own instance, so setting the parameter
        // does not disturb other threads using the shared query.
        Query<Rma> query = shoppingCartSubmissionPayload_RmaListQuery.forCurrentThread();
        // E.g. passing 9 lists every Rma row whose payload column equals 9; the list is empty when
        // none match.
        query.setParameter(0, rmaShoppingCartSubmissionPayloadId);
        return query.list();
    }

}
