/*
 * Package-private interface with no methods, implemented by HelperValuePropDAO.
 */
package com.sec.android.milksdk.core.db.helpers;

interface IHelperValuePropDAO {

}
