package com.samsung.ecom.net.ecom.api.model.v4;

/**
 * One reason of a rejected coupon's "rejection_reason" list.
 */
class RejectReason {
}
