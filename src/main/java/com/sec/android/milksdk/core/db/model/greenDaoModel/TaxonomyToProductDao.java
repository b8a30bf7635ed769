/*
 * Maps TaxonomyToProduct entities to rows of TAXONOMY_TO_PRODUCT for greenDAO, a table of an id
 * key plus a product id and a taxonomy id, all nullable Longs. createTable builds the table and
 * its indexes, the bindValues overloads write an entity into a statement, and readKey and the
 * readEntity overloads read one back from a cursor. All of them share one column order: property
 * ordinal n is cursor column offset + n and statement parameter n + 1.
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
 * DAO for table "TAXONOMY_TO_PRODUCT".
 */
public class TaxonomyToProductDao extends AbstractDao<TaxonomyToProduct, Long> {

    public static final String TABLENAME = "TAXONOMY_TO_PRODUCT";

    /**
     * Properties of entity TaxonomyToProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity property name, primary-key flag and column
         * name; ordinals 0 to 2 set the order that createTable, bindValues and readEntity rely on.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property productIdProperty = new Property(1, Long.class, "taxonomyToProductProductId", false, "TAXONOMY_TO_PRODUCT_PRODUCT_ID");
        public final static Property taxonomyIdProperty = new Property(2, Long.class, "taxonomyToProductTaxonomyId", false, "TAXONOMY_TO_PRODUCT_TAXONOMY_ID");
    };

    /**
     * Kept so attachEntity can give each attached entity this session.
     */
    private DaoSession daoSession;

    public TaxonomyToProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and all three indexes, so with ifNotExists false each
        // statement fails if its object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAXONOMY_TO_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAXONOMY_TO_PRODUCT_PRODUCT_ID\" INTEGER," + // 1: productId
                "\"TAXONOMY_TO_PRODUCT_TAXONOMY_ID\" INTEGER);"); // 2: taxonomyId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_TAXONOMY_TO_PRODUCT__id" +
                " ON TAXONOMY_TO_PRODUCT" +
                " (\"_id\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_TAXONOMY_TO_PRODUCT_TAXONOMY_TO_PRODUCT_PRODUCT_ID" +
                " ON TAXONOMY_TO_PRODUCT" +
                " (\"TAXONOMY_TO_PRODUCT_PRODUCT_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_TAXONOMY_TO_PRODUCT_TAXONOMY_TO_PRODUCT_TAXONOMY_ID" +
                " ON TAXONOMY_TO_PRODUCT" +
                " (\"TAXONOMY_TO_PRODUCT_TAXONOMY_ID\" ASC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaxonomyToProduct entity) {
        // clearBindings resets every parameter to NULL, so a field skipped below for being null is
        // written as NULL, not as a value left from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are one-based, so ordinal 0 binds to 1; leaving id unbound lets SQLite
            // pick the key on insert.
            stmt.bindLong(1, id);
        }
 
        Long productId = entity.getTaxonomyToProductProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        Long taxonomyId = entity.getTaxonomyToProductTaxonomyId();
        if (taxonomyId != null) {
            stmt.bindLong(3, taxonomyId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaxonomyToProduct entity) {
        // Mirrors the DatabaseStatement overload for a plain SQLiteStatement; the two must stay in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long productId = entity.getTaxonomyToProductProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        Long taxonomyId = entity.getTaxonomyToProductTaxonomyId();
        if (taxonomyId != null) {
            stmt.bindLong(3, taxonomyId);
        }
    }

    @Override
    protected final void attachEntity(TaxonomyToProduct entity) {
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
    public TaxonomyToProduct readEntity(Cursor cursor, int offset) {
        // Checking isNull first keeps an SQL NULL as a null Long instead of reading it as a
        // number.
        TaxonomyToProduct entity = new TaxonomyToProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // taxonomyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TaxonomyToProduct entity, int offset) {
        // Overwrites all three fields of an existing entity in place, setting them to null for
        // NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaxonomyToProductProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTaxonomyToProductTaxonomyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TaxonomyToProduct entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the row id is the key: if SQLite numbers the new row 42,
        // the entity's id becomes 42 and 42 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TaxonomyToProduct entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TaxonomyToProduct entity) {
        // A null entity throws NullPointerException here, while getKey returns null; an entity
        // with no id yet gives false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
