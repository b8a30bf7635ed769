/*
 * Maps FinancingOptions objects to and from rows of a nine-column SQLite table through greenDAO's
 * AbstractDao. Writes go through bindValues, which copies each non-null field into a statement in
 * Properties order. Reads go through readEntity, which builds or refills an entity from cursor
 * columns in that same order. After an insert the new row id is copied back into the entity, and
 * every entity this DAO attaches receives the stored DaoSession. Two cached, lazily built queries
 * fetch the options that belong to a given financing-info id or line-item finance plan id.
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
 * DAO for table "FINANCING_OPTIONS" (greenDAO, generated form).
 */
public class FinancingOptionsDao extends AbstractDao<FinancingOptions, Long> {

    /**
     * Table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "FINANCING_OPTIONS";

    /**
     * Properties of entity FinancingOptions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id. Each ordinal equals the column's cursor offset
         * in readEntity and is one less than its bind index in bindValues; for example, IsEmpty at
         * ordinal 4 is read at offset+4 and bound at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreatedDate = new Property(1, String.class, "createdDate", false, "CREATED_DATE");
        public final static Property FinancePlanId = new Property(2, String.class, "financePlanId", false, "FINANCE_PLAN_ID");
        public final static Property FinancingInfoId = new Property(3, Long.class, "financingInfoId", false, "FINANCING_INFO_ID");
        /**
         * Boolean field kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsEmpty = new Property(4, Boolean.class, "isEmpty", false, "IS_EMPTY");
        public final static Property LineItemFinancePlanId = new Property(5, Long.class, "lineItemFinancePlanId", false, "LINE_ITEM_FINANCE_PLAN_ID");
        public final static Property ModifiedDate = new Property(6, String.class, "modifiedDate", false, "MODIFIED_DATE");
        public final static Property Option_id = new Property(7, String.class, "option_id", false, "OPTION_ID");
        public final static Property SkuId = new Property(8, String.class, "skuId", false, "SKU_ID");
    }

    /**
     * Held so attachEntity can hand it to each entity; it stays null when the single-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and then reused; its creation is guarded by synchronized(this) in
     * the matching query method.
     */
    private Query<FinancingOptions> financingInfo_FinancingOptionsListQuery;
    private Query<FinancingOptions> lineItemFinancePlan_FinancingOptionsQuery;

    /**
     * Without a session, entities attached by this DAO receive a null session.
     */
    public FinancingOptionsDao(DaoConfig config) {
        super(config);
    }

    public FinancingOptionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here matches Properties and the bind and cursor indexes, so changing one
        // without the others misaligns reads and writes. With ifNotExists true, the statement does
        // nothing when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"FINANCING_OPTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CREATED_DATE\" TEXT," + // 1: createdDate
                "\"FINANCE_PLAN_ID\" TEXT," + // 2: financePlanId
                "\"FINANCING_INFO_ID\" INTEGER," + // 3: financingInfoId
                "\"IS_EMPTY\" INTEGER," + // 4: isEmpty
                "\"LINE_ITEM_FINANCE_PLAN_ID\" INTEGER," + // 5: lineItemFinancePlanId
                "\"MODIFIED_DATE\" TEXT," + // 6: modifiedDate
                "\"OPTION_ID\" TEXT," + // 7: option_id
                "\"SKU_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINANCING_OPTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FinancingOptions entity) {
        // Statements are reused, so clearing first stops a field that is null now from inheriting
        // the previous entity's value; any index left unbound goes in as SQL NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves parameter 1 NULL, so on insert SQLite assigns a new rowid to the
            // INTEGER PRIMARY KEY.
            stmt.bindLong(1, id_);
        }

        String createdDate_ = entity.getCreatedDate();
        if (createdDate_ != null) {
            stmt.bindString(2, createdDate_);
        }

        String financePlanId_ = entity.getFinancePlanId();
        if (financePlanId_ != null) {
            stmt.bindString(3, financePlanId_);
        }

        Long financingInfoId_ = entity.getFinancingInfoId();
        if (financingInfoId_ != null) {
            stmt.bindLong(4, financingInfoId_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            // true is stored as 1 and false as 0; a null Boolean stays NULL.
            stmt.bindLong(5, isEmpty_ ? 1L : 0L);
        }

        Long lineItemFinancePlanId_ = entity.getLineItemFinancePlanId();
        if (lineItemFinancePlanId_ != null) {
            stmt.bindLong(6, lineItemFinancePlanId_);
        }

        String modifiedDate_ = entity.getModifiedDate();
        if (modifiedDate_ != null) {
            stmt.bindString(7, modifiedDate_);
        }

        String option_id_ = entity.getOption_id();
        if (option_id_ != null) {
            stmt.bindString(8, option_id_);
        }

        String skuId_ = entity.getSkuId();
        if (skuId_ != null) {
            stmt.bindString(9, skuId_);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both must
     * stay in step with Properties.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FinancingOptions entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String createdDate_ = entity.getCreatedDate();
        if (createdDate_ != null) {
            stmt.bindString(2, createdDate_);
        }

        String financePlanId_ = entity.getFinancePlanId();
        if (financePlanId_ != null) {
            stmt.bindString(3, financePlanId_);
        }

        Long financingInfoId_ = entity.getFinancingInfoId();
        if (financingInfoId_ != null) {
            stmt.bindLong(4, financingInfoId_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            stmt.bindLong(5, isEmpty_ ? 1L : 0L);
        }

        Long lineItemFinancePlanId_ = entity.getLineItemFinancePlanId();
        if (lineItemFinancePlanId_ != null) {
            stmt.bindLong(6, lineItemFinancePlanId_);
        }

        String modifiedDate_ = entity.getModifiedDate();
        if (modifiedDate_ != null) {
            stmt.bindString(7, modifiedDate_);
        }

        String option_id_ = entity.getOption_id();
        if (option_id_ != null) {
            stmt.bindString(8, option_id_);
        }

        String skuId_ = entity.getSkuId();
        if (skuId_ != null) {
            stmt.bindString(9, skuId_);
        }
    }

    @Override
    protected final void attachEntity(FinancingOptions entity) {
        // The base attach runs first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the row's offset; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FinancingOptions readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and each NULL column becomes null rather than 0 or an
        // empty string. isEmpty reads any nonzero value as true, so 1 gives true and 0 gives
        // false.
        FinancingOptions entity = new FinancingOptions( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createdDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // financePlanId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // financingInfoId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isEmpty
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // lineItemFinancePlanId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // modifiedDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // option_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // skuId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FinancingOptions entity, int offset) {
        // Refills an existing instance in place, using the same column order and NULL handling as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatedDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFinancePlanId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFinancingInfoId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // A nonzero short becomes true, zero becomes false, and NULL becomes null.
        entity.setIsEmpty(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setLineItemFinancePlanId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setModifiedDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOption_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSkuId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(FinancingOptions entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Because _id is INTEGER PRIMARY KEY it
        // equals that column, so storing it lets a later update or delete find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FinancingOptions entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FinancingOptions entity) {
        // Expects a non-null entity; one whose id is null counts as having no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO's entities.
        return true;
    }

    /** Internal query to resolve the "financingOptionsList" to-many relationship of FinancingInfo. */
    public List<FinancingOptions> _queryFinancingInfo_FinancingOptionsList(Long financingInfoId) {
        // The lock guards only the lazy creation of the shared query, so two threads cannot build
        // it at once; the per-thread copy below needs no lock.
        synchronized (this) {
            if (financingInfo_FinancingOptionsListQuery == null) {
                QueryBuilder<FinancingOptions> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0 as a placeholder that setParameter fills on each
                // call.
                queryBuilder.where(Properties.FinancingInfoId.eq(null));
                financingInfo_FinancingOptionsListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting its parameter
        // does not disturb other threads using the same cached query.
        Query<FinancingOptions> query = financingInfo_FinancingOptionsListQuery.forCurrentThread();
        query.setParameter(0, financingInfoId);
        // Returns the matching rows as entities; for example, financingInfoId 5 lists every row
        // whose FINANCING_INFO_ID is 5.
        return query.list();
    }

    /** Internal query to resolve the "financingOptions" to-many relationship of LineItemFinancePlan. */
    public List<FinancingOptions> _queryLineItemFinancePlan_FinancingOptions(Long lineItemFinancePlanId) {
        // Same lazy, synchronized build as the financing-info query, but filtering on
        // LINE_ITEM_FINANCE_PLAN_ID.
        synchronized (this) {
            if (lineItemFinancePlan_FinancingOptionsQuery == null) {
                QueryBuilder<FinancingOptions> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.LineItemFinancePlanId.eq(null));
                lineItemFinancePlan_FinancingOptionsQuery = queryBuilder.build();
            }
        }
        Query<FinancingOptions> query = lineItemFinancePlan_FinancingOptionsQuery.forCurrentThread();
        // Binds the plan id to the placeholder; for example, 12 selects rows whose
        // LINE_ITEM_FINANCE_PLAN_ID is 12.
        query.setParameter(0, lineItemFinancePlanId);
        return query.list();
    }

}
