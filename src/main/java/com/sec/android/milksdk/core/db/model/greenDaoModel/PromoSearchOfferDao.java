/*
 * Maps PromoSearchOffer objects to the PROMO_SEARCH_OFFER table for greenDAO's AbstractDao, which
 * decides when each hook runs. bindValues copies fields into insert and update statements, and
 * readEntity builds or refills an entity from a cursor row. updateKeyAfterInsert stores the new
 * row id, and attachEntity gives each tracked entity the session. Column positions are shared by
 * the Properties ordinals, the CREATE TABLE order, the 1-based bind indexes and the 0-based cursor
 * offsets, so adding or moving a column means changing all four together.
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
 * DAO for table "PROMO_SEARCH_OFFER" (greenDAO, generated form).
 */
public class PromoSearchOfferDao extends AbstractDao<PromoSearchOffer, Long> {

    public static final String TABLENAME = "PROMO_SEARCH_OFFER";

    /**
     * Properties of entity PromoSearchOffer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the key that readKey and getKey return; its
         * column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DestinationIntent = new Property(1, String.class, "destinationIntent", false, "DESTINATION_INTENT");
        public final static Property DisplayText = new Property(2, String.class, "displayText", false, "DISPLAY_TEXT");
    }

    /**
     * Passed to every attached entity; it stays null with the one-argument constructor, which
     * leaves those entities unable to use their active methods.
     */
    private DaoSession daoSession;


    public PromoSearchOfferDao(DaoConfig config) {
        super(config);
    }

    public PromoSearchOfferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of failing
        // with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns one
        // when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMO_SEARCH_OFFER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DESTINATION_INTENT\" TEXT," + // 1: destinationIntent
                "\"DISPLAY_TEXT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMO_SEARCH_OFFER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromoSearchOffer entity) {
        // The statement is reused across entities, so it is cleared first; a null field then stays
        // unbound and is stored as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind indexes are 1-based, so ordinal 0 binds at 1; a null id is left unbound so
            // SQLite picks the row id.
            stmt.bindLong(1, id_);
        }

        String destinationIntent_ = entity.getDestinationIntent();
        if (destinationIntent_ != null) {
            stmt.bindString(2, destinationIntent_);
        }

        String displayText_ = entity.getDisplayText();
        if (displayText_ != null) {
            stmt.bindString(3, displayText_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromoSearchOffer entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement; the two
        // must stay identical or the two statement paths would store different rows.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String destinationIntent_ = entity.getDestinationIntent();
        if (destinationIntent_ != null) {
            stmt.bindString(2, destinationIntent_);
        }

        String displayText_ = entity.getDisplayText();
        if (displayText_ != null) {
            stmt.bindString(3, displayText_);
        }
    }

    @Override
    protected final void attachEntity(PromoSearchOffer entity) {
        // The base class records the entity first, then the session is set so delete, refresh and
        // update on the entity can reach this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, which is not zero when a query
        // also selects other tables' columns; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PromoSearchOffer readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first because getLong and getString would not give
        // null for SQL NULL, e.g. getLong yields 0.
        PromoSearchOffer entity = new PromoSearchOffer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // destinationIntent
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // displayText
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PromoSearchOffer entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructing
        // overload, so refresh keeps the caller's object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDestinationIntent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplayText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PromoSearchOffer entity, long rowId) {
        // rowId is the id SQLite assigned; for example, inserting with a null id into an empty
        // table gives 1, which is stored on the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PromoSearchOffer entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromoSearchOffer entity) {
        // True once an id is present, whether the caller set it or an insert wrote it back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for this entity type.
        return true;
    }

}
