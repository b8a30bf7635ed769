/*
 * Maps FeedRecommendedMetadata objects to the two-column FEED_RECOMMENDED_METADATA table for
 * greenDAO's AbstractDao. bindValues writes the id and button text as parameters 1 and 2. readKey
 * and both readEntity forms read them back from cursor offsets 0 and 1, matching the Properties
 * ordinals and the column order in createTable. The feedSkus list has no column here; attachEntity
 * passes the session on so the entity can load that list through FeedSkuObjectDao.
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
 * DAO for table "FEED_RECOMMENDED_METADATA" (greenDAO, generated form).
 */
public class FeedRecommendedMetadataDao extends AbstractDao<FeedRecommendedMetadata, Long> {

    public static final String TABLENAME = "FEED_RECOMMENDED_METADATA";

    /**
     * Properties of entity FeedRecommendedMetadata.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key in _id; FeedSkuObject rows point at
         * this value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedRecommendedMetadataButtonText = new Property(1, String.class, "feedRecommendedMetadataButtonText", false, "FEED_RECOMMENDED_METADATA_BUTTON_TEXT");
    }

    /**
     * Stays null with the one-argument constructor, which leaves attached entities unable to load
     * feedSkus or use their active operations.
     */
    private DaoSession daoSession;


    public FeedRecommendedMetadataDao(DaoConfig config) {
        super(config);
    }

    public FeedRecommendedMetadataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left untouched instead of causing an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is the SQLite rowid, so an insert with no bound id gets a new
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_RECOMMENDED_METADATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FEED_RECOMMENDED_METADATA_BUTTON_TEXT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_RECOMMENDED_METADATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedRecommendedMetadata entity) {
        // Clearing first keeps a value from an earlier bind from being written for a field that is
        // now null and skipped.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the key on insert.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String feedRecommendedMetadataButtonText_ = entity.getFeedRecommendedMetadataButtonText();
        if (feedRecommendedMetadataButtonText_ != null) {
            stmt.bindString(2, feedRecommendedMetadataButtonText_);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, for the platform SQLiteStatement path; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedRecommendedMetadata entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String feedRecommendedMetadataButtonText_ = entity.getFeedRecommendedMetadataButtonText();
        if (feedRecommendedMetadataButtonText_ != null) {
            stmt.bindString(2, feedRecommendedMetadataButtonText_);
        }
    }

    @Override
    protected final void attachEntity(FeedRecommendedMetadata entity) {
        super.attachEntity(entity);
        // Without this session, getFeedSkus on a loaded entity would throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedRecommendedMetadata readEntity(Cursor cursor, int offset) {
        // isNull turns SQL NULL into Java null; the new entity has no cached feedSkus, so its
        // first get call queries.
        FeedRecommendedMetadata entity = new FeedRecommendedMetadata( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // feedRecommendedMetadataButtonText
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedRecommendedMetadata entity, int offset) {
        // Overwrites both column fields in place but leaves any cached feedSkus list as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedRecommendedMetadataButtonText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedRecommendedMetadata entity, long rowId) {
        // The rowid becomes the id, so a rowId of 7 gives id 7, which children then use as their
        // parent id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedRecommendedMetadata entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedRecommendedMetadata entity) {
        // Expects a non-null entity; the result is true once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls on this entity type go through.
        return true;
    }

}
