/*
 * Persists LineItemFinancePlan objects in the LINE_ITEM_FINANCE_PLAN table with greenDAO's
 * AbstractDao. bindValues writes the five fields into statement slots 1 to 5, and readEntity reads
 * them from five consecutive cursor columns starting at an offset; both use the order defined by
 * Properties and createTable. Attached entities receive this DAO's session, so they can load their
 * FinancePlan and FinancingOptions lists and run delete, refresh and update. A lazily built,
 * thread-local parameterized query returns all plans that belong to one ShoppingCart2.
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
 * DAO for table "LINE_ITEM_FINANCE_PLAN" (greenDAO, generated form).
 */
public class LineItemFinancePlanDao extends AbstractDao<LineItemFinancePlan, Long> {

    public static final String TABLENAME = "LINE_ITEM_FINANCE_PLAN";

    /**
     * Properties of entity LineItemFinancePlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset+n and bind slot n+1. For example, Skuid has ordinal 4,
         * so it is read at offset+4 and bound at slot 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FinancingOptionsId = new Property(1, Long.class, "financingOptionsId", false, "FINANCING_OPTIONS_ID");
        public final static Property LineItemId = new Property(2, String.class, "lineItemId", false, "LINE_ITEM_ID");
        /**
         * The only condition used by the ShoppingCart2 lookup query.
         */
        public final static Property ShoppingCart2Id = new Property(3, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
        public final static Property Skuid = new Property(4, String.class, "skuid", false, "SKUID");
    }

    /**
     * Null when the one-argument constructor is used, which leaves attached entities detached.
     */
    private DaoSession daoSession;

    /**
     * Created once, under this DAO's lock, on the first ShoppingCart2 lookup and reused for every
     * later one.
     */
    private Query<LineItemFinancePlan> shoppingCart2_LineItemFinancePlanQuery;

    public LineItemFinancePlanDao(DaoConfig config) {
        super(config);
    }

    public LineItemFinancePlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY and so aliases SQLite's rowid. The text columns LINE_ITEM_ID
        // and SKUID are bound with bindString and the rest with bindLong.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ITEM_FINANCE_PLAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FINANCING_OPTIONS_ID\" INTEGER," + // 1: financingOptionsId
                "\"LINE_ITEM_ID\" TEXT," + // 2: lineItemId
                "\"SHOPPING_CART2_ID\" INTEGER," + // 3: shoppingCart2Id
                "\"SKUID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ITEM_FINANCE_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineItemFinancePlan entity) {
        // The statement is reused between entities, so bindings are cleared first. A null field
        // then stays unbound and is written as SQL NULL rather than as the previous entity's
        // value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long financingOptionsId_ = entity.getFinancingOptionsId();
        if (financingOptionsId_ != null) {
            stmt.bindLong(2, financingOptionsId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(3, lineItemId_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(4, shoppingCart2Id_);
        }

        String skuid_ = entity.getSkuid();
        if (skuid_ != null) {
            stmt.bindString(5, skuid_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineItemFinancePlan entity) {
        // Same slot layout as the DatabaseStatement overload, for an Android SQLiteStatement;
        // changes must be made to both.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long financingOptionsId_ = entity.getFinancingOptionsId();
        if (financingOptionsId_ != null) {
            stmt.bindLong(2, financingOptionsId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(3, lineItemId_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(4, shoppingCart2Id_);
        }

        String skuid_ = entity.getSkuid();
        if (skuid_ != null) {
            stmt.bindString(5, skuid_);
        }
    }

    @Override
    protected final void attachEntity(LineItemFinancePlan entity) {
        super.attachEntity(entity);
        // Runs after the base attach. From here on, the entity's list getters and its delete,
        // refresh and update use this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LineItemFinancePlan readEntity(Cursor cursor, int offset) {
        // The arguments follow constructor order (id, financingOptionsId, lineItemId,
        // shoppingCart2Id, skuid), which matches the column order.
        LineItemFinancePlan entity = new LineItemFinancePlan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // financingOptionsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lineItemId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // shoppingCart2Id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // skuid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LineItemFinancePlan entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFinancingOptionsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLineItemId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShoppingCart2Id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSkuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(LineItemFinancePlan entity, long rowId) {
        // Example: SQLite assigns rowid 25 to an entity inserted with a null id. The id is set to
        // 25, so later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LineItemFinancePlan entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineItemFinancePlan entity) {
        // Dereferences the entity, so callers must pass a non-null one; only getKey accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "lineItemFinancePlan" to-many relationship of ShoppingCart2. */
    public List<LineItemFinancePlan> _queryShoppingCart2_LineItemFinancePlan(Long shoppingCart2Id) {
        synchronized (this) {
            // Built once under the DAO's lock. eq(null) only reserves parameter 0, which each call
            // fills in.
            if (shoppingCart2_LineItemFinancePlanQuery == null) {
                QueryBuilder<LineItemFinancePlan> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCart2Id.eq(null));
                shoppingCart2_LineItemFinancePlanQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands this thread its own copy, so concurrent callers can set different
        // cart ids. Example: a cart id of 4 lists every plan whose SHOPPING_CART2_ID is 4, or an
        // empty list if there are none.
        Query<LineItemFinancePlan> query = shoppingCart2_LineItemFinancePlanQuery.forCurrentThread();
        query.setParameter(0, shoppingCart2Id);
        return query.list();
    }

}
