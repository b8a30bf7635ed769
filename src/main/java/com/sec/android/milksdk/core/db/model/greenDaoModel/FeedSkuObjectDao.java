/*
 * Maps FeedSkuObject rows to the FEED_SKU_OBJECT table for greenDAO's AbstractDao and answers the
 * child lookup for FeedRecommendedMetadata. bindValues, createTable, the Properties ordinals and
 * the readEntity offsets share one column order, 0 to 4. _queryFeedRecommendedMetadata_FeedSkus
 * builds a parent-id query once and shares it. Each call then runs a per-thread copy with that
 * call's parent id, and attachEntity hands each loaded entity the session.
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
 * DAO for table "FEED_SKU_OBJECT" (greenDAO, generated form).
 */
public class FeedSkuObjectDao extends AbstractDao<FeedSkuObject, Long> {

    public static final String TABLENAME = "FEED_SKU_OBJECT";

    /**
     * Properties of entity FeedSkuObject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Foreign-key column used by the feedSkus lookup; nothing in the schema here enforces that
         * the parent exists.
         */
        public final static Property FeedRecommendedMetadataId = new Property(1, Long.class, "feedRecommendedMetadataId", false, "FEED_RECOMMENDED_METADATA_ID");
        public final static Property FeedSkuObjectPrice = new Property(2, Double.class, "feedSkuObjectPrice", false, "FEED_SKU_OBJECT_PRICE");
        public final static Property FeedSkuObjectSku = new Property(3, String.class, "feedSkuObjectSku", false, "FEED_SKU_OBJECT_SKU");
        public final static Property FeedSkuObjectTimestamp = new Property(4, String.class, "feedSkuObjectTimestamp", false, "FEED_SKU_OBJECT_TIMESTAMP");
    }

    /**
     * Stays null with the one-argument constructor, so attached entities stay detached.
     */
    private DaoSession daoSession;

    /**
     * Built on the first lookup and reused after that; the lock in the lookup method guards its
     * creation.
     */
    private Query<FeedSkuObject> feedRecommendedMetadata_FeedSkusQuery;

    public FeedSkuObjectDao(DaoConfig config) {
        super(config);
    }

    public FeedSkuObjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is the SQLite rowid; the price column is REAL and the timestamp is TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_SKU_OBJECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FEED_RECOMMENDED_METADATA_ID\" INTEGER," + // 1: feedRecommendedMetadataId
                "\"FEED_SKU_OBJECT_PRICE\" REAL," + // 2: feedSkuObjectPrice
                "\"FEED_SKU_OBJECT_SKU\" TEXT," + // 3: feedSkuObjectSku
                "\"FEED_SKU_OBJECT_TIMESTAMP\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_SKU_OBJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedSkuObject entity) {
        // Clearing first keeps a value from an earlier bind from being written for a field that is
        // now null and skipped.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the key.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long feedRecommendedMetadataId_ = entity.getFeedRecommendedMetadataId();
        if (feedRecommendedMetadataId_ != null) {
            // A null parent id is written as SQL NULL, and such a row matches no parent lookup.
            stmt.bindLong(2, feedRecommendedMetadataId_);
        }

        Double feedSkuObjectPrice_ = entity.getFeedSkuObjectPrice();
        if (feedSkuObjectPrice_ != null) {
            // Price binds as a double, matching the REAL column.
            stmt.bindDouble(3, feedSkuObjectPrice_);
        }

        String feedSkuObjectSku_ = entity.getFeedSkuObjectSku();
        if (feedSkuObjectSku_ != null) {
            stmt.bindString(4, feedSkuObjectSku_);
        }

        String feedSkuObjectTimestamp_ = entity.getFeedSkuObjectTimestamp();
        if (feedSkuObjectTimestamp_ != null) {
            stmt.bindString(5, feedSkuObjectTimestamp_);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, for the platform SQLiteStatement path; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedSkuObject entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long feedRecommendedMetadataId_ = entity.getFeedRecommendedMetadataId();
        if (feedRecommendedMetadataId_ != null) {
            stmt.bindLong(2, feedRecommendedMetadataId_);
        }

        Double feedSkuObjectPrice_ = entity.getFeedSkuObjectPrice();
        if (feedSkuObjectPrice_ != null) {
            stmt.bindDouble(3, feedSkuObjectPrice_);
        }

        String feedSkuObjectSku_ = entity.getFeedSkuObjectSku();
        if (feedSkuObjectSku_ != null) {
            stmt.bindString(4, feedSkuObjectSku_);
        }

        String feedSkuObjectTimestamp_ = entity.getFeedSkuObjectTimestamp();
        if (feedSkuObjectTimestamp_ != null) {
            stmt.bindString(5, feedSkuObjectTimestamp_);
        }
    }

    @Override
    protected final void attachEntity(FeedSkuObject entity) {
        super.attachEntity(entity);
        // Gives the entity the session so its active operations work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedSkuObject readEntity(Cursor cursor, int offset) {
        // Each isNull check turns SQL NULL into Java null; for example, with offset 0, column 2
        // gives the price as a Double.
        FeedSkuObject entity = new FeedSkuObject( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // feedRecommendedMetadataId
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // feedSkuObjectPrice
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feedSkuObjectSku
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // feedSkuObjectTimestamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedSkuObject entity, int offset) {
        // Overwrites every field of an existing instance in place, with the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedRecommendedMetadataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeedSkuObjectPrice(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setFeedSkuObjectSku(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeedSkuObjectTimestamp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedSkuObject entity, long rowId) {
        // The rowid becomes the id, so rowId 42 gives id 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedSkuObject entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedSkuObject entity) {
        // Expects a non-null entity; the result is true once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls on this entity type go through.
        return true;
    }

    /** Internal query to resolve the "feedSkus" to-many relationship of FeedRecommendedMetadata. */
    public List<FeedSkuObject> _queryFeedRecommendedMetadata_FeedSkus(Long feedRecommendedMetadataId) {
        // The lock only guards building the shared query once; the query itself runs outside it.
        synchronized (this) {
            if (feedRecommendedMetadata_FeedSkusQuery == null) {
                QueryBuilder<FeedSkuObject> queryBuilder = queryBuilder();
                // eq(null) only sets aside parameter 0; each call supplies the real parent id
                // through setParameter.
                queryBuilder.where(Properties.FeedRecommendedMetadataId.eq(null));
                feedRecommendedMetadata_FeedSkusQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not clash
        // with other threads using the shared query.
        Query<FeedSkuObject> query = feedRecommendedMetadata_FeedSkusQuery.forCurrentThread();
        query.setParameter(0, feedRecommendedMetadataId);
        // A null parent id matches no rows, because SQL equality with NULL is never true, so a
        // parent that was never saved gets an empty list.
        return query.list();
    }

}
