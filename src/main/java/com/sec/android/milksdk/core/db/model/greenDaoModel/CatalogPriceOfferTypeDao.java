/*
 * Maps CatalogPriceOfferType objects to the four-column CATALOG_PRICE_OFFER_TYPE table for
 * greenDAO's AbstractDao. bindValues writes id, the two foreign-key ids and the value to
 * parameters 1 to 4, and the readEntity methods read them back from cursor columns offset+0 to
 * offset+3, in the order set by Properties and createTable. The DAO also answers a to-many lookup:
 * a lazily built, cached query returns the rows whose CATALOG_PRICE_POINT_OF_PROMOTION_ID equals a
 * given parent id.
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
 * DAO for table "CATALOG_PRICE_OFFER_TYPE" (greenDAO, generated form).
 */
public class CatalogPriceOfferTypeDao extends AbstractDao<CatalogPriceOfferType, Long> {

    public static final String TABLENAME = "CATALOG_PRICE_OFFER_TYPE";

    /**
     * Properties of entity CatalogPriceOfferType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the cursor columns and bind indices. For example,
         * CatalogPriceProductOfferId has ordinal 2, so it is read at offset+2 and bound at index
         * 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatalogPricePointOfPromotionId = new Property(1, Long.class, "catalogPricePointOfPromotionId", false, "CATALOG_PRICE_POINT_OF_PROMOTION_ID");
        public final static Property CatalogPriceProductOfferId = new Property(2, Long.class, "catalogPriceProductOfferId", false, "CATALOG_PRICE_PRODUCT_OFFER_ID");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }

    private DaoSession daoSession;

    /**
     * Built on the first call to the relation query method and shared afterwards. It is only
     * assigned inside synchronized(this).
     */
    private Query<CatalogPriceOfferType> catalogPricePointOfPromotion_CatalogPriceOfferTypeListQuery;

    public CatalogPriceOfferTypeDao(DaoConfig config) {
        super(config);
    }

    /**
     * Only this constructor sets daoSession. The one-argument constructor leaves it null, so the
     * entities it attaches end up detached.
     */
    public CatalogPriceOfferTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both foreign-key columns are plain INTEGER with no declared constraint, so the database
        // does not check that the parent rows exist.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICE_OFFER_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATALOG_PRICE_POINT_OF_PROMOTION_ID\" INTEGER," + // 1: catalogPricePointOfPromotionId
                "\"CATALOG_PRICE_PRODUCT_OFFER_ID\" INTEGER," + // 2: catalogPriceProductOfferId
                "\"VALUE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICE_OFFER_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPriceOfferType entity) {
        // Clears old bindings so that, on a reused statement, a null field is written as NULL
        // rather than the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPricePointOfPromotionId_ = entity.getCatalogPricePointOfPromotionId();
        if (catalogPricePointOfPromotionId_ != null) {
            stmt.bindLong(2, catalogPricePointOfPromotionId_);
        }

        Long catalogPriceProductOfferId_ = entity.getCatalogPriceProductOfferId();
        if (catalogPriceProductOfferId_ != null) {
            stmt.bindLong(3, catalogPriceProductOfferId_);
        }

        String value_ = entity.getValue();
        if (value_ != null) {
            stmt.bindString(4, value_);
        }
    }

    /**
     * Must bind the same indices as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPriceOfferType entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPricePointOfPromotionId_ = entity.getCatalogPricePointOfPromotionId();
        if (catalogPricePointOfPromotionId_ != null) {
            stmt.bindLong(2, catalogPricePointOfPromotionId_);
        }

        Long catalogPriceProductOfferId_ = entity.getCatalogPriceProductOfferId();
        if (catalogPriceProductOfferId_ != null) {
            stmt.bindLong(3, catalogPriceProductOfferId_);
        }

        String value_ = entity.getValue();
        if (value_ != null) {
            stmt.bindString(4, value_);
        }
    }

    @Override
    protected final void attachEntity(CatalogPriceOfferType entity) {
        super.attachEntity(entity);
        // CatalogPriceOfferType derives myDao from this session. If this DAO has no session, its
        // entities' delete, refresh and update throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogPriceOfferType readEntity(Cursor cursor, int offset) {
        // With offset 2, for example, id is read from column 2 and value from column 5. isNull is
        // tested first so SQL NULL becomes null instead of a default number.
        CatalogPriceOfferType entity = new CatalogPriceOfferType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catalogPricePointOfPromotionId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // catalogPriceProductOfferId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogPriceOfferType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogPricePointOfPromotionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCatalogPriceProductOfferId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogPriceOfferType entity, long rowId) {
        // Stores the row id SQLite assigned, so after inserting an entity with a null id, its
        // getId() returns that row id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogPriceOfferType entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPriceOfferType entity) {
        // Needs a non-null entity. A null id marks an entity that has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "catalogPriceOfferTypeList" to-many relationship of CatalogPricePointOfPromotion. */
    public List<CatalogPriceOfferType> _queryCatalogPricePointOfPromotion_CatalogPriceOfferTypeList(Long catalogPricePointOfPromotionId) {
        // The lock guards only the one-time build, so two threads cannot each build and store a
        // query. The eq(null) argument is a placeholder, replaced by setParameter below.
        synchronized (this) {
            if (catalogPricePointOfPromotion_CatalogPriceOfferTypeListQuery == null) {
                QueryBuilder<CatalogPriceOfferType> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CatalogPricePointOfPromotionId.eq(null));
                catalogPricePointOfPromotion_CatalogPriceOfferTypeListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for this thread, so setting the parameter does
        // not change what other threads see. For example, parent id 42 yields the rows whose
        // CATALOG_PRICE_POINT_OF_PROMOTION_ID is 42, or an empty list when none match.
        Query<CatalogPriceOfferType> query = catalogPricePointOfPromotion_CatalogPriceOfferTypeListQuery.forCurrentThread();
        query.setParameter(0, catalogPricePointOfPromotionId);
        return query.list();
    }

}
