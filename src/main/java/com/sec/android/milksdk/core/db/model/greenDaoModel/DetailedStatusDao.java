/*
 * Maps DetailedStatus entities to and from the DETAILED_STATUS table, which holds an id and three
 * nullable foreign keys, each joined to a row of ORDER_STATUS. Static helpers create and drop the
 * table and its indexes. The bind and read methods convert between entity fields and column
 * positions 0 to 3, in the order declared in Properties. The deep-load methods build one SELECT
 * that left-joins ORDER_STATUS three times, then split each cursor row into the entity's own
 * columns followed by three OrderStatus blocks. Deep loading reaches the OrderStatus DAO through
 * the DaoSession, so it needs the two-argument constructor.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "DETAILED_STATUS".
*/
public class DetailedStatusDao extends AbstractDao<DetailedStatus, Long> {

    public static final String TABLENAME = "DETAILED_STATUS";

    /**
     * Properties of entity DetailedStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions: bindValues binds them as parameters 1 to 4 and
         * readEntity reads them as offsets from the cursor start. Reordering one means changing
         * all three places together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PaymentId = new Property(1, Long.class, "paymentId", false, "PAYMENT_ID");
        public final static Property ValidationId = new Property(2, Long.class, "validationId", false, "VALIDATION_ID");
        public final static Property FraudId = new Property(3, Long.class, "fraudId", false, "FRAUD_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; getSelectDeep and loadCurrentDeep
     * dereference it, so deep queries need the session constructor.
     */
    private DaoSession daoSession;


    public DetailedStatusDao(DaoConfig config) {
        super(config);
    }
    
    public DetailedStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the table statement and all four index statements, so with
        // ifNotExists true a repeat call on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, SQLite treats it as the rowid alias and fills it on
        // insert when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"DETAILED_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PAYMENT_ID\" INTEGER," + // 1: paymentId
                "\"VALIDATION_ID\" INTEGER," + // 2: validationId
                "\"FRAUD_ID\" INTEGER);"); // 3: fraudId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_DETAILED_STATUS__id ON \"DETAILED_STATUS\"" +
                " (\"_id\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_DETAILED_STATUS_PAYMENT_ID ON \"DETAILED_STATUS\"" +
                " (\"PAYMENT_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_DETAILED_STATUS_VALIDATION_ID ON \"DETAILED_STATUS\"" +
                " (\"VALIDATION_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_DETAILED_STATUS_FRAUD_ID ON \"DETAILED_STATUS\"" +
                " (\"FRAUD_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETAILED_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DetailedStatus entity) {
        // The statement is reused across entities, so it is cleared first. A null field skips its
        // bind, and the cleared slot is then sent as SQL NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns the next rowid;
            // updateKeyAfterInsert then copies that rowid into the entity.
            stmt.bindLong(1, id);
        }
 
        Long paymentId = entity.getPaymentId();
        if (paymentId != null) {
            stmt.bindLong(2, paymentId);
        }
 
        Long validationId = entity.getValidationId();
        if (validationId != null) {
            stmt.bindLong(3, validationId);
        }
 
        Long fraudId = entity.getFraudId();
        if (fraudId != null) {
            stmt.bindLong(4, fraudId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DetailedStatus entity) {
        // Does the same binding as the DatabaseStatement overload above, but for the platform
        // SQLiteStatement type; the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long paymentId = entity.getPaymentId();
        if (paymentId != null) {
            stmt.bindLong(2, paymentId);
        }
 
        Long validationId = entity.getValidationId();
        if (validationId != null) {
            stmt.bindLong(3, validationId);
        }
 
        Long fraudId = entity.getFraudId();
        if (fraudId != null) {
            stmt.bindLong(4, fraudId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DetailedStatus readEntity(Cursor cursor, int offset) {
        // offset lets the four columns start anywhere in a wider row. In the deep query they sit
        // at positions 0 to 3, ahead of the joined blocks.
        DetailedStatus entity = new DetailedStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // paymentId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // validationId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // fraudId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DetailedStatus entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaymentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setValidationId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFraudId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DetailedStatus entity, long rowId) {
        // rowId is the value SQLite put into the _id alias; writing it back links the entity to
        // its row for later update and delete calls.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DetailedStatus entity) {
        // A null entity gives null here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DetailedStatus entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Caches the SELECT ... FROM ... JOIN prefix shared by loadDeep and queryDeep. It is built on
     * first use.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // The column order must match the slicing in loadCurrentDeep: the DetailedStatus
            // columns come first, then the OrderStatus columns for payment (T0), validation (T1)
            // and fraud (T2).
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getOrderStatusDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getOrderStatusDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getOrderStatusDao().getAllColumns());
            builder.append(" FROM DETAILED_STATUS T");
            // With a LEFT JOIN, a DETAILED_STATUS row is still returned when a foreign key is null
            // or matches nothing; that block's joined columns come back as NULL.
            builder.append(" LEFT JOIN ORDER_STATUS T0 ON T.\"PAYMENT_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN ORDER_STATUS T1 ON T.\"VALIDATION_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN ORDER_STATUS T2 ON T.\"FRAUD_ID\"=T2.\"_id\"");
            // The trailing space lets callers append WHERE or another clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected DetailedStatus loadCurrentDeep(Cursor cursor, boolean lock) {
        // The entity's own columns start at 0. Example: with 4 own columns and an OrderStatus
        // width of n, payment is read from 4, validation from 4 + n and fraud from 4 + 2n.
        DetailedStatus entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        OrderStatus payment = loadCurrentOther(daoSession.getOrderStatusDao(), cursor, offset);
        entity.setPayment(payment);
        // Steps past the payment block using the shared OrderStatus column count; this must happen
        // before the next block is read.
        offset += daoSession.getOrderStatusDao().getAllColumns().length;

        OrderStatus validation = loadCurrentOther(daoSession.getOrderStatusDao(), cursor, offset);
        entity.setValidation(validation);
        offset += daoSession.getOrderStatusDao().getAllColumns().length;

        OrderStatus fraud = loadCurrentOther(daoSession.getOrderStatusDao(), cursor, offset);
        entity.setFraud(fraud);

        return entity;    
    }

    public DetailedStatus loadDeep(Long key) {
        // Loading by key needs a single-column primary key, because only one argument is bound.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string for the single placeholder that appendColumnsEqValue
        // writes after the WHERE.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load runs outside the batch identity-scope lock
            // that loadAllDeepFromCursor takes.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new DetailedStatus objects. */
    public List<DetailedStatus> loadAllDeepFromCursor(Cursor cursor) {
        // count presizes the list and, below, the identity scope, so neither grows while rows are
        // read.
        int count = cursor.getCount();
        List<DetailedStatus> list = new ArrayList<DetailedStatus>(count);
        
        // An empty cursor skips locking and returns an empty list.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch, which is why loadCurrentDeep gets
                // lock false. The finally block releases it even if a row fails to load.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Takes ownership of the cursor and closes it whether loading returns normally or throws.
     */
    protected List<DetailedStatus> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DetailedStatus> queryDeep(String where, String... selectionArg) {
        // where is appended right after the join prefix, so it must start with its own keyword,
        // such as WHERE or ORDER BY. It can refer to columns through the aliases T, T0, T1 and T2.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
