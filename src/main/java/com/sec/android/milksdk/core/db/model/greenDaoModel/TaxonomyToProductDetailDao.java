/*
 * Stores TaxonomyToProductDetail entities in TAXONOMY_TO_PRODUCT_DETAIL through greenDAO, with the
 * same three-column shape as TAXONOMY_TO_PRODUCT: an _id key, a product id and a taxonomy id, each
 * a nullable Long. Writes go through the bindValues overloads and reads through readKey and the
 * readEntity overloads. Both index columns by position, so ordinal n maps to cursor column offset
 * + n and to statement parameter n + 1.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAXONOMY_TO_PRODUCT_DETAIL".
 */
public class TaxonomyToProductDetailDao extends AbstractDao<TaxonomyToProductDetail, Long> {

    public static final String TABLENAME = "TAXONOMY_TO_PRODUCT_DETAIL";

    /**
     * Properties of entity TaxonomyToProductDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the position every read and bind uses, the fourth marks _id as
         * primary key, and the last is the SQL column name.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property productIdProperty = new Property(1, Long.class, "taxonomyToProductDetailProductId", false, "TAXONOMY_TO_PRODUCT_DETAIL_PRODUCT_ID");
        public final static Property taxonomyIdProperty = new Property(2, Long.class, "taxonomyToProductDetailTaxonomyId", false, "TAXONOMY_TO_PRODUCT_DETAIL_TAXONOMY_ID");
    };

    /**
     * Handed to each entity in attachEntity.
     */
    private DaoSession daoSession;

    public TaxonomyToProductDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes every CREATE fail on an existing table or index; "IF NOT EXISTS "
        // turns all four into no-ops in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAXONOMY_TO_PRODUCT_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAXONOMY_TO_PRODUCT_DETAIL_PRODUCT_ID\" INTEGER," + // 1: productId
                "\"TAXONOMY_TO_PRODUCT_DETAIL_TAXONOMY_ID\" INTEGER);"); // 2: taxonomyId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_TAXONOMY_TO_PRODUCT_DETAIL__id" +
                " ON TAXONOMY_TO_PRODUCT_DETAIL" +
                " (\"_id\" ASC);");
        // The indexes on the product id and taxonomy id columns let a lookup by either value avoid
        // scanning the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TAXONOMY_TO_PRODUCT_DETAIL_TAXONOMY_TO_PRODUCT_DETAIL_PRODUCT_ID" +
                " ON TAXONOMY_TO_PRODUCT_DETAIL" +
                " (\"TAXONOMY_TO_PRODUCT_DETAIL_PRODUCT_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_TAXONOMY_TO_PRODUCT_DETAIL_TAXONOMY_TO_PRODUCT_DETAIL_TAXONOMY_ID" +
                " ON TAXONOMY_TO_PRODUCT_DETAIL" +
                " (\"TAXONOMY_TO_PRODUCT_DETAIL_TAXONOMY_ID\" ASC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaxonomyToProductDetail entity) {
        // Without this reset, a null field, which is skipped and not bound, would keep whatever an
        // earlier bind left at its index; after it, that index holds NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long productId = entity.getTaxonomyToProductDetailProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        Long taxonomyId = entity.getTaxonomyToProductDetailTaxonomyId();
        if (taxonomyId != null) {
            stmt.bindLong(3, taxonomyId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaxonomyToProductDetail entity) {
        // Same steps as the DatabaseStatement version, for Android's SQLiteStatement; change both
        // together or the two write paths will store different columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long productId = entity.getTaxonomyToProductDetailProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        Long taxonomyId = entity.getTaxonomyToProductDetailTaxonomyId();
        if (taxonomyId != null) {
            stmt.bindLong(3, taxonomyId);
        }
    }

    @Override
    protected final void attachEntity(TaxonomyToProductDetail entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TaxonomyToProductDetail readEntity(Cursor cursor, int offset) {
        // Each field tests isNull before getLong so that a NULL column comes back as null, not as
        // a numeric value.
        TaxonomyToProductDetail entity = new TaxonomyToProductDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // taxonomyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TaxonomyToProductDetail entity, int offset) {
        // Updates the given entity instead of creating one; a NULL column sets the matching field
        // to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaxonomyToProductDetailProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTaxonomyToProductDetailTaxonomyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TaxonomyToProductDetail entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY it is SQLite's row id, so for a row inserted as 17
        // the entity's id is set to 17 before 17 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TaxonomyToProductDetail entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TaxonomyToProductDetail entity) {
        // Calls getId() directly, so a null entity throws NullPointerException; false means the
        // entity has no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
