/*
 * Maps TotalChargeDetails objects to the TOTAL_CHARGE_DETAILS table for greenDAO's AbstractDao. It
 * creates and drops the table, binds six fields for writes, and reads them back from a cursor. It
 * also serves TotalCharge.getDetails through _queryTotalCharge_Details, which selects rows by
 * TOTAL_CHARGE_ID and builds that query once. For every field, the Properties ordinal, the CREATE
 * TABLE column order, the 1-based bind index and the cursor offset must agree.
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
 * DAO for table "TOTAL_CHARGE_DETAILS" (greenDAO, generated form).
 */
public class TotalChargeDetailsDao extends AbstractDao<TotalChargeDetails, Long> {

    public static final String TABLENAME = "TOTAL_CHARGE_DETAILS";

    /**
     * Properties of entity TotalChargeDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LineItemId = new Property(1, String.class, "lineItemId", false, "LINE_ITEM_ID");
        public final static Property SubtotalId = new Property(2, Long.class, "subtotalId", false, "SUBTOTAL_ID");
        public final static Property TaxId = new Property(3, Long.class, "taxId", false, "TAX_ID");
        /**
         * This is the filter column for _queryTotalCharge_Details. CREATE TABLE puts no constraint
         * on it, so the database does not check that a matching TOTAL_CHARGE row exists.
         */
        public final static Property TotalChargeId = new Property(4, Long.class, "totalChargeId", false, "TOTAL_CHARGE_ID");
        public final static Property TotalId = new Property(5, Long.class, "totalId", false, "TOTAL_ID");
    }

    /**
     * Null when built with the one-argument constructor. Entities attached by this DAO then get no
     * session, and their lazy loads and active methods throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and shared across threads; each call takes a per-thread copy before
     * setting its parameter.
     */
    private Query<TotalChargeDetails> totalCharge_DetailsQuery;

    public TotalChargeDetailsDao(DaoConfig config) {
        super(config);
    }

    public TotalChargeDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here matches Properties ordinals 0 to 5 and the offsets in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"TOTAL_CHARGE_DETAILS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"LINE_ITEM_ID\" TEXT," + // 1: lineItemId
                "\"SUBTOTAL_ID\" INTEGER," + // 2: subtotalId
                "\"TAX_ID\" INTEGER," + // 3: taxId
                "\"TOTAL_CHARGE_ID\" INTEGER," + // 4: totalChargeId
                "\"TOTAL_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOTAL_CHARGE_DETAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TotalChargeDetails entity) {
        // Clearing leaves every unbound parameter NULL, so a null field writes SQL NULL and
        // nothing carries over from the previous entity. A null id lets SQLite choose the row id
        // on insert.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(2, lineItemId_);
        }

        Long subtotalId_ = entity.getSubtotalId();
        if (subtotalId_ != null) {
            stmt.bindLong(3, subtotalId_);
        }

        Long taxId_ = entity.getTaxId();
        if (taxId_ != null) {
            stmt.bindLong(4, taxId_);
        }

        Long totalChargeId_ = entity.getTotalChargeId();
        if (totalChargeId_ != null) {
            stmt.bindLong(5, totalChargeId_);
        }

        Long totalId_ = entity.getTotalId();
        if (totalId_ != null) {
            stmt.bindLong(6, totalId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TotalChargeDetails entity) {
        // Mirror of the DatabaseStatement version for the platform SQLiteStatement; a change to
        // one must be made in both.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(2, lineItemId_);
        }

        Long subtotalId_ = entity.getSubtotalId();
        if (subtotalId_ != null) {
            stmt.bindLong(3, subtotalId_);
        }

        Long taxId_ = entity.getTaxId();
        if (taxId_ != null) {
            stmt.bindLong(4, taxId_);
        }

        Long totalChargeId_ = entity.getTotalChargeId();
        if (totalChargeId_ != null) {
            stmt.bindLong(5, totalChargeId_);
        }

        Long totalId_ = entity.getTotalId();
        if (totalId_ != null) {
            stmt.bindLong(6, totalId_);
        }
    }

    @Override
    protected final void attachEntity(TotalChargeDetails entity) {
        super.attachEntity(entity);
        // Gives each attached entity the session it needs for getSubtotal, getTax and getTotal.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TotalChargeDetails readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset+0 through offset+5. The isNull checks keep SQL
        // NULL as a null field, since getLong alone returns a primitive.
        TotalChargeDetails entity = new TotalChargeDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lineItemId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // subtotalId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // taxId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // totalChargeId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // totalId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TotalChargeDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLineItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtotalId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTaxId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTotalChargeId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTotalId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(TotalChargeDetails entity, long rowId) {
        // Writes the row id back, so after inserting an entity whose id was null, getId() returns
        // the id SQLite assigned, for example 17.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TotalChargeDetails entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TotalChargeDetails entity) {
        // True only when id is set. Unlike getKey, this dereferences the entity, so null throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "details" to-many relationship of TotalCharge. */
    public List<TotalChargeDetails> _queryTotalCharge_Details(Long totalChargeId) {
        // Locking the DAO means only one thread builds and stores the shared query; later calls
        // skip the build.
        synchronized (this) {
            if (totalCharge_DetailsQuery == null) {
                QueryBuilder<TotalChargeDetails> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real id is set on each call below.
                queryBuilder.where(Properties.TotalChargeId.eq(null));
                totalCharge_DetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own Query instance, so setting the parameter
        // cannot disturb another thread. Example: id 3 sets parameter 0 to 3, and list() returns
        // every detail row with TOTAL_CHARGE_ID 3, or an empty list when none match.
        Query<TotalChargeDetails> query = totalCharge_DetailsQuery.forCurrentThread();
        query.setParameter(0, totalChargeId);
        return query.list();
    }

}
