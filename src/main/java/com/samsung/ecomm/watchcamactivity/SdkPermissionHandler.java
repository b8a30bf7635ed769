/*
 * Empty implementation of SdkUtility.PermissionHandler, adding no members.
 */
package com.samsung.ecomm.watchcamactivity;

class SdkPermissionHandler implements SdkUtility.PermissionHandler {
}
