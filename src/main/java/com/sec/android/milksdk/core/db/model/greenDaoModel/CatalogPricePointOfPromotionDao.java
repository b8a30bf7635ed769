/*
 * Maps CatalogPricePointOfPromotion objects to the CATALOG_PRICE_POINT_OF_PROMOTION table, whose
 * rows carry a text pop id and the id of a parent catalog price row. bindValues and the readEntity
 * methods move the three fields between entities, statement parameters 1 to 3 and cursor columns
 * offset+0 to offset+2. A cached relation query returns the rows for one catalog price id, and
 * attachEntity passes this DAO's session to each entity it attaches.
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
 * DAO for table "CATALOG_PRICE_POINT_OF_PROMOTION" (greenDAO, generated form).
 */
public class CatalogPricePointOfPromotionDao extends AbstractDao<CatalogPricePointOfPromotion, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable write out literally.
     */
    public static final String TABLENAME = "CATALOG_PRICE_POINT_OF_PROMOTION";

    /**
     * Properties of entity CatalogPricePointOfPromotion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key and maps to the "_id" column. Each ordinal n is read at offset+n
         * and bound at index n+1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PopId = new Property(1, String.class, "popId", false, "POP_ID");
        /**
         * Foreign key to the parent catalog price row; the relation query below filters on this
         * column.
         */
        public final static Property CatalogPriceId = new Property(2, Long.class, "catalogPriceId", false, "CATALOG_PRICE_ID");
    }

    /**
     * Set only by the two-argument constructor and handed to entities in attachEntity.
     */
    private DaoSession daoSession;

    /**
     * Cached relation query, created once under synchronized(this) and reused on every later call.
     */
    private Query<CatalogPricePointOfPromotion> catalogPrice_CatalogPricePointOfPromotionListQuery;

    public CatalogPricePointOfPromotionDao(DaoConfig config) {
        super(config);
    }

    public CatalogPricePointOfPromotionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the cursor positions readEntity uses: _id at 0, POP_ID at 1
        // and CATALOG_PRICE_ID at 2.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICE_POINT_OF_PROMOTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"POP_ID\" TEXT," + // 1: popId
                "\"CATALOG_PRICE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICE_POINT_OF_PROMOTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPricePointOfPromotion entity) {
        // Clearing first stops a reused statement from carrying a value bound for an earlier
        // entity into a field that is null now.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String popId_ = entity.getPopId();
        if (popId_ != null) {
            stmt.bindString(2, popId_);
        }

        // A null catalogPriceId leaves parameter 3 unbound, so the row is stored with a NULL
        // parent. An equality test against any id never matches NULL, so the relation query will
        // not return that row.
        Long catalogPriceId_ = entity.getCatalogPriceId();
        if (catalogPriceId_ != null) {
            stmt.bindLong(3, catalogPriceId_);
        }
    }

    /**
     * Must stay identical in indices to the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPricePointOfPromotion entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String popId_ = entity.getPopId();
        if (popId_ != null) {
            stmt.bindString(2, popId_);
        }

        Long catalogPriceId_ = entity.getCatalogPriceId();
        if (catalogPriceId_ != null) {
            stmt.bindLong(3, catalogPriceId_);
        }
    }

    @Override
    protected final void attachEntity(CatalogPricePointOfPromotion entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogPricePointOfPromotion readEntity(Cursor cursor, int offset) {
        // With offset 4, for example, id is read from column 4, popId from 5 and catalogPriceId
        // from 6. isNull keeps SQL NULL as null.
        CatalogPricePointOfPromotion entity = new CatalogPricePointOfPromotion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // popId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // catalogPriceId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogPricePointOfPromotion entity, int offset) {
        // Overwrites every field of an existing entity, so none keeps a value from before the
        // reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPopId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatalogPriceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogPricePointOfPromotion entity, long rowId) {
        // Copies the row id returned by the insert into the entity, so its getId() afterwards
        // matches the stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogPricePointOfPromotion entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPricePointOfPromotion entity) {
        // Needs a non-null entity. A null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "catalogPricePointOfPromotionList" to-many relationship of CatalogPrice. */
    public List<CatalogPricePointOfPromotion> _queryCatalogPrice_CatalogPricePointOfPromotionList(Long catalogPriceId) {
        // Builds the query only once; later calls skip straight to the per-thread copy.
        synchronized (this) {
            if (catalogPrice_CatalogPricePointOfPromotionListQuery == null) {
                QueryBuilder<CatalogPricePointOfPromotion> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CatalogPriceId.eq(null));
                catalogPrice_CatalogPricePointOfPromotionListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps the parameter set here from clashing with other threads. For
        // catalogPriceId 5, the list holds the rows whose CATALOG_PRICE_ID is 5, and it is empty
        // if there are none.
        Query<CatalogPricePointOfPromotion> query = catalogPrice_CatalogPricePointOfPromotionListQuery.forCurrentThread();
        query.setParameter(0, catalogPriceId);
        return query.list();
    }

}
