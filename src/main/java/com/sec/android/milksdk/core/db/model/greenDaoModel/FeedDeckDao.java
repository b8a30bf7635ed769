/*
 * Maps FeedDeck objects to the four-column FEED_DECK table for greenDAO's AbstractDao. Writes go
 * through bindValues into parameters 1 to 4, and loads go through readEntity from cursor columns
 * at offset plus 0 to 3. attachEntity passes the session into each entity so that its lazy card
 * list can be queried later. The schema, the Properties ordinals, both bindValues overloads and
 * both readEntity overloads share one column order, and the FeedCardMetadata list has no column
 * here.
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
 * DAO for table "FEED_DECK" (greenDAO, generated form).
 */
public class FeedDeckDao extends AbstractDao<FeedDeck, Long> {

    public static final String TABLENAME = "FEED_DECK";

    /**
     * Properties of entity FeedDeck.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal gives the cursor column relative to offset, and the ordinal plus one gives
         * the bind index. For example, FeedDeckDeckType is read at offset + 3 and bound at 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DividerColor = new Property(1, String.class, "dividerColor", false, "DIVIDER_COLOR");
        public final static Property FeedCardMetadataId = new Property(2, Long.class, "feedCardMetadataId", false, "FEED_CARD_METADATA_ID");
        public final static Property FeedDeckDeckType = new Property(3, String.class, "feedDeckDeckType", false, "FEED_DECK_DECK_TYPE");
    }

    /**
     * Stays null with the one-argument constructor; attached entities then get a null session, and
     * FeedDeck.getFeedCardMetadata throws DaoException.
     */
    private DaoSession daoSession;


    public FeedDeckDao(DaoConfig config) {
        super(config);
    }

    public FeedDeckDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes "_id" the rowid alias that updateKeyAfterInsert reads back. IF
        // NOT EXISTS is added only when ifNotExists is true.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_DECK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DIVIDER_COLOR\" TEXT," + // 1: dividerColor
                "\"FEED_CARD_METADATA_ID\" INTEGER," + // 2: feedCardMetadataId
                "\"FEED_DECK_DECK_TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_DECK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedDeck entity) {
        // Clearing first makes each skipped null field bind as NULL on a reused statement, instead
        // of a previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String dividerColor_ = entity.getDividerColor();
        if (dividerColor_ != null) {
            stmt.bindString(2, dividerColor_);
        }

        Long feedCardMetadataId_ = entity.getFeedCardMetadataId();
        if (feedCardMetadataId_ != null) {
            stmt.bindLong(3, feedCardMetadataId_);
        }

        String feedDeckDeckType_ = entity.getFeedDeckDeckType();
        if (feedDeckDeckType_ != null) {
            stmt.bindString(4, feedDeckDeckType_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedDeck entity) {
        // Same as the DatabaseStatement overload, but for a raw SQLiteStatement; keep the two
        // identical.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String dividerColor_ = entity.getDividerColor();
        if (dividerColor_ != null) {
            stmt.bindString(2, dividerColor_);
        }

        Long feedCardMetadataId_ = entity.getFeedCardMetadataId();
        if (feedCardMetadataId_ != null) {
            stmt.bindLong(3, feedCardMetadataId_);
        }

        String feedDeckDeckType_ = entity.getFeedDeckDeckType();
        if (feedDeckDeckType_ != null) {
            stmt.bindString(4, feedDeckDeckType_);
        }
    }

    @Override
    protected final void attachEntity(FeedDeck entity) {
        super.attachEntity(entity);
        // Without the session, getFeedCardMetadata, delete, refresh and update on the entity would
        // throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedDeck readEntity(Cursor cursor, int offset) {
        // NULL columns become null fields, and the offset lets the deck's columns start later in a
        // joined row.
        FeedDeck entity = new FeedDeck( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dividerColor
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // feedCardMetadataId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // feedDeckDeckType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedDeck entity, int offset) {
        // Overwrites every field of an existing instance, nulls included; the cached card list is
        // left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDividerColor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeedCardMetadataId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFeedDeckDeckType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedDeck entity, long rowId) {
        // For example, inserting a deck with a null id into an empty table gives rowId 1, which
        // becomes its id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedDeck entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedDeck entity) {
        // Needs a non-null entity; returns false until the first insert assigns an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
