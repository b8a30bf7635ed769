/*
 * Maps CatalogPriceToCatalogPriceOffers entities to the CATALOG_PRICE_TO_CATALOG_PRICE_OFFERS
 * table. It creates and drops the table, binds entity fields to statement parameters on writes,
 * builds entities from cursor rows on reads, and uses the row id as the key. The column order in
 * createTable, the Properties ordinals, the bind indexes and the cursor offsets all line up, so a
 * change to one must be made in all four. It also looks up link rows by catalog price id through
 * one compiled query, which each thread reuses through its own copy.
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
 * DAO for table "CATALOG_PRICE_TO_CATALOG_PRICE_OFFERS" (greenDAO, generated form).
 */
public class CatalogPriceToCatalogPriceOffersDao extends AbstractDao<CatalogPriceToCatalogPriceOffers, Long> {

    public static final String TABLENAME = "CATALOG_PRICE_TO_CATALOG_PRICE_OFFERS";

    /**
     * Properties of entity CatalogPriceToCatalogPriceOffers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to the _id column and is the only primary-key property. Each ordinal is
         * the column's position, which readEntity adds to the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatalogPriceId = new Property(1, Long.class, "catalogPriceId", false, "CATALOG_PRICE_ID");
        public final static Property CatalogPriceOfferId = new Property(2, Long.class, "catalogPriceOfferId", false, "CATALOG_PRICE_OFFER_ID");
        public final static Property CatalogPriceOffersId = new Property(3, Long.class, "catalogPriceOffersId", false, "CATALOG_PRICE_OFFERS_ID");
    }

    private DaoSession daoSession;

    /**
     * Built once on first use and then shared. Access to this field is guarded by synchronizing on
     * the DAO itself.
     */
    private Query<CatalogPriceToCatalogPriceOffers> catalogPrice_CatalogPriceToCatalogPriceOffersListQuery;

    public CatalogPriceToCatalogPriceOffersDao(DaoConfig config) {
        super(config);
    }

    public CatalogPriceToCatalogPriceOffersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so attachEntity can pass this session to each entity. With the one-argument
        // constructor it stays null, so attached entities get a null session and their lazy
        // lookups throw.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, so
        // repeated calls do not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICE_TO_CATALOG_PRICE_OFFERS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATALOG_PRICE_ID\" INTEGER," + // 1: catalogPriceId
                "\"CATALOG_PRICE_OFFER_ID\" INTEGER," + // 2: catalogPriceOfferId
                "\"CATALOG_PRICE_OFFERS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICE_TO_CATALOG_PRICE_OFFERS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPriceToCatalogPriceOffers entity) {
        // Clearing first resets every parameter to NULL. A null field skipped below is then
        // written as NULL, not left with the value bound for the previous entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Statement parameters count from 1, so Property ordinal 0 binds to index 1 and
            // ordinal 3 to index 4.
            stmt.bindLong(1, id_);
        }

        Long catalogPriceId_ = entity.getCatalogPriceId();
        if (catalogPriceId_ != null) {
            stmt.bindLong(2, catalogPriceId_);
        }

        Long catalogPriceOfferId_ = entity.getCatalogPriceOfferId();
        if (catalogPriceOfferId_ != null) {
            stmt.bindLong(3, catalogPriceOfferId_);
        }

        Long catalogPriceOffersId_ = entity.getCatalogPriceOffersId();
        if (catalogPriceOffersId_ != null) {
            stmt.bindLong(4, catalogPriceOffersId_);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, for callers that pass a raw Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPriceToCatalogPriceOffers entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPriceId_ = entity.getCatalogPriceId();
        if (catalogPriceId_ != null) {
            stmt.bindLong(2, catalogPriceId_);
        }

        Long catalogPriceOfferId_ = entity.getCatalogPriceOfferId();
        if (catalogPriceOfferId_ != null) {
            stmt.bindLong(3, catalogPriceOfferId_);
        }

        Long catalogPriceOffersId_ = entity.getCatalogPriceOffersId();
        if (catalogPriceOffersId_ != null) {
            stmt.bindLong(4, catalogPriceOffersId_);
        }
    }

    @Override
    protected final void attachEntity(CatalogPriceToCatalogPriceOffers entity) {
        super.attachEntity(entity);
        // Passes the session to the entity after the base attach, so its lazy offer lookup and its
        // delete, refresh and update calls work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the given offset. A SQL NULL there gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogPriceToCatalogPriceOffers readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 4 the values come from
        // cursor columns 4 to 7. The isNull checks keep SQL NULL as null instead of 0.
        CatalogPriceToCatalogPriceOffers entity = new CatalogPriceToCatalogPriceOffers( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catalogPriceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // catalogPriceOfferId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // catalogPriceOffersId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogPriceToCatalogPriceOffers entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogPriceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCatalogPriceOfferId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCatalogPriceOffersId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogPriceToCatalogPriceOffers entity, long rowId) {
        // Writes SQLite's row id back into the entity, so an entity inserted with a null id then
        // carries its new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogPriceToCatalogPriceOffers entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPriceToCatalogPriceOffers entity) {
        // A null id marks the entity as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "catalogPriceToCatalogPriceOffersList" to-many relationship of CatalogPrice. */
    public List<CatalogPriceToCatalogPriceOffers> _queryCatalogPrice_CatalogPriceToCatalogPriceOffersList(Long catalogPriceId) {
        synchronized (this) {
            // The query is compiled only on the first call. The eq(null) placeholder is replaced
            // on each call through setParameter.
            if (catalogPrice_CatalogPriceToCatalogPriceOffersListQuery == null) {
                QueryBuilder<CatalogPriceToCatalogPriceOffers> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CatalogPriceId.eq(null));
                catalogPrice_CatalogPriceToCatalogPriceOffersListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the shared query, so setting the
        // parameter here does not disturb other threads running the same lookup.
        Query<CatalogPriceToCatalogPriceOffers> query = catalogPrice_CatalogPriceToCatalogPriceOffersListQuery.forCurrentThread();
        query.setParameter(0, catalogPriceId);
        // Returns every link row whose CATALOG_PRICE_ID equals the argument. A null argument
        // compares with = NULL, which matches no row, so the list is empty.
        return query.list();
    }

}
