/*
 * Maps SeenFeedCard entities to a table whose only column is a non-null integer hash, with no
 * primary key. Writes bind the hash into parameter 1, and reads take it from the cursor at the
 * given offset. Because there is no key column, every key method returns null or false.
 * attachEntity passes the session to each entity it attaches.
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
 * DAO for table "SEEN_FEED_CARD".
 */
public class SeenFeedCardDao extends AbstractDao<SeenFeedCard, Void> {

    public static final String TABLENAME = "SEEN_FEED_CARD";

    /**
     * Properties of entity SeenFeedCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the cursor offset + 0 used in readEntity, while statement binding uses
         * the 1-based index 1; false marks the column as not a primary key.
         */
        public final static Property Hash = new Property(0, int.class, "hash", false, "HASH");
    }

    private DaoSession daoSession;


    public SeenFeedCardDao(DaoConfig config) {
        super(config);
    }
    
    public SeenFeedCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, passing true produces CREATE TABLE IF NOT EXISTS "SEEN_FEED_CARD", which
        // makes repeated creation harmless; passing false fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEEN_FEED_CARD\" (" + //
                "\"HASH\" INTEGER NOT NULL );"); // 0: hash
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEEN_FEED_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SeenFeedCard entity) {
        // Clearing first means a reused statement carries no value left from an earlier entity.
        stmt.clearBindings();
 
        // The int hash widens to long for bindLong, and the column is NOT NULL, so it always gets
        // a value.
        stmt.bindLong(1, entity.getHash());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SeenFeedCard entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getHash());
    }

    @Override
    protected final void attachEntity(SeenFeedCard entity) {
        super.attachEntity(entity);
        // daoSession is null when the single-argument constructor was used, and the entity then
        // receives a null session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column the key type is Void, so there is never a key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SeenFeedCard readEntity(Cursor cursor, int offset) {
        SeenFeedCard entity = new SeenFeedCard( //
            cursor.getInt(offset + 0) // hash
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SeenFeedCard entity, int offset) {
        entity.setHash(cursor.getInt(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SeenFeedCard entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SeenFeedCard entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SeenFeedCard entity) {
        // Reporting no key for any entity follows from getKey always returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities can be changed after loading because the hash has a setter.
        return true;
    }

}
