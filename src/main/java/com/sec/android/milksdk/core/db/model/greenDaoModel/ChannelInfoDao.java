/*
 * Maps ChannelInfo entities to and from the CHANNEL_INFO SQLite table for greenDAO. createTable
 * and dropTable manage the schema. On writes the base AbstractDao calls bindValues to fill an
 * insert or update statement from an entity, and on reads it calls readKey and readEntity to
 * rebuild entities from cursor rows. Column positions are fixed by the Properties ordinals, so the
 * CREATE TABLE column order, the 1-based bind indices and the cursor offsets must all stay in
 * step. attachEntity hands each entity the session so the entity's own calls can reach the
 * database.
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
 * DAO for table "CHANNEL_INFO".
*/
public class ChannelInfoDao extends AbstractDao<ChannelInfo, Long> {

    public static final String TABLENAME = "CHANNEL_INFO";

    /**
     * Properties of entity ChannelInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions. A bind index is the ordinal plus one, and a
         * cursor offset is the base offset plus the ordinal; for example StoreId is bound at 4 and
         * read at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShoppingCart2ChannelInfoId = new Property(1, Long.class, "shoppingCart2ChannelInfoId", false, "SHOPPING_CART2_CHANNEL_INFO_ID");
        public final static Property SubmissionPayloadChannelInfoId = new Property(2, Long.class, "submissionPayloadChannelInfoId", false, "SUBMISSION_PAYLOAD_CHANNEL_INFO_ID");
        public final static Property StoreId = new Property(3, String.class, "storeId", false, "STORE_ID");
    };

    /**
     * Used only to pass into each entity in attachEntity; it stays null when the one-argument
     * constructor is used, so entities attached through that DAO get a null session.
     */
    private DaoSession daoSession;


    public ChannelInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ChannelInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the table and all three indexes, so a repeated call with
        // ifNotExists true leaves existing objects in place instead of failing on them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id declared INTEGER PRIMARY KEY is SQLite's row id, so an insert that leaves it NULL
        // makes SQLite choose the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHOPPING_CART2_CHANNEL_INFO_ID\" INTEGER," + // 1: shoppingCart2ChannelInfoId
                "\"SUBMISSION_PAYLOAD_CHANNEL_INFO_ID\" INTEGER," + // 2: submissionPayloadChannelInfoId
                "\"STORE_ID\" TEXT);"); // 3: storeId
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHANNEL_INFO__id ON \"CHANNEL_INFO\"" +
                " (\"_id\" ASC);");
        // Indexes the two owner-id columns so rows can be looked up by shopping cart or submission
        // payload id without scanning the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHANNEL_INFO_SHOPPING_CART2_CHANNEL_INFO_ID ON \"CHANNEL_INFO\"" +
                " (\"SHOPPING_CART2_CHANNEL_INFO_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHANNEL_INFO_SUBMISSION_PAYLOAD_CHANNEL_INFO_ID ON \"CHANNEL_INFO\"" +
                " (\"SUBMISSION_PAYLOAD_CHANNEL_INFO_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelInfo entity) {
        // clearBindings resets every parameter to NULL, so a field skipped below because it is
        // null is written as SQL NULL rather than as a value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, which lets SQLite assign the key on insert;
            // updateKeyAfterInsert then copies that key back onto the entity.
            stmt.bindLong(1, id);
        }
 
        Long shoppingCart2ChannelInfoId = entity.getShoppingCart2ChannelInfoId();
        if (shoppingCart2ChannelInfoId != null) {
            stmt.bindLong(2, shoppingCart2ChannelInfoId);
        }
 
        Long submissionPayloadChannelInfoId = entity.getSubmissionPayloadChannelInfoId();
        if (submissionPayloadChannelInfoId != null) {
            stmt.bindLong(3, submissionPayloadChannelInfoId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelInfo entity) {
        // Same binding as the Database variant, for callers that work with the platform
        // SQLiteStatement directly.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long shoppingCart2ChannelInfoId = entity.getShoppingCart2ChannelInfoId();
        if (shoppingCart2ChannelInfoId != null) {
            stmt.bindLong(2, shoppingCart2ChannelInfoId);
        }
 
        Long submissionPayloadChannelInfoId = entity.getSubmissionPayloadChannelInfoId();
        if (submissionPayloadChannelInfoId != null) {
            stmt.bindLong(3, submissionPayloadChannelInfoId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
    }

    @Override
    protected final void attachEntity(ChannelInfo entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so that its relation getters and its delete, update
        // and refresh calls can work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset points at this entity's first column in the cursor; it is not 0 when the row
        // comes from a query that also selects other tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChannelInfo readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getLong and getString have no way to
        // return a missing value as null; the test keeps NULL columns as null fields.
        ChannelInfo entity = new ChannelInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // shoppingCart2ChannelInfoId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // submissionPayloadChannelInfoId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // storeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChannelInfo entity, int offset) {
        // Overwrites every field of an instance that is already held, setting fields back to null
        // where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShoppingCart2ChannelInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSubmissionPayloadChannelInfoId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChannelInfo entity, long rowId) {
        // rowId is the id SQLite assigned; for example, the first insert into an empty table with
        // id null gets 1. Storing it on the entity lets later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChannelInfo entity) {
        // An entity that has no id yet yields null here, the same result as a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelInfo entity) {
        // Only the id is tested, so an entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
