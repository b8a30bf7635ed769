/*
 * Maps ShoppingCartOffer objects to the SHOPPING_CART_OFFER table for greenDAO's AbstractDao. It
 * creates and drops the table, binds fields into statements by position, rebuilds entities from
 * cursor rows and keeps the long key in sync after insert. All of these address the six columns by
 * position, so createTable, the Property ordinals, the bind indexes and the cursor offsets must
 * keep one order. Two lookups list the offers that reference a given ShoppingCart2 or
 * ShoppingCartSubmissionPayload id, each through a query built once and copied per thread.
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
 * DAO for table "SHOPPING_CART_OFFER" (greenDAO, generated form).
 */
public class ShoppingCartOfferDao extends AbstractDao<ShoppingCartOffer, Long> {

    public static final String TABLENAME = "SHOPPING_CART_OFFER";

    /**
     * Properties of entity ShoppingCartOffer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the columns' positions from an entity's first cursor column; bind
         * positions are one higher. Only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LineItemId = new Property(1, String.class, "lineItemId", false, "LINE_ITEM_ID");
        public final static Property OfferId = new Property(2, String.class, "offerId", false, "OFFER_ID");
        public final static Property ShoppingCart2Id = new Property(3, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
        public final static Property ShoppingCartOfferShoppingCartId = new Property(4, Long.class, "shoppingCartOfferShoppingCartId", false, "SHOPPING_CART_OFFER_SHOPPING_CART_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(5, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
    }

    /**
     * Given to each attached entity; it is null when the one-argument constructor was used.
     */
    private DaoSession daoSession;

    /**
     * Built lazily by the two lookup methods and reused for every later call.
     */
    private Query<ShoppingCartOffer> shoppingCart2_ChosenOfferListQuery;
    private Query<ShoppingCartOffer> shoppingCartSubmissionPayload_ChosenOfferListQuery;

    public ShoppingCartOfferDao(DaoConfig config) {
        super(config);
    }

    public ShoppingCartOfferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, making the call harmless on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // As an INTEGER PRIMARY KEY, _id is the SQLite row id and gets a value on insert when left
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART_OFFER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"LINE_ITEM_ID\" TEXT," + // 1: lineItemId
                "\"OFFER_ID\" TEXT," + // 2: offerId
                "\"SHOPPING_CART2_ID\" INTEGER," + // 3: shoppingCart2Id
                "\"SHOPPING_CART_OFFER_SHOPPING_CART_ID\" INTEGER," + // 4: shoppingCartOfferShoppingCartId
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART_OFFER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCartOffer entity) {
        // Clearing stops values bound for a previously written entity from leaking into this one;
        // a parameter left unbound is stored as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Leaving _id unbound for a null id lets SQLite pick the key on insert.
            stmt.bindLong(1, id_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(2, lineItemId_);
        }

        String offerId_ = entity.getOfferId();
        if (offerId_ != null) {
            stmt.bindString(3, offerId_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(4, shoppingCart2Id_);
        }

        Long shoppingCartOfferShoppingCartId_ = entity.getShoppingCartOfferShoppingCartId();
        if (shoppingCartOfferShoppingCartId_ != null) {
            stmt.bindLong(5, shoppingCartOfferShoppingCartId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(6, shoppingCartSubmissionPayloadId_);
        }
    }

    /**
     * Mirrors the overload above for a raw Android SQLiteStatement; keep the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCartOffer entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(2, lineItemId_);
        }

        String offerId_ = entity.getOfferId();
        if (offerId_ != null) {
            stmt.bindString(3, offerId_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(4, shoppingCart2Id_);
        }

        Long shoppingCartOfferShoppingCartId_ = entity.getShoppingCartOfferShoppingCartId();
        if (shoppingCartOfferShoppingCartId_ != null) {
            stmt.bindLong(5, shoppingCartOfferShoppingCartId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(6, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(ShoppingCartOffer entity) {
        // After the base hook, the session is handed over so the entity's delete, refresh and
        // update can reach their DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the entity's first column, so the key is read at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShoppingCartOffer readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal. If a joined row puts this entity's
        // columns at offset 4, for example, offerId is read from column 6 and
        // shoppingCartSubmissionPayloadId from column 9. NULL columns become Java nulls.
        ShoppingCartOffer entity = new ShoppingCartOffer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lineItemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // offerId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // shoppingCart2Id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // shoppingCartOfferShoppingCartId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // shoppingCartSubmissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingCartOffer entity, int offset) {
        // Replaces all six fields of the given instance, nulls included, so no earlier value
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLineItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOfferId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShoppingCart2Id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShoppingCartOfferShoppingCartId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShoppingCartOffer entity, long rowId) {
        // Writes the new row id into the entity, so an insert that gets row id 42 leaves getId()
        // returning 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShoppingCartOffer entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingCartOffer entity) {
        // Expects a non-null entity; a null id means the object has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "chosenOfferList" to-many relationship of ShoppingCart2. */
    public List<ShoppingCartOffer> _queryShoppingCart2_ChosenOfferList(Long shoppingCart2Id) {
        // The lock makes sure only one query is built. Its eq(null) reserves parameter 0, which
        // each call fills with the parent id.
        synchronized (this) {
            if (shoppingCart2_ChosenOfferListQuery == null) {
                QueryBuilder<ShoppingCartOffer> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCart2Id.eq(null));
                shoppingCart2_ChosenOfferListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps parameter setting on this thread apart from other threads. The
        // list holds every offer whose SHOPPING_CART2_ID equals the given id.
        Query<ShoppingCartOffer> query = shoppingCart2_ChosenOfferListQuery.forCurrentThread();
        query.setParameter(0, shoppingCart2Id);
        return query.list();
    }

    /** Internal query to resolve the "chosenOfferList" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<ShoppingCartOffer> _queryShoppingCartSubmissionPayload_ChosenOfferList(Long shoppingCartSubmissionPayloadId) {
        // Built once under the DAO lock like the query above, but filtering on
        // SHOPPING_CART_SUBMISSION_PAYLOAD_ID.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_ChosenOfferListQuery == null) {
                QueryBuilder<ShoppingCartOffer> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_ChosenOfferListQuery = queryBuilder.build();
            }
        }
        // Binds the payload id into this thread's copy and returns every offer row referencing it.
        Query<ShoppingCartOffer> query = shoppingCartSubmissionPayload_ChosenOfferListQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

}
