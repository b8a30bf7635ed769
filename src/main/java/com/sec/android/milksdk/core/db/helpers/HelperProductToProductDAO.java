/*
 * Exposes one eagerly created instance through getInstance, while the private constructor blocks
 * any other instance; it adds no methods of its own.
 */
package com.sec.android.milksdk.core.db.helpers;

public class HelperProductToProductDAO extends HelperBase implements IHelperProductToProductDAO {

    private static HelperProductToProductDAO instance = new HelperProductToProductDAO();

    private HelperProductToProductDAO() {
    }

    public static HelperProductToProductDAO getInstance() {
        return instance;
    }

}
