/*
 * Builds and versions the database schema for nine entity tables. The static createAllTables and
 * dropAllTables run each DAO's table statement in the same order. OpenHelper calls createAllTables
 * on first open, and DevOpenHelper, on a version change, drops every table and recreates it,
 * losing stored rows. A DaoMaster wraps an open database and registers each DAO class, and
 * newSession hands those registrations to a DaoSession, which is the object callers query through.
 */
package com.samsung.sdkcontentservices.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.samsung.sdkcontentservices.model.db.ProductWarrantyDao;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDBDao;
import com.samsung.sdkcontentservices.model.db.ServiceProviderDao;
import com.samsung.sdkcontentservices.model.db.ServiceRequestDao;
import com.samsung.sdkcontentservices.model.db.ServiceTypeDao;
import com.samsung.sdkcontentservices.model.db.WarrantyDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every helper as the database version. When a device holds a database with a lower
     * stored version, the helper's onUpgrade runs, so raising this from 2 to 3 wipes all tables
     * for users of DevOpenHelper.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity table must be added here, in dropAllTables and in the constructor's
        // registrations. Otherwise it is missing from the database, left behind on upgrade, or has
        // no session DAO.
        NetworkDeviceDao.createTable(db, ifNotExists);
        SamsungAuthDao.createTable(db, ifNotExists);
        UserProfileDao.createTable(db, ifNotExists);
        ProductWarrantyDao.createTable(db, ifNotExists);
        RegisteredDeviceDBDao.createTable(db, ifNotExists);
        ServiceProviderDao.createTable(db, ifNotExists);
        ServiceRequestDao.createTable(db, ifNotExists);
        ServiceTypeDao.createTable(db, ifNotExists);
        WarrantyDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        NetworkDeviceDao.dropTable(db, ifExists);
        SamsungAuthDao.dropTable(db, ifExists);
        UserProfileDao.dropTable(db, ifExists);
        ProductWarrantyDao.dropTable(db, ifExists);
        RegisteredDeviceDBDao.dropTable(db, ifExists);
        ServiceProviderDao.dropTable(db, ifExists);
        ServiceRequestDao.dropTable(db, ifExists);
        ServiceTypeDao.dropTable(db, ifExists);
        WarrantyDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all tables on upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     * @return a newly created {@link DaoSession} instance.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, which is when onCreate or onUpgrade runs, so
        // the tables exist before the session is returned.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(NetworkDeviceDao.class);
        registerDaoClass(SamsungAuthDao.class);
        registerDaoClass(UserProfileDao.class);
        registerDaoClass(ProductWarrantyDao.class);
        registerDaoClass(RegisteredDeviceDBDao.class);
        registerDaoClass(ServiceProviderDao.class);
        registerDaoClass(ServiceRequestDao.class);
        registerDaoClass(ServiceTypeDao.class);
        registerDaoClass(WarrantyDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope keeps one cached object per row key for the session's lifetime, so two
        // loads of the same key return the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means CREATE TABLE without IF NOT EXISTS. That is fine here because
            // onCreate runs only for a database that did not exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so that a table missing from the old schema does not abort the
            // upgrade, then recreates every table at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
