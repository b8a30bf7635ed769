/*
 * Public interface that declares no methods at all.
 */
package com.sec.android.milksdk.core.db.helpers;

public interface IHelperProductToProductDAO {
}
