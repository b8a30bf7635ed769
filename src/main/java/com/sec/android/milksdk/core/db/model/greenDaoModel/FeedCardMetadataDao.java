/*
 * Maps FeedCardMetadata objects to the FEED_CARD_METADATA SQLite table through greenDAO's
 * AbstractDao, using sixteen columns: the Long primary key in _id, six TEXT columns and nine
 * INTEGER columns. Every column-level method indexes fields by the same ordinal, so the Properties
 * list, the CREATE TABLE text, the bind indexes (ordinal plus one) and the cursor reads (offset
 * plus ordinal) must change together. Besides the mapping, it answers one relation lookup,
 * _queryFeedDeck_FeedCardMetadata, which returns the rows whose FEED_DECK_ID matches a given id
 * using a query built once and then reused.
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
 * DAO for table "FEED_CARD_METADATA" (greenDAO, generated form).
 */
public class FeedCardMetadataDao extends AbstractDao<FeedCardMetadata, Long> {

    /**
     * Holds the same name that createTable and dropTable spell out literally, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "FEED_CARD_METADATA";

    /**
     * Properties of entity FeedCardMetadata.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name; QueryBuilder conditions such as Properties.FeedDeckId.eq(...) use the column name
         * when producing SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedCardMetaDataTitle = new Property(1, String.class, "feedCardMetaDataTitle", false, "FEED_CARD_META_DATA_TITLE");
        public final static Property FeedCardMetaDataType = new Property(2, String.class, "feedCardMetaDataType", false, "FEED_CARD_META_DATA_TYPE");
        public final static Property FeedCardMetaDataUiTemplateType = new Property(3, String.class, "feedCardMetaDataUiTemplateType", false, "FEED_CARD_META_DATA_UI_TEMPLATE_TYPE");
        public final static Property FeedCardMetaDataLegalText = new Property(4, String.class, "feedCardMetaDataLegalText", false, "FEED_CARD_META_DATA_LEGAL_TEXT");
        /**
         * The two marketing ids are separate nullable Long columns at ordinals 5 and 6; they are
         * bound at indexes 6 and 7 and read from offset + 5 and offset + 6.
         */
        public final static Property FeedMarketingMetadataId = new Property(5, Long.class, "feedMarketingMetadataId", false, "FEED_MARKETING_METADATA_ID");
        public final static Property FeedMarketingMetadataId2 = new Property(6, Long.class, "feedMarketingMetadataId2", false, "FEED_MARKETING_METADATA_ID2");
        public final static Property FeedCardMetaDataListMetadataId = new Property(7, Long.class, "feedCardMetaDataListMetadataId", false, "FEED_CARD_META_DATA_LIST_METADATA_ID");
        public final static Property FeedCardMetaDataRecommendedMetadataId = new Property(8, Long.class, "feedCardMetaDataRecommendedMetadataId", false, "FEED_CARD_META_DATA_RECOMMENDED_METADATA_ID");
        public final static Property FeedCardMetaDataGreetingMetadataId = new Property(9, Long.class, "feedCardMetaDataGreetingMetadataId", false, "FEED_CARD_META_DATA_GREETING_METADATA_ID");
        public final static Property FeedCardMetaDataCountDownMetadataId = new Property(10, Long.class, "feedCardMetaDataCountDownMetadataId", false, "FEED_CARD_META_DATA_COUNT_DOWN_METADATA_ID");
        /**
         * FEED_DECK_ID at ordinal 11 is the column the FeedDeck relation query filters on; it is
         * bound at index 12 and read from offset + 11.
         */
        public final static Property FeedDeckId = new Property(11, Long.class, "feedDeckId", false, "FEED_DECK_ID");
        /**
         * Start and end dates are Long fields kept in INTEGER columns; a null date is written as
         * SQL NULL and read back as null, not 0.
         */
        public final static Property FeedCardMetaDataStartDate = new Property(12, Long.class, "feedCardMetaDataStartDate", false, "FEED_CARD_META_DATA_START_DATE");
        public final static Property FeedCardMetaDataEndDate = new Property(13, Long.class, "feedCardMetaDataEndDate", false, "FEED_CARD_META_DATA_END_DATE");
        public final static Property FeedCardMetaDataAccessibilityInfo = new Property(14, String.class, "feedCardMetaDataAccessibilityInfo", false, "FEED_CARD_META_DATA_ACCESSIBILITY_INFO");
        public final static Property FeedCardMetaDataPromoTag = new Property(15, String.class, "feedCardMetaDataPromoTag", false, "FEED_CARD_META_DATA_PROMO_TAG");
    }

    /**
     * Null when the DAO is built with the config-only constructor; attachEntity passes whatever is
     * stored here to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built by the first relation lookup and then kept for the life of this DAO; its creation is
     * guarded by synchronizing on the DAO.
     */
    private Query<FeedCardMetadata> feedDeck_FeedCardMetadataQuery;

    public FeedCardMetadataDao(DaoConfig config) {
        super(config);
    }

    public FeedCardMetadataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column types follow the Java types: String fields become TEXT and Long fields INTEGER.
        // No column besides _id carries a NOT NULL, UNIQUE or foreign-key constraint, so any of
        // them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_CARD_METADATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FEED_CARD_META_DATA_TITLE\" TEXT," + // 1: feedCardMetaDataTitle
                "\"FEED_CARD_META_DATA_TYPE\" TEXT," + // 2: feedCardMetaDataType
                "\"FEED_CARD_META_DATA_UI_TEMPLATE_TYPE\" TEXT," + // 3: feedCardMetaDataUiTemplateType
                "\"FEED_CARD_META_DATA_LEGAL_TEXT\" TEXT," + // 4: feedCardMetaDataLegalText
                "\"FEED_MARKETING_METADATA_ID\" INTEGER," + // 5: feedMarketingMetadataId
                "\"FEED_MARKETING_METADATA_ID2\" INTEGER," + // 6: feedMarketingMetadataId2
                "\"FEED_CARD_META_DATA_LIST_METADATA_ID\" INTEGER," + // 7: feedCardMetaDataListMetadataId
                "\"FEED_CARD_META_DATA_RECOMMENDED_METADATA_ID\" INTEGER," + // 8: feedCardMetaDataRecommendedMetadataId
                "\"FEED_CARD_META_DATA_GREETING_METADATA_ID\" INTEGER," + // 9: feedCardMetaDataGreetingMetadataId
                "\"FEED_CARD_META_DATA_COUNT_DOWN_METADATA_ID\" INTEGER," + // 10: feedCardMetaDataCountDownMetadataId
                "\"FEED_DECK_ID\" INTEGER," + // 11: feedDeckId
                "\"FEED_CARD_META_DATA_START_DATE\" INTEGER," + // 12: feedCardMetaDataStartDate
                "\"FEED_CARD_META_DATA_END_DATE\" INTEGER," + // 13: feedCardMetaDataEndDate
                "\"FEED_CARD_META_DATA_ACCESSIBILITY_INFO\" TEXT," + // 14: feedCardMetaDataAccessibilityInfo
                "\"FEED_CARD_META_DATA_PROMO_TAG\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is DROP TABLE "FEED_CARD_METADATA" and fails if the
        // table is absent; with true it becomes DROP TABLE IF EXISTS "FEED_CARD_METADATA".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_CARD_METADATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedCardMetadata entity) {
        // Clearing first sets every slot to NULL, so each null field skipped below is stored as
        // NULL rather than keeping a value bound for the previous entity on this reused statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String feedCardMetaDataTitle_ = entity.getFeedCardMetaDataTitle();
        if (feedCardMetaDataTitle_ != null) {
            stmt.bindString(2, feedCardMetaDataTitle_);
        }

        String feedCardMetaDataType_ = entity.getFeedCardMetaDataType();
        if (feedCardMetaDataType_ != null) {
            stmt.bindString(3, feedCardMetaDataType_);
        }

        String feedCardMetaDataUiTemplateType_ = entity.getFeedCardMetaDataUiTemplateType();
        if (feedCardMetaDataUiTemplateType_ != null) {
            stmt.bindString(4, feedCardMetaDataUiTemplateType_);
        }

        String feedCardMetaDataLegalText_ = entity.getFeedCardMetaDataLegalText();
        if (feedCardMetaDataLegalText_ != null) {
            stmt.bindString(5, feedCardMetaDataLegalText_);
        }

        Long feedMarketingMetadataId_ = entity.getFeedMarketingMetadataId();
        if (feedMarketingMetadataId_ != null) {
            // Each index is the property ordinal plus one: feedMarketingMetadataId is ordinal 5
            // and binds at 6.
            stmt.bindLong(6, feedMarketingMetadataId_);
        }

        Long feedMarketingMetadataId2_ = entity.getFeedMarketingMetadataId2();
        if (feedMarketingMetadataId2_ != null) {
            stmt.bindLong(7, feedMarketingMetadataId2_);
        }

        Long feedCardMetaDataListMetadataId_ = entity.getFeedCardMetaDataListMetadataId();
        if (feedCardMetaDataListMetadataId_ != null) {
            stmt.bindLong(8, feedCardMetaDataListMetadataId_);
        }

        Long feedCardMetaDataRecommendedMetadataId_ = entity.getFeedCardMetaDataRecommendedMetadataId();
        if (feedCardMetaDataRecommendedMetadataId_ != null) {
            stmt.bindLong(9, feedCardMetaDataRecommendedMetadataId_);
        }

        Long feedCardMetaDataGreetingMetadataId_ = entity.getFeedCardMetaDataGreetingMetadataId();
        if (feedCardMetaDataGreetingMetadataId_ != null) {
            stmt.bindLong(10, feedCardMetaDataGreetingMetadataId_);
        }

        Long feedCardMetaDataCountDownMetadataId_ = entity.getFeedCardMetaDataCountDownMetadataId();
        if (feedCardMetaDataCountDownMetadataId_ != null) {
            stmt.bindLong(11, feedCardMetaDataCountDownMetadataId_);
        }

        Long feedDeckId_ = entity.getFeedDeckId();
        if (feedDeckId_ != null) {
            // A row that keeps NULL here does not match FEED_DECK_ID = ? for any id, so no deck
            // lookup returns it.
            stmt.bindLong(12, feedDeckId_);
        }

        Long feedCardMetaDataStartDate_ = entity.getFeedCardMetaDataStartDate();
        if (feedCardMetaDataStartDate_ != null) {
            stmt.bindLong(13, feedCardMetaDataStartDate_);
        }

        Long feedCardMetaDataEndDate_ = entity.getFeedCardMetaDataEndDate();
        if (feedCardMetaDataEndDate_ != null) {
            stmt.bindLong(14, feedCardMetaDataEndDate_);
        }

        String feedCardMetaDataAccessibilityInfo_ = entity.getFeedCardMetaDataAccessibilityInfo();
        if (feedCardMetaDataAccessibilityInfo_ != null) {
            stmt.bindString(15, feedCardMetaDataAccessibilityInfo_);
        }

        String feedCardMetaDataPromoTag_ = entity.getFeedCardMetaDataPromoTag();
        if (feedCardMetaDataPromoTag_ != null) {
            // promoTag is the last column, ordinal 15, so it binds at index 16, the highest slot.
            stmt.bindString(16, feedCardMetaDataPromoTag_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedCardMetadata entity) {
        // Mirrors the DatabaseStatement overload for android.database.sqlite.SQLiteStatement; the
        // index layout must stay identical in both.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String feedCardMetaDataTitle_ = entity.getFeedCardMetaDataTitle();
        if (feedCardMetaDataTitle_ != null) {
            stmt.bindString(2, feedCardMetaDataTitle_);
        }

        String feedCardMetaDataType_ = entity.getFeedCardMetaDataType();
        if (feedCardMetaDataType_ != null) {
            stmt.bindString(3, feedCardMetaDataType_);
        }

        String feedCardMetaDataUiTemplateType_ = entity.getFeedCardMetaDataUiTemplateType();
        if (feedCardMetaDataUiTemplateType_ != null) {
            stmt.bindString(4, feedCardMetaDataUiTemplateType_);
        }

        String feedCardMetaDataLegalText_ = entity.getFeedCardMetaDataLegalText();
        if (feedCardMetaDataLegalText_ != null) {
            stmt.bindString(5, feedCardMetaDataLegalText_);
        }

        Long feedMarketingMetadataId_ = entity.getFeedMarketingMetadataId();
        if (feedMarketingMetadataId_ != null) {
            stmt.bindLong(6, feedMarketingMetadataId_);
        }

        Long feedMarketingMetadataId2_ = entity.getFeedMarketingMetadataId2();
        if (feedMarketingMetadataId2_ != null) {
            stmt.bindLong(7, feedMarketingMetadataId2_);
        }

        Long feedCardMetaDataListMetadataId_ = entity.getFeedCardMetaDataListMetadataId();
        if (feedCardMetaDataListMetadataId_ != null) {
            stmt.bindLong(8, feedCardMetaDataListMetadataId_);
        }

        Long feedCardMetaDataRecommendedMetadataId_ = entity.getFeedCardMetaDataRecommendedMetadataId();
        if (feedCardMetaDataRecommendedMetadataId_ != null) {
            stmt.bindLong(9, feedCardMetaDataRecommendedMetadataId_);
        }

        Long feedCardMetaDataGreetingMetadataId_ = entity.getFeedCardMetaDataGreetingMetadataId();
        if (feedCardMetaDataGreetingMetadataId_ != null) {
            stmt.bindLong(10, feedCardMetaDataGreetingMetadataId_);
        }

        Long feedCardMetaDataCountDownMetadataId_ = entity.getFeedCardMetaDataCountDownMetadataId();
        if (feedCardMetaDataCountDownMetadataId_ != null) {
            stmt.bindLong(11, feedCardMetaDataCountDownMetadataId_);
        }

        Long feedDeckId_ = entity.getFeedDeckId();
        if (feedDeckId_ != null) {
            stmt.bindLong(12, feedDeckId_);
        }

        Long feedCardMetaDataStartDate_ = entity.getFeedCardMetaDataStartDate();
        if (feedCardMetaDataStartDate_ != null) {
            stmt.bindLong(13, feedCardMetaDataStartDate_);
        }

        Long feedCardMetaDataEndDate_ = entity.getFeedCardMetaDataEndDate();
        if (feedCardMetaDataEndDate_ != null) {
            stmt.bindLong(14, feedCardMetaDataEndDate_);
        }

        String feedCardMetaDataAccessibilityInfo_ = entity.getFeedCardMetaDataAccessibilityInfo();
        if (feedCardMetaDataAccessibilityInfo_ != null) {
            stmt.bindString(15, feedCardMetaDataAccessibilityInfo_);
        }

        String feedCardMetaDataPromoTag_ = entity.getFeedCardMetaDataPromoTag();
        if (feedCardMetaDataPromoTag_ != null) {
            stmt.bindString(16, feedCardMetaDataPromoTag_);
        }
    }

    @Override
    protected final void attachEntity(FeedCardMetadata entity) {
        super.attachEntity(entity);
        // Attaching gives the entity this DAO's session, which its own active operations depend
        // on.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, at offset plus 0, and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedCardMetadata readEntity(Cursor cursor, int offset) {
        // Builds a new entity from sixteen consecutive columns starting at offset. When this
        // table's columns follow eight columns of another table in a join, offset is 8 and the
        // promo tag comes from column 23. Each NULL column maps to a Java null, including the Long
        // fields.
        FeedCardMetadata entity = new FeedCardMetadata( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feedCardMetaDataTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // feedCardMetaDataType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feedCardMetaDataUiTemplateType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // feedCardMetaDataLegalText
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // feedMarketingMetadataId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // feedMarketingMetadataId2
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // feedCardMetaDataListMetadataId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // feedCardMetaDataRecommendedMetadataId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // feedCardMetaDataGreetingMetadataId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // feedCardMetaDataCountDownMetadataId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // feedDeckId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // feedCardMetaDataStartDate
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // feedCardMetaDataEndDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // feedCardMetaDataAccessibilityInfo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // feedCardMetaDataPromoTag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedCardMetadata entity, int offset) {
        // Refills an existing instance in place with the same offset arithmetic as the constructor
        // form, replacing its id as well.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedCardMetaDataTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeedCardMetaDataType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeedCardMetaDataUiTemplateType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeedCardMetaDataLegalText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFeedMarketingMetadataId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFeedMarketingMetadataId2(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setFeedCardMetaDataListMetadataId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setFeedCardMetaDataRecommendedMetadataId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setFeedCardMetaDataGreetingMetadataId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setFeedCardMetaDataCountDownMetadataId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setFeedDeckId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setFeedCardMetaDataStartDate(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setFeedCardMetaDataEndDate(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setFeedCardMetaDataAccessibilityInfo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFeedCardMetaDataPromoTag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedCardMetadata entity, long rowId) {
        // The value returned by the insert is the SQLite row id, which equals _id because that
        // column is INTEGER PRIMARY KEY; storing it lets a later update or delete find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedCardMetadata entity) {
        // Returns null for a null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedCardMetadata entity) {
        // A null id is read as never inserted.
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be changed through update.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "feedCardMetadata" to-many relationship of FeedDeck. */
    public List<FeedCardMetadata> _queryFeedDeck_FeedCardMetadata(Long feedDeckId) {
        // Only creation of the shared query is locked; the check and build succeed at most once
        // per DAO, and after that every call goes straight to the per-thread copy.
        synchronized (this) {
            if (feedDeck_FeedCardMetadataQuery == null) {
                QueryBuilder<FeedCardMetadata> queryBuilder = queryBuilder();
                // Building with eq(null) creates the condition FEED_DECK_ID = ? as parameter 0,
                // which setParameter sets on each call before listing.
                queryBuilder.where(Properties.FeedDeckId.eq(null));
                feedDeck_FeedCardMetadataQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy of the built query for the calling thread, so setting
        // parameter 0 here does not alter the value another thread has set on its own copy.
        Query<FeedCardMetadata> query = feedDeck_FeedCardMetadataQuery.forCurrentThread();
        // For feedDeckId 42 the list holds every row whose FEED_DECK_ID is 42, possibly none; a
        // null feedDeckId matches no row because SQL NULL is never equal to anything.
        query.setParameter(0, feedDeckId);
        return query.list();
    }

}
