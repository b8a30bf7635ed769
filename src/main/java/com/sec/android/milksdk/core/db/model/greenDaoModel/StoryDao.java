/*
 * Maps Story objects to and from the STORY SQLite table for greenDAO, and answers the query
 * Product uses to list its stories. Properties fixes the ordinals of all 13 fields; each equals
 * the column order in createTable and the cursor offset in readEntity, and is one less than the
 * bind index in bindValues. Writes run entity getters through bindValues into a statement. Reads
 * run a cursor through readEntity, then attachEntity gives the Story its session for link lookups.
 * _queryProduct_StoryList builds its filtered query once and reuses it per thread with a fresh
 * parameter.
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
 * DAO for table "STORY" (greenDAO, generated form).
 */
public class StoryDao extends AbstractDao<Story, Long> {

    public static final String TABLENAME = "STORY";

    /**
     * Properties of entity Story.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 12 must match the createTable column order and the readEntity offsets;
         * only Id is the primary key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductRowId = new Property(2, Long.class, "productRowId", false, "PRODUCT_ROW_ID");
        public final static Property StoryAccessibilityInfo = new Property(3, String.class, "storyAccessibilityInfo", false, "STORY_ACCESSIBILITY_INFO");
        public final static Property StoryContent = new Property(4, String.class, "storyContent", false, "STORY_CONTENT");
        public final static Property StoryDisclaimer = new Property(5, String.class, "storyDisclaimer", false, "STORY_DISCLAIMER");
        public final static Property StoryId = new Property(6, String.class, "storyId", false, "STORY_ID");
        public final static Property StoryImageUrl = new Property(7, String.class, "storyImageUrl", false, "STORY_IMAGE_URL");
        public final static Property StoryProductId = new Property(8, Long.class, "storyProductId", false, "STORY_PRODUCT_ID");
        public final static Property StoryTargetId = new Property(9, Long.class, "storyTargetId", false, "STORY_TARGET_ID");
        public final static Property StoryTitle = new Property(10, String.class, "storyTitle", false, "STORY_TITLE");
        public final static Property StoryType = new Property(11, String.class, "storyType", false, "STORY_TYPE");
        public final static Property TargetId = new Property(12, Long.class, "targetId", false, "TARGET_ID");
    }

    /**
     * Passed to every attached Story; null when this DAO was built with the single-argument
     * constructor.
     */
    private DaoSession daoSession;

    /**
     * Built on the first _queryProduct_StoryList call and reused afterwards; creation is guarded
     * by this DAO's monitor.
     */
    private Query<Story> product_StoryListQuery;

    public StoryDao(DaoConfig config) {
        super(config);
    }

    public StoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns a repeated create into a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes it SQLite's row id, assigned automatically when no id is
        // bound. STORY_PRODUCT_ID and TARGET_ID hold the keys Story uses to load its Product and
        // Target, but no foreign key constraints are declared.
        db.execSQL("CREATE TABLE " + constraint + "\"STORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"PRODUCT_ROW_ID\" INTEGER," + // 2: productRowId
                "\"STORY_ACCESSIBILITY_INFO\" TEXT," + // 3: storyAccessibilityInfo
                "\"STORY_CONTENT\" TEXT," + // 4: storyContent
                "\"STORY_DISCLAIMER\" TEXT," + // 5: storyDisclaimer
                "\"STORY_ID\" TEXT," + // 6: storyId
                "\"STORY_IMAGE_URL\" TEXT," + // 7: storyImageUrl
                "\"STORY_PRODUCT_ID\" INTEGER," + // 8: storyProductId
                "\"STORY_TARGET_ID\" INTEGER," + // 9: storyTargetId
                "\"STORY_TITLE\" TEXT," + // 10: storyTitle
                "\"STORY_TYPE\" TEXT," + // 11: storyType
                "\"TARGET_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true avoids an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Story entity) {
        // Bindings are cleared because the statement may be reused; a null field is then left
        // unbound and stored as NULL rather than keeping the previous Story's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind indexes are 1-based: ordinal 0 (id) binds at 1, and ordinal 12 (targetId) binds
            // at 13.
            stmt.bindLong(1, id_);
        }

        String productId_ = entity.getProductId();
        if (productId_ != null) {
            stmt.bindString(2, productId_);
        }

        Long productRowId_ = entity.getProductRowId();
        if (productRowId_ != null) {
            stmt.bindLong(3, productRowId_);
        }

        String storyAccessibilityInfo_ = entity.getStoryAccessibilityInfo();
        if (storyAccessibilityInfo_ != null) {
            stmt.bindString(4, storyAccessibilityInfo_);
        }

        String storyContent_ = entity.getStoryContent();
        if (storyContent_ != null) {
            stmt.bindString(5, storyContent_);
        }

        String storyDisclaimer_ = entity.getStoryDisclaimer();
        if (storyDisclaimer_ != null) {
            stmt.bindString(6, storyDisclaimer_);
        }

        String storyId_ = entity.getStoryId();
        if (storyId_ != null) {
            stmt.bindString(7, storyId_);
        }

        String storyImageUrl_ = entity.getStoryImageUrl();
        if (storyImageUrl_ != null) {
            stmt.bindString(8, storyImageUrl_);
        }

        Long storyProductId_ = entity.getStoryProductId();
        if (storyProductId_ != null) {
            // storyProductId is the column getProduct loads by; storyTargetId at index 10 is
            // stored but unrelated to getTarget.
            stmt.bindLong(9, storyProductId_);
        }

        Long storyTargetId_ = entity.getStoryTargetId();
        if (storyTargetId_ != null) {
            stmt.bindLong(10, storyTargetId_);
        }

        String storyTitle_ = entity.getStoryTitle();
        if (storyTitle_ != null) {
            stmt.bindString(11, storyTitle_);
        }

        String storyType_ = entity.getStoryType();
        if (storyType_ != null) {
            stmt.bindString(12, storyType_);
        }

        Long targetId_ = entity.getTargetId();
        if (targetId_ != null) {
            stmt.bindLong(13, targetId_);
        }
    }

    /**
     * Must bind the same 13 values at the same indexes as the DatabaseStatement variant above;
     * only the statement type differs.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Story entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String productId_ = entity.getProductId();
        if (productId_ != null) {
            stmt.bindString(2, productId_);
        }

        Long productRowId_ = entity.getProductRowId();
        if (productRowId_ != null) {
            stmt.bindLong(3, productRowId_);
        }

        String storyAccessibilityInfo_ = entity.getStoryAccessibilityInfo();
        if (storyAccessibilityInfo_ != null) {
            stmt.bindString(4, storyAccessibilityInfo_);
        }

        String storyContent_ = entity.getStoryContent();
        if (storyContent_ != null) {
            stmt.bindString(5, storyContent_);
        }

        String storyDisclaimer_ = entity.getStoryDisclaimer();
        if (storyDisclaimer_ != null) {
            stmt.bindString(6, storyDisclaimer_);
        }

        String storyId_ = entity.getStoryId();
        if (storyId_ != null) {
            stmt.bindString(7, storyId_);
        }

        String storyImageUrl_ = entity.getStoryImageUrl();
        if (storyImageUrl_ != null) {
            stmt.bindString(8, storyImageUrl_);
        }

        Long storyProductId_ = entity.getStoryProductId();
        if (storyProductId_ != null) {
            stmt.bindLong(9, storyProductId_);
        }

        Long storyTargetId_ = entity.getStoryTargetId();
        if (storyTargetId_ != null) {
            stmt.bindLong(10, storyTargetId_);
        }

        String storyTitle_ = entity.getStoryTitle();
        if (storyTitle_ != null) {
            stmt.bindString(11, storyTitle_);
        }

        String storyType_ = entity.getStoryType();
        if (storyType_ != null) {
            stmt.bindString(12, storyType_);
        }

        Long targetId_ = entity.getTargetId();
        if (targetId_ != null) {
            stmt.bindLong(13, targetId_);
        }
    }

    @Override
    protected final void attachEntity(Story entity) {
        super.attachEntity(entity);
        // Runs after the base registration so the Story gets the session it needs for getProduct,
        // getTarget and its active operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this table's first column, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Story readEntity(Cursor cursor, int offset) {
        // Offsets follow the Properties ordinals; each isNull check keeps a NULL column as a null
        // field instead of 0.
        Story entity = new Story( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // productRowId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // storyAccessibilityInfo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // storyContent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // storyDisclaimer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // storyId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // storyImageUrl
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // storyProductId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // storyTargetId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // storyTitle
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // storyType
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // targetId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Story entity, int offset) {
        // Overwrites every field of the given Story, id included, instead of creating a new one.
        // The cached Product and Target stay until their keys differ from the resolved ones, and
        // then the next getter reloads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductRowId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStoryAccessibilityInfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStoryContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStoryDisclaimer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStoryId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStoryImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStoryProductId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setStoryTargetId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setStoryTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStoryType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTargetId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(Story entity, long rowId) {
        // Stores SQLite's new row id on the entity so a later update, delete or refresh addresses
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Story entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Story entity) {
        // True once an id exists, set either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "storyList" to-many relationship of Product. */
    public List<Story> _queryProduct_StoryList(Long productId) {
        // The lock ensures only one thread builds and stores the shared query; later calls skip
        // the build.
        synchronized (this) {
            if (product_StoryListQuery == null) {
                QueryBuilder<Story> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 in the WHERE clause on the PRODUCT_ID
                // column; the real value is set on each call.
                queryBuilder.where(Properties.ProductId.eq(null));
                product_StoryListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread yields a copy owned by the calling thread, so setting its parameter
        // cannot disturb a query another thread is running.
        Query<Story> query = product_StoryListQuery.forCurrentThread();
        // Binds the argument to slot 0, replacing whatever an earlier call on this thread set.
        query.setParameter(0, productId);
        // The query runs on every call; no list is kept in this DAO.
        return query.list();
    }

}
