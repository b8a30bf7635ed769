/*
 * Four lifecycle states the SDK can be in, from closed through the initialization outcomes.
 */
package co.ixleza.sdk;

public enum SdkState{
    CLOSED,
    INITIALIZING,
    INITIALIZED,
    FAILED_INITIALIZATION;
}
