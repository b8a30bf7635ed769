/*
 * Maps SearchHistory objects to rows of the SEARCH_HISTORY SQLite table for greenDAO's
 * AbstractDao, keyed by the Long id held in the _id column. Writes go through bindValues, which
 * copies the four fields into statement parameters 1 to 4, and reads go through readEntity, which
 * takes columns offset+0 to offset+3. Both follow the Property ordinals, so a column added or
 * moved must change createTable, Properties, both bindValues and both readEntity together. After
 * an insert, updateKeyAfterInsert stores the new row id on the entity, and attachEntity hands the
 * session to each entity the DAO manages.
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
 * DAO for table "SEARCH_HISTORY" (greenDAO, generated form).
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor offset and ordinal+1 the bind index, e.g. SearchHistoryTerm at
         * 2 is read from offset+2 and bound at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchHistoryProductId = new Property(1, String.class, "searchHistoryProductId", false, "SEARCH_HISTORY_PRODUCT_ID");
        public final static Property SearchHistoryTerm = new Property(2, String.class, "searchHistoryTerm", false, "SEARCH_HISTORY_TERM");
        public final static Property SearchHistoryTimeStamp = new Property(3, Long.class, "searchHistoryTimeStamp", false, "SEARCH_HISTORY_TIME_STAMP");
    }

    /**
     * Kept only to pass to entities in attachEntity; stays null with the one-argument constructor,
     * so entities attached by such a DAO remain detached.
     */
    private DaoSession daoSession;


    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gets IF NOT EXISTS, so running it against an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with a null id gets a
        // generated value.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"SEARCH_HISTORY_PRODUCT_ID\" TEXT," + // 1: searchHistoryProductId
                "\"SEARCH_HISTORY_TERM\" TEXT," + // 2: searchHistoryTerm
                "\"SEARCH_HISTORY_TIME_STAMP\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // A reused statement keeps its earlier bindings, so clearing them first makes every null
        // field below go in as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String searchHistoryProductId_ = entity.getSearchHistoryProductId();
        if (searchHistoryProductId_ != null) {
            stmt.bindString(2, searchHistoryProductId_);
        }

        String searchHistoryTerm_ = entity.getSearchHistoryTerm();
        if (searchHistoryTerm_ != null) {
            stmt.bindString(3, searchHistoryTerm_);
        }

        Long searchHistoryTimeStamp_ = entity.getSearchHistoryTimeStamp();
        if (searchHistoryTimeStamp_ != null) {
            stmt.bindLong(4, searchHistoryTimeStamp_);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; the two must
     * bind identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String searchHistoryProductId_ = entity.getSearchHistoryProductId();
        if (searchHistoryProductId_ != null) {
            stmt.bindString(2, searchHistoryProductId_);
        }

        String searchHistoryTerm_ = entity.getSearchHistoryTerm();
        if (searchHistoryTerm_ != null) {
            stmt.bindString(3, searchHistoryTerm_);
        }

        Long searchHistoryTimeStamp_ = entity.getSearchHistoryTimeStamp();
        if (searchHistoryTimeStamp_ != null) {
            stmt.bindLong(4, searchHistoryTimeStamp_);
        }
    }

    @Override
    protected final void attachEntity(SearchHistory entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL; offset is where this entity's columns begin in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so SQL NULL becomes a Java null rather than a
        // number; with offset 3, for example, the timestamp comes from column 6.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchHistoryProductId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // searchHistoryTerm
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // searchHistoryTimeStamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Fills an existing instance in place; every field is overwritten, so a NULL column clears
        // a value the object held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchHistoryProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchHistoryTerm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSearchHistoryTimeStamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // rowId is the id SQLite assigned; storing it makes hasKey true so later update and delete
        // find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistory entity) {
        // Null-safe, unlike hasKey below, which needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update() rewrite existing rows of this table.
        return true;
    }

}
