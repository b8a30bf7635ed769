/*
 * An empty marker interface: it declares no methods, so implementing it only tags a type.
 */
package co.ixleza.sdk;

public interface EventMarker {
}
