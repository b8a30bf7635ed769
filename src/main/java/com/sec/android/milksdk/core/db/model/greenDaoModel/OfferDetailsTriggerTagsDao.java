/*
 * Maps OfferDetailsTriggerTags objects to rows of the OFFER_DETAILS_TRIGGER_TAGS table through
 * greenDAO's AbstractDao. The static createTable and dropTable methods issue the schema SQL. When
 * an entity is written, bindValues puts its four fields into statement positions 1 to 4. When a
 * row is read, readEntity takes columns from the cursor starting at a given offset. The _id column
 * serves as the Long key, and updateKeyAfterInsert copies the new row id back into the entity. Two
 * lookup queries are built on first use and cached in fields: one filters on
 * OFFER_DETAILS_TRIGGER_TAGS_ID, the other on OFFER_DETAILS_ID.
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
 * DAO for table "OFFER_DETAILS_TRIGGER_TAGS" (greenDAO, generated form).
 */
public class OfferDetailsTriggerTagsDao extends AbstractDao<OfferDetailsTriggerTags, Long> {

    /**
     * Must stay equal to the table name written literally in the createTable and dropTable SQL,
     * since neither method reads this constant.
     */
    public static final String TABLENAME = "OFFER_DETAILS_TRIGGER_TAGS";

    /**
     * Properties of entity OfferDetailsTriggerTags.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column index, and it has to match both the column
         * order in createTable and the cursor offsets in readEntity. Id is the only property
         * flagged as the primary key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OfferDetailsId = new Property(1, Long.class, "offerDetailsId", false, "OFFER_DETAILS_ID");
        public final static Property OfferDetailsTriggerTagsId = new Property(2, Long.class, "offerDetailsTriggerTagsId", false, "OFFER_DETAILS_TRIGGER_TAGS_ID");
        public final static Property TriggerTags = new Property(3, String.class, "triggerTags", false, "TRIGGER_TAGS");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then hands null to
     * each entity and leaves its session-based methods unusable.
     */
    private DaoSession daoSession;

    /**
     * Built once, on the first call to the matching _query method. Later calls reuse it, so a
     * change to its where clause only takes effect in a new DAO instance.
     */
    private Query<OfferDetailsTriggerTags> offerDetailsTriggerTags_TriggerTagsQuery;
    private Query<OfferDetailsTriggerTags> offerDetails_TriggerTagsQuery;

    public OfferDetailsTriggerTagsDao(DaoConfig config) {
        super(config);
    }

    public OfferDetailsTriggerTagsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is. With false, SQLite raises an
        // error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OFFER_DETAILS_TRIGGER_TAGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"OFFER_DETAILS_ID\" INTEGER," + // 1: offerDetailsId
                "\"OFFER_DETAILS_TRIGGER_TAGS_ID\" INTEGER," + // 2: offerDetailsTriggerTagsId
                "\"TRIGGER_TAGS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFER_DETAILS_TRIGGER_TAGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfferDetailsTriggerTags entity) {
        // The statement is reused across entities, and null fields below are simply not bound.
        // Clearing first makes those positions NULL instead of keeping the previous entity's
        // values.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves position 1 as NULL, so SQLite assigns the next rowid to the INTEGER
        // PRIMARY KEY on insert.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long offerDetailsId_ = entity.getOfferDetailsId();
        if (offerDetailsId_ != null) {
            stmt.bindLong(2, offerDetailsId_);
        }

        Long offerDetailsTriggerTagsId_ = entity.getOfferDetailsTriggerTagsId();
        if (offerDetailsTriggerTagsId_ != null) {
            stmt.bindLong(3, offerDetailsTriggerTagsId_);
        }

        String triggerTags_ = entity.getTriggerTags();
        if (triggerTags_ != null) {
            stmt.bindString(4, triggerTags_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfferDetailsTriggerTags entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement, so any column change
        // has to be made in both methods.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long offerDetailsId_ = entity.getOfferDetailsId();
        if (offerDetailsId_ != null) {
            stmt.bindLong(2, offerDetailsId_);
        }

        Long offerDetailsTriggerTagsId_ = entity.getOfferDetailsTriggerTagsId();
        if (offerDetailsTriggerTagsId_ != null) {
            stmt.bindLong(3, offerDetailsTriggerTagsId_);
        }

        String triggerTags_ = entity.getTriggerTags();
        if (triggerTags_ != null) {
            stmt.bindString(4, triggerTags_);
        }
    }

    @Override
    protected final void attachEntity(OfferDetailsTriggerTags entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which its relation getters and its delete, refresh
        // and update methods depend on.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. For example, with
        // offset 5 the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OfferDetailsTriggerTags readEntity(Cursor cursor, int offset) {
        // Argument order must follow the constructor's parameter order and the column indices 0 to
        // 3. A NULL column becomes a null field, not 0 or an empty string.
        OfferDetailsTriggerTags entity = new OfferDetailsTriggerTags( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // offerDetailsId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // offerDetailsTriggerTagsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // triggerTags
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OfferDetailsTriggerTags entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, including fields the
        // caller may have changed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOfferDetailsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOfferDetailsTriggerTagsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTriggerTags(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OfferDetailsTriggerTags entity, long rowId) {
        // Example: an entity inserted with a null id gets the SQLite rowid, say 7, and getId then
        // returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfferDetailsTriggerTags entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfferDetailsTriggerTags entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that instances this DAO hands out may be changed in place, which
        // the readEntity overload that refills an existing entity relies on.
        return true;
    }

    /** Internal query to resolve the "triggerTags" to-many relationship of OfferDetailsTriggerTags. */
    public List<OfferDetailsTriggerTags> _queryOfferDetailsTriggerTags_TriggerTags(Long offerDetailsTriggerTagsId) {
        // The lock only guards building the shared query. Running it happens outside the lock, on
        // a per-thread copy.
        synchronized (this) {
            if (offerDetailsTriggerTags_TriggerTagsQuery == null) {
                QueryBuilder<OfferDetailsTriggerTags> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0. Each call replaces it with the real id
                // before the query runs.
                queryBuilder.where(Properties.OfferDetailsTriggerTagsId.eq(null));
                offerDetailsTriggerTags_TriggerTagsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance, so setParameter on one thread does
        // not change a query running on another.
        Query<OfferDetailsTriggerTags> query = offerDetailsTriggerTags_TriggerTagsQuery.forCurrentThread();
        // A null argument is bound as SQL NULL, and "= NULL" matches no row, so the result list is
        // empty.
        query.setParameter(0, offerDetailsTriggerTagsId);
        return query.list();
    }

    /** Internal query to resolve the "triggerTags" to-many relationship of OfferDetails. */
    public List<OfferDetailsTriggerTags> _queryOfferDetails_TriggerTags(Long offerDetailsId) {
        synchronized (this) {
            if (offerDetails_TriggerTagsQuery == null) {
                QueryBuilder<OfferDetailsTriggerTags> queryBuilder = queryBuilder();
                // Same lazy pattern as above, but the filter is on OFFER_DETAILS_ID, matching the
                // column bound at position 2.
                queryBuilder.where(Properties.OfferDetailsId.eq(null));
                offerDetails_TriggerTagsQuery = queryBuilder.build();
            }
        }
        Query<OfferDetailsTriggerTags> query = offerDetails_TriggerTagsQuery.forCurrentThread();
        query.setParameter(0, offerDetailsId);
        return query.list();
    }

}
