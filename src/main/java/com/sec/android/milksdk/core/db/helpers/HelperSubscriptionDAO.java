/*
 * Mirrors the user's subscriptions from server payloads into the local database. A full sync
 * clears the subscription and subscription-order-id tables and bulk-inserts the converted payloads
 * inside one transaction held with the shared lock. Single updates convert one payload and write
 * it with insertOrReplace. Conversion copies each payload field only when it is non-null, and
 * renewal count falls back to zero.
 */
package com.sec.android.milksdk.core.db.helpers;

import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionPayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Subscription;

import java.util.ArrayList;
import java.util.List;

public class HelperSubscriptionDAO extends HelperBase {

    private static HelperSubscriptionDAO instance = new HelperSubscriptionDAO();

    public static HelperSubscriptionDAO getInstance() {
        return instance;
    }

    /**
     * Deletes all stored subscriptions and adds the given ones.
     * @return false if the list is null or empty, true otherwise
     */
    public boolean addSubscriptions(List<EcomSubscriptionPayload> ecomSubscriptionPayloadList){

        // Returning early on an empty list keeps the existing tables intact rather than wiping
        // them.
        if (ecomSubscriptionPayloadList == null || ecomSubscriptionPayloadList.isEmpty()) {
            return false;
        }

        TransactionHelper txHelper = null;

        try {
            // Deleting both tables and inserting the new rows share this transaction helper, and
            // success is called only after the insert, so an exception leaves the helper closed
            // without reaching success and is not caught here.
            txHelper = new TransactionHelper(lock, DBHelper.getSubscriptionDAO());


            // Delete all subscriptions and subscription orderIds
            DBHelper.getSubscriptionOrderIdsDAO().deleteAll();
            DBHelper.getSubscriptionDAO().deleteAll();

            List<Subscription> subscriptionList = new ArrayList<>();

            // Add all subcriptions to List then pushed to Dao in one bulk operation
            for (EcomSubscriptionPayload eachSubscription : ecomSubscriptionPayloadList) {
                subscriptionList.add(convertToSubscription(eachSubscription));
            }

            // Converted rows are written with insertOrReplace so payloads repeating an id end with
            // the last one stored.
            DBHelper.getSubscriptionDAO().insertOrReplaceInTx(subscriptionList);

            txHelper.success();
        } finally {
            if (txHelper != null) {
                txHelper.close();
            }
        }
        return true;
    }

    /**
     * The function to return all the user subscriptions
     * @return a List of Subscriptions
     */
    public List<Subscription> getSubscriptions(){
        // Returns every stored row in whatever order loadAll gives; no sorting is applied.
        return DBHelper.getSubscriptionDAO().loadAll();
    }

    /**
     * Function to update a user subscription.
     * @param ecomSubscriptionPayload The updated Subscription.
     * @return false if the payload is null, true otherwise.
     */

    public boolean updateSubscription(EcomSubscriptionPayload ecomSubscriptionPayload) {

        if(ecomSubscriptionPayload == null){
            return false;
        }

        // Runs without the lock or TransactionHelper used by addSubscriptions; insertOrReplaceInTx
        // wraps this single row in its own transaction.
        Subscription subscription = convertToSubscription(ecomSubscriptionPayload);

        DBHelper.getSubscriptionDAO().insertOrReplaceInTx(subscription);

        return true;
    }


    /**
     * The id is copied unconditionally, while every other field is set only when the payload value
     * is non-null, leaving the entity's default otherwise.
     */
    private Subscription convertToSubscription(EcomSubscriptionPayload eachSubscription){

        Subscription subscription = new Subscription();

        subscription.setId(eachSubscription.id);

        String dr_line_item_id = eachSubscription.dr_line_item_id;
        if (dr_line_item_id != null) { subscription.setDrLineItemId(dr_line_item_id); }

        String parent_order_id = eachSubscription.parent_order_id;
        if (parent_order_id != null) { subscription.setParentOrderId(parent_order_id); }

        String line_item_id = eachSubscription.line_item_id;
        if (line_item_id != null) { subscription.setLineItemId(line_item_id); }

        Integer renewal_count = eachSubscription.renewal_count;
        // A missing renewal count is stored as 0 rather than left unset, so readers always get a
        // number.
        if(renewal_count != null) { subscription.setRenewalCount(renewal_count); }
        else { subscription.setRenewalCount(0); }

        String sku_id = eachSubscription.sku_id;
        if (sku_id != null) { subscription.setSkuId(sku_id); }

        String identity_id = eachSubscription.identity_id;
        if (identity_id != null) { subscription.setIdentityId(identity_id); }

        String visitor_id = eachSubscription.visitor_id;
        if (visitor_id != null) { subscription.setVisitorId(visitor_id); }

        String next_renewal_date = eachSubscription.next_renewal_date;
        if (next_renewal_date != null) { subscription.setNextRenewalDate(next_renewal_date); }

        String status = eachSubscription.status;
        if (status != null) { subscription.setStatus(status); }

        Integer quantity = eachSubscription.quantity;
        if (quantity != null) { subscription.setQuantity(quantity); }

        String serial_number = eachSubscription.serial_number;
        if (serial_number != null) { subscription.setSerialNumber(serial_number); }

        Boolean is_pc_sku = eachSubscription.is_pc_sku;
        if (is_pc_sku != null) { subscription.setIsPcSku(is_pc_sku); }

        String rejection_code = eachSubscription.rejection_code;
        if (rejection_code != null) { subscription.setRejectionCode(rejection_code); }

        String rejection_reason = eachSubscription.rejection_reason;
        if (rejection_reason != null) { subscription.setRejectionReason(rejection_reason); }

        String cancellation_date = eachSubscription.cancellation_date;
        if (cancellation_date != null) { subscription.setCancellationDate(cancellation_date); }

        String start_date = eachSubscription.start_date;
        if (start_date != null) { subscription.setStartDate(start_date); }

        String modified_date = eachSubscription.modified_date;
        if (modified_date != null) { subscription.setModifiedDate(modified_date); }

        String created_date = eachSubscription.created_date;
        if (created_date != null) { subscription.setCreatedDate(created_date); }

        String schema_version = eachSubscription.schema_version;
        if (schema_version != null) { subscription.setSchemaVersion(schema_version); }

        return subscription;
    }
}
