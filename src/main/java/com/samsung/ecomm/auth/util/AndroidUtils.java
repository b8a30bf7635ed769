/*
 * Pairs Android runtime permission requests with fixed request codes, a retry flag and the
 * manifest permission string.
 */
package com.samsung.ecomm.auth.util;

import android.Manifest;

public class AndroidUtils {
  /**
   * Enumeration values for system permissions
   */
  public enum SystemPermission {

    //
    // Enumeration values
    //

    GetAccountsRationale(1356, true, Manifest.permission.GET_ACCOUNTS), // 0x54C
    /**
     * Same permission and retry flag as GetAccountsRationale; only the request code differs, 1357
     * against 1356, which keeps the results of the two requests apart.
     */
    GetAccounts(1357, true, Manifest.permission.GET_ACCOUNTS);

    //
    // Constants
    //

    private final int requestCode;
    private final boolean retryRequired;
    private final String permissionString;

    //
    // Constructor
    //

    SystemPermission(
            int requestCode, boolean retryRequired, String permissionString) {
      this.requestCode = requestCode;
      this.retryRequired = retryRequired;
      this.permissionString = permissionString;
    }

  }
}
