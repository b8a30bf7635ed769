/*
 * Request for a product's reviews. Sort, offset and limit are kept as strings exactly as passed,
 * with no parsing or range check.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonGetReviewForProductRequestEvent extends KryptonRequestEvent {
    public String productId;
    public String sort;
    public String offset;
    public String limit;

    public KryptonGetReviewForProductRequestEvent(String productId, String sort, String offset, String limit) {
        this.productId = productId;
        this.sort = sort;
        this.offset = offset;
        this.limit = limit;
    }
}
