/*
 * Declares a public type that holds no fields and defines no methods.
 */
package co.ixleza.sdk;

public class CustomOrder {
}
