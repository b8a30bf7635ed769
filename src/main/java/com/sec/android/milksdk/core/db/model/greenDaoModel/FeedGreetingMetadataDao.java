/*
 * Maps FeedGreetingMetadata objects to rows of the FEED_GREETING_METADATA SQLite table through
 * greenDAO's AbstractDao, keyed by a Long in the _id column plus three nullable text columns.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity's
 * fields into insert or update statements, and readKey and readEntity turn cursor rows back into
 * entities. After an insert, the assigned row id is written back into the entity, and attachEntity
 * hands this DAO's session to each entity it tracks. Column order is shared by Properties, the
 * CREATE TABLE text, the bind indexes and the cursor offsets, so all four must change together.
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
 * DAO for table "FEED_GREETING_METADATA" (greenDAO, generated form).
 */
public class FeedGreetingMetadataDao extends AbstractDao<FeedGreetingMetadata, Long> {

    public static final String TABLENAME = "FEED_GREETING_METADATA";

    /**
     * Properties of entity FeedGreetingMetadata.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 fix each column's position: readEntity reads a column at offset plus
         * ordinal, and bindValues binds it at ordinal plus 1, because statement parameters count
         * from 1. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedGreetingMetadataMediaType = new Property(1, String.class, "feedGreetingMetadataMediaType", false, "FEED_GREETING_METADATA_MEDIA_TYPE");
        public final static Property FeedGreetingMetadataMediaUrl = new Property(2, String.class, "feedGreetingMetadataMediaUrl", false, "FEED_GREETING_METADATA_MEDIA_URL");
        public final static Property FeedGreetingMetadataSubCopy = new Property(3, String.class, "feedGreetingMetadataSubCopy", false, "FEED_GREETING_METADATA_SUB_COPY");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then passes null
     * to every entity.
     */
    private DaoSession daoSession;


    public FeedGreetingMetadataDao(DaoConfig config) {
        super(config);
    }

    public FeedGreetingMetadataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which makes it SQLite's rowid, so inserting with a NULL id
        // lets SQLite pick the next key.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_GREETING_METADATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FEED_GREETING_METADATA_MEDIA_TYPE\" TEXT," + // 1: feedGreetingMetadataMediaType
                "\"FEED_GREETING_METADATA_MEDIA_URL\" TEXT," + // 2: feedGreetingMetadataMediaUrl
                "\"FEED_GREETING_METADATA_SUB_COPY\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_GREETING_METADATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedGreetingMetadata entity) {
        // Cleared first so that a field skipped below as null goes in as SQL NULL, rather than as
        // a value left bound from an earlier entity on the same statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves parameter 1 unbound. On insert, SQLite then assigns a new row id, which
        // updateKeyAfterInsert stores in the entity.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String feedGreetingMetadataMediaType_ = entity.getFeedGreetingMetadataMediaType();
        if (feedGreetingMetadataMediaType_ != null) {
            stmt.bindString(2, feedGreetingMetadataMediaType_);
        }

        String feedGreetingMetadataMediaUrl_ = entity.getFeedGreetingMetadataMediaUrl();
        if (feedGreetingMetadataMediaUrl_ != null) {
            stmt.bindString(3, feedGreetingMetadataMediaUrl_);
        }

        String feedGreetingMetadataSubCopy_ = entity.getFeedGreetingMetadataSubCopy();
        if (feedGreetingMetadataSubCopy_ != null) {
            stmt.bindString(4, feedGreetingMetadataSubCopy_);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The two
     * must stay identical or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedGreetingMetadata entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String feedGreetingMetadataMediaType_ = entity.getFeedGreetingMetadataMediaType();
        if (feedGreetingMetadataMediaType_ != null) {
            stmt.bindString(2, feedGreetingMetadataMediaType_);
        }

        String feedGreetingMetadataMediaUrl_ = entity.getFeedGreetingMetadataMediaUrl();
        if (feedGreetingMetadataMediaUrl_ != null) {
            stmt.bindString(3, feedGreetingMetadataMediaUrl_);
        }

        String feedGreetingMetadataSubCopy_ = entity.getFeedGreetingMetadataSubCopy();
        if (feedGreetingMetadataSubCopy_ != null) {
            stmt.bindString(4, feedGreetingMetadataSubCopy_);
        }
    }

    @Override
    protected final void attachEntity(FeedGreetingMetadata entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity and gives it this DAO's session,
        // which is null if the session-less constructor built the DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. The offset lets those columns start
        // partway through a wider row, so with offset 2 the id comes from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedGreetingMetadata readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, so a NULL cell becomes a null field
        // rather than 0 or an empty string. With offset 0 the columns read are 0 id, 1 media type,
        // 2 media URL and 3 sub copy.
        FeedGreetingMetadata entity = new FeedGreetingMetadata( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feedGreetingMetadataMediaType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // feedGreetingMetadataMediaUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // feedGreetingMetadataSubCopy
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedGreetingMetadata entity, int offset) {
        // Fills an existing entity instead of building a new one, with the same offsets and null
        // handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedGreetingMetadataMediaType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeedGreetingMetadataMediaUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeedGreetingMetadataSubCopy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedGreetingMetadata entity, long rowId) {
        // rowId is what SQLite returned for the insert. Storing it lets later update or delete
        // calls find the row: an entity inserted with a null id and given row 42 then reports
        // getId() as 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedGreetingMetadata entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedGreetingMetadata entity) {
        // True only once an id has been set by hand or assigned by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls run on these entities.
        return true;
    }

}
