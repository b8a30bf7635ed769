/*
 * Two send states, PENDING and SENT, each carrying no data.
 */
package co.ixleza.sdk;

public enum SendStatus {
    PENDING,

    SENT;

    private SendStatus() {
    }
}
