/*
 * Maps FeedListMetadata objects to the FEED_LIST_METADATA table: a Long key, two text columns, an
 * integer count and a randomize flag kept as an INTEGER. bindValues writes entity fields into
 * statements, converting the Boolean to 1 or 0, and readEntity reverses this when reading cursor
 * rows. attachEntity passes this DAO's session to each entity, which the entity needs to load its
 * SKU list and to run delete, refresh and update itself. Property ordinals, CREATE TABLE column
 * order, bind indexes and cursor offsets all follow one sequence and must be kept aligned.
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
 * DAO for table "FEED_LIST_METADATA" (greenDAO, generated form).
 */
public class FeedListMetadataDao extends AbstractDao<FeedListMetadata, Long> {

    public static final String TABLENAME = "FEED_LIST_METADATA";

    /**
     * Properties of entity FeedListMetadata.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the column's position from the start of the entity's columns in a row; bind
         * parameter indexes are ordinal plus 1. The declared Java types decide how readEntity
         * decodes each column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedListMetaDataButtonTargetUrl = new Property(1, String.class, "feedListMetaDataButtonTargetUrl", false, "FEED_LIST_META_DATA_BUTTON_TARGET_URL");
        public final static Property FeedListMetaDataButtonText = new Property(2, String.class, "feedListMetaDataButtonText", false, "FEED_LIST_META_DATA_BUTTON_TEXT");
        public final static Property FeedListMetaDataNumOfItemsToDisplay = new Property(3, Integer.class, "feedListMetaDataNumOfItemsToDisplay", false, "FEED_LIST_META_DATA_NUM_OF_ITEMS_TO_DISPLAY");
        public final static Property FeedListMetaDataRandomize = new Property(4, Boolean.class, "feedListMetaDataRandomize", false, "FEED_LIST_META_DATA_RANDOMIZE");
    }

    /**
     * Null with the single-argument constructor; attached entities then get no session and cannot
     * lazily load feedListMetaDataSkus.
     */
    private DaoSession daoSession;


    public FeedListMetadataDao(DaoConfig config) {
        super(config);
    }

    public FeedListMetadataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both the count and the flag use INTEGER columns; SQLite has no boolean type, so the flag
        // is stored as 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_LIST_METADATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FEED_LIST_META_DATA_BUTTON_TARGET_URL\" TEXT," + // 1: feedListMetaDataButtonTargetUrl
                "\"FEED_LIST_META_DATA_BUTTON_TEXT\" TEXT," + // 2: feedListMetaDataButtonText
                "\"FEED_LIST_META_DATA_NUM_OF_ITEMS_TO_DISPLAY\" INTEGER," + // 3: feedListMetaDataNumOfItemsToDisplay
                "\"FEED_LIST_META_DATA_RANDOMIZE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_LIST_METADATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedListMetadata entity) {
        // Clearing first ensures that fields skipped as null are written as SQL NULL instead of
        // reusing a previous entity's bound value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String feedListMetaDataButtonTargetUrl_ = entity.getFeedListMetaDataButtonTargetUrl();
        if (feedListMetaDataButtonTargetUrl_ != null) {
            stmt.bindString(2, feedListMetaDataButtonTargetUrl_);
        }

        String feedListMetaDataButtonText_ = entity.getFeedListMetaDataButtonText();
        if (feedListMetaDataButtonText_ != null) {
            stmt.bindString(3, feedListMetaDataButtonText_);
        }

        Integer feedListMetaDataNumOfItemsToDisplay_ = entity.getFeedListMetaDataNumOfItemsToDisplay();
        if (feedListMetaDataNumOfItemsToDisplay_ != null) {
            // The Integer is widened to long for binding; it is read back with getInt, so any
            // value that fits in an int survives unchanged.
            stmt.bindLong(4, feedListMetaDataNumOfItemsToDisplay_);
        }

        Boolean feedListMetaDataRandomize_ = entity.getFeedListMetaDataRandomize();
        if (feedListMetaDataRandomize_ != null) {
            // true is stored as 1 and false as 0. A null Boolean leaves the column NULL, so the
            // column keeps three states rather than two.
            stmt.bindLong(5, feedListMetaDataRandomize_ ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedListMetadata entity) {
        // Must mirror the DatabaseStatement overload exactly, including the 1/0 flag conversion
        // and the parameter indexes 1 to 5.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String feedListMetaDataButtonTargetUrl_ = entity.getFeedListMetaDataButtonTargetUrl();
        if (feedListMetaDataButtonTargetUrl_ != null) {
            stmt.bindString(2, feedListMetaDataButtonTargetUrl_);
        }

        String feedListMetaDataButtonText_ = entity.getFeedListMetaDataButtonText();
        if (feedListMetaDataButtonText_ != null) {
            stmt.bindString(3, feedListMetaDataButtonText_);
        }

        Integer feedListMetaDataNumOfItemsToDisplay_ = entity.getFeedListMetaDataNumOfItemsToDisplay();
        if (feedListMetaDataNumOfItemsToDisplay_ != null) {
            stmt.bindLong(4, feedListMetaDataNumOfItemsToDisplay_);
        }

        Boolean feedListMetaDataRandomize_ = entity.getFeedListMetaDataRandomize();
        if (feedListMetaDataRandomize_ != null) {
            stmt.bindLong(5, feedListMetaDataRandomize_ ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(FeedListMetadata entity) {
        super.attachEntity(entity);
        // Without this, an entity read through the DAO would have no session and
        // getFeedListMetaDataSkus would throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset plus 0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedListMetadata readEntity(Cursor cursor, int offset) {
        // The flag is read with getShort(...) != 0, so a stored 1 becomes true, 0 becomes false,
        // and a NULL column stays null. With offset 0, for example, the count comes from column 3
        // and the flag from column 4.
        FeedListMetadata entity = new FeedListMetadata( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feedListMetaDataButtonTargetUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // feedListMetaDataButtonText
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // feedListMetaDataNumOfItemsToDisplay
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // feedListMetaDataRandomize
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedListMetadata entity, int offset) {
        // Refills an existing entity in place with the same per-column decoding as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedListMetaDataButtonTargetUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeedListMetaDataButtonText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeedListMetaDataNumOfItemsToDisplay(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFeedListMetaDataRandomize(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedListMetadata entity, long rowId) {
        // Copies the SQLite row id back into the entity, so the id is known afterwards and later
        // lazy SKU loads query by it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedListMetadata entity) {
        // Returns null for a null entity and otherwise the entity's id, which is itself null
        // before insert.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedListMetadata entity) {
        // False for an entity whose id is still null, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update on these entities.
        return true;
    }

}
