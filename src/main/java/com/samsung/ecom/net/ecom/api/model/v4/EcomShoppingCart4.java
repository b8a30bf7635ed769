/*
 * Holds a deserialized cart as public fields, most bound by Gson's SerializedName to a JSON key,
 * and adds query helpers over them. Most helpers walk the top-level lineItems map, the delivery
 * groups, the coupon and referral lists, the payment map or the rewards. They return a flag, a
 * found item or a freshly built list, and answer false, null or an empty list when that source is
 * null. Two methods write into nested objects: processDeliveryMethods marks grouped items
 * schedulable, and getShippmentInfos stamps map keys onto shipment infos, so readers see those
 * values only after the call. When several map entries could match, the one that wins follows
 * HashMap iteration order, which is unspecified.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomBaseSplit;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemAttributes;
import com.samsung.ecom.net.ecom.api.model.EcomFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemShipmentInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShippingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOptions;
import com.samsung.ecom.net.ecom.api.model.EcomStoreInfo;
import com.samsung.ecom.net.ecom.api.model.RMAinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

import address.AddressFormatter;

public class EcomShoppingCart4 {

    @SuppressWarnings("unused")
    private static final String TAG = "EcomShoppingCart4";

    /**
     * Gson maps the JSON strings Active, InActive and Archived to these constants; with Gson's
     * default enum adapter, any other string deserializes to a null status.
     */
    public enum Status {
        @SerializedName("Active")ACTIVE,
        @SerializedName("InActive")INACTIVE,
        @SerializedName("Archived")ARCHIVED
    }

    @SerializedName("cart_id")
    public  String cartId;

    @SerializedName("status")
    public Status status;

    @SerializedName("created_date")
    public String createdDate;

    @SerializedName("expiry_date")
    public String expiryDate;

    @SerializedName("modified_date")
    public String modifiedDate;

    @SerializedName("store_id")
    public String storeId;

    @SerializedName("locale")
    public String locale;

    /**
     * Top-level items keyed by string; getShippmentInfos copies each key into the item's shipment
     * info as its line item id. Items can hold their own nested lineItems, which only
     * getLineItemById and processDeliveryMethods look into, one level deep.
     */
    @SerializedName("line_items")
    public HashMap<String, EcomCompositeCartLineItem> lineItems;

    /**
     * Each group names one delivery line item id and lists the line items it covers;
     * getDeliveryMethod and processDeliveryMethods resolve the link between the two.
     */
    @SerializedName("delivery_groups")
    public Map<String, EcomDeliveryGroups> deliveryGroups;

    @SerializedName("coupon_codes")
    public List<String> couponCodes;

    @SerializedName("external_coupon_codes")
    public List<String> externalCouponCodes;

    @SerializedName("system_coupon_codes")
    public List<String> systemCouponCodes;

    @SerializedName("rejected_coupon_codes")
    public List<EcomRejectedCouponInfo> rejectedPromoCodes;

    @SerializedName("applied_coupon_codes")
    public List<String> appliedCouponCodes;

    @SerializedName("user_alerts")
    public EcomCartUserAlert cartUserAlert;

    @SerializedName("offer_groups")
    public List<EcomOfferGroup> offerGroups;

    @SerializedName("multi_quantity")
    public boolean multiQuantity;

    @SerializedName("rewards_redemption_eligible")
    public boolean rewardsRedemptionEligible;

    @SerializedName("shipping_method")
    public EcomShippingMethod ecomShippingMethod;

    @SerializedName("shipping_info")
    public EcomShippingInfo shippingInfo;

    @SerializedName("order_type")
    public String orderType;

    @SerializedName("po_id")
    public String poId;

    @SerializedName("billing_info")
    public EcomBillingInfo billingInfo;

    /**
     * getCreditCardDetails and getPayments both iterate this map, so with several entries the one
     * they pick depends on HashMap order.
     */
    @SerializedName("payment")
    public HashMap<String, EcomCartPayment> payment;

    @SerializedName("payment_attributes")
    public EcomPaymentAttributes paymentAttributes;

    @SerializedName("block_saved_cards")
    public boolean blockSavedCards;

    /**
     * getPayments reads only the paymentMethod of the first element.
     */
    @SerializedName("chosen_payments")
    public List<EcomChoosenPayment> choosenPayment;

    @SerializedName("selected_payment")
    public EcomChoosenPayment selectedPayment;

    @SerializedName("type")
    public EcomCartType cartType;

    @SerializedName("cost")
    public EcomCartPriceSummary cost;

    @SerializedName("rewards")
    public EcomRewards rewards;

    @SerializedName("schema_version")
    public String schemaVersion;

    @SerializedName("offers_applied")
    public HashMap<String, EcomCartOffersApplied> offersApplied;

    @SerializedName("is_sup_cart")
    public boolean isSupCart;

    @SerializedName("is_multi_trade_in_order")
    public boolean isMultiTradeInOrder;

    @SerializedName("channel_info")
    public EcomChannelInfo channelInfo;

    @SerializedName("is_otp_required")
    public boolean isOtpRequired;

    @SerializedName("otp_validation")
    public EcomOtpValidation otpValidation;

    @SerializedName("currency")
    public String currency;

    @SerializedName("bundle_info")
    public List<EcomBundleInfo> bundleInfos;

    @SerializedName("chargeback_details")
    public EcomChargeBackDetails chargeBackDetails;

    @SerializedName("financing_details")
    public EcomFinanceDetails ecomFinanceDetails;

    @SerializedName("is_leasing")
    public boolean isLeasing;

    @SerializedName("is_login_required")
    public boolean isLoginRequired;

    @SerializedName("applicable_finance_plans")
    public List<EcomFinancePlan> applicableFinancePlans;

    @SerializedName("line_item_finance_plans")
    public List<EcomLineItemFinancePlan> lineItemFinancePlan;

    @SerializedName("epp_rejection_reasons")
    public List<String> eppRejectionReasons;

    @SerializedName("offer_trigger_tags")
    public List<String> offerTriggerTags;

    @SerializedName("referral_codes")
    public List<String> referralCodes;

    @SerializedName("cloned_from")
    public String clonedFrom;

    @SerializedName("options")
    public EcomShoppingCartOptions options;

    @SerializedName("coupon_codes_failure_count")
    public Number couponCodesFailureCount;

    @SerializedName("pricing_validation_checksum")
    public String pricingValidationChecksum;

    @SerializedName("is_store_pickup_eligible")
    public boolean isStorePickupEligible;

    @SerializedName("is_epp_auth_required")
    public boolean isEppAuthRequired;

    @SerializedName("programs")
    public List<String> programs;

    @SerializedName("store_info")
    public EcomStoreInfo storeInfo;

    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("cart_detailed_status")
    public EcomCartDetailedStatus cartDetailedStatus;

    @SerializedName("user_info")
    public EcomCartUserInfo userInfo;

    @SerializedName("renewal_details")
    public RenewalDetails renewalDetails;

    @SerializedName("skipTaxExemption")
    public boolean skipTaxExemption;

    /**
     * Has no SerializedName, so Gson reads and writes it under the field's own name unless the
     * Gson instance sets a naming policy.
     */
    public String errorReason;

    /**
     * Returns false for every cart; no field is consulted.
     */
    public boolean hasDeliveryDates() {
        return false;
    }

    /**
     * Follows payment entry, then transaction info, then payment context, then payment attributes,
     * then details, and returns the first non-null details met. The cart's own paymentAttributes
     * field is not read here, because the local variable of the same name shadows it. Returns null
     * for a null or empty map, or when no entry reaches non-null details.
     */
    public EcomCreditCardDetails getCreditCardDetails() {

        EcomCreditCardDetails creditCardDetails = null;

        if (payment == null || payment.isEmpty()) {
            return null;
        }

        for (Map.Entry<String, EcomCartPayment> entry : payment.entrySet()) {
            EcomCartPayment cartPayment = entry.getValue();
            // Map values are dereferenced without a null check, so a null payment entry throws
            // NullPointerException.
            EcomTransactionInfo transactionInfo = cartPayment.ecomTransactionInfo;
            if (transactionInfo != null) {
                EcomPaymentContext paymentContext = transactionInfo.paymentContext;
                if (paymentContext != null) {
                    EcomPaymentAttributes paymentAttributes = paymentContext.paymentAttributes;
                    if (paymentAttributes != null) {
                        creditCardDetails = paymentAttributes.details;
                        if (creditCardDetails != null) {
                            break;
                        }
                    }
                }
            }
        }
        return creditCardDetails;
    }

    /**
     * True as soon as one non-null top-level item reports a schedulable TV product; nested child
     * items are not checked. The two methods below follow the same pattern.
     */
    public boolean hasSchedulableTVProduct() {

        if (lineItems == null) {
            return false;
        }

        for (Map.Entry<String, EcomCompositeCartLineItem> stringEcomCartLineItemEntry : lineItems.entrySet()) {
            EcomCartLineItem ecomCartLineItem = stringEcomCartLineItemEntry.getValue();
            if (ecomCartLineItem != null && ecomCartLineItem.isSchedulableTVProduct()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasHAProduct() {
        if (lineItems == null) {
            return false;
        }

        for (Map.Entry<String, EcomCompositeCartLineItem> stringEcomCartLineItemEntry : lineItems.entrySet()) {
            EcomCartLineItem ecomCartLineItem = stringEcomCartLineItemEntry.getValue();
            if (ecomCartLineItem != null && ecomCartLineItem.isHAProduct()) {
                return true;
            }
        }
        return false;

    }

    public boolean hasAppStackSku() {
        if (lineItems == null) {
            return false;
        }

        for (Map.Entry<String, EcomCompositeCartLineItem> stringEcomCartLineItemEntry : lineItems.entrySet()) {
            EcomCartLineItem ecomCartLineItem = stringEcomCartLineItemEntry.getValue();
            if (ecomCartLineItem != null && ecomCartLineItem.isAppStackSku()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts an item as a trade-in when either trade-in getter returns non-null, so an empty multi
     * trade-in list still yields true; only top-level items are checked.
     */
    public boolean hasTradeIn() {

        if (lineItems == null) {
            return false;
        }

        for (Map.Entry<String, EcomCompositeCartLineItem> stringEcomCartLineItemEntry : lineItems.entrySet()) {
            EcomCartLineItem ecomCartLineItem = stringEcomCartLineItemEntry.getValue();
            if (ecomCartLineItem != null) {
                if ((ecomCartLineItem.getSingleTradeInDeviceInfo() != null)
                        || (ecomCartLineItem.getMultiTradeInDeviceInfos() != null)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Exact, case-sensitive match on skuId over top-level items only. A null argument never
     * matches, because equals(null) is false. With duplicate SKUs, the first one in map order is
     * returned.
     */
    public EcomCompositeCartLineItem getLineItem(String skuId) {

        if (lineItems == null || lineItems.isEmpty()) {
            return null;
        }

        for (Map.Entry<String, EcomCompositeCartLineItem> stringEcomCartLineItemEntry : lineItems.entrySet()) {
            EcomCompositeCartLineItem ecomCartLineItem = stringEcomCartLineItemEntry.getValue();
            if (ecomCartLineItem != null && ecomCartLineItem.skuId != null && ecomCartLineItem.skuId.equals(skuId)) {
                return ecomCartLineItem;
            }
        }
        return null;
    }

    /**
     * Returns null for an id that StringUtils2.isEmpty rejects. Each top-level item is tested
     * before its own children, so a parent whose id matches wins over a child with the same id.
     * Grandchildren are never reached.
     */
    public EcomCompositeCartLineItem getLineItemById(String id){
        if(StringUtils2.isEmpty(id)) return null;
        if (lineItems == null || lineItems.isEmpty()) {
            return null;
        }

        // Searches the top-level line items and their direct children
        for (EcomCompositeCartLineItem item : lineItems.values()) {

            if(item == null){
                continue;
            }

            if(id.equals(item.lineItemId)){
                return  item;
            }

            if(item.lineItems == null || item.lineItems.isEmpty()){
                continue;
            }

            for (EcomCompositeCartLineItem cartLineItem : item.lineItems.values()) {

                if(cartLineItem == null){
                    continue;
                }

                if(id.equals(cartLineItem.lineItemId)){
                    return  cartLineItem;
                }


            }


        }
        return null;
    }


    /**
     * True when any top-level item's enforcer details carry a carrier activation whose status
     * equals validated, ignoring case. A null status gives false, because equalsIgnoreCase(null)
     * is false.
     */
    public boolean isCarrierActivated() {

        if (lineItems == null) {
            return false;
        }

        for (Map.Entry<String, EcomCompositeCartLineItem> stringEcomCartLineItemEntry : lineItems.entrySet()) {
            EcomCartLineItem ecomCartLineItem = stringEcomCartLineItemEntry.getValue();
            if (ecomCartLineItem != null && ecomCartLineItem.attributes != null) {
                EcomCartEnforcerDetails enforcerDetails = ecomCartLineItem.attributes.enforcerDetails;
                if (enforcerDetails != null) {
                    EcomCarrierActivation carrierActivation = enforcerDetails.carrierActivation;
                    if (carrierActivation != null) {
                        if ("validated".equalsIgnoreCase(carrierActivation.status)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares case-insensitively against couponCodes only; the external, system and applied lists
     * are ignored. For example, SAVE10 matches save10, and null entries are skipped.
     */
    public boolean hasPromoCode(String promoCode) {
        if (null != promoCode && null != couponCodes) {
            for (String code : couponCodes) {
                if (null != code) {
                    if (promoCode.equalsIgnoreCase(code)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a new list holding couponCodes followed by referralCodes, keeping duplicates. It is
     * never null, and changing it leaves the cart's lists untouched.
     */
    public List<String> getAllPromoReferralCodes()
    {
        List<String> promoReferralCodes = new ArrayList<>();
        if(couponCodes != null && !couponCodes.isEmpty())
        {
            promoReferralCodes.addAll(couponCodes);
        }
        if(referralCodes != null && !referralCodes.isEmpty())
        {
            promoReferralCodes.addAll(referralCodes);
        }

        return promoReferralCodes;
    }

    /**
     * Same case-insensitive scan as hasPromoCode, but over referralCodes.
     */
    public boolean hasReferralCode(String promoCode) {
        if (null != promoCode && null != referralCodes) {
            for (String code : referralCodes) {
                if (null != code) {
                    if (promoCode.equalsIgnoreCase(code)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    /**
     * Counts Delivery items too, so a cart holding only a Delivery item is not empty here, even
     * though getLineItems returns an empty list for it.
     */
    public boolean isEmpty() {
        return null == lineItems || lineItems.isEmpty();
    }

    /**
     * True when a top-level item's requiresList contains carrier_activation, ignoring case. The
     * method calls equalsIgnoreCase on each element, so a null element throws
     * NullPointerException.
     */
    public boolean needsCarrierActivation() {

        if (lineItems == null) {
            return false;
        }

        for (Map.Entry<String, EcomCompositeCartLineItem> stringEcomCartLineItemEntry : lineItems.entrySet()) {
            EcomCartLineItem ecomCartLineItem = stringEcomCartLineItemEntry.getValue();
            if (ecomCartLineItem != null && ecomCartLineItem.attributes != null) {
                List<String> requiresList = ecomCartLineItem.attributes.requiresList;
                if (requiresList != null) {
                    for (String require : requiresList) {
                        if (require.equalsIgnoreCase("carrier_activation")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Works in two passes. The first pass finds a group listing lineItemId and takes that group's
     * deliveryLineItemId. The second pass returns the top-level item whose lineItemId equals that
     * id. Example: group g1 has delivery D1 and items [A, B]; getDeliveryMethod("B") yields D1,
     * then returns the item whose id is D1. Group item lists, their ids, and the matched items'
     * ids must be non-null.
     */
    public EcomCompositeCartLineItem getDeliveryMethod(String lineItemId) {
        String deliveryLineId = null;
        if (deliveryGroups != null && !deliveryGroups.isEmpty()) {
            for (Map.Entry<String, EcomDeliveryGroups> stringEcomDeliveryGroupsEntry : deliveryGroups
                    .entrySet()) {
                // This local variable shadows the deliveryGroups field inside the loop; here the
                // name means a single group.
                EcomDeliveryGroups deliveryGroups = stringEcomDeliveryGroupsEntry
                        .getValue();
                List<EcomCartLineItemBase> itemBases = deliveryGroups.lineItems;
                for (EcomCartLineItemBase item : itemBases) {
                    if (item.lineItemId.equals(lineItemId)) {
                        deliveryLineId = deliveryGroups.deliveryLineItemId;
                        // Exits only the inner loop, so a later group that also lists the id
                        // overwrites deliveryLineId: the last matching group in map order wins.
                        break;
                    }
                }
            }

            // lineItems is read without a null check, so a found delivery id combined with a null
            // lineItems map throws NullPointerException.
            if (deliveryLineId != null) {
                for (Map.Entry<String, EcomCompositeCartLineItem> stringEcomCartLineItemEntry : lineItems
                        .entrySet()) {
                    EcomCompositeCartLineItem ecomCartLineItem = stringEcomCartLineItemEntry.getValue();
                    if (ecomCartLineItem != null && ecomCartLineItem.lineItemId.equals(deliveryLineId)) {
                        return ecomCartLineItem;
                    }
                }
            }

        }
        return null;
    }

    /**
     * Copies the schedulable flag from each Delivery item onto the items it delivers. It looks for
     * top-level items whose productType is exactly Delivery and whose attributes report
     * schedulable. For each such item, every group whose deliveryLineItemId equals its id has each
     * listed item resolved through getLineItemById (top level or direct child) and marked
     * schedulable. Example: D1 is schedulable and its group lists A and B, so A and B get
     * setSchedulable. Items without attributes are skipped.
     */
    public void processDeliveryMethods() {

        if (deliveryGroups != null && lineItems != null && !lineItems.isEmpty()) {
            for (Map.Entry<String, EcomCompositeCartLineItem> stringEcomCartLineItemEntry : lineItems
                    .entrySet()) {
                EcomCompositeCartLineItem ecomCartLineItem = stringEcomCartLineItemEntry.getValue();

                if (ecomCartLineItem != null && ecomCartLineItem.attributes != null && !StringUtils2.isEmpty(ecomCartLineItem.attributes.productType)
                        && ecomCartLineItem.attributes.productType.equals(
                        "Delivery") && ecomCartLineItem.attributes.isSchedulable()) {
                    if (deliveryGroups != null && !deliveryGroups.isEmpty()) {
                        for (Map.Entry<String, EcomDeliveryGroups> stringEcomDeliveryGroupsEntry : deliveryGroups.entrySet()) {
                            EcomDeliveryGroups dGroup = stringEcomDeliveryGroupsEntry.getValue();
                            // Each group's deliveryLineItemId must be non-null, or equals throws
                            // NullPointerException.
                            if (dGroup.deliveryLineItemId.equals(ecomCartLineItem.lineItemId)) {
                                for (EcomCartLineItemBase dItem : dGroup.lineItems) {
                                    EcomCompositeCartLineItem lineItem = getLineItemById(dItem.lineItemId);
                                    if (lineItem != null && lineItem.attributes != null) {
                                        lineItem.attributes.setSchedulable();
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Null when there is no store info. Otherwise it passes the store display name and the
     * nameless shipping address (null if shippingInfo is null) to AddressFormatter.join.
     */
    public String getSamsungPickupAddressString() {
        return storeInfo == null ? null : AddressFormatter.join(new String[] {
                storeInfo.displayName,
                shippingInfo == null ? null : shippingInfo.getAddressStringWithoutName() }) ;
    }

    public String getShippingAddressString() {
        return shippingInfo == null ? null : shippingInfo.getAddressString();
    }

    public String getShippingAddressStringWithoutName() {
        return shippingInfo == null ? null : shippingInfo.getAddressStringWithoutName();
    }

    public String getBillingAddressString() {
        return billingInfo == null ? null : billingInfo.getAddressString();
    }
    /**
     * False for a null other cart. When this cart has no shipping info, true only if the other has
     * none either. Otherwise the result comes from equalsBillingInfoCaseSensitive on this cart's
     * shipping info.
     */
    public boolean hasSameShippingInfo(EcomShoppingCart4 otherCart) {
        if (otherCart == null) {
            return false;
        }
        if (shippingInfo == null) {
            return otherCart.shippingInfo == null;
        }
        return this.shippingInfo.equalsBillingInfoCaseSensitive(otherCart.shippingInfo);
    }
    public String getShippingContactInfoString() {
        return shippingInfo == null ? null : shippingInfo.getContactInfoString();
    }

    public String getPickupContactString() {
        return shippingInfo == null ? null : shippingInfo.getPickupContactString();
    }

    /**
     * Returns a new list of the non-null top-level items, minus those whose productType equals
     * Delivery (case-sensitive); items with null attributes are kept.
     */
    public List<EcomCompositeCartLineItem> getLineItems() {

        List<EcomCompositeCartLineItem> ecomCartLineItems = new ArrayList<>();

        if(lineItems == null){
            return ecomCartLineItems;
        }

        Set<Map.Entry<String, EcomCompositeCartLineItem>> entrySet = lineItems.entrySet();
        for(Map.Entry<?, EcomCompositeCartLineItem> entry : entrySet)
        {
            EcomCompositeCartLineItem ecomCartItem = entry.getValue();
            EcomCartLineItemAttributes attributes;
            // Because && binds tighter than ||, the skip test reads: item is null, or (attributes
            // non-null, type non-null and type equals Delivery). The assignment inside it only
            // caches attributes.
            if (ecomCartItem == null || (attributes = ecomCartItem.attributes) != null &&
                    attributes.productType != null && attributes.productType.equals("Delivery")) {
                continue;
            }

            ecomCartLineItems.add(ecomCartItem);
        }

        return ecomCartLineItems;
    }

    /**
     * The returned list holds the same shipment info objects the items own, not copies. Each one
     * has its lineItemId overwritten with its map key, so this call changes cart state. List order
     * follows map iteration.
     */
    public List<EcomOrderLineItemShipmentInfo> getShippmentInfos() {
        List<EcomOrderLineItemShipmentInfo> shipmentInfos = new ArrayList<>();

        if (lineItems != null && !lineItems.isEmpty()) {
            for (Map.Entry<String, EcomCompositeCartLineItem> entry : lineItems.entrySet()) {
                EcomCartLineItem cartLineItem = entry.getValue();
                String lineItemId = entry.getKey();
                if (cartLineItem != null && cartLineItem.fulfillment != null) {
                    EcomOrderLineItemShipmentInfo shipmentInfo = cartLineItem.fulfillment.shipmentInfo;
                    if (shipmentInfo != null) {
                        shipmentInfo.lineItemId = lineItemId;
                        shipmentInfos.add(shipmentInfo);
                    }
                }
            }
        }
        return shipmentInfos;
    }

    /**
     * Sums rewardPoints over the accrual and accrued lists; null accrued entries are skipped, but
     * null accrual entries are not. Example: accrual [100, 50] and accrued [25] give 175. The
     * running total is an int, so it wraps past Integer.MAX_VALUE before being widened to long.
     */
    public long getTotalRewards() {

        int points = 0;

        if (this.rewards != null) {

            if(this.rewards.accrual !=null && !this.rewards.accrual.isEmpty()){
                for (EcomBaseSplit reward : this.rewards.accrual) {
                    points += reward.rewardPoints;
                }
            }

            if(this.rewards.accrued !=null && !this.rewards.accrued.isEmpty()){
                for (EcomRewardsInfo ecomRewardsInfo : this.rewards.accrued) {
                    if(ecomRewardsInfo != null){
                        points += ecomRewardsInfo.rewardPoints;
                    }
                }
            }

        }
        return points;

    }

    /**
     * Prints only a subset of fields; nested values appear through their own toString.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "cartId='" + cartId + '\'' +
                ", lineItems=" + lineItems +
                ", promoCodes=" + couponCodes +
                ", cost=" +         cost +
                ", shippingInfo=" + shippingInfo +
                ", billingInfo=" +  billingInfo +
                ", payment=" +      payment +
                '}';
    }

    /**
     * Starts from getLineItems, so Delivery items contribute nothing, then gathers the returns of
     * each item and of its child items. getReturns must not return null, since
     * ArrayList.addAll(null) throws NullPointerException.
     */
    public List<RMAinfo> getRMAlist(){
        List<RMAinfo> rmaInfoList = new ArrayList<>();
        List<EcomCompositeCartLineItem> lineItems2 =  getLineItems();
        for (EcomCompositeCartLineItem cartLineItem : lineItems2) {
            rmaInfoList.addAll(cartLineItem.getReturns());
            List<EcomCartLineItem> childItems = cartLineItem.getChildItems();
            if(childItems != null && !childItems.isEmpty()){
                for (EcomCartLineItem childItem : childItems) {
                    rmaInfoList.addAll(childItem.getReturns());
                }
            }
        }
        return rmaInfoList;
    }

    /**
     * Per item, it adds the multi trade-in discount when present, or else the single one, never
     * both. Example: A has multi 50 and single 20, which counts as 50; B has single 30; the total
     * is 80.0f. The result is null when lineItems is null or no item had either discount, which
     * keeps "no trade-in" apart from a zero total.
     */
    public Number getTotalTradeInDiscount() {

        if (lineItems == null) {
            return null;
        }

        float discount = 0.0f;
        // Turns true on the first discount found; it decides between returning the sum and
        // returning null.
        boolean isTradeinOnly = false;
        for (Map.Entry<String, EcomCompositeCartLineItem> stringEcomCartLineItemEntry : lineItems.entrySet()) {
            if (stringEcomCartLineItemEntry != null && stringEcomCartLineItemEntry.getValue() != null) {
                EcomCartLineItem lineItem = stringEcomCartLineItemEntry.getValue();
                Number multiTradeInDiscount = lineItem.getMultiTradeInDiscount();
                Number singleTradeInDiscount = lineItem.getSingleTradeInDiscount();

                if (multiTradeInDiscount != null) {
                    discount += multiTradeInDiscount.floatValue();
                    isTradeinOnly = true;
                } else if (singleTradeInDiscount != null) {
                    discount += singleTradeInDiscount.floatValue();
                    isTradeinOnly = true;
                }

            }
        }
        return isTradeinOnly ? discount : null;
    }

    /**
     * Inner holder for a primary and a secondary payment. Its private constructor limits creation
     * to the enclosing cart, but callers can still use the setters on a returned instance.
     */
    public class ShoppingCartPayments {

        private EcomCartPayment payment;
        private EcomCartPayment secondaryPayment;

        public EcomCartPayment getPayment() {
            return payment;
        }

        public EcomCartPayment getSecondaryPayment() {
            return secondaryPayment;
        }

        public void setPayment(EcomCartPayment payment) {
            this.payment = payment;
        }

        public void setSecondaryPayment(EcomCartPayment secondaryPayment) {
            this.secondaryPayment = secondaryPayment;
        }

        private ShoppingCartPayments() {}
    }

    /**
     * Always returns a holder, with both slots null when payment is null. Without the special
     * first chosen method, each entry is set as primary in turn, so the last entry in map order
     * wins. With it, an entry marked primary goes to the primary slot, one marked non-primary goes
     * to secondary, and one with a null isPrimary goes to primary. Later entries overwrite earlier
     * ones in each slot.
     */
    public ShoppingCartPayments getPayments() {
        ShoppingCartPayments shoppingCartPayments = new ShoppingCartPayments();

        boolean hasAffirmTransaction = false;
        if (choosenPayment != null && !choosenPayment.isEmpty()) {
            // A case-sensitive match on the first chosen payment's method; that method must be
            // non-null, or equals throws.
            if (choosenPayment.get(0).paymentMethod.equals("affirm")) {
                hasAffirmTransaction = true;
            }
        }

        if (payment == null) {
            return shoppingCartPayments;
        }
        for (Map.Entry<String, EcomCartPayment> stringEcomCartPaymentEntry : payment.entrySet()) {
            EcomCartPayment ecomCartPayment = stringEcomCartPaymentEntry.getValue();
            if (!hasAffirmTransaction) {
                shoppingCartPayments.setPayment(ecomCartPayment);
            } else {
                // In this branch, every payment entry must have non-null paymentInfo, or reading
                // isPrimary throws NullPointerException.
                if (ecomCartPayment.paymentInfo.isPrimary != null
                        && ecomCartPayment.paymentInfo.isPrimary) {
                    shoppingCartPayments.setPayment(ecomCartPayment);
                } else {
                    if (ecomCartPayment.paymentInfo.isPrimary != null) {
                        shoppingCartPayments.setSecondaryPayment(ecomCartPayment);
                    } else {
                        shoppingCartPayments.setPayment(ecomCartPayment);
                    }
                }
            }
        }
        return shoppingCartPayments;
    }
}
