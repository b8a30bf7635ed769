package orderinfo;

/**
 * Where a line item stands, as far as the order data tells.
 */
public enum SyncState {
    PROCESSING,
    SHIPPED,
    DELIVERED,
    CANCELLED,
    RETURNED,
    UNKNOWN
}
