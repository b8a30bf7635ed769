/*
 * Two value kinds, integer and string, each carrying no data.
 */
package co.ixleza.sdk;

public enum ValueType {
    INT,
    STRING
}
