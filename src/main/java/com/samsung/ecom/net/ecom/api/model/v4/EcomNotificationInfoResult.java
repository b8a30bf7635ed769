/*
 * Result type for notification info, carrying the full EcomOrderContainerV4 state with no added
 * fields.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

public class EcomNotificationInfoResult extends EcomOrderContainerV4 {

}
