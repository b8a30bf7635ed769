/*
 * Maps ShippingOption objects to the SHIPPING_OPTION table for greenDAO's AbstractDao. It creates
 * and drops the table, binds entity fields into statements, rebuilds entities from cursor rows and
 * manages the long primary key. Every step addresses columns by position, so the column order in
 * createTable, the Property ordinals, the bind indexes and the cursor offsets must all stay
 * aligned. Two lookups return the options pointing at a given ShoppingCart2 or
 * ShoppingCartSubmissionPayload id, each through a query built once and then copied per thread.
 * Entities passed through attachEntity receive the session, which enables their own DAO methods.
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
 * DAO for table "SHIPPING_OPTION" (greenDAO, generated form).
 */
public class ShippingOptionDao extends AbstractDao<ShippingOption, Long> {

    public static final String TABLENAME = "SHIPPING_OPTION";

    /**
     * Properties of entity ShippingOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 give each column's position within an entity's cursor columns; statement
         * bind positions are these ordinals plus one. Only Id is flagged as the primary key, and
         * it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CarrierCode = new Property(1, String.class, "carrierCode", false, "CARRIER_CODE");
        public final static Property CostId = new Property(2, Long.class, "costId", false, "COST_ID");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property ShippingId = new Property(5, String.class, "shippingId", false, "SHIPPING_ID");
        public final static Property ShippingOptionShoppingCartId = new Property(6, Long.class, "shippingOptionShoppingCartId", false, "SHIPPING_OPTION_SHOPPING_CART_ID");
        public final static Property ShoppingCart2Id = new Property(7, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(8, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
    }

    /**
     * Passed to each attached entity. It stays null when the one-argument constructor is used, so
     * entities attached through such a DAO get no session.
     */
    private DaoSession daoSession;

    /**
     * Queries for the two to-many lookups. Each is built on first use under the DAO lock and then
     * reused.
     */
    private Query<ShippingOption> shoppingCart2_ShippingOptionsQuery;
    private Query<ShippingOption> shoppingCartSubmissionPayload_ShippingOptionsQuery;

    public ShippingOptionDao(DaoConfig config) {
        super(config);
    }

    public ShippingOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns a value
        // when the insert leaves it null.
        db.execSQL("CREATE TABLE " + constraint + "\"SHIPPING_OPTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CARRIER_CODE\" TEXT," + // 1: carrierCode
                "\"COST_ID\" INTEGER," + // 2: costId
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"NAME\" TEXT," + // 4: name
                "\"SHIPPING_ID\" TEXT," + // 5: shippingId
                "\"SHIPPING_OPTION_SHOPPING_CART_ID\" INTEGER," + // 6: shippingOptionShoppingCartId
                "\"SHOPPING_CART2_ID\" INTEGER," + // 7: shoppingCart2Id
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHIPPING_OPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShippingOption entity) {
        // The statement is reused, so it is cleared first. Otherwise a field that is null now
        // would keep the value bound for the previous entity; a cleared parameter is written as
        // NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Index 1 is _id. Leaving it unbound for a null id lets SQLite choose the key on
            // insert.
            stmt.bindLong(1, id_);
        }

        String carrierCode_ = entity.getCarrierCode();
        if (carrierCode_ != null) {
            stmt.bindString(2, carrierCode_);
        }

        Long costId_ = entity.getCostId();
        if (costId_ != null) {
            stmt.bindLong(3, costId_);
        }

        String description_ = entity.getDescription();
        if (description_ != null) {
            stmt.bindString(4, description_);
        }

        String name_ = entity.getName();
        if (name_ != null) {
            stmt.bindString(5, name_);
        }

        String shippingId_ = entity.getShippingId();
        if (shippingId_ != null) {
            stmt.bindString(6, shippingId_);
        }

        Long shippingOptionShoppingCartId_ = entity.getShippingOptionShoppingCartId();
        if (shippingOptionShoppingCartId_ != null) {
            stmt.bindLong(7, shippingOptionShoppingCartId_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(8, shoppingCart2Id_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(9, shoppingCartSubmissionPayloadId_);
        }
    }

    /**
     * Same mapping as the overload above, for a raw Android SQLiteStatement. Both must change
     * together, or the two statement paths will store different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShippingOption entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String carrierCode_ = entity.getCarrierCode();
        if (carrierCode_ != null) {
            stmt.bindString(2, carrierCode_);
        }

        Long costId_ = entity.getCostId();
        if (costId_ != null) {
            stmt.bindLong(3, costId_);
        }

        String description_ = entity.getDescription();
        if (description_ != null) {
            stmt.bindString(4, description_);
        }

        String name_ = entity.getName();
        if (name_ != null) {
            stmt.bindString(5, name_);
        }

        String shippingId_ = entity.getShippingId();
        if (shippingId_ != null) {
            stmt.bindString(6, shippingId_);
        }

        Long shippingOptionShoppingCartId_ = entity.getShippingOptionShoppingCartId();
        if (shippingOptionShoppingCartId_ != null) {
            stmt.bindLong(7, shippingOptionShoppingCartId_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(8, shoppingCart2Id_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(9, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(ShippingOption entity) {
        // Runs the base hook, then passes this DAO's session so the entity gains its own DAO for
        // delete, refresh, update and the cost lookup.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, so offset alone locates it; a NULL _id gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShippingOption readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and each value sits at offset
        // plus its Property ordinal. With offset 0, carrierCode is read from column 1 and
        // shoppingCartSubmissionPayloadId from column 8. The isNull checks keep SQL NULL as a Java
        // null rather than 0.
        ShippingOption entity = new ShippingOption( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // carrierCode
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // costId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shippingId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // shippingOptionShoppingCartId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // shoppingCart2Id
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // shoppingCartSubmissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShippingOption entity, int offset) {
        // Overwrites every field of an existing instance from the row, nulls included. The
        // entity's cached cost is not touched here, but getCost reloads it if costId changed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarrierCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCostId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShippingId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShippingOptionShoppingCartId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setShoppingCart2Id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShippingOption entity, long rowId) {
        // Stores the SQLite row id, which equals _id for an INTEGER PRIMARY KEY table, so the
        // object carries its key after insert. For example, an insert given row id 42 leaves
        // getId() at 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShippingOption entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShippingOption entity) {
        // Expects a non-null entity; a null id marks an object not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "shippingOptions" to-many relationship of ShoppingCart2. */
    public List<ShippingOption> _queryShoppingCart2_ShippingOptions(Long shoppingCart2Id) {
        // Builds the query only once, under the DAO lock, so two first calls cannot both build it.
        // eq(null) only reserves parameter 0, which each call fills with the id.
        synchronized (this) {
            if (shoppingCart2_ShippingOptionsQuery == null) {
                QueryBuilder<ShippingOption> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCart2Id.eq(null));
                shoppingCart2_ShippingOptionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy, so setting the parameter cannot
        // disturb the same query running on another thread. The result holds every row whose
        // SHOPPING_CART2_ID equals the given id.
        Query<ShippingOption> query = shoppingCart2_ShippingOptionsQuery.forCurrentThread();
        query.setParameter(0, shoppingCart2Id);
        return query.list();
    }

    /** Internal query to resolve the "shippingOptions" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<ShippingOption> _queryShoppingCartSubmissionPayload_ShippingOptions(Long shoppingCartSubmissionPayloadId) {
        // Same lazy, lock-guarded build as above, filtering on
        // SHOPPING_CART_SUBMISSION_PAYLOAD_ID.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_ShippingOptionsQuery == null) {
                QueryBuilder<ShippingOption> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_ShippingOptionsQuery = queryBuilder.build();
            }
        }
        // The per-thread copy is bound to the given payload id; the result lists every option row
        // carrying that id.
        Query<ShippingOption> query = shoppingCartSubmissionPayload_ShippingOptionsQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

}
