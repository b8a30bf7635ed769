/*
 * Declares no members, so implementing it adds no obligations.
 */
package co.ixleza.sdk;

public interface MarkerThree {
}
