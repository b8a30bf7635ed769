/*
 * Maps FinancingInfo entities to the two-column FINANCING_INFO table for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes id and FINANCING_OPTIONS_LIST_ID into statements,
 * and readEntity rebuilds entities from cursor rows. The entity's finance plan and financing
 * option lists have no column here; they are loaded through other DAOs using the entity's id, once
 * attachEntity has given it a session. Columns go in the order id then financingOptionsListId
 * throughout: in Properties, in the CREATE TABLE text, at bind indexes 1 and 2, and at cursor
 * offsets 0 and 1.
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
 * DAO for table "FINANCING_INFO" (greenDAO, generated form).
 */
public class FinancingInfoDao extends AbstractDao<FinancingInfo, Long> {

    public static final String TABLENAME = "FINANCING_INFO";

    /**
     * Properties of entity FinancingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FinancingOptionsListId = new Property(1, Long.class, "financingOptionsListId", false, "FINANCING_OPTIONS_LIST_ID");
    }

    /**
     * Only the two-argument constructor sets this; without it, attached entities get a null
     * session and cannot load their lists.
     */
    private DaoSession daoSession;


    public FinancingInfoDao(DaoConfig config) {
        super(config);
    }

    public FinancingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases the SQLite rowid, so an insert with a null id
        // receives a generated key, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"FINANCING_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FINANCING_OPTIONS_LIST_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINANCING_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FinancingInfo entity) {
        // Clearing resets every parameter to NULL, so a null financingOptionsListId is stored as
        // NULL rather than as a value left from an earlier bind.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long financingOptionsListId_ = entity.getFinancingOptionsListId();
        if (financingOptionsListId_ != null) {
            stmt.bindLong(2, financingOptionsListId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FinancingInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long financingOptionsListId_ = entity.getFinancingOptionsListId();
        if (financingOptionsListId_ != null) {
            stmt.bindLong(2, financingOptionsListId_);
        }
    }

    @Override
    protected final void attachEntity(FinancingInfo entity) {
        super.attachEntity(entity);
        // After this call, getFinancePlanList and getFinancingOptionsList can query their rows
        // instead of throwing DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FinancingInfo readEntity(Cursor cursor, int offset) {
        FinancingInfo entity = new FinancingInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // financingOptionsListId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FinancingInfo entity, int offset) {
        // With offset 3, for example, id is read from cursor column 3 and financingOptionsListId
        // from column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFinancingOptionsListId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(FinancingInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FinancingInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FinancingInfo entity) {
        // Dereferences entity, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
