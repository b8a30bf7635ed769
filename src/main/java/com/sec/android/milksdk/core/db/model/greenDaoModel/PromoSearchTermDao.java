/*
 * Maps PromoSearchTerm objects to the PROMO_SEARCH_TERM table for greenDAO's AbstractDao, which
 * calls these hooks when it inserts, loads, refreshes and updates. Field values go into statements
 * through bindValues and come back from cursor rows through readEntity, with column order shared
 * by Properties, the CREATE TABLE text, bind indexes and cursor offsets. attachEntity passes the
 * session to each entity so it can resolve its PromoSearchOffer and use its active methods.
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
 * DAO for table "PROMO_SEARCH_TERM" (greenDAO, generated form).
 */
public class PromoSearchTermDao extends AbstractDao<PromoSearchTerm, Long> {

    public static final String TABLENAME = "PROMO_SEARCH_TERM";

    /**
     * Properties of entity PromoSearchTerm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Holds the id of a PROMO_SEARCH_OFFER row; the table declares no foreign-key constraint,
         * so any value, including one with no matching offer, is stored as given.
         */
        public final static Property PromoSearchOfferId = new Property(1, Long.class, "promoSearchOfferId", false, "PROMO_SEARCH_OFFER_ID");
        public final static Property Term = new Property(2, String.class, "term", false, "TERM");
    }

    /**
     * Handed to entities in attachEntity; it is null with the one-argument constructor, which
     * leaves entities unable to resolve their offer.
     */
    private DaoSession daoSession;


    public PromoSearchTermDao(DaoConfig config) {
        super(config);
    }

    public PromoSearchTermDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement is skipped by SQLite when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The offer id column is a plain INTEGER, so deleting an offer leaves its terms pointing
        // to a missing row.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMO_SEARCH_TERM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PROMO_SEARCH_OFFER_ID\" INTEGER," + // 1: promoSearchOfferId
                "\"TERM\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMO_SEARCH_TERM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromoSearchTerm entity) {
        // Cleared first because the statement is reused; a null value then stays unbound and is
        // written as SQL NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long promoSearchOfferId_ = entity.getPromoSearchOfferId();
        if (promoSearchOfferId_ != null) {
            // The offer id binds at index 2 for ordinal 1; a null id leaves the term unlinked in
            // the table.
            stmt.bindLong(2, promoSearchOfferId_);
        }

        String term_ = entity.getTerm();
        if (term_ != null) {
            stmt.bindString(3, term_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromoSearchTerm entity) {
        // Mirrors the DatabaseStatement overload for the raw Android statement; both must bind the
        // same indexes.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long promoSearchOfferId_ = entity.getPromoSearchOfferId();
        if (promoSearchOfferId_ != null) {
            stmt.bindLong(2, promoSearchOfferId_);
        }

        String term_ = entity.getTerm();
        if (term_ != null) {
            stmt.bindString(3, term_);
        }
    }

    @Override
    protected final void attachEntity(PromoSearchTerm entity) {
        super.attachEntity(entity);
        // Without this call the entity's getPromoSearchOffer and its active methods would throw
        // DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, starting at offset; NULL gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PromoSearchTerm readEntity(Cursor cursor, int offset) {
        // isNull guards every read, so a NULL offer id stays null instead of becoming 0, which
        // would make getPromoSearchOffer look up row 0.
        PromoSearchTerm entity = new PromoSearchTerm( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // promoSearchOfferId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // term
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PromoSearchTerm entity, int offset) {
        // Overwrites the fields of an existing instance; the cached offer is not cleared here, but
        // its resolved key no longer matches if the offer id changed, so the next
        // getPromoSearchOffer call reloads it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPromoSearchOfferId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTerm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PromoSearchTerm entity, long rowId) {
        // Stores the row id SQLite assigned, so later update or delete calls on this instance
        // target the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PromoSearchTerm entity) {
        // Null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromoSearchTerm entity) {
        // True once an id has been set by the caller or by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to issue updates for this entity type.
        return true;
    }

}
