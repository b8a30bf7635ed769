/*
 * Serves shop product data as a read-only content provider. query matches the URI against four
 * shop paths, maps the match code back to a ShopUriType and returns a cursor from
 * HelperProductDAO, tagged with the request URI for change notification. Category and exclusives
 * each have a root path and a children path; the children paths read the parent id from the first
 * selection argument. Insert, update, delete and getType do nothing and return null or 0.
 */
package com.samsung.ecomm.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;

public class ECommProvider extends ContentProvider {

    /**
     * Each constant's ordinal is its UriMatcher code, so getUriTypes()[code] turns a match back
     * into the constant; both sides use ordinal, so reordering the constants keeps them in step.
     */
    private enum ShopUriType{
        CATEGORY_ROOT,
        CATEGORY_CHILDREN,
        EXCLUSIVES_ROOT,
        EXCLUSIVES_CHILDREN
    }

    /**
     * Built once when the class loads; unmatched URIs yield NO_MATCH.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static{
        uriMatcher.addURI("com.samsung.ecomm.provider", "shop/category/root", ShopUriType.CATEGORY_ROOT.ordinal());
        uriMatcher.addURI("com.samsung.ecomm.provider", "shop/category/children", ShopUriType.CATEGORY_CHILDREN.ordinal());
        uriMatcher.addURI("com.samsung.ecomm.provider", "shop/exclusives/root", ShopUriType.EXCLUSIVES_ROOT.ordinal());
        uriMatcher.addURI("com.samsung.ecomm.provider", "shop/exclusives/children", ShopUriType.EXCLUSIVES_CHILDREN.ordinal());
    }

    private static final String TAG = ECommProvider.class.getSimpleName();

    private ShopUriType[] uriTypes;

    @Override
    public boolean onCreate() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;

        int uriIndex = uriMatcher.match(uri);

        // Unknown URIs are rejected with IllegalArgumentException rather than answered with null.
        if (uriIndex == UriMatcher.NO_MATCH){
            throw new IllegalArgumentException("Invalid content URI: " + uri);
        }

        ShopUriType uriType = getUriTypes()[uriIndex];

        switch (uriType){
            case CATEGORY_ROOT:
                cursor = HelperProductDAO.getInstance().getRootCategoryProductCursor();
               // setNotificationUri makes the cursor see changes that are notified on this same
               // URI.
               cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case CATEGORY_CHILDREN:
                // Without a selection argument no cursor is built and the method returns null.
                if (selectionArgs != null && selectionArgs.length > 0){
                    String parentId = selectionArgs[0];
                    cursor = HelperProductDAO.getInstance().getProductChildrenRawCursorCategories(parentId);
                    cursor.setNotificationUri(getContext().getContentResolver(), uri);
                }
                break;
            case EXCLUSIVES_ROOT:
                cursor = HelperProductDAO.getInstance().getNonCategoryRootCursor();
               cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case EXCLUSIVES_CHILDREN:
                if (selectionArgs != null && selectionArgs.length > 0){
                    String parentId = selectionArgs[0];
                    // Exclusive children are looked up under the given parent together with the
                    // fixed exclusives root id from HelperProductDAO.
                    cursor = HelperProductDAO.getInstance().getProductChildrenRawCursorExclusives(parentId, HelperProductDAO.EXCLUSIVES_ROOT_ID);
                    cursor.setNotificationUri(getContext().getContentResolver(), uri);
                }
                break;
        }

        return cursor;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Lazily caches ShopUriType.values(), which creates a new array on each call; the lock keeps
     * concurrent first queries from racing.
     */
    private ShopUriType[] getUriTypes() {
        synchronized (this) {
            if (null == uriTypes) {
                uriTypes = ShopUriType.values();
            }
        }
        return uriTypes;
    }
}
