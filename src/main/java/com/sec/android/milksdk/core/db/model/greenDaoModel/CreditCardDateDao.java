/*
 * Maps CreditCardDate entities to and from the three-column CREDIT_CARD_DATE table for greenDAO's
 * AbstractDao. It creates and drops the table, binds id, month and year into statements and reads
 * them back from cursor rows. After an insert it sets the entity's id to its SQLite row id. The
 * Properties ordinals, table column order, bind indexes and cursor offsets share the same
 * positions and must change together.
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
 * DAO for table "CREDIT_CARD_DATE" (greenDAO, generated form).
 */
public class CreditCardDateDao extends AbstractDao<CreditCardDate, Long> {

    public static final String TABLENAME = "CREDIT_CARD_DATE";

    /**
     * Properties of entity CreditCardDate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor offset n in readEntity and statement index n+1 in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreditCardDateMonth = new Property(1, Integer.class, "creditCardDateMonth", false, "CREDIT_CARD_DATE_MONTH");
        public final static Property CreditCardDateYear = new Property(2, Integer.class, "creditCardDateYear", false, "CREDIT_CARD_DATE_YEAR");
    }

    /**
     * Given to each attached entity; null with the one-argument constructor, which leaves attached
     * entities detached.
     */
    private DaoSession daoSession;


    public CreditCardDateDao(DaoConfig config) {
        super(config);
    }

    public CreditCardDateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, so a repeat call on an existing
        // table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is the SQLite rowid, assigned automatically when an insert
        // binds no id.
        db.execSQL("CREATE TABLE " + constraint + "\"CREDIT_CARD_DATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CREDIT_CARD_DATE_MONTH\" INTEGER," + // 1: creditCardDateMonth
                "\"CREDIT_CARD_DATE_YEAR\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CREDIT_CARD_DATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CreditCardDate entity) {
        // A null field leaves its slot unbound. Clearing first stops a reused statement from
        // keeping the previous entity's value there, so the column gets NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer creditCardDateMonth_ = entity.getCreditCardDateMonth();
        if (creditCardDateMonth_ != null) {
            // Integer values are bound through bindLong, widening them without loss.
            stmt.bindLong(2, creditCardDateMonth_);
        }

        Integer creditCardDateYear_ = entity.getCreditCardDateYear();
        if (creditCardDateYear_ != null) {
            stmt.bindLong(3, creditCardDateYear_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CreditCardDate entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer creditCardDateMonth_ = entity.getCreditCardDateMonth();
        if (creditCardDateMonth_ != null) {
            stmt.bindLong(2, creditCardDateMonth_);
        }

        Integer creditCardDateYear_ = entity.getCreditCardDateYear();
        if (creditCardDateYear_ != null) {
            stmt.bindLong(3, creditCardDateYear_);
        }
    }

    @Override
    protected final void attachEntity(CreditCardDate entity) {
        // The base class registers the entity before the entity receives the session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CreditCardDate readEntity(Cursor cursor, int offset) {
        // Columns start at offset; a NULL month or year comes back as null rather than 0.
        CreditCardDate entity = new CreditCardDate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // creditCardDateMonth
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // creditCardDateYear
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CreditCardDate entity, int offset) {
        // Fills an existing instance in place with the same rules as the constructing reader.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreditCardDateMonth(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCreditCardDateYear(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CreditCardDate entity, long rowId) {
        // Copies the new row id into the entity so it can be updated, refreshed or deleted
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CreditCardDate entity) {
        // A null entity gives a null key; hasKey, by contrast, requires a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CreditCardDate entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
