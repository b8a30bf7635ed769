/*
 * Maps CatalogPricePointOfPromotionToCatalogPriceOffers rows to and from SQLite for greenDAO.
 * createTable and dropTable manage the five-column table, and the bindValues pair writes an
 * entity's fields into an insert or update statement. The readEntity and readKey methods rebuild
 * entities and keys from cursor columns. AbstractDao drives these hooks, and attachEntity hands
 * each entity this DAO's session so that its lazy relation and its delete, refresh and update
 * work. The one cached query lists rows by point-of-promotion id for that to-many relation.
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
 * DAO for table "CATALOG_PRICE_POINT_OF_PROMOTION_TO_CATALOG_PRICE_OFFERS" (greenDAO, generated form).
 */
public class CatalogPricePointOfPromotionToCatalogPriceOffersDao extends AbstractDao<CatalogPricePointOfPromotionToCatalogPriceOffers, Long> {

    public static final String TABLENAME = "CATALOG_PRICE_POINT_OF_PROMOTION_TO_CATALOG_PRICE_OFFERS";

    /**
     * Properties of entity CatalogPricePointOfPromotionToCatalogPriceOffers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: readEntity adds it to the cursor offset, and
         * bindValues adds one for the 1-based statement index, so it must match the column order
         * in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatalogPriceOfferId = new Property(1, Long.class, "catalogPriceOfferId", false, "CATALOG_PRICE_OFFER_ID");
        public final static Property CatalogPriceOffersId = new Property(2, Long.class, "catalogPriceOffersId", false, "CATALOG_PRICE_OFFERS_ID");
        public final static Property CatalogPricePointOfPromotionId = new Property(3, Long.class, "catalogPricePointOfPromotionId", false, "CATALOG_PRICE_POINT_OF_PROMOTION_ID");
        public final static Property CatalogPricePopId = new Property(4, Long.class, "catalogPricePopId", false, "CATALOG_PRICE_POP_ID");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity then passes null, so entities
     * stay detached.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and shared by all callers; each thread works on its own copy through
     * forCurrentThread.
     */
    private Query<CatalogPricePointOfPromotionToCatalogPriceOffers> catalogPricePointOfPromotion_CatalogPricePointOfPromotionToCatalogPriceOffersListQuery;

    public CatalogPricePointOfPromotionToCatalogPriceOffersDao(DaoConfig config) {
        super(config);
    }

    public CatalogPricePointOfPromotionToCatalogPriceOffersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left untouched instead of making the statement
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with a null id lets
        // SQLite pick the key.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICE_POINT_OF_PROMOTION_TO_CATALOG_PRICE_OFFERS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATALOG_PRICE_OFFER_ID\" INTEGER," + // 1: catalogPriceOfferId
                "\"CATALOG_PRICE_OFFERS_ID\" INTEGER," + // 2: catalogPriceOffersId
                "\"CATALOG_PRICE_POINT_OF_PROMOTION_ID\" INTEGER," + // 3: catalogPricePointOfPromotionId
                "\"CATALOG_PRICE_POP_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICE_POINT_OF_PROMOTION_TO_CATALOG_PRICE_OFFERS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPricePointOfPromotionToCatalogPriceOffers entity) {
        // The statement is reused, and a null field below is simply not bound; clearing first
        // makes it NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Index 1 is the id column; each later field binds at its property ordinal plus one,
            // e.g. catalogPricePopId (ordinal 4) at index 5.
            stmt.bindLong(1, id_);
        }

        Long catalogPriceOfferId_ = entity.getCatalogPriceOfferId();
        if (catalogPriceOfferId_ != null) {
            stmt.bindLong(2, catalogPriceOfferId_);
        }

        Long catalogPriceOffersId_ = entity.getCatalogPriceOffersId();
        if (catalogPriceOffersId_ != null) {
            stmt.bindLong(3, catalogPriceOffersId_);
        }

        Long catalogPricePointOfPromotionId_ = entity.getCatalogPricePointOfPromotionId();
        if (catalogPricePointOfPromotionId_ != null) {
            stmt.bindLong(4, catalogPricePointOfPromotionId_);
        }

        Long catalogPricePopId_ = entity.getCatalogPricePopId();
        if (catalogPricePopId_ != null) {
            stmt.bindLong(5, catalogPricePopId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPricePointOfPromotionToCatalogPriceOffers entity) {
        // Same binding as the DatabaseStatement overload, but for the plain Android statement
        // type; the two must keep identical indexes.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPriceOfferId_ = entity.getCatalogPriceOfferId();
        if (catalogPriceOfferId_ != null) {
            stmt.bindLong(2, catalogPriceOfferId_);
        }

        Long catalogPriceOffersId_ = entity.getCatalogPriceOffersId();
        if (catalogPriceOffersId_ != null) {
            stmt.bindLong(3, catalogPriceOffersId_);
        }

        Long catalogPricePointOfPromotionId_ = entity.getCatalogPricePointOfPromotionId();
        if (catalogPricePointOfPromotionId_ != null) {
            stmt.bindLong(4, catalogPricePointOfPromotionId_);
        }

        Long catalogPricePopId_ = entity.getCatalogPricePopId();
        if (catalogPricePopId_ != null) {
            stmt.bindLong(5, catalogPricePopId_);
        }
    }

    @Override
    protected final void attachEntity(CatalogPricePointOfPromotionToCatalogPriceOffers entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity, giving it the session that its lazy
        // getter and active operations require.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, e.g. offset 5 in a joined row reads _id from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogPricePointOfPromotionToCatalogPriceOffers readEntity(Cursor cursor, int offset) {
        // Reads the five columns at offset+0 to offset+4 in Properties order; each isNull check
        // turns SQL NULL into a null Long, where getLong alone would give 0.
        CatalogPricePointOfPromotionToCatalogPriceOffers entity = new CatalogPricePointOfPromotionToCatalogPriceOffers( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catalogPriceOfferId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // catalogPriceOffersId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // catalogPricePointOfPromotionId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // catalogPricePopId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogPricePointOfPromotionToCatalogPriceOffers entity, int offset) {
        // Fills an existing entity instead of creating one; every field is overwritten, with null
        // where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogPriceOfferId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCatalogPriceOffersId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCatalogPricePointOfPromotionId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCatalogPricePopId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogPricePointOfPromotionToCatalogPriceOffers entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so after insert getId returns it, e.g.
        // a rowid of 42 makes getId() 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogPricePointOfPromotionToCatalogPriceOffers entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPricePointOfPromotionToCatalogPriceOffers entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh for these entities.
        return true;
    }

    /** Internal query to resolve the "catalogPricePointOfPromotionToCatalogPriceOffersList" to-many relationship of CatalogPricePointOfPromotion. */
    public List<CatalogPricePointOfPromotionToCatalogPriceOffers> _queryCatalogPricePointOfPromotion_CatalogPricePointOfPromotionToCatalogPriceOffersList(Long catalogPricePointOfPromotionId) {
        // The lock guards only the lazy creation of the shared query, so two threads cannot both
        // build it.
        synchronized (this) {
            if (catalogPricePointOfPromotion_CatalogPricePointOfPromotionToCatalogPriceOffersListQuery == null) {
                QueryBuilder<CatalogPricePointOfPromotionToCatalogPriceOffers> queryBuilder = queryBuilder();
                // eq(null) is a placeholder; the real id is set as parameter 0 on every call
                // below.
                queryBuilder.where(Properties.CatalogPricePointOfPromotionId.eq(null));
                catalogPricePointOfPromotion_CatalogPricePointOfPromotionToCatalogPriceOffersListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting its parameter does not
        // disturb a query running on another thread.
        Query<CatalogPricePointOfPromotionToCatalogPriceOffers> query = catalogPricePointOfPromotion_CatalogPricePointOfPromotionToCatalogPriceOffersListQuery.forCurrentThread();
        query.setParameter(0, catalogPricePointOfPromotionId);
        // Returns every row whose CATALOG_PRICE_POINT_OF_PROMOTION_ID equals the given id; an id
        // with no rows gives an empty list.
        return query.list();
    }

}
