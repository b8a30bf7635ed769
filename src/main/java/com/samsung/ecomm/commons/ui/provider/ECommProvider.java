/*
 * Serves read-only cursors over product categories and exclusives, choosing the DAO query from the
 * URI pattern. query registers the URI patterns on first use and matches the incoming URI to a
 * code that is the ordinal of a UriType. It then switches on that type to build the cursor and
 * tags each cursor with the request URI so observers of that URI are notified. Insert, update and
 * delete change nothing, and getType returns null.
 */
package com.samsung.ecomm.commons.ui.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;

import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;

import contract.CategoryPaths;
import contract.ContentPaths;
import contract.ExclusivePaths;

/**
 * Returns cursors for category and exclusive product queries.
 */

public class ECommProvider extends ContentProvider {

    /**
     * Shared by all instances; each pattern is registered with its UriType ordinal as the match
     * code, so match results index straight into UriType.values().
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Static, so the patterns are added to the shared matcher once per process rather than once
     * per provider instance.
     */
    private static boolean urisRegistered = false;


    /**
     * Per-instance copy of UriType.values(), filled on first use by getTypes so the array is not
     * rebuilt on every query.
     */
    private UriType[] cachedTypes;

    /**
     * Adds one pattern for each of the five UriType constants under the shared authority; a new
     * UriType constant must also be registered here, or its URIs give NO_MATCH and query throws.
     */
    public synchronized void registerUris() {
        if (urisRegistered) {
            return;
        }

        UriMatcher um = uriMatcher;
        um.addURI(ContentPaths.AUTHORITY, CategoryPaths.CategoryRootPath.PATH, UriType.CATEGORY_ROOT.ordinal());
        um.addURI(ContentPaths.AUTHORITY, CategoryPaths.CategoryChildrenPath.PATH, UriType.CATEGORY_CHILDREN.ordinal());
        um.addURI(ContentPaths.AUTHORITY, CategoryPaths.CategoryChildrenAndStoriesPath.PATH, UriType.CATEGORY_CHILDREN_AND_STORIES.ordinal());
        um.addURI(ContentPaths.AUTHORITY, ExclusivePaths.ExclusivesRootPath.PATH, UriType.EXCLUSIVES_ROOT.ordinal());
        um.addURI(ContentPaths.AUTHORITY, ExclusivePaths.ExclusivesChildrenPath.PATH, UriType.EXCLUSIVES_CHILDREN.ordinal());

        urisRegistered = true;
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // only register and see if the uri matches the class's matcher when this query portion is actually requested
        registerUris();

        // Runs after registerUris so the matcher is populated; an unknown URI throws instead of
        // returning a null cursor.
        int code = uriMatcher.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Invalid content URI: " + uri);
        }


        Cursor cursor = null;

        // Valid because each match code is an ordinal; for example, a URI matching the
        // exclusives-children path returns 4, which indexes EXCLUSIVES_CHILDREN.
        ECommProvider.UriType uriType = getTypes()[code];


        switch (uriType) {
            case CATEGORY_ROOT:
                cursor = HelperProductDAO.getInstance().getRootCategoryProductCursor();
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case CATEGORY_CHILDREN:
                // Without a first selection argument, the key passed to the DAO, no cursor is
                // built and query returns null.
                if (selectionArgs != null && selectionArgs.length > 0) {
                    cursor = HelperProductDAO.getInstance().getProductChildrenRawCursorCategories(selectionArgs[0]);
                    cursor.setNotificationUri(getContext().getContentResolver(), uri);
                }
                break;
            case CATEGORY_CHILDREN_AND_STORIES:
                if (selectionArgs != null && selectionArgs.length > 0) {
                    Cursor productChildrenCursor = HelperProductDAO.getInstance().getProductChildrenRawCursorCategories(selectionArgs[0]);
                    productChildrenCursor.setNotificationUri(getContext().getContentResolver(), uri);

                    // Uses the same key as the children query; the second argument is passed to
                    // the DAO unchanged.
                    Cursor productStoriesCursor = HelperProductDAO.getInstance().getProductStoriesRawCursor(selectionArgs[0], 1);
                    productStoriesCursor.setNotificationUri(getContext().getContentResolver(), uri);
                    // The merged cursor yields all child rows first and then all story rows, and
                    // each part keeps its notification URI.
                    cursor = new MergeCursor(new Cursor[]{productChildrenCursor, productStoriesCursor});
                }
                break;
            case EXCLUSIVES_ROOT:
                cursor = HelperProductDAO.getInstance().getNonCategoryRootCursor();
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case EXCLUSIVES_CHILDREN:
                // Needs two arguments; the second is parsed as an int, so a non-numeric value
                // throws NumberFormatException out of query.
                if (selectionArgs != null && selectionArgs.length > 1) {
                    cursor = HelperProductDAO.getInstance().getProductChildrenRawCursorExclusives(selectionArgs[0], Integer.parseInt(selectionArgs[1]));
                    cursor.setNotificationUri(getContext().getContentResolver(), uri);
                }
                break;
        }

        // Null when the matched type needed selection arguments that were missing or too few.
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * The null check and the assignment happen under the instance lock, so concurrent queries fill
     * the cache at most once.
     */
    private ECommProvider.UriType[] getTypes() {
        synchronized (this) {
            if (cachedTypes == null) {
                cachedTypes = ECommProvider.UriType.values();
            }
        }
        return cachedTypes;
    }

    /**
     * Declaration order sets the ordinals used both as match codes in registerUris and as indexes
     * in query, so the two stay in step when constants are reordered.
     */
    private enum UriType {
        CATEGORY_ROOT,
        CATEGORY_CHILDREN,
        CATEGORY_CHILDREN_AND_STORIES,
        EXCLUSIVES_ROOT,
        EXCLUSIVES_CHILDREN,
    }
}
