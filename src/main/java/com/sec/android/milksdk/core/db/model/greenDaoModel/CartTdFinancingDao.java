/*
 * Maps CartTdFinancing objects to the CART_TD_FINANCING table for greenDAO. It creates and drops
 * the table, binds an entity's three fields into statements, and builds or refills entities from
 * cursor rows. The Properties ordinals 0 to 2 fix the order used both for bind positions (ordinal
 * plus one) and for cursor offsets (offset plus ordinal), so a new column must be added
 * consistently in all of them.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CartTdFinancingDao extends AbstractDao<CartTdFinancing, Long>
{
    public static final String TABLENAME = "CART_TD_FINANCING";

    /**
     * Column descriptors; only Id is marked as the primary key, mapped to the _id column.
     */
    public static class Properties
    {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property CartTdFinancingAccountNumber = new Property(1, String.class, "cartTdFinancingAccountNumber", false, "CART_TD_FINANCING_ACCOUNT_NUMBER");

        public final static Property CartTdFinancingFinanceProgram = new Property(2, String.class, "cartTdFinancingFinanceProgram", false, "CART_TD_FINANCING_FINANCE_PROGRAM");
    }


    public CartTdFinancingDao(DaoConfig config)
    {
        super(config);
    }

    public CartTdFinancingDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        // With ifNotExists true, both the table and the index statements gain IF NOT EXISTS, so
        // running this on an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a row id when an entity is inserted with a
        // null id.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_TD_FINANCING\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CART_TD_FINANCING_ACCOUNT_NUMBER\" TEXT," + // 1: cartTdFinancingAccountNumber
                "\"CART_TD_FINANCING_FINANCE_PROGRAM\" TEXT);"); // 2: cartTdFinancingFinanceProgram
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_TD_FINANCING__id" +
                " ON \"CART_TD_FINANCING\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_TD_FINANCING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartTdFinancing entity)
    {
        // Clearing first resets every parameter to NULL; a null field is skipped below and so
        // binds as NULL instead of keeping an earlier value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            // Parameter indices are 1-based: 1 is _id, 2 the account number, 3 the finance
            // program.
            stmt.bindLong(1, id);
        }

        String cartTdFinancingAccountNumber = entity.getCartTdFinancingAccountNumber();
        if (cartTdFinancingAccountNumber != null)
        {
            stmt.bindString(2, cartTdFinancingAccountNumber);
        }

        String cartTdFinancingFinanceProgram = entity.getCartTdFinancingFinanceProgram();
        if (cartTdFinancingFinanceProgram != null)
        {
            stmt.bindString(3, cartTdFinancingFinanceProgram);
        }
    }

    /**
     * Same binding as the Database overload, for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartTdFinancing entity)
    {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String cartTdFinancingAccountNumber = entity.getCartTdFinancingAccountNumber();
        if (cartTdFinancingAccountNumber != null)
        {
            stmt.bindString(2, cartTdFinancingAccountNumber);
        }

        String cartTdFinancingFinanceProgram = entity.getCartTdFinancingFinanceProgram();
        if (cartTdFinancingFinanceProgram != null)
        {
            stmt.bindString(3, cartTdFinancingFinanceProgram);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // offset is the index of this entity's first column in the cursor row; a NULL _id gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CartTdFinancing readEntity(Cursor cursor, int offset)
    {
        // Each column is checked with isNull first, so NULL columns become null fields instead of
        // a primitive default.
        CartTdFinancing entity = new CartTdFinancing( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cartTdFinancingAccountNumber
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // cartTdFinancingFinanceProgram
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CartTdFinancing entity, int offset)
    {
        // Refills an existing object in place, overwriting all three fields, including setting a
        // field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartTdFinancingAccountNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCartTdFinancingFinanceProgram(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CartTdFinancing entity, long rowId)
    {
        // For example, inserting an entity with a null id that SQLite stores as row 12 sets its id
        // to 12 and returns 12 as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CartTdFinancing entity)
    {
        // A null entity yields a null key instead of throwing.
        if (entity != null)
        {
            return entity.getId();
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartTdFinancing entity)
    {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        // Returning true allows update calls on this table's entities.
        return true;
    }

}
