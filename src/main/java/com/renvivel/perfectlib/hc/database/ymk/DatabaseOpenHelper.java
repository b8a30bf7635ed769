/*
 * Opens SQLite databases through SQLiteOpenHelper, adding one recovery retry, open-status logging
 * and ordered schema upgrades. Union is the shared entry point. It opens with a null name, which
 * SQLiteOpenHelper treats as an in-memory database. Its onOpen calls constructData, which first
 * opens the built-in and live helpers so each file exists and is current, then attaches both files
 * and builds one temporary view per table that joins their rows. In every helper, a failed
 * getReadableDatabase or getWritableDatabase closes the connection, runs recoverFromFailure and
 * tries once more. The built-in and live helpers recover by deleting the file, and the built-in
 * one also re-imports it from the app assets.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.android.Apk;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.debug.DebugLog;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.QuickLaunchPreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * The helper class to help to create SQLite databases.
 *
 */
@Instrumented
public abstract class DatabaseOpenHelper extends SQLiteOpenHelper
{
    private static final String TAG = "database.ymk.DatabaseOpenHelper";

    /**
     * Version format: major << 16 | minor & 0xffff
     */
    private static final int SCHEMA_VERSION = encodeVersion(1, 33);

    /** True if Open retried. */
    private boolean retried;

    /** True if this Open is just created. */
    boolean newlyCreated;

    //start: status info for tracking
    private boolean createSucceeded = true;
    /**
     * Set true only after constructData finishes in onOpen. createSucceeded starts true and
     * becomes false only while onCreate runs or after it throws, so a file that was never created
     * still reports true.
     */
    private boolean openSucceeded;
    //end: status info for tracking

    /** database status logs, delimiter: === */
    private volatile String statusLog;

    /**
     * Flag to indicate this database is pending to recreate a fresh new one.
     */
    /*package*/ boolean pendingRecreate = false;

    /**
     * SCHEMA_VERSION is what SQLiteOpenHelper compares with the file's stored version to choose
     * between onCreate, onUpgrade and onDowngrade. encodeVersion(1, 33) gives 65536 | 33 = 65569.
     * No cursor factory is passed.
     */
    private DatabaseOpenHelper(final Context context, final String databaseName,
            final DatabaseErrorHandler handler)
    {
        super(context, databaseName, null, SCHEMA_VERSION, handler);
        Log.i(TAG, "TEST_UPGRADE_FAILED = false");
    }

    /**
     * Used to construct sub classes.
     */
    /*package*/ DatabaseOpenHelper(final Context context, final String databaseName,
            final DatabaseErrorHandler handler,
            final byte ignored)
    {
        // The byte argument's value is never read; it only gives this constructor a distinct
        // signature.
        this(context, databaseName, handler);
    }

    /* package */ static int encodeVersion(int major, int minor)
    {
        // Major goes in the high 16 bits and minor is masked to the low 16. For example, (1, 33)
        // gives 65569. A minor of 65536 would wrap to 0.
        return (major << 16) | (minor & 0x0000FFFF);
    }

    /**
     * Delete the database file together with its journal, shm, wal and master journal files.
     *
     * @return true if any of the files was deleted.
     */
    static boolean deleteDatabaseFiles(final File file)
    {
        // Rejects null up front rather than failing later inside the path concatenation.
        if (file == null) {
            throw new IllegalArgumentException("file must not be null");
        }

        // The non-short-circuit |= makes every delete run even after one has succeeded. The result
        // is true if at least one file went away.
        boolean deleted = file.delete();
        deleted |= new File(file.getPath() + "-journal").delete();
        deleted |= new File(file.getPath() + "-shm").delete();
        deleted |= new File(file.getPath() + "-wal").delete();

        // Master journal names carry a suffix after "-mj", so they are found by listing the
        // directory instead of by a fixed name. listFiles returns null on an I/O error or for a
        // non-directory, which the null check covers.
        final File parentFile = file.getParentFile();
        if (parentFile != null) {
            final String prefix = file.getName() + "-mj";
            final File[] masterJournals = parentFile.listFiles(new MasterJournalFilter(prefix));
            if (masterJournals != null) {
                for (final File masterJournal : masterJournals) {
                    deleted |= masterJournal.delete();
                }
            }
        }
        return deleted;
    }

    /**
     * add database open/create status information.
     *
     * It contains:
     *  1. how many accesses happened.
     *  2. is it new created.
     *  3. whether create and open succeeded.
     */
    /*package*/ void addDbStatus()
    {
        // Opening first makes the create and open hooks run, so the flags below describe this
        // open. An exception from the open propagates, because the try covers only the logging.
        this.getWritableDatabase();
        try {
            final String existingLogs = statusLog;
            // statusLog holds JSON entries joined by "===". The newest entry is the base, so the
            // count keeps accumulating. On first use count becomes "1" and statusLog is that entry
            // alone. The next call parses it, writes "2" and appends "===" plus the new entry, so
            // the log grows by one entry per call.
            final String[] logs = TextUtils.isEmpty(existingLogs) ? new String[0] : existingLogs.split("===");

            final JSONObject status = logs.length > 0 ? new JSONObject(logs[logs.length - 1]) : new JSONObject();

            int count = 0;
            // The count is stored as a string. optString returns "" when the key is missing, and
            // then the count starts at 0.
            if(!TextUtils.isEmpty(status.optString("count"))) {
                count = Integer.parseInt(status.optString("count"));
            }

            count++;
            status.put("count", count + "");
            status.put("isNewCreate", newlyCreated + "");
            status.put("isCreateSuccess", createSucceeded + "");
            status.put("isOpenSuccess", openSucceeded + "");

            statusLog = !TextUtils.isEmpty(existingLogs) ? existingLogs + "===" + status : status.toString();
        } catch (Throwable e) {
            // A parse or JSON error is only logged, and statusLog keeps its previous value.
            Log.e(TAG, "addDBStatus()", e);
        }
    }

    /**
     * Exception to mark that the table upgrade failed for specific reason.
     */
    /*package*/ static final class TableUpgradeException extends SQLiteException
    {
        TableUpgradeException(final Throwable throwable)
        {
            super("Database table upgrade failed!", throwable);
        }
    }

    /**
     * Exception to mark that the data construction failed for specific reason.
     */
    /*package*/ static final class DataConstructException extends SQLiteException
    {
        DataConstructException(final Throwable throwable)
        {
            super("Database data construct failed!", throwable);
        }
    }
    /**
     * IntegrityException, like the two exceptions above, extends SQLiteException. When thrown from
     * onOpen it leaves super.getWritableDatabase or super.getReadableDatabase and reaches the
     * catch-all retry below.
     */
    @SuppressWarnings("JavadocReference")
    /*package*/ static final class IntegrityException extends SQLiteException
    {
        /** @see SQLiteDatabase#isDatabaseIntegrityOk() */
        IntegrityException()
        {
            super("Database isn't integrity!");
        }
    }

    /**
     * Qualify the specified table name.
     *
     * @param db
     *        The database to query table name.
     * @param tableName
     *        The table name require to be qualified.
     * @return If the database is a union database, a dot separated full table name will be return,
     *         otherwise the table name will be returned simply.
     */
    public static String qualifyTableName(final SQLiteDatabase db,
            final String tableName)
    {
        // getAttachedDbs lists name and path pairs, including "main". Only when both BuiltIn and
        // Live are attached, as Union.constructData does, is the name prefixed. For example, "Foo"
        // becomes "'Live'.Foo", which points at the live file rather than the temporary view of
        // the same name. tableName itself is not quoted.
        final List<String> dbNames = new ArrayList<>();
        for(Pair<String, String> db2file : db.getAttachedDbs()) {
            dbNames.add(db2file.first);
        }

        final boolean isUnion = dbNames.contains("BuiltIn") && dbNames.contains("Live");
        if(isUnion) {
            return "'Live'." + tableName;
        }

        return tableName;
    }
    /*package*/ abstract String getLabel();
    /*package*/ abstract void createSchema(SQLiteDatabase db);
    /*package*/ abstract void recoverFromFailure();
    /*package*/ abstract void constructData(SQLiteDatabase db);

    /** @return the file path of this database. */
    protected final File getDatabaseFile()
    {
        return Globals.getInstance().getDatabasePath(getDatabaseName());
    }

    /**
     * Delete the database file.
     */
    private void deleteDatabaseFile()
    {
        final File databaseFile = getDatabaseFile();
        Log.i(TAG, "Delete " + getLabel() + " database file!");
        deleteDatabaseFiles(databaseFile);
    }

    /**
     * call for reset database flag and also delete the corrupted database file.
     */
    public void resetDatabase()
    {
        // newlyCreated is set so the next status entry reports a fresh file. The helper is not
        // closed here; the retry path calls close() before recoverFromFailure.
        pendingRecreate = false;
        newlyCreated = true;
        deleteDatabaseFile();
    }

    /**
     * Log the database status in verbose.
     */
    public void logStatus()
    {
        Log.d(TAG, getLabel() + " Database status: " + statusLog);
        logTableStatus2();
    }

    private void logTableStatus2()
    {
        try {
            // This can open the database and so go through the retry path. It builds text such as
            // "A count(*): 3, B count(*): 0", and any failure is only logged.
            final SQLiteDatabase db = this.getReadableDatabase();
            String tableStatus = "";
            for (final String table : DBUtility.getTableNames(db)) {
                String status = table + " count(*): " + DBUtility.getRecordCount(db, table);
                tableStatus = tableStatus + (TextUtils.isEmpty(tableStatus) ? "" : ", ") + status;
            }
            Log.d(TAG, getLabel() + " Table status: " + tableStatus);
        } catch (Throwable e) {
            Log.e(TAG, "logTableStatus()", e);
        }
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase()
    {
        // requireNonNull turns a null result into an exception so it takes the same recovery path.
        // retried is never reset and is shared with getWritableDatabase. After one recovery, any
        // later failure from either method is rethrown without another attempt.
        try {
            return Objects.requireNonNull(super.getReadableDatabase());
        } catch (final Throwable e) {
            // Closing drops any half-opened connection before recoverFromFailure deletes or
            // replaces the file.
            close();
            if (retried) {
                Log.wtf(TAG, "Database " + getLabel() +
                        " still failed to open or create even have a retry.", e);
                throw e;
            }

            retried = true;
            Log.e(TAG, "getReadableDatabase 1st time error", e);
            recoverFromFailure();
            try {
                return Objects.requireNonNull(super.getReadableDatabase());
            } catch (final Throwable retryError) {
                close();
                Log.e(TAG, "getReadableDatabase 2nd time error", retryError);
                // A second failure is closed, logged and rethrown through Unchecked.of, so the
                // caller receives an unchecked exception.
                throw Unchecked.of(retryError);
            }
        }
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase()
    {
        try {
            // Follows the same first-attempt, recover and single-retry sequence as
            // getReadableDatabase, sharing its retried flag.
            return Objects.requireNonNull(super.getWritableDatabase());
        } catch (final Throwable e) {
            close();
            if (retried) {
                Log.wtf(TAG, "Database " + getLabel() +
                        " still failed to open or create even have a retry.", e);
                throw e;
            }

            retried = true;
            Log.e(TAG, "getWritableDatabase 1st time error", e);
            recoverFromFailure();
            try {
                return Objects.requireNonNull(super.getWritableDatabase());
            } catch (final Throwable retryError) {
                close();
                Log.e(TAG, "getWritableDatabase 2nd time error", retryError);
                throw Unchecked.of(retryError);
            }
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase db)
    {
        // Both flags are set before any work, so a createSchema exception leaves createSucceeded
        // false for the status log.
        newlyCreated = true;
        createSucceeded = false;

        DebugLog.Tracer tracer = DebugLog.execution(TAG, " - DatabaseOpenHelper - onCreate - " + this.getDatabaseName());

        DebugLog.Tracer db_beginTransaction_tracer = DebugLog.execution(TAG, " - DatabaseOpenHelper db.beginTransaction");
        db.beginTransaction();
        db_beginTransaction_tracer.close();

        try {
            Log.i(TAG, "database " + getLabel() + " creating schema");

            DebugLog.Tracer creatSchema_tracer = DebugLog.execution(TAG, " - DatabaseOpenHelper createSchema");
            createSchema(db);
            creatSchema_tracer.close();

            DebugLog.Tracer setTransactionSuccessful_tracer = DebugLog.execution(TAG, " - DatabaseOpenHelper db.setTransactionSuccessful");
            // Marked successful only after createSchema returns. If it throws, endTransaction in
            // the finally block rolls the schema back.
            db.setTransactionSuccessful();
            setTransactionSuccessful_tracer.close();

        } finally {
            Log.i(TAG, "end transaction");

            DebugLog.Tracer endTransaction_tracer = DebugLog.execution(TAG, " - DatabaseOpenHelper db.endTransaction");
            db.endTransaction();
            endTransaction_tracer.close();
        }
        tracer.close();

        createSucceeded = true;
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
    {
        // No migration is attempted; the files are deleted and their data is lost.
        Log.w(TAG, "Downgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        deleteDatabaseFile();
    }

    @Override
    public void onOpen(final SQLiteDatabase db)
    {
        DebugLog.Tracer tracer = DebugLog.execution(TAG, " - DatabaseOpenHelper - onOpen - " + this.getDatabaseName());

        Log.i(TAG, "Open database: " + getLabel());
        DebugLog.Tracer super_onOpen_tracer = DebugLog.execution(TAG, " - onOpen - super.onOpen");
        // The base onOpen runs before constructData, and subclass onOpen overrides run their
        // integrity check after all of this.
        super.onOpen(db);
        super_onOpen_tracer.close();

        try {
            DebugLog.Tracer construct_data_tracer = DebugLog.execution(TAG, " - onOpen - constructData");
            constructData(db);
            construct_data_tracer.close();
            openSucceeded = true;
        } catch (final Throwable e) {
            Log.e(TAG, "", e);
            // Any failure becomes a DataConstructException (a SQLiteException) and so reaches the
            // retry path of the get methods. openSucceeded stays false.
            throw new DataConstructException(e);
        }
        
        tracer.close();
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
    {
        Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion +
            ", which will destroy all old data");
        // All steps share one transaction. An exception skips setTransactionSuccessful, so
        // endTransaction rolls back every step already applied, and the failure is rethrown as
        // TableUpgradeException.
        db.beginTransaction();
        Log.i(TAG, "updating schema begin transaction");
        try {
            final List<UpgradeSteps.UpgradeStep> migrationSteps = new ArrayList<UpgradeSteps.UpgradeStep>();

            migrationSteps.add(new Version13Upgrade(1, 13));
            migrationSteps.add(new Version14Upgrade(1, 14));
            migrationSteps.add(new Version15Upgrade(1, 15));
            migrationSteps.add(new PatternPaletteExtraMigration(1, 16));
            migrationSteps.add(new MigrationToVersion17(1, 17));
            migrationSteps.add(new TextureAndPaletteTablesMigration(1, 18));
            migrationSteps.add(new MigrationToVersion19(1, 19));
            migrationSteps.add(new SkuSetTablesMigration(1, 20));
            migrationSteps.add(new MigrationToVersion21(1, 21));
            migrationSteps.add(new Version22Upgrade(1, 22));
            migrationSteps.add(new Version23Upgrade(1, 23));
            migrationSteps.add(new Version24Upgrade(1, 24));
            migrationSteps.add(new Version25Upgrade(1, 25));
            migrationSteps.add(new Version26Upgrade(1, 26));
            migrationSteps.add(new Version27Upgrade(1, 27));
            migrationSteps.add(new Version28Upgrade(1, 28));
            migrationSteps.add(new Version29Upgrade(1, 29));
            migrationSteps.add(new Version30Upgrade(1, 30));
            migrationSteps.add(new Version31Upgrade(1, 31));
            migrationSteps.add(new Version32Upgrade(1, 32));
            migrationSteps.add(new Version33Upgrade(1, 33));

            // A step runs when oldVersion < its version <= newVersion, in list order, so the list
            // must stay ascending. For example, going from encodeVersion(1, 30) = 65566 to 65569
            // runs the steps whose getVersion() lies in 65567..65569. A new step runs only if
            // SCHEMA_VERSION is raised to at least its version.
            for (final UpgradeSteps.UpgradeStep migrationStep : migrationSteps) {
                final int stepVersion = migrationStep.getVersion();
                if (stepVersion > oldVersion && stepVersion <= newVersion) {
                    migrationStep.upgrade(db);
                }
            }
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            throw new TableUpgradeException(e);
        } finally {
            Log.i(TAG, "updating schema end transaction");
            db.endTransaction();
        }
        Log.i(TAG, "Upgrading done.");
    }

    /**
     * A database helper class which provides data live only.
     */
    @Instrumented
    /* package */ static final class LiveDatabaseHelper extends DatabaseOpenHelper
    {
        /*package*/ LiveDatabaseHelper(final Context context)
        {
            super(context, Union.LIVE_NAME, new PreferencesReset(), (byte) 0);
        }

        @Override
        /*package*/ final String getLabel()
        {
            return "Live";
        }

        @Override
        /*package*/ final void createSchema(final SQLiteDatabase db)
        {
            // Creates each Contract.DatabaseTable with its indexes. Union builds one view per
            // entry of the same enum, so the tables made here are the ones its views read from the
            // live file.
            for (final Contract.DatabaseTable table : Contract.DatabaseTable.values()) {
                SQLiteInstrumentation.execSQL(db, table.createTableCommand);
                for (final String createIndexCommand : table.createIndexCommand) {
                    SQLiteInstrumentation.execSQL(db, createIndexCommand);
                }
            }
        }

        @Override
        /*package*/ final void recoverFromFailure()
        {
            // Deleting the live file makes the retry create an empty schema through onCreate, so
            // rows stored in it are lost.
            resetDatabase();
        }

        @Override
        /*package*/ final void constructData(final SQLiteDatabase db) {}

        @Override
        public final void onOpen(final SQLiteDatabase db)
        {
            super.onOpen(db);

            // The check runs after the base onOpen. A failing check throws into the retry path, so
            // a corrupt live file is deleted and recreated once.
            if (!db.isDatabaseIntegrityOk())
            {
                throw new IntegrityException();
            }
        }
    }

    /**
     * A database helper class which provides the built-in data only.
     */
    /* package */ static final class BuiltInDatabaseHelper extends DatabaseOpenHelper
    {
        /*package*/ BuiltInDatabaseHelper(final Context context)
        {
            super(context, Union.BUILT_IN_NAME, new ContentVersionReset(), (byte) 0);
        }

        /**
         * Replace the built-in database file with the copy bundled in the assets.
         */
        /*package*/ static void importBuiltinDatabaseFile()
        {
            final File databasePath = Globals.getInstance().getDatabasePath(Union.BUILT_IN_NAME);
            // Removing the old file together with its journal and WAL companions keeps leftover
            // journal data from being applied to the fresh copy.
            deleteDatabaseFiles(databasePath);
            databasePath.getParentFile().mkdirs();
            Log.i(TAG, "importBuiltinDatabaseFile Target: " + databasePath.getPath());

            InputStream input = null;
            FileOutputStream output = null;
            try {
                // Copies the bundled asset "makeup/" + BUILT_IN_NAME byte for byte. The content
                // version string is recorded only after the copy returns, and the streams are
                // closed on every path.
                input = Apk.openAsset(Globals.getInstance(), "makeup/" + Union.BUILT_IN_NAME);
                output = new FileOutputStream(databasePath);
                FileUtils.copyFile(input, output);
                QuickLaunchPreferenceHelper.setBuiltInContentVersionString("5.12.0");
            } catch (final Throwable e) {
                // Copy or asset errors are rethrown unchecked, so the caller's open or recovery
                // fails.
                throw Unchecked.of(e);
            } finally {
                IO.closeNoThrow(input, output);
            }
            Log.i(TAG, "copy default database successfully!");
        }

        @Override
        /*package*/ final String getLabel()
        {
            return "BuiltIn";
        }

        /**
         * The tables come from the imported asset file, so nothing is created here.
         */
        @Override
        /*package*/ final void createSchema(final SQLiteDatabase db)
        { }

        @Override
        /*package*/ final void recoverFromFailure()
        {
            // Deleting and then re-importing means the single retry opens a fresh copy of the
            // bundled file.
            resetDatabase();
            importBuiltinDatabaseFile();
        }

        @Override
        /*package*/ final void constructData(final SQLiteDatabase db)
        { }

        @Override
        /*package*/ final void addDbStatus()
        {
            // re-import the built-in db when the file is missing or its content version differs
            if (!getDatabaseFile().exists() || !Objects.equals(QuickLaunchPreferenceHelper.getBuiltInContentVersionString(), "5.12.0")) {
                // Importing before super.addDbStatus matters because that call opens the file.
                // Without a file, SQLiteOpenHelper would create an empty one and run onCreate,
                // whose createSchema does nothing here.
                importBuiltinDatabaseFile();
            }
            super.addDbStatus();
        }

        @Override
        public final void resetDatabase()
        {
            // Clearing the stored content version makes the next addDbStatus re-import the asset,
            // even if something recreates the file in the meantime.
            super.resetDatabase();
            QuickLaunchPreferenceHelper.setBuiltInContentVersionString("");
        }

        @Override
        public final void onOpen(final SQLiteDatabase db)
        {
            super.onOpen(db);

            if (!db.isDatabaseIntegrityOk())
            {
                throw new IntegrityException();
            }
        }

        @Override
        public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
        {
            // getWritableDatabase catches any Throwable, so this exception is handled like any
            // other open failure. The first time, it leads to recoverFromFailure, which deletes
            // and re-imports the asset file before the retry.
            throw new IllegalStateException("Built-in DB is out-of-date" +
                    ", oldVersion: " + oldVersion +
                    ", newVersion: " + newVersion);
        }
    }

    /**
     * Implement this to handle database corruption.
     */
    /*package*/ static abstract class CorruptionHandler implements DatabaseErrorHandler
    {
        /**
         * This method is called if the database corruption detected.
         */
        /*package*/ abstract void handleCorruption();

        /**
         * DefaultDatabaseErrorHandler is the platform's standard corruption handling, which
         * deletes the corrupted database file.
         */
        private final DatabaseErrorHandler defaultHandler = new DefaultDatabaseErrorHandler();

        private CorruptionHandler() {}

        /*package*/ CorruptionHandler(final byte ignored)
        {
            // As with the helper constructors, the byte argument only selects this package-visible
            // constructor.
            this();
        }

        /**
         * The default handler runs before the subclass hook, so handleCorruption sees the state
         * that handling leaves behind.
         */
        @Override
        public final void onCorruption(final SQLiteDatabase db)
        {
            // Let the default handler deal with the corrupted database first
            defaultHandler.onCorruption(db);

            // Then call the handleCorruption().
            handleCorruption();
        }
    }

    /**
     * Combined Live database and built-in database.
     */
    @Instrumented
    public static class Union extends DatabaseOpenHelper
    {
        private static final String BUILT_IN_NAME = "youcammakeup.sqlite";
        private static final String LIVE_NAME = "youcammakeup-live.sqlite";

        public static final Union INSTANCE;
        static {
            // Union is built in the static initializer on first use of the class, so
            // Globals.getInstance() must already hold a Context by then.
            DebugLog.Tracer tracer = DebugLog.execution(TAG, " - construct Union INSTANCE");

            final Context context = Globals.getInstance();
            INSTANCE = new Union(context);
            tracer.close();
        }

        private LiveDatabaseHelper liveHelper;
        private BuiltInDatabaseHelper builtInHelper;

        private Union(final Context context)
        {
            // With a null name Union has no file of its own. Its content is the two attached files
            // and the temporary views built in constructData.
            super(context, null, null, (byte) 0);

            // Neither helper opens its file here; opening happens only when constructData calls
            // addDbStatus.
            builtInHelper = new BuiltInDatabaseHelper(context);
            liveHelper = new LiveDatabaseHelper(context);

            this.pendingRecreate = false;
            this.newlyCreated = true;
        }

        private static String buildSelectQuery(final String dbName, final String tableName)
        {
            // For example, ("Live", "Foo") gives SELECT * FROM 'Live'.'Foo'.
            return "SELECT * FROM '" + dbName + "'.'" + tableName + "'";
        }

        private static void attachDatabase(final SQLiteDatabase db, String dbFile, String dbName)
        {
            final File databaseFile = Globals.getInstance().getDatabasePath(dbFile);
            // The absolute path from getDatabasePath is placed inside single quotes. The alias is
            // the name later used by buildSelectQuery and qualifyTableName.
            final String statement = "ATTACH DATABASE '" + databaseFile + "' AS '" + dbName + "'";

            SQLiteInstrumentation.execSQL(db, statement);
        }

        @Override
        /*package*/ final String getLabel()
        {
            return "Union";
        }

        @Override
        /*package*/ final void createSchema(final SQLiteDatabase db) { }

        /**
         * Nothing to recover, because the in-memory database has no file to delete. The retry
         * simply opens it again.
         */
        @Override
        /*package*/ final void recoverFromFailure() { }

        @Override
        /*package*/ final void constructData(final SQLiteDatabase db)
        {
            // Each addDbStatus opens its helper writable first. That runs create, upgrade,
            // integrity checks, recovery and, for BuiltIn, the asset import, so both files exist
            // at the current schema before they are attached.
            builtInHelper.addDbStatus();
            liveHelper.addDbStatus();

            // attach database
            attachDatabase(db, BUILT_IN_NAME, "BuiltIn");
            attachDatabase(db, LIVE_NAME, "Live");

            // create temporary view
            for (final Contract.DatabaseTable table : Contract.DatabaseTable.values()) {
                final String tableName = table.tableName;
                // Each view lists live rows before built-in rows, and UNION ALL keeps duplicates.
                // Temporary views vanish when this connection closes and are rebuilt on every
                // open. Writes go through qualifyTableName to reach 'Live' directly.
                final String createView = "CREATE TEMP VIEW '" + tableName + "' AS " +
                        buildSelectQuery("Live", tableName) +
                        " UNION ALL " +
                        buildSelectQuery("BuiltIn", tableName);

                SQLiteInstrumentation.execSQL(db,createView);
            }
        }

        @Override
        public synchronized void close()
        {
            // The sub-helpers are closed before Union's own connection. close() is also called
            // from the retry path, so a Union open failure closes all three.
            builtInHelper.close();
            liveHelper.close();

            super.close();
        }

        @Override
        public final void logStatus()
        {
            // Logs built-in, then live, then Union's own status and table counts.
            builtInHelper.logStatus();
            liveHelper.logStatus();
            super.logStatus();
        }

        /**
         * @return the database helper for the live database.
         */
        public DatabaseOpenHelper getLiveDBHelper()
        {
            // This is the helper behind the 'Live' attachment, the file that Union's views list
            // first.
            return liveHelper;
        }
    }
}
