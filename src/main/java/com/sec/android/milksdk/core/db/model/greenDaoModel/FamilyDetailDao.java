/*
 * Maps FamilyDetail objects to and from the FAMILY_DETAIL SQLite table for greenDAO's AbstractDao,
 * keyed by the Long id stored in the _id column. Column order must agree everywhere: the Property
 * ordinal, the CREATE TABLE order, the statement bind index (ordinal plus one) and the cursor
 * position (offset plus ordinal). AbstractDao drives the calls: bindValues before a write,
 * updateKeyAfterInsert after an insert, readEntity when loading, and attachEntity to give each
 * entity its session.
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
 * DAO for table "FAMILY_DETAIL" (greenDAO, generated form).
 */
public class FamilyDetailDao extends AbstractDao<FamilyDetail, Long> {

    public static final String TABLENAME = "FAMILY_DETAIL";

    /**
     * Properties of entity FamilyDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; its column is named _id rather than ID, so raw
         * SQL must use "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FamilyDetailId = new Property(1, String.class, "familyDetailId", false, "FAMILY_DETAIL_ID");
        public final static Property FamilyDetailName = new Property(2, String.class, "familyDetailName", false, "FAMILY_DETAIL_NAME");
        public final static Property FamilyDetailTaxonomyId = new Property(3, String.class, "familyDetailTaxonomyId", false, "FAMILY_DETAIL_TAXONOMY_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands entities a
     * null session.
     */
    private DaoSession daoSession;


    public FamilyDetailDao(DaoConfig config) {
        super(config);
    }

    public FamilyDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "FAMILY_DETAIL"
        // (...), so running it again does not fail once the table exists; declaring _id as INTEGER
        // PRIMARY KEY makes it the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FAMILY_DETAIL_ID\" TEXT," + // 1: familyDetailId
                "\"FAMILY_DETAIL_NAME\" TEXT," + // 2: familyDetailName
                "\"FAMILY_DETAIL_TAXONOMY_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyDetail entity) {
        // Clearing first matters because a statement is reused: any field that is null below is
        // skipped, and a cleared slot binds as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind slots are 1-based, so ordinal 0 binds at index 1 and FAMILY_DETAIL_TAXONOMY_ID
            // (ordinal 3) at index 4.
            stmt.bindLong(1, id_);
        }

        String familyDetailId_ = entity.getFamilyDetailId();
        if (familyDetailId_ != null) {
            stmt.bindString(2, familyDetailId_);
        }

        String familyDetailName_ = entity.getFamilyDetailName();
        if (familyDetailName_ != null) {
            stmt.bindString(3, familyDetailName_);
        }

        String familyDetailTaxonomyId_ = entity.getFamilyDetailTaxonomyId();
        if (familyDetailTaxonomyId_ != null) {
            stmt.bindString(4, familyDetailTaxonomyId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FamilyDetail entity) {
        // Same binding as the DatabaseStatement overload above, for the plain Android statement
        // type; a column change must be made in both.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String familyDetailId_ = entity.getFamilyDetailId();
        if (familyDetailId_ != null) {
            stmt.bindString(2, familyDetailId_);
        }

        String familyDetailName_ = entity.getFamilyDetailName();
        if (familyDetailName_ != null) {
            stmt.bindString(3, familyDetailName_);
        }

        String familyDetailTaxonomyId_ = entity.getFamilyDetailTaxonomyId();
        if (familyDetailTaxonomyId_ != null) {
            stmt.bindString(4, familyDetailTaxonomyId_);
        }
    }

    @Override
    protected final void attachEntity(FamilyDetail entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so that its relation getter and its delete, refresh
        // and update calls work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FamilyDetail readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal: with offset 0 the id is column 0, while a
        // joined cursor whose FAMILY_DETAIL columns start at column 5 reads the name from column
        // 7. Each SQL NULL becomes a Java null rather than 0 or an empty string.
        FamilyDetail entity = new FamilyDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // familyDetailId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // familyDetailName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // familyDetailTaxonomyId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FamilyDetail entity, int offset) {
        // Overwrites every field of an existing instance in place, including the id, so the
        // caller's object reflects the row under the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFamilyDetailId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFamilyDetailName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFamilyDetailTaxonomyId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(FamilyDetail entity, long rowId) {
        // Since _id is the row id, the value SQLite returns from the insert is the new primary
        // key, and it is stored back on the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FamilyDetail entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FamilyDetail entity) {
        // An entity with a null id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
