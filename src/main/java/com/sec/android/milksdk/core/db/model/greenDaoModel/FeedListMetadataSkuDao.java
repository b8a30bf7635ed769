/*
 * Maps FeedListMetadataSku objects to the FEED_LIST_METADATA_SKU table, with a Long key, the
 * parent FeedListMetadata id and a text column. It binds fields into statements, reads cursor rows
 * into entities and writes the inserted row id back. It also answers the parent's to-many lookup:
 * _queryFeedListMetadata_FeedListMetaDataSkus builds one query filtered on FEED_LIST_META_DATA_ID
 * on first use and reruns it per thread for each parent id.
 * FeedListMetadata.getFeedListMetaDataSkus reaches this method through its DaoSession.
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
 * DAO for table "FEED_LIST_METADATA_SKU" (greenDAO, generated form).
 */
public class FeedListMetadataSkuDao extends AbstractDao<FeedListMetadataSku, Long> {

    public static final String TABLENAME = "FEED_LIST_METADATA_SKU";

    /**
     * Properties of entity FeedListMetadataSku.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column holding the owning FeedListMetadata id, the column the relation query filters on.
         */
        public final static Property FeedListMetaDataId = new Property(1, Long.class, "feedListMetaDataId", false, "FEED_LIST_META_DATA_ID");
        public final static Property FeedMarketingMetadataSku = new Property(2, String.class, "feedMarketingMetadataSku", false, "FEED_MARKETING_METADATA_SKU");
    }

    private DaoSession daoSession;

    /**
     * Built once on first use and then shared by all callers; each call takes a per-thread copy
     * before setting the parent id.
     */
    private Query<FeedListMetadataSku> feedListMetadata_FeedListMetaDataSkusQuery;

    public FeedListMetadataSkuDao(DaoConfig config) {
        super(config);
    }

    public FeedListMetadataSkuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FEED_LIST_META_DATA_ID is a plain INTEGER with no foreign-key constraint, so SQLite does
        // not check that the parent row exists.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_LIST_METADATA_SKU\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FEED_LIST_META_DATA_ID\" INTEGER," + // 1: feedListMetaDataId
                "\"FEED_MARKETING_METADATA_SKU\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_LIST_METADATA_SKU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedListMetadataSku entity) {
        // Clearing first ensures that a null parent id or SKU is written as NULL rather than a
        // value from the previous entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long feedListMetaDataId_ = entity.getFeedListMetaDataId();
        if (feedListMetaDataId_ != null) {
            // A null parent id leaves the column NULL.
            stmt.bindLong(2, feedListMetaDataId_);
        }

        String feedMarketingMetadataSku_ = entity.getFeedMarketingMetadataSku();
        if (feedMarketingMetadataSku_ != null) {
            stmt.bindString(3, feedMarketingMetadataSku_);
        }
    }

    /**
     * Must bind the same three parameters in the same order as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedListMetadataSku entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long feedListMetaDataId_ = entity.getFeedListMetaDataId();
        if (feedListMetaDataId_ != null) {
            stmt.bindLong(2, feedListMetaDataId_);
        }

        String feedMarketingMetadataSku_ = entity.getFeedMarketingMetadataSku();
        if (feedMarketingMetadataSku_ != null) {
            stmt.bindString(3, feedMarketingMetadataSku_);
        }
    }

    @Override
    protected final void attachEntity(FeedListMetadataSku entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so its delete, refresh and update calls can reach
        // this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedListMetadataSku readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are 0 id, 1 parent id and 2 SKU text; NULL cells become null
        // fields.
        FeedListMetadataSku entity = new FeedListMetadataSku( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // feedListMetaDataId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // feedMarketingMetadataSku
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedListMetadataSku entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedListMetaDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeedMarketingMetadataSku(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedListMetadataSku entity, long rowId) {
        // Stores SQLite's new row id in the entity so later updates and deletes address the same
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedListMetadataSku entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedListMetadataSku entity) {
        // False until the entity has an id, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "feedListMetaDataSkus" to-many relationship of FeedListMetadata. */
    public List<FeedListMetadataSku> _queryFeedListMetadata_FeedListMetaDataSkus(Long feedListMetaDataId) {
        // Synchronized on the DAO so that concurrent first calls build and store the query only
        // once.
        synchronized (this) {
            if (feedListMetadata_FeedListMetaDataSkusQuery == null) {
                QueryBuilder<FeedListMetadataSku> queryBuilder = queryBuilder();
                // The condition compares the parent column with parameter 0. Each call sets that
                // parameter through setParameter, so the value written here is not the one used.
                queryBuilder.where(Properties.FeedListMetaDataId.eq(null));
                feedListMetadata_FeedListMetaDataSkusQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not disturb other threads running the same query. A call with 7, for
        // example, lists every row whose FEED_LIST_META_DATA_ID is 7.
        Query<FeedListMetadataSku> query = feedListMetadata_FeedListMetaDataSkusQuery.forCurrentThread();
        query.setParameter(0, feedListMetaDataId);
        return query.list();
    }

}
