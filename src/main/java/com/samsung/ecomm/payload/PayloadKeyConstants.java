/*
 * Declares an empty class with no fields, constants or methods.
 */
package com.samsung.ecomm.payload;

public class PayloadKeyConstants {
}
