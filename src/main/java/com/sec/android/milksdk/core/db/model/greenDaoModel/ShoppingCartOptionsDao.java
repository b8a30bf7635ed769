/*
 * Converts between ShoppingCartOptions objects and rows of a five-column SQLite table. Each
 * Properties entry carries an ordinal. That ordinal is the cursor offset read by readKey and
 * readEntity, and one less than the statement parameter index filled by bindValues. createTable
 * and dropTable manage the table itself. The two bindValues overloads write an entity into a
 * statement, and the readEntity overloads build a new entity from a cursor row or overwrite an
 * existing one. attachEntity passes the DAO's session to an entity so its relation getters and its
 * delete, refresh and update work.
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
 * DAO for table "SHOPPING_CART_OPTIONS" (greenDAO, generated form).
 */
public class ShoppingCartOptionsDao extends AbstractDao<ShoppingCartOptions, Long> {

    public static final String TABLENAME = "SHOPPING_CART_OPTIONS";

    /**
     * Properties of entity ShoppingCartOptions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals here must match the CREATE TABLE column order, the cursor offsets and the bind
         * indexes below. Adding or moving a field means changing all of them together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeliveryRemarks = new Property(1, String.class, "deliveryRemarks", false, "DELIVERY_REMARKS");
        public final static Property IsHaRescheduleAllowed = new Property(2, Boolean.class, "isHaRescheduleAllowed", false, "IS_HA_RESCHEDULE_ALLOWED");
        public final static Property IsTvRescheduleAllowed = new Property(3, Boolean.class, "isTvRescheduleAllowed", false, "IS_TV_RESCHEDULE_ALLOWED");
        public final static Property RequestDeliveryDateId = new Property(4, Long.class, "requestDeliveryDateId", false, "REQUEST_DELIVERY_DATE_ID");
    }

    /**
     * Handed to entities in attachEntity. It stays null with the one-argument constructor, so
     * entities attached by such a DAO act as detached.
     */
    private DaoSession daoSession;


    public ShoppingCartOptionsDao(DaoConfig config) {
        super(config);
    }

    public ShoppingCartOptionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS, so running it against an existing table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes _id SQLite's row id alias, so an insert without an id gets
        // a fresh one. The two flag columns hold 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART_OPTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DELIVERY_REMARKS\" TEXT," + // 1: deliveryRemarks
                "\"IS_HA_RESCHEDULE_ALLOWED\" INTEGER," + // 2: isHaRescheduleAllowed
                "\"IS_TV_RESCHEDULE_ALLOWED\" INTEGER," + // 3: isTvRescheduleAllowed
                "\"REQUEST_DELIVERY_DATE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "SHOPPING_CART_OPTIONS".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART_OPTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCartOptions entity) {
        // Statements can be reused between entities. Clearing first makes a null field bind as SQL
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String deliveryRemarks_ = entity.getDeliveryRemarks();
        if (deliveryRemarks_ != null) {
            stmt.bindString(2, deliveryRemarks_);
        }

        Boolean isHaRescheduleAllowed_ = entity.getIsHaRescheduleAllowed();
        if (isHaRescheduleAllowed_ != null) {
            // true binds 1 and false binds 0. A null Boolean is left unbound, so NULL, false and
            // true all survive a round trip.
            stmt.bindLong(3, isHaRescheduleAllowed_ ? 1L : 0L);
        }

        Boolean isTvRescheduleAllowed_ = entity.getIsTvRescheduleAllowed();
        if (isTvRescheduleAllowed_ != null) {
            stmt.bindLong(4, isTvRescheduleAllowed_ ? 1L : 0L);
        }

        Long requestDeliveryDateId_ = entity.getRequestDeliveryDateId();
        if (requestDeliveryDateId_ != null) {
            stmt.bindLong(5, requestDeliveryDateId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCartOptions entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String deliveryRemarks_ = entity.getDeliveryRemarks();
        if (deliveryRemarks_ != null) {
            stmt.bindString(2, deliveryRemarks_);
        }

        Boolean isHaRescheduleAllowed_ = entity.getIsHaRescheduleAllowed();
        if (isHaRescheduleAllowed_ != null) {
            stmt.bindLong(3, isHaRescheduleAllowed_ ? 1L : 0L);
        }

        Boolean isTvRescheduleAllowed_ = entity.getIsTvRescheduleAllowed();
        if (isTvRescheduleAllowed_ != null) {
            stmt.bindLong(4, isTvRescheduleAllowed_ ? 1L : 0L);
        }

        Long requestDeliveryDateId_ = entity.getRequestDeliveryDateId();
        if (requestDeliveryDateId_ != null) {
            stmt.bindLong(5, requestDeliveryDateId_);
        }
    }

    @Override
    protected final void attachEntity(ShoppingCartOptions entity) {
        super.attachEntity(entity);
        // Without this the entity has no session, and its lazy getters and its delete, refresh and
        // update throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row, counted from offset, so rows joined after other columns
        // read correctly.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShoppingCartOptions readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must equal the column order.
        ShoppingCartOptions entity = new ShoppingCartOptions( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deliveryRemarks
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isHaRescheduleAllowed
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isTvRescheduleAllowed
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // requestDeliveryDateId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingCartOptions entity, int offset) {
        // Overwrites every column field of an existing instance in place. The cached lineItems
        // list is not touched, while a changed requestDeliveryDateId is caught on the next
        // getRequestDeliveryDate.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeliveryRemarks(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsHaRescheduleAllowed(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setIsTvRescheduleAllowed(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setRequestDeliveryDateId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShoppingCartOptions entity, long rowId) {
        // Copies the database row id back, e.g. an entity inserted with a null id that SQLite
        // gives row 7 now reports getId() == 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShoppingCartOptions entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingCartOptions entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows of this table can be changed after insert, so update() on the entity is allowed.
        return true;
    }

}
