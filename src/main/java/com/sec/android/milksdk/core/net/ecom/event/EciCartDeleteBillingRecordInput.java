/*
 * Names one billing record on one cart for deletion; both ids are final and fixed in the
 * constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartDeleteBillingRecordInput extends EcbInput {
    final private String mCartId;
    final private String mBillingRecordId;

    /**
     * Either id may be null; nothing here checks them before they are stored.
     */
    public EciCartDeleteBillingRecordInput(String cartId, String billingRecordId) {
        mCartId = cartId;
        mBillingRecordId = billingRecordId;
    }

    public String getBillingRecordId() {
        return mBillingRecordId;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        return "EciCartDeleteBillingRecordInput{" +
                "mCartId='" + mCartId + '\'' +
                "mBillingRecordId='" + mBillingRecordId + '\'' +
                '}';
    }
}
