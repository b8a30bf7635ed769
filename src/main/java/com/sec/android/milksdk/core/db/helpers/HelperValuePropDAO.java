/*
 * Holds one eagerly created instance, returned by getInstance; the implemented interface declares
 * no methods.
 */
package com.sec.android.milksdk.core.db.helpers;

public class HelperValuePropDAO implements IHelperValuePropDAO {

    private static HelperValuePropDAO instance = new HelperValuePropDAO();

    public static HelperValuePropDAO getInstance() {
        return instance;
    }
}
