package broadcast;

/**
 * The actions of the app's local broadcasts.
 */
public interface BroadcastActions {
    String ACTION_RECENTLY_VIEWED_UPDATED = "com.samsung.ecomm.action.RECENTLY_VIEWED_UPDATED";
    String ACTION_SEARCH_HISTORY_UPDATED = "com.samsung.ecomm.action.SEARCH_HISTORY_UPDATED";
    String ACTION_SHIPPING_ADDRESS_UPDATED = "com.samsung.ecomm.action.SHIPPING_ADDRESS_UPDATED";
    String ACTION_WISHLIST_UPDATED = "com.samsung.ecomm.action.WISHLIST_UPDATED";
    /** the stored data was cleared (an app mode switch) */
    String ACTION_DATA_CLEARED = "com.samsung.ecomm.action.DATA_CLEARED";
    /** the user signed in (by the app's own sign-in, or another's) */
    String BROADCAST_LOGIN_SELF_SUCCESS = "com.samsung.ecomm.action.LOGIN_SELF_SUCCESS";
    String BROADCAST_LOGIN_SUCCESS = "com.samsung.ecomm.action.LOGIN_SUCCESS";
}
