/*
 * Maps Taxonomy objects to the TAXONOMY table for greenDAO. It creates and drops the table, binds
 * seven fields to parameters 1 to 7, and reads them from cursor columns offset+0 to offset+6. It
 * also keeps a cached query that lists the taxonomies whose TAXONOMY_PRODUCT_ID equals a given
 * product id. The Boolean taxonomyIsPrimary is written as INTEGER 1 or 0 and read back as true
 * when nonzero, while null stays null in both directions. The Properties ordinals, the createTable
 * column order, the bind positions and the cursor offsets must stay aligned. Loaded and inserted
 * entities are attached with this DAO's session, which their lazy product lookup and active
 * methods need.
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
 * DAO for table "TAXONOMY" (greenDAO, generated form).
 */
public class TaxonomyDao extends AbstractDao<Taxonomy, Long> {

    public static final String TABLENAME = "TAXONOMY";

    /**
     * Properties of entity Taxonomy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaxonomyId = new Property(1, String.class, "taxonomyId", false, "TAXONOMY_ID");
        /**
         * Boolean property on an INTEGER column. bindValues and readEntity carry out the
         * conversion in each direction.
         */
        public final static Property TaxonomyIsPrimary = new Property(2, Boolean.class, "taxonomyIsPrimary", false, "TAXONOMY_IS_PRIMARY");
        public final static Property TaxonomyName = new Property(3, String.class, "taxonomyName", false, "TAXONOMY_NAME");
        public final static Property TaxonomyPath = new Property(4, String.class, "taxonomyPath", false, "TAXONOMY_PATH");
        /**
         * Column filtered by _queryProduct_ProductTaxonomies below.
         */
        public final static Property TaxonomyProductId = new Property(5, Long.class, "taxonomyProductId", false, "TAXONOMY_PRODUCT_ID");
        public final static Property TaxonomyTaxonomyIdPath = new Property(6, String.class, "taxonomyTaxonomyIdPath", false, "TAXONOMY_TAXONOMY_ID_PATH");
    }

    /**
     * Null when the single-argument constructor is used. Entities attached through such a DAO
     * cannot resolve their product or use their active methods.
     */
    private DaoSession daoSession;

    /**
     * Built on the first relationship query and reused afterwards. Creation happens under
     * synchronized(this) so that only one instance is built.
     */
    private Query<Taxonomy> product_ProductTaxonomiesQuery;

    public TaxonomyDao(DaoConfig config) {
        super(config);
    }

    public TaxonomyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement adds IF NOT EXISTS so a repeated call is harmless. With false,
        // it fails when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAXONOMY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"TAXONOMY_ID\" TEXT," + // 1: taxonomyId
                "\"TAXONOMY_IS_PRIMARY\" INTEGER," + // 2: taxonomyIsPrimary
                "\"TAXONOMY_NAME\" TEXT," + // 3: taxonomyName
                "\"TAXONOMY_PATH\" TEXT," + // 4: taxonomyPath
                "\"TAXONOMY_PRODUCT_ID\" INTEGER," + // 5: taxonomyProductId
                "\"TAXONOMY_TAXONOMY_ID_PATH\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAXONOMY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Taxonomy entity) {
        // Clears the reused statement so that fields skipped as null are bound as SQL NULL rather
        // than keeping the previous entity's values.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String taxonomyId_ = entity.getTaxonomyId();
        if (taxonomyId_ != null) {
            stmt.bindString(2, taxonomyId_);
        }

        Boolean taxonomyIsPrimary_ = entity.getTaxonomyIsPrimary();
        if (taxonomyIsPrimary_ != null) {
            // true binds 1 and false binds 0. A null value is not bound at all, so after
            // clearBindings the column receives NULL.
            stmt.bindLong(3, taxonomyIsPrimary_ ? 1L : 0L);
        }

        String taxonomyName_ = entity.getTaxonomyName();
        if (taxonomyName_ != null) {
            stmt.bindString(4, taxonomyName_);
        }

        String taxonomyPath_ = entity.getTaxonomyPath();
        if (taxonomyPath_ != null) {
            stmt.bindString(5, taxonomyPath_);
        }

        Long taxonomyProductId_ = entity.getTaxonomyProductId();
        if (taxonomyProductId_ != null) {
            // Stores only the product id. The cached Product object on the entity is not written
            // anywhere.
            stmt.bindLong(6, taxonomyProductId_);
        }

        String taxonomyTaxonomyIdPath_ = entity.getTaxonomyTaxonomyIdPath();
        if (taxonomyTaxonomyIdPath_ != null) {
            stmt.bindString(7, taxonomyTaxonomyIdPath_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Taxonomy entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement. Keep the
        // two overloads identical.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String taxonomyId_ = entity.getTaxonomyId();
        if (taxonomyId_ != null) {
            stmt.bindString(2, taxonomyId_);
        }

        Boolean taxonomyIsPrimary_ = entity.getTaxonomyIsPrimary();
        if (taxonomyIsPrimary_ != null) {
            stmt.bindLong(3, taxonomyIsPrimary_ ? 1L : 0L);
        }

        String taxonomyName_ = entity.getTaxonomyName();
        if (taxonomyName_ != null) {
            stmt.bindString(4, taxonomyName_);
        }

        String taxonomyPath_ = entity.getTaxonomyPath();
        if (taxonomyPath_ != null) {
            stmt.bindString(5, taxonomyPath_);
        }

        Long taxonomyProductId_ = entity.getTaxonomyProductId();
        if (taxonomyProductId_ != null) {
            stmt.bindLong(6, taxonomyProductId_);
        }

        String taxonomyTaxonomyIdPath_ = entity.getTaxonomyTaxonomyIdPath();
        if (taxonomyTaxonomyIdPath_ != null) {
            stmt.bindString(7, taxonomyTaxonomyIdPath_);
        }
    }

    @Override
    protected final void attachEntity(Taxonomy entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which getTaxonomyProduct needs in order to reach
        // ProductDao.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id at the entity's starting offset. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Taxonomy readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first. For taxonomyIsPrimary, a stored 1 reads as
        // getShort 1, and 1 != 0 gives true; 0 gives false; NULL gives null.
        Taxonomy entity = new Taxonomy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taxonomyId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // taxonomyIsPrimary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taxonomyName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // taxonomyPath
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // taxonomyProductId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // taxonomyTaxonomyIdPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Taxonomy entity, int offset) {
        // Overwrites every field in place, including taxonomyProductId. The setter does not reset
        // the cached Product, which is reloaded only when getTaxonomyProduct sees a different id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaxonomyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaxonomyIsPrimary(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setTaxonomyName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaxonomyPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaxonomyProductId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTaxonomyTaxonomyIdPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Taxonomy entity, long rowId) {
        // rowId is the value SQLite assigned. Writing it back lets later updates, deletes and
        // refreshes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Taxonomy entity) {
        // A null entity gives a null key instead of an exception. hasKey below expects a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Taxonomy entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "productTaxonomies" to-many relationship of Product. */
    public List<Taxonomy> _queryProduct_ProductTaxonomies(Long taxonomyProductId) {
        // Lock on the DAO so that concurrent first calls do not both build the query; only the
        // first caller builds it.
        synchronized (this) {
            if (product_ProductTaxonomiesQuery == null) {
                QueryBuilder<Taxonomy> queryBuilder = queryBuilder();
                // eq(null) creates parameter 0 as a placeholder, which each call fills in below.
                queryBuilder.where(Properties.TaxonomyProductId.eq(null));
                product_ProductTaxonomiesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb another thread using the shared query.
        Query<Taxonomy> query = product_ProductTaxonomiesQuery.forCurrentThread();
        // For example, a taxonomyProductId of 42 lists the rows where TAXONOMY_PRODUCT_ID = 42. A
        // null argument compares the column with NULL, which in SQL matches no row.
        query.setParameter(0, taxonomyProductId);
        return query.list();
    }

}
