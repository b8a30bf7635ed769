/*
 * Maps FeedOfferDetails objects to the FEED_OFFER_DETAILS SQLite table through hooks that
 * greenDAO's AbstractDao calls. Writes go through bindValues, which fills statement parameters 1
 * to 5 in the column order that createTable declares. The Properties ordinals 0 to 4 and the
 * readEntity cursor offsets follow the same order, so adding or moving a column means changing all
 * of them together. Reads turn cursor rows back into entities, and attachEntity links each one to
 * the session so its own delete, refresh and update calls work.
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
 * DAO for table "FEED_OFFER_DETAILS" (greenDAO, generated form).
 */
public class FeedOfferDetailsDao extends AbstractDao<FeedOfferDetails, Long> {

    public static final String TABLENAME = "FEED_OFFER_DETAILS";

    /**
     * Properties of entity FeedOfferDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedOfferDetailsCurrentRedemptionCount = new Property(1, Integer.class, "feedOfferDetailsCurrentRedemptionCount", false, "FEED_OFFER_DETAILS_CURRENT_REDEMPTION_COUNT");
        public final static Property FeedOfferDetailsEndMediaURL = new Property(2, String.class, "feedOfferDetailsEndMediaURL", false, "FEED_OFFER_DETAILS_END_MEDIA_URL");
        public final static Property FeedOfferDetailsMaxRedemptionCount = new Property(3, Integer.class, "feedOfferDetailsMaxRedemptionCount", false, "FEED_OFFER_DETAILS_MAX_REDEMPTION_COUNT");
        public final static Property SFeedOfferDetailsOfferId = new Property(4, String.class, "sFeedOfferDetailsOfferId", false, "S_FEED_OFFER_DETAILS_OFFER_ID");
    }

    /**
     * The session is kept so attachEntity can give it to entities; with the one-argument
     * constructor it stays null, and attached entities then remain detached.
     */
    private DaoSession daoSession;


    /**
     * Without a session, entities read through this DAO cannot use their active operations.
     */
    public FeedOfferDetailsDao(DaoConfig config) {
        super(config);
    }

    public FeedOfferDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert with
        // parameter 1 left unbound gets a fresh rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_OFFER_DETAILS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FEED_OFFER_DETAILS_CURRENT_REDEMPTION_COUNT\" INTEGER," + // 1: feedOfferDetailsCurrentRedemptionCount
                "\"FEED_OFFER_DETAILS_END_MEDIA_URL\" TEXT," + // 2: feedOfferDetailsEndMediaURL
                "\"FEED_OFFER_DETAILS_MAX_REDEMPTION_COUNT\" INTEGER," + // 3: feedOfferDetailsMaxRedemptionCount
                "\"S_FEED_OFFER_DETAILS_OFFER_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_OFFER_DETAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedOfferDetails entity) {
        // Clearing first matters because null fields are skipped rather than bound; without it, a
        // value from an earlier bind on this statement would be written for a field that is now
        // null.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the key on insert.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer feedOfferDetailsCurrentRedemptionCount_ = entity.getFeedOfferDetailsCurrentRedemptionCount();
        if (feedOfferDetailsCurrentRedemptionCount_ != null) {
            // The Integer is widened to long because the column is INTEGER and the statement has
            // no int binder.
            stmt.bindLong(2, feedOfferDetailsCurrentRedemptionCount_);
        }

        String feedOfferDetailsEndMediaURL_ = entity.getFeedOfferDetailsEndMediaURL();
        if (feedOfferDetailsEndMediaURL_ != null) {
            stmt.bindString(3, feedOfferDetailsEndMediaURL_);
        }

        Integer feedOfferDetailsMaxRedemptionCount_ = entity.getFeedOfferDetailsMaxRedemptionCount();
        if (feedOfferDetailsMaxRedemptionCount_ != null) {
            stmt.bindLong(4, feedOfferDetailsMaxRedemptionCount_);
        }

        String sFeedOfferDetailsOfferId_ = entity.getSFeedOfferDetailsOfferId();
        if (sFeedOfferDetailsOfferId_ != null) {
            stmt.bindString(5, sFeedOfferDetailsOfferId_);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, for the platform SQLiteStatement path; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedOfferDetails entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer feedOfferDetailsCurrentRedemptionCount_ = entity.getFeedOfferDetailsCurrentRedemptionCount();
        if (feedOfferDetailsCurrentRedemptionCount_ != null) {
            stmt.bindLong(2, feedOfferDetailsCurrentRedemptionCount_);
        }

        String feedOfferDetailsEndMediaURL_ = entity.getFeedOfferDetailsEndMediaURL();
        if (feedOfferDetailsEndMediaURL_ != null) {
            stmt.bindString(3, feedOfferDetailsEndMediaURL_);
        }

        Integer feedOfferDetailsMaxRedemptionCount_ = entity.getFeedOfferDetailsMaxRedemptionCount();
        if (feedOfferDetailsMaxRedemptionCount_ != null) {
            stmt.bindLong(4, feedOfferDetailsMaxRedemptionCount_);
        }

        String sFeedOfferDetailsOfferId_ = entity.getSFeedOfferDetailsOfferId();
        if (sFeedOfferDetailsOfferId_ != null) {
            stmt.bindString(5, sFeedOfferDetailsOfferId_);
        }
    }

    @Override
    protected final void attachEntity(FeedOfferDetails entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, this hands over the session so the entity's
        // active operations can reach this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway into a cursor row; the key is always
        // the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedOfferDetails readEntity(Cursor cursor, int offset) {
        // Each isNull check turns SQL NULL into Java null rather than 0 or an empty value; for
        // example, with offset 0, column 3 gives the max redemption count.
        FeedOfferDetails entity = new FeedOfferDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // feedOfferDetailsCurrentRedemptionCount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // feedOfferDetailsEndMediaURL
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // feedOfferDetailsMaxRedemptionCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sFeedOfferDetailsOfferId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedOfferDetails entity, int offset) {
        // Fills an existing instance in place, with the same offsets and null handling as the
        // constructor form, and overwrites every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedOfferDetailsCurrentRedemptionCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFeedOfferDetailsEndMediaURL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeedOfferDetailsMaxRedemptionCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSFeedOfferDetailsOfferId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedOfferDetails entity, long rowId) {
        // The rowid becomes the id because _id is the rowid, so rowId 42 is stored as id 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedOfferDetails entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedOfferDetails entity) {
        // Expects a non-null entity; the result is true once an id has been set by the caller or
        // by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls on this entity type go through.
        return true;
    }

}
