/*
 * Maps FeedCarouselImageMetadata objects to rows of the FEED_CAROUSEL_IMAGE_METADATA table through
 * greenDAO's AbstractDao, which runs the reads and writes and calls the hooks defined here. On
 * insert or update, bindValues copies the eight entity fields into statement parameters 1 to 8. On
 * load, readEntity turns cursor columns at offset plus 0 to 7 back into fields, and attachEntity
 * hands the entity the DAO session. The Properties ordinals fix each field's column position, and
 * the table schema, both bindValues overloads and both readEntity overloads must keep that same
 * order. It also looks up rows by their FEED_CARD_METADATA_ID value, using a query that is built
 * once and then reused.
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
 * DAO for table "FEED_CAROUSEL_IMAGE_METADATA" (greenDAO, generated form).
 */
public class FeedCarouselImageMetadataDao extends AbstractDao<FeedCarouselImageMetadata, Long> {

    /**
     * Matches the quoted table name written out literally in createTable and dropTable, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "FEED_CAROUSEL_IMAGE_METADATA";

    /**
     * Properties of entity FeedCarouselImageMetadata.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column. Each ordinal is the zero-based
         * cursor column relative to offset, and the bind index is the ordinal plus one. For
         * example, FeedCardMetadataId has ordinal 3, so it is read at offset + 3 and bound at
         * index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedCardImageMetadataEndDate = new Property(1, Long.class, "feedCardImageMetadataEndDate", false, "FEED_CARD_IMAGE_METADATA_END_DATE");
        public final static Property FeedCardImageMetadataStartDate = new Property(2, Long.class, "feedCardImageMetadataStartDate", false, "FEED_CARD_IMAGE_METADATA_START_DATE");
        public final static Property FeedCardMetadataId = new Property(3, Long.class, "feedCardMetadataId", false, "FEED_CARD_METADATA_ID");
        public final static Property FeedCarouselImageMetadataMediaTargetUrl = new Property(4, String.class, "feedCarouselImageMetadataMediaTargetUrl", false, "FEED_CAROUSEL_IMAGE_METADATA_MEDIA_TARGET_URL");
        public final static Property FeedCarouselImageMetadataMediaType = new Property(5, String.class, "feedCarouselImageMetadataMediaType", false, "FEED_CAROUSEL_IMAGE_METADATA_MEDIA_TYPE");
        public final static Property FeedCarouselImageMetadataMediaUrl = new Property(6, String.class, "feedCarouselImageMetadataMediaUrl", false, "FEED_CAROUSEL_IMAGE_METADATA_MEDIA_URL");
        public final static Property FeedOfferDetailsId = new Property(7, Long.class, "feedOfferDetailsId", false, "FEED_OFFER_DETAILS_ID");
    }

    /**
     * Passed to each entity in attachEntity; stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Cached lookup query for _queryFeedCardMetadata_FeedCardMetaDataCarouselMetadata; null until
     * the first call builds it, then reused by every later call.
     */
    private Query<FeedCarouselImageMetadata> feedCardMetadata_FeedCardMetaDataCarouselMetadataQuery;

    public FeedCarouselImageMetadataDao(DaoConfig config) {
        super(config);
    }

    public FeedCarouselImageMetadataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here matches the Properties ordinals. Because "_id" is declared INTEGER
        // PRIMARY KEY, SQLite uses it as the rowid, which updateKeyAfterInsert later copies into
        // the entity. With ifNotExists true the statement does nothing when the table is present;
        // with false it fails if the table exists.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_CAROUSEL_IMAGE_METADATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FEED_CARD_IMAGE_METADATA_END_DATE\" INTEGER," + // 1: feedCardImageMetadataEndDate
                "\"FEED_CARD_IMAGE_METADATA_START_DATE\" INTEGER," + // 2: feedCardImageMetadataStartDate
                "\"FEED_CARD_METADATA_ID\" INTEGER," + // 3: feedCardMetadataId
                "\"FEED_CAROUSEL_IMAGE_METADATA_MEDIA_TARGET_URL\" TEXT," + // 4: feedCarouselImageMetadataMediaTargetUrl
                "\"FEED_CAROUSEL_IMAGE_METADATA_MEDIA_TYPE\" TEXT," + // 5: feedCarouselImageMetadataMediaType
                "\"FEED_CAROUSEL_IMAGE_METADATA_MEDIA_URL\" TEXT," + // 6: feedCarouselImageMetadataMediaUrl
                "\"FEED_OFFER_DETAILS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "FEED_CAROUSEL_IMAGE_METADATA";
        // with false, SQLite reports an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_CAROUSEL_IMAGE_METADATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedCarouselImageMetadata entity) {
        // The statement may be reused for many rows, and null fields below are skipped rather than
        // bound. Clearing first makes every skipped parameter NULL instead of a value left over
        // from the previous entity.
        stmt.clearBindings();

        // Parameter indices are one-based, so index 1 is column "_id". A null id leaves parameter
        // 1 NULL, and SQLite then assigns the next rowid on insert.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long feedCardImageMetadataEndDate_ = entity.getFeedCardImageMetadataEndDate();
        if (feedCardImageMetadataEndDate_ != null) {
            stmt.bindLong(2, feedCardImageMetadataEndDate_);
        }

        Long feedCardImageMetadataStartDate_ = entity.getFeedCardImageMetadataStartDate();
        if (feedCardImageMetadataStartDate_ != null) {
            stmt.bindLong(3, feedCardImageMetadataStartDate_);
        }

        Long feedCardMetadataId_ = entity.getFeedCardMetadataId();
        if (feedCardMetadataId_ != null) {
            stmt.bindLong(4, feedCardMetadataId_);
        }

        String feedCarouselImageMetadataMediaTargetUrl_ = entity.getFeedCarouselImageMetadataMediaTargetUrl();
        if (feedCarouselImageMetadataMediaTargetUrl_ != null) {
            stmt.bindString(5, feedCarouselImageMetadataMediaTargetUrl_);
        }

        String feedCarouselImageMetadataMediaType_ = entity.getFeedCarouselImageMetadataMediaType();
        if (feedCarouselImageMetadataMediaType_ != null) {
            stmt.bindString(6, feedCarouselImageMetadataMediaType_);
        }

        String feedCarouselImageMetadataMediaUrl_ = entity.getFeedCarouselImageMetadataMediaUrl();
        if (feedCarouselImageMetadataMediaUrl_ != null) {
            stmt.bindString(7, feedCarouselImageMetadataMediaUrl_);
        }

        Long feedOfferDetailsId_ = entity.getFeedOfferDetailsId();
        if (feedOfferDetailsId_ != null) {
            stmt.bindLong(8, feedOfferDetailsId_);
        }
    }

    /**
     * Binds the same way as the DatabaseStatement overload above, but for a raw Android
     * SQLiteStatement; the base DAO may call either, so a change to one must be made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedCarouselImageMetadata entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long feedCardImageMetadataEndDate_ = entity.getFeedCardImageMetadataEndDate();
        if (feedCardImageMetadataEndDate_ != null) {
            stmt.bindLong(2, feedCardImageMetadataEndDate_);
        }

        Long feedCardImageMetadataStartDate_ = entity.getFeedCardImageMetadataStartDate();
        if (feedCardImageMetadataStartDate_ != null) {
            stmt.bindLong(3, feedCardImageMetadataStartDate_);
        }

        Long feedCardMetadataId_ = entity.getFeedCardMetadataId();
        if (feedCardMetadataId_ != null) {
            stmt.bindLong(4, feedCardMetadataId_);
        }

        String feedCarouselImageMetadataMediaTargetUrl_ = entity.getFeedCarouselImageMetadataMediaTargetUrl();
        if (feedCarouselImageMetadataMediaTargetUrl_ != null) {
            stmt.bindString(5, feedCarouselImageMetadataMediaTargetUrl_);
        }

        String feedCarouselImageMetadataMediaType_ = entity.getFeedCarouselImageMetadataMediaType();
        if (feedCarouselImageMetadataMediaType_ != null) {
            stmt.bindString(6, feedCarouselImageMetadataMediaType_);
        }

        String feedCarouselImageMetadataMediaUrl_ = entity.getFeedCarouselImageMetadataMediaUrl();
        if (feedCarouselImageMetadataMediaUrl_ != null) {
            stmt.bindString(7, feedCarouselImageMetadataMediaUrl_);
        }

        Long feedOfferDetailsId_ = entity.getFeedOfferDetailsId();
        if (feedOfferDetailsId_ != null) {
            stmt.bindLong(8, feedOfferDetailsId_);
        }
    }

    @Override
    protected final void attachEntity(FeedCarouselImageMetadata entity) {
        // Runs the base attachment first, then gives the entity the session, which is null if this
        // DAO was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so a key can be taken from a row without building
        // the whole entity; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedCarouselImageMetadata readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's eight columns start anywhere in the cursor row, as in a
        // join. isNull is checked before getLong or getString, so each NULL column becomes a null
        // field rather than 0 or an empty string.
        FeedCarouselImageMetadata entity = new FeedCarouselImageMetadata( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // feedCardImageMetadataEndDate
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // feedCardImageMetadataStartDate
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // feedCardMetadataId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // feedCarouselImageMetadataMediaTargetUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // feedCarouselImageMetadataMediaType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // feedCarouselImageMetadataMediaUrl
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // feedOfferDetailsId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedCarouselImageMetadata entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the readEntity
        // above; every field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedCardImageMetadataEndDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeedCardImageMetadataStartDate(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFeedCardMetadataId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setFeedCarouselImageMetadataMediaTargetUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFeedCarouselImageMetadataMediaType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFeedCarouselImageMetadataMediaUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFeedOfferDetailsId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedCarouselImageMetadata entity, long rowId) {
        // After an insert, rowId is the SQLite rowid, which for this table is the "_id" value;
        // writing it back means an entity inserted with a null id now holds its key. For example,
        // inserting into an empty table with a null id gives rowId 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedCarouselImageMetadata entity) {
        // Returns null for a null entity and also for an entity whose id has not been set yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedCarouselImageMetadata entity) {
        // Needs a non-null entity; returns false when the row has no id yet, as before its first
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that entities of this type may be changed in place, for example when
        // updateKeyAfterInsert sets their id.
        return true;
    }

    /** Internal query to resolve the "feedCardMetaDataCarouselMetadata" to-many relationship of FeedCardMetadata. */
    public List<FeedCarouselImageMetadata> _queryFeedCardMetadata_FeedCardMetaDataCarouselMetadata(Long feedCardMetadataId) {
        // Locking on the DAO lets only one thread build and store the shared query; without the
        // lock, two first callers could build it at the same time.
        synchronized (this) {
            if (feedCardMetadata_FeedCardMetaDataCarouselMetadataQuery == null) {
                QueryBuilder<FeedCarouselImageMetadata> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; setParameter below binds the real id on
                // each call.
                queryBuilder.where(Properties.FeedCardMetadataId.eq(null));
                feedCardMetadata_FeedCardMetaDataCarouselMetadataQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not change a value another thread is using. For example, a call with 42 binds 42 to slot
        // 0 and lists every row whose FEED_CARD_METADATA_ID is 42, or an empty list if none match.
        Query<FeedCarouselImageMetadata> query = feedCardMetadata_FeedCardMetaDataCarouselMetadataQuery.forCurrentThread();
        query.setParameter(0, feedCardMetadataId);
        return query.list();
    }

}
