/*
 * Declares an empty public class that holds no fields, constants or methods.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public class AmountConstants {
}
