package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the table CART_USER_ALERT
 */
public class CartUserAlertDao extends AbstractDao<CartUserAlert, Long>
{
    public static final String TABLENAME = "CART_USER_ALERT";

    /**
     * Column properties of the CART_USER_ALERT table
     */
    public static class Properties
    {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        /**
         * Foreign key column that links an alert to its shopping cart.
         */
        public final static Property ShoppingCart2Id = new Property(1, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
    }


    /**
     * Kept so that attachEntity can pass it to each entity. It is null when the single-argument
     * constructor is used.
     */
    private DaoSession daoSession;


    /**
     * Constructor for cartUserAlertDao
     * @param config
     */
    public CartUserAlertDao(DaoConfig config)
    {
        // Leaves daoSession null, so attachEntity attaches entities with a null session.
        super(config);
    }

    /**
     * Constructor for cartUserAlertDao
     * @param config
     * @param daoSession
     */
    public CartUserAlertDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     * @param db
     * @param ifNotExists
     */
    public static void createTable(Database db, boolean ifNotExists)
    {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CART_USER_ALERT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHOPPING_CART2_ID\" INTEGER);"); // 1: shoppingCart2Id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_USER_ALERT__id" +
                " ON \"CART_USER_ALERT\"" +
                " (\"_id\" ASC);");
        // The second index lets queries filter alerts by SHOPPING_CART2_ID without scanning the
        // table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_USER_ALERT_SHOPPING_CART2_ID" +
                " ON \"CART_USER_ALERT\"" +
                " (\"SHOPPING_CART2_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     * @param db
     * @param ifExists
     */
    public static void dropTable(Database db, boolean ifExists)
    {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_USER_ALERT\"";
        db.execSQL(sql);
    }

    /**
     * Attaches an entity to the cartUserAlert dao
     * @param entity
     */
    @Override
    protected final void attachEntity(CartUserAlert entity) {
        // The base class attaches the entity first, and the session is then handed to the entity
        // itself.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Binds the values of the CartUserAlert object to the statement
     * @param stmt          database statement
     * @param entity        cartUserAlert entity
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CartUserAlert entity)
    {
        // Statements may be reused. Clearing them keeps a null field as NULL instead of a value
        // left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            // A null id stays unbound, so SQLite assigns the key on insert.
            stmt.bindLong(1, id);
        }

        Long shoppingCart2Id = entity.getShoppingCart2Id();
        if (shoppingCart2Id != null)
        {
            stmt.bindLong(2, shoppingCart2Id);
        }
    }

    /**
     * Binds the values of the CartUserAlert object to the statement
     * @param stmt          sql statement
     * @param entity        CartUserAlert entity
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartUserAlert entity)
    {
        // Must bind the same indices as the DatabaseStatement overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        Long shoppingCart2Id = entity.getShoppingCart2Id();
        if (shoppingCart2Id != null)
        {
            stmt.bindLong(2, shoppingCart2Id);
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // offset is the cursor position of this entity's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CartUserAlert readEntity(Cursor cursor, int offset)
    {
        // The arguments follow the column ordinals, id at offset + 0 and shoppingCart2Id at offset
        // + 1.
        CartUserAlert entity = new CartUserAlert( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // shoppingCart2Id
        );
        return entity;
    }


    /**
     * Reads the cursor's values into the given entity
     * @param cursor         cursor of cartUserAlert entity
     * @param entity         cartUserAlert entity
     * @param offset         attribute offset
     */
    @Override
    public void readEntity(Cursor cursor, CartUserAlert entity, int offset)
    {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShoppingCart2Id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    /**
     * @inheritDoc
     */
    @Override
    protected final Long updateKeyAfterInsert(CartUserAlert entity, long rowId) {
        // Writes the SQLite row id back so that later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritDoc
     */
    @Override
    public Long getKey(CartUserAlert entity)
    {
        if (entity != null)
        {
            return entity.getId();
        }
        else
        {
            return null;
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean hasKey(CartUserAlert entity)
    {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    /**
     * @inheritDoc
     */
    @Override
    protected final boolean isEntityUpdateable()
    {
        // true allows update() to rewrite existing rows.
        return true;
    }

}
