/*
 * Maps FeedMarketingMetadata entities to rows of one SQLite table through greenDAO's AbstractDao,
 * with a Long primary key stored in the _id column. The nested Properties class, the CREATE TABLE
 * statement, both bindValues overloads and both readEntity overloads all list the same 21 columns
 * in the same order. Property ordinal N is read at cursor offset+N and bound at statement index
 * N+1, so changing one column means changing all five places together. On insert, AbstractDao
 * binds the entity, runs the statement, and then calls updateKeyAfterInsert and attachEntity,
 * which hand the new row id and the DaoSession back to the entity.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by Long so that a null id can mean "not yet inserted". hasKey and bindValues both rely on
 * that meaning.
 */
public class FeedMarketingMetadataDao extends AbstractDao<FeedMarketingMetadata, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out instead of
     * using this constant.
     */
    public static final String TABLENAME = "FEED_MARKETING_METADATA";

    /**
     * Properties of entity FeedMarketingMetadata.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, flagged by the fourth argument true. Every other property
         * passes false, which is what makes this DAO single-keyed.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedMarkingMetadataMediaType = new Property(1, String.class, "feedMarkingMetadataMediaType", false, "FEED_MARKING_METADATA_MEDIA_TYPE");
        public final static Property FeedMarkingMetadataMediaUrl = new Property(2, String.class, "feedMarkingMetadataMediaUrl", false, "FEED_MARKING_METADATA_MEDIA_URL");
        public final static Property FeedMarkingMetadataMediaTargetUrl = new Property(3, String.class, "feedMarkingMetadataMediaTargetUrl", false, "FEED_MARKING_METADATA_MEDIA_TARGET_URL");
        public final static Property FeedMarkingMetadataButtonText = new Property(4, String.class, "feedMarkingMetadataButtonText", false, "FEED_MARKING_METADATA_BUTTON_TEXT");
        public final static Property FeedMarkingMetadataDescription = new Property(5, String.class, "feedMarkingMetadataDescription", false, "FEED_MARKING_METADATA_DESCRIPTION");
        public final static Property FeedMarkingMetadataButtonTargetUrl = new Property(6, String.class, "feedMarkingMetadataButtonTargetUrl", false, "FEED_MARKING_METADATA_BUTTON_TARGET_URL");
        public final static Property FeedMarkingMetadataPriceTag = new Property(7, String.class, "feedMarkingMetadataPriceTag", false, "FEED_MARKING_METADATA_PRICE_TAG");
        /**
         * Declared as primitive boolean, so it is never null. It is stored as an INTEGER holding 1
         * or 0 and decoded as a non-zero test when read.
         */
        public final static Property FeedMarkingMetadataIsFullscreen = new Property(8, boolean.class, "feedMarkingMetadataIsFullscreen", false, "FEED_MARKING_METADATA_IS_FULLSCREEN");
        public final static Property FeedMarkingMetadataAspectRatioX = new Property(9, int.class, "feedMarkingMetadataAspectRatioX", false, "FEED_MARKING_METADATA_ASPECT_RATIO_X");
        public final static Property FeedMarkingMetadataAspectRatioY = new Property(10, int.class, "feedMarkingMetadataAspectRatioY", false, "FEED_MARKING_METADATA_ASPECT_RATIO_Y");
        public final static Property FeedMarkingMetadataHeaderAspectRatioX = new Property(11, int.class, "feedMarkingMetadataHeaderAspectRatioX", false, "FEED_MARKING_METADATA_HEADER_ASPECT_RATIO_X");
        /**
         * The column name here is the one createTable creates, and QueryBuilder conditions on this
         * Property emit it verbatim. Any rename must change createTable, bindValues and readEntity
         * in step.
         */
        public final static Property GetFeedMarkingMetadataHeaderAspectRatioY = new Property(12, int.class, "getFeedMarkingMetadataHeaderAspectRatioY", false, "GET_FEED_MARKING_METADATA_HEADER_ASPECT_RATIO_Y");
        public final static Property FeedMarkingMetadataHeaderImgURL = new Property(13, String.class, "feedMarkingMetadataHeaderImgURL", false, "FEED_MARKING_METADATA_HEADER_IMG_URL");
        public final static Property FeedMarkingMetadataTextColor = new Property(14, String.class, "feedMarkingMetadataTextColor", false, "FEED_MARKING_METADATA_TEXT_COLOR");
        public final static Property FeedMarkingMetadataButtonImageUrl = new Property(15, String.class, "feedMarkingMetadataButtonImageUrl", false, "FEED_MARKING_METADATA_BUTTON_IMAGE_URL");
        public final static Property FeedMarkingMetadataTagUrl = new Property(16, String.class, "feedMarkingMetadataTagUrl", false, "FEED_MARKING_METADATA_TAG_URL");
        public final static Property FeedMarkingMetadataTagText = new Property(17, String.class, "feedMarkingMetadataTagText", false, "FEED_MARKING_METADATA_TAG_TEXT");
        public final static Property FeedMarkingMetadataTagColor = new Property(18, String.class, "feedMarkingMetadataTagColor", false, "FEED_MARKING_METADATA_TAG_COLOR");
        public final static Property FeedMarkingMetadataDescriptionColor = new Property(19, String.class, "feedMarkingMetadataDescriptionColor", false, "FEED_MARKING_METADATA_DESCRIPTION_COLOR");
        /**
         * Last ordinal, 20. It is bound at statement index 21 and read at cursor offset+20, which
         * gives 21 columns in total.
         */
        public final static Property FeedMarkingMetadataButtonColor = new Property(20, String.class, "feedMarkingMetadataButtonColor", false, "FEED_MARKING_METADATA_BUTTON_COLOR");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null to each
     * entity it attaches.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so entities attached through it receive a null session.
     */
    public FeedMarketingMetadataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is kept here as well as passed to super, so that attachEntity can inject it into
     * each loaded or inserted entity.
     */
    public FeedMarketingMetadataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Prefixed to both the table and the index statements. With ifNotExists true, a second
        // call on an existing schema runs without an SQL error instead of failing on the duplicate
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The nullable TEXT columns map to String fields. The INTEGER NOT NULL columns map to the
        // primitive boolean and int fields, which readEntity reads without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_MARKETING_METADATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_MARKING_METADATA_MEDIA_TYPE\" TEXT," + // 1: feedMarkingMetadataMediaType
                "\"FEED_MARKING_METADATA_MEDIA_URL\" TEXT," + // 2: feedMarkingMetadataMediaUrl
                "\"FEED_MARKING_METADATA_MEDIA_TARGET_URL\" TEXT," + // 3: feedMarkingMetadataMediaTargetUrl
                "\"FEED_MARKING_METADATA_BUTTON_TEXT\" TEXT," + // 4: feedMarkingMetadataButtonText
                "\"FEED_MARKING_METADATA_DESCRIPTION\" TEXT," + // 5: feedMarkingMetadataDescription
                "\"FEED_MARKING_METADATA_BUTTON_TARGET_URL\" TEXT," + // 6: feedMarkingMetadataButtonTargetUrl
                "\"FEED_MARKING_METADATA_PRICE_TAG\" TEXT," + // 7: feedMarkingMetadataPriceTag
                "\"FEED_MARKING_METADATA_IS_FULLSCREEN\" INTEGER NOT NULL ," + // 8: feedMarkingMetadataIsFullscreen
                "\"FEED_MARKING_METADATA_ASPECT_RATIO_X\" INTEGER NOT NULL ," + // 9: feedMarkingMetadataAspectRatioX
                "\"FEED_MARKING_METADATA_ASPECT_RATIO_Y\" INTEGER NOT NULL ," + // 10: feedMarkingMetadataAspectRatioY
                "\"FEED_MARKING_METADATA_HEADER_ASPECT_RATIO_X\" INTEGER NOT NULL ," + // 11: feedMarkingMetadataHeaderAspectRatioX
                "\"GET_FEED_MARKING_METADATA_HEADER_ASPECT_RATIO_Y\" INTEGER NOT NULL ," + // 12: getFeedMarkingMetadataHeaderAspectRatioY
                "\"FEED_MARKING_METADATA_HEADER_IMG_URL\" TEXT," + // 13: feedMarkingMetadataHeaderImgURL
                "\"FEED_MARKING_METADATA_TEXT_COLOR\" TEXT," + // 14: feedMarkingMetadataTextColor
                "\"FEED_MARKING_METADATA_BUTTON_IMAGE_URL\" TEXT," + // 15: feedMarkingMetadataButtonImageUrl
                "\"FEED_MARKING_METADATA_TAG_URL\" TEXT," + // 16: feedMarkingMetadataTagUrl
                "\"FEED_MARKING_METADATA_TAG_TEXT\" TEXT," + // 17: feedMarkingMetadataTagText
                "\"FEED_MARKING_METADATA_TAG_COLOR\" TEXT," + // 18: feedMarkingMetadataTagColor
                "\"FEED_MARKING_METADATA_DESCRIPTION_COLOR\" TEXT," + // 19: feedMarkingMetadataDescriptionColor
                "\"FEED_MARKING_METADATA_BUTTON_COLOR\" TEXT);"); // 20: feedMarkingMetadataButtonColor
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_FEED_MARKETING_METADATA__id" +
                " ON \"FEED_MARKETING_METADATA\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "FEED_MARKETING_METADATA" and
        // succeeds even when the table is absent. With false, a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_MARKETING_METADATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, using 1-based parameter indices equal
     * to the Property ordinal plus one. Its body must stay identical to the SQLiteStatement
     * overload below, since AbstractDao can take either statement type.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedMarketingMetadata entity) {
        // Clears values left from a previous entity on this reusable statement. Each skipped null
        // field then stays unbound, and SQLite treats an unbound parameter as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the INTEGER PRIMARY KEY receives NULL. SQLite
        // then assigns a new rowid, which updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String field follows the same pattern: bind only when non-null. A null field is
        // stored as SQL NULL, never as an empty string.
        String feedMarkingMetadataMediaType = entity.getFeedMarkingMetadataMediaType();
        if (feedMarkingMetadataMediaType != null) {
            stmt.bindString(2, feedMarkingMetadataMediaType);
        }
 
        String feedMarkingMetadataMediaUrl = entity.getFeedMarkingMetadataMediaUrl();
        if (feedMarkingMetadataMediaUrl != null) {
            stmt.bindString(3, feedMarkingMetadataMediaUrl);
        }
 
        String feedMarkingMetadataMediaTargetUrl = entity.getFeedMarkingMetadataMediaTargetUrl();
        if (feedMarkingMetadataMediaTargetUrl != null) {
            stmt.bindString(4, feedMarkingMetadataMediaTargetUrl);
        }
 
        String feedMarkingMetadataButtonText = entity.getFeedMarkingMetadataButtonText();
        if (feedMarkingMetadataButtonText != null) {
            stmt.bindString(5, feedMarkingMetadataButtonText);
        }
 
        String feedMarkingMetadataDescription = entity.getFeedMarkingMetadataDescription();
        if (feedMarkingMetadataDescription != null) {
            stmt.bindString(6, feedMarkingMetadataDescription);
        }
 
        String feedMarkingMetadataButtonTargetUrl = entity.getFeedMarkingMetadataButtonTargetUrl();
        if (feedMarkingMetadataButtonTargetUrl != null) {
            stmt.bindString(7, feedMarkingMetadataButtonTargetUrl);
        }
 
        String feedMarkingMetadataPriceTag = entity.getFeedMarkingMetadataPriceTag();
        if (feedMarkingMetadataPriceTag != null) {
            stmt.bindString(8, feedMarkingMetadataPriceTag);
        }
        // True is written as 1 and false as 0. readEntity turns any non-zero value back into true.
        stmt.bindLong(9, entity.getFeedMarkingMetadataIsFullscreen() ? 1L: 0L);
        // The int fields are widened to long for bindLong and are always bound. This matches the
        // NOT NULL constraint on their columns.
        stmt.bindLong(10, entity.getFeedMarkingMetadataAspectRatioX());
        stmt.bindLong(11, entity.getFeedMarkingMetadataAspectRatioY());
        stmt.bindLong(12, entity.getFeedMarkingMetadataHeaderAspectRatioX());
        // Uses the entity's getGetFeedMarkingMetadataHeaderAspectRatioY accessor for ordinal 12,
        // paired with the setter of the same stem in readEntity.
        stmt.bindLong(13, entity.getGetFeedMarkingMetadataHeaderAspectRatioY());
 
        String feedMarkingMetadataHeaderImgURL = entity.getFeedMarkingMetadataHeaderImgURL();
        if (feedMarkingMetadataHeaderImgURL != null) {
            stmt.bindString(14, feedMarkingMetadataHeaderImgURL);
        }
 
        String feedMarkingMetadataTextColor = entity.getFeedMarkingMetadataTextColor();
        if (feedMarkingMetadataTextColor != null) {
            stmt.bindString(15, feedMarkingMetadataTextColor);
        }
 
        String feedMarkingMetadataButtonImageUrl = entity.getFeedMarkingMetadataButtonImageUrl();
        if (feedMarkingMetadataButtonImageUrl != null) {
            stmt.bindString(16, feedMarkingMetadataButtonImageUrl);
        }
 
        String feedMarkingMetadataTagUrl = entity.getFeedMarkingMetadataTagUrl();
        if (feedMarkingMetadataTagUrl != null) {
            stmt.bindString(17, feedMarkingMetadataTagUrl);
        }
 
        String feedMarkingMetadataTagText = entity.getFeedMarkingMetadataTagText();
        if (feedMarkingMetadataTagText != null) {
            stmt.bindString(18, feedMarkingMetadataTagText);
        }
 
        String feedMarkingMetadataTagColor = entity.getFeedMarkingMetadataTagColor();
        if (feedMarkingMetadataTagColor != null) {
            stmt.bindString(19, feedMarkingMetadataTagColor);
        }
 
        String feedMarkingMetadataDescriptionColor = entity.getFeedMarkingMetadataDescriptionColor();
        if (feedMarkingMetadataDescriptionColor != null) {
            stmt.bindString(20, feedMarkingMetadataDescriptionColor);
        }
 
        String feedMarkingMetadataButtonColor = entity.getFeedMarkingMetadataButtonColor();
        if (feedMarkingMetadataButtonColor != null) {
            stmt.bindString(21, feedMarkingMetadataButtonColor);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's raw SQLiteStatement. Any
     * column change has to be repeated here with the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedMarketingMetadata entity) {
        // Required for the same reason as in the other overload: without it, a null field would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String feedMarkingMetadataMediaType = entity.getFeedMarkingMetadataMediaType();
        if (feedMarkingMetadataMediaType != null) {
            stmt.bindString(2, feedMarkingMetadataMediaType);
        }
 
        String feedMarkingMetadataMediaUrl = entity.getFeedMarkingMetadataMediaUrl();
        if (feedMarkingMetadataMediaUrl != null) {
            stmt.bindString(3, feedMarkingMetadataMediaUrl);
        }
 
        String feedMarkingMetadataMediaTargetUrl = entity.getFeedMarkingMetadataMediaTargetUrl();
        if (feedMarkingMetadataMediaTargetUrl != null) {
            stmt.bindString(4, feedMarkingMetadataMediaTargetUrl);
        }
 
        String feedMarkingMetadataButtonText = entity.getFeedMarkingMetadataButtonText();
        if (feedMarkingMetadataButtonText != null) {
            stmt.bindString(5, feedMarkingMetadataButtonText);
        }
 
        String feedMarkingMetadataDescription = entity.getFeedMarkingMetadataDescription();
        if (feedMarkingMetadataDescription != null) {
            stmt.bindString(6, feedMarkingMetadataDescription);
        }
 
        String feedMarkingMetadataButtonTargetUrl = entity.getFeedMarkingMetadataButtonTargetUrl();
        if (feedMarkingMetadataButtonTargetUrl != null) {
            stmt.bindString(7, feedMarkingMetadataButtonTargetUrl);
        }
 
        String feedMarkingMetadataPriceTag = entity.getFeedMarkingMetadataPriceTag();
        if (feedMarkingMetadataPriceTag != null) {
            stmt.bindString(8, feedMarkingMetadataPriceTag);
        }
        stmt.bindLong(9, entity.getFeedMarkingMetadataIsFullscreen() ? 1L: 0L);
        stmt.bindLong(10, entity.getFeedMarkingMetadataAspectRatioX());
        stmt.bindLong(11, entity.getFeedMarkingMetadataAspectRatioY());
        stmt.bindLong(12, entity.getFeedMarkingMetadataHeaderAspectRatioX());
        stmt.bindLong(13, entity.getGetFeedMarkingMetadataHeaderAspectRatioY());
 
        String feedMarkingMetadataHeaderImgURL = entity.getFeedMarkingMetadataHeaderImgURL();
        if (feedMarkingMetadataHeaderImgURL != null) {
            stmt.bindString(14, feedMarkingMetadataHeaderImgURL);
        }
 
        String feedMarkingMetadataTextColor = entity.getFeedMarkingMetadataTextColor();
        if (feedMarkingMetadataTextColor != null) {
            stmt.bindString(15, feedMarkingMetadataTextColor);
        }
 
        String feedMarkingMetadataButtonImageUrl = entity.getFeedMarkingMetadataButtonImageUrl();
        if (feedMarkingMetadataButtonImageUrl != null) {
            stmt.bindString(16, feedMarkingMetadataButtonImageUrl);
        }
 
        String feedMarkingMetadataTagUrl = entity.getFeedMarkingMetadataTagUrl();
        if (feedMarkingMetadataTagUrl != null) {
            stmt.bindString(17, feedMarkingMetadataTagUrl);
        }
 
        String feedMarkingMetadataTagText = entity.getFeedMarkingMetadataTagText();
        if (feedMarkingMetadataTagText != null) {
            stmt.bindString(18, feedMarkingMetadataTagText);
        }
 
        String feedMarkingMetadataTagColor = entity.getFeedMarkingMetadataTagColor();
        if (feedMarkingMetadataTagColor != null) {
            stmt.bindString(19, feedMarkingMetadataTagColor);
        }
 
        String feedMarkingMetadataDescriptionColor = entity.getFeedMarkingMetadataDescriptionColor();
        if (feedMarkingMetadataDescriptionColor != null) {
            stmt.bindString(20, feedMarkingMetadataDescriptionColor);
        }
 
        String feedMarkingMetadataButtonColor = entity.getFeedMarkingMetadataButtonColor();
        if (feedMarkingMetadataButtonColor != null) {
            stmt.bindString(21, feedMarkingMetadataButtonColor);
        }
    }

    /**
     * Runs after AbstractDao registers the entity, for example after an insert or a load.
     */
    @Override
    protected final void attachEntity(FeedMarketingMetadata entity) {
        super.attachEntity(entity);
        // Gives the entity the session from the two-argument constructor, or null if the
        // one-argument constructor built this DAO.
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the primary key, which lets AbstractDao look up an identity-scope entry before
     * building a full entity. A NULL _id yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset points at this entity's first column in the cursor row, so the same code works
        // when the columns do not start at index 0. For example, with offset 3 the key is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 21 consecutive cursor columns starting at offset. The String and
     * Long columns map NULL to null, while the NOT NULL integer columns are read directly into
     * primitives.
     */
    @Override 
    public FeedMarketingMetadata readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the entity constructor's
        // parameter order as well as the table's column order.
        FeedMarketingMetadata entity = new FeedMarketingMetadata( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feedMarkingMetadataMediaType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // feedMarkingMetadataMediaUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feedMarkingMetadataMediaTargetUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // feedMarkingMetadataButtonText
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // feedMarkingMetadataDescription
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // feedMarkingMetadataButtonTargetUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // feedMarkingMetadataPriceTag
            cursor.getShort(offset + 8) != 0, // feedMarkingMetadataIsFullscreen
            cursor.getInt(offset + 9), // feedMarkingMetadataAspectRatioX
            cursor.getInt(offset + 10), // feedMarkingMetadataAspectRatioY
            cursor.getInt(offset + 11), // feedMarkingMetadataHeaderAspectRatioX
            cursor.getInt(offset + 12), // getFeedMarkingMetadataHeaderAspectRatioY
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // feedMarkingMetadataHeaderImgURL
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // feedMarkingMetadataTextColor
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // feedMarkingMetadataButtonImageUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // feedMarkingMetadataTagUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // feedMarkingMetadataTagText
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // feedMarkingMetadataTagColor
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // feedMarkingMetadataDescriptionColor
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // feedMarkingMetadataButtonColor
        );
        // The new instance is not attached here; AbstractDao attaches it, which runs attachEntity.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance in place, including the id, instead of
     * allocating a new one. No field keeps its earlier value.
     */
    @Override 
    public void readEntity(Cursor cursor, FeedMarketingMetadata entity, int offset) {
        // A NULL _id sets the id to null, which makes hasKey return false for this instance
        // afterwards.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedMarkingMetadataMediaType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeedMarkingMetadataMediaUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeedMarkingMetadataMediaTargetUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeedMarkingMetadataButtonText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFeedMarkingMetadataDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFeedMarkingMetadataButtonTargetUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFeedMarkingMetadataPriceTag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Reads the stored 1 or 0 as a short. For example, 1 gives true and 0 gives false; any
        // other non-zero value also gives true.
        entity.setFeedMarkingMetadataIsFullscreen(cursor.getShort(offset + 8) != 0);
        entity.setFeedMarkingMetadataAspectRatioX(cursor.getInt(offset + 9));
        entity.setFeedMarkingMetadataAspectRatioY(cursor.getInt(offset + 10));
        entity.setFeedMarkingMetadataHeaderAspectRatioX(cursor.getInt(offset + 11));
        entity.setGetFeedMarkingMetadataHeaderAspectRatioY(cursor.getInt(offset + 12));
        entity.setFeedMarkingMetadataHeaderImgURL(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFeedMarkingMetadataTextColor(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFeedMarkingMetadataButtonImageUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFeedMarkingMetadataTagUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFeedMarkingMetadataTagText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFeedMarkingMetadataTagColor(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFeedMarkingMetadataDescriptionColor(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFeedMarkingMetadataButtonColor(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Because _id is declared INTEGER
     * PRIMARY KEY, that row id is the _id value itself.
     */
    @Override
    protected final Long updateKeyAfterInsert(FeedMarketingMetadata entity, long rowId) {
        // For example, inserting an entity whose id is null into a table whose highest rowid is 4
        // typically returns rowId 5, so the entity's id becomes 5 and later updates and deletes
        // can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates a null entity and returns null, so a null input is treated the same as an entity
     * without a key.
     */
    @Override
    public Long getKey(FeedMarketingMetadata entity) {
        // Returns the Long as stored in the entity, which is null for an entity that has not yet
        // been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity directly, so unlike getKey it expects a non-null argument.
     */
    @Override
    public boolean hasKey(FeedMarketingMetadata entity) {
        // True only after an id has been set, either by the caller, by updateKeyAfterInsert or by
        // readEntity.
        return entity.getId() != null;
    }

    /**
     * Returns a constant true. AbstractDao consults this flag, so entities of this type are
     * treated as updateable in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
