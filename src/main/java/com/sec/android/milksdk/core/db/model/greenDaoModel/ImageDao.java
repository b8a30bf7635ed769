/*
 * Maps Image objects to the IMAGE table and back for greenDAO's AbstractDao, keyed by the Long id
 * in the _id column. Writes go through bindValues, which puts fields into insert or update
 * statements by position; reads go through readKey and readEntity, which pull columns from a
 * cursor starting at a given offset. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity, and attachEntity hands the session to each managed entity so its own delete,
 * refresh and update calls work. Property ordinals, CREATE TABLE column order, bind indexes and
 * cursor offsets must all stay in step.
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
 * DAO for table "IMAGE" (greenDAO, generated form).
 */
public class ImageDao extends AbstractDao<Image, Long> {

    public static final String TABLENAME = "IMAGE";

    /**
     * Properties of entity Image.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset+n and bind index n+1; for example ImageUrl is ordinal
         * 3, read at offset+3 and bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImageName = new Property(1, String.class, "imageName", false, "IMAGE_NAME");
        public final static Property ImageType = new Property(2, String.class, "imageType", false, "IMAGE_TYPE");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * so attached entities get no session and their active methods throw.
     */
    private DaoSession daoSession;


    public ImageDao(DaoConfig config) {
        super(config);
    }

    public ImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"IMAGE_NAME\" TEXT," + // 1: imageName
                "\"IMAGE_TYPE\" TEXT," + // 2: imageType
                "\"IMAGE_URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Image entity) {
        // Clearing first leaves every null field unbound, so it goes in as NULL rather than
        // keeping a value bound by an earlier call on the same statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String imageName_ = entity.getImageName();
        if (imageName_ != null) {
            stmt.bindString(2, imageName_);
        }

        String imageType_ = entity.getImageType();
        if (imageType_ != null) {
            stmt.bindString(3, imageType_);
        }

        String imageUrl_ = entity.getImageUrl();
        if (imageUrl_ != null) {
            stmt.bindString(4, imageUrl_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Image entity) {
        // Same bindings as the DatabaseStatement overload; a column change has to be made in both.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String imageName_ = entity.getImageName();
        if (imageName_ != null) {
            stmt.bindString(2, imageName_);
        }

        String imageType_ = entity.getImageType();
        if (imageType_ != null) {
            stmt.bindString(3, imageType_);
        }

        String imageUrl_ = entity.getImageUrl();
        if (imageUrl_ != null) {
            stmt.bindString(4, imageUrl_);
        }
    }

    @Override
    protected final void attachEntity(Image entity) {
        super.attachEntity(entity);
        // Without this the entity's myDao stays null and its delete, refresh and update throw
        // DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Image readEntity(Cursor cursor, int offset) {
        Image entity = new Image( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // imageUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Image entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Image entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and the new row id is the
        // entity's key; an entity inserted with a null id gets, say, 5 here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Image entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Image entity) {
        // Unlike getKey, this reads entity without a null check, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
