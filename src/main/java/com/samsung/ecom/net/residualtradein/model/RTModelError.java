/*
 * Error body whose result key holds only the base RTBaseResult fields.
 */
package com.samsung.ecom.net.residualtradein.model;

public class RTModelError {
    public RTBaseResult result;
}
