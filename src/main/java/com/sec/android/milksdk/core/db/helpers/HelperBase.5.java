package com.sec.android.milksdk.core.db.helpers;

import com.samsung.ecom.net.ecom.api.model.EcomCarrier;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemAttributes;
import com.samsung.ecom.net.ecom.api.model.EcomCartPayment;
import com.samsung.ecom.net.ecom.api.model.EcomCartPaypal;
import com.samsung.ecom.net.ecom.api.model.EcomCartPaypalEx;
import com.samsung.ecom.net.ecom.api.model.EcomCartPriceSummary;
import com.samsung.ecom.net.ecom.api.model.EcomCurrency;
import com.samsung.ecom.net.ecom.api.model.EcomDiscount;
import com.samsung.ecom.net.ecom.api.model.EcomExpectedDeliveryDate;
import com.samsung.ecom.net.ecom.api.model.EcomFinanceSummaryInfo;
import com.samsung.ecom.net.ecom.api.model.EcomFlowTemplate;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemCarrierInfo;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemPriceBase;
import com.samsung.ecom.net.ecom.api.model.EcomOrderAttachment;
import com.samsung.ecom.net.ecom.api.model.EcomOrderCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomOrderCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemInventoryStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnItems;
import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowId;
import com.samsung.ecom.net.ecom.api.model.EcomReferralCode;
import com.samsung.ecom.net.ecom.api.model.EcomRewards;
import com.samsung.ecom.net.ecom.api.model.EcomRewardsInfo;
import com.samsung.ecom.net.ecom.api.model.EcomRewardsInfoBase;
import com.samsung.ecom.net.ecom.api.model.EcomRewardsSplit;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart2;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartHashes;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOrderDetails;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOrderDetailsBase;
import com.samsung.ecomm.api.krypton.model.KryptonCustomSearch;
import com.samsung.ecomm.api.krypton.model.KryptonCustomSearchKeyword;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicablePaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayPalEx;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ExpectedDeliveryDate;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinanceSummaryInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemAttributes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemCarrierInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderAttachment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemInventoryStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderPaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PriceSummary;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoCodes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchTerm;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Prop65Warning;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseFlow;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ReferralCodes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ReturnInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Rewards;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsInfoBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Rma;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingOption;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2PaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOrderDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOrderDetailsBase;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts ecom API model objects into greenDAO entities. Most converters write each row through
 * DBHelper before returning it. Nested objects are written before their parent, and child lists
 * after their parent so they can use its id.
 */
public abstract class HelperBase {
    /**
     * Holds cart-level pieces gathered during a conversion. None of these are written to the
     * database by the code in this class.
     */
    protected class ShoppingCartContainer {
        List<PromoCodes> shoppingCartPromoCodes = new ArrayList<PromoCodes>();
        Map<Integer, ArrayList<CartLineItem>> compositeCartToCartLineItem = new HashMap<Integer, ArrayList<CartLineItem>>();
        Map<Integer, CompositeCartLineItem> compositeCartLineItemMap = new HashMap<Integer, CompositeCartLineItem>();
        List<ApplicablePaymentMethods> applicablePaymentMethods = new ArrayList<ApplicablePaymentMethods>();
        Map<Integer, CartLineItem> compositeCardLineItemInfo = new HashMap();
        List<ShoppingCartOffer> shoppingCartOffers = new ArrayList();
        List<ShippingOption> shippingOptions = new ArrayList();
    }

    /**
     * Writes one attachment row per element, each under parentId. A null or empty list writes
     * nothing. insertOrReplace is called per row, not in one transaction.
     */
    protected void convertOrderAttachments(Long parentId, List<EcomOrderAttachment> list) {
        if (list != null && list.size() > 0) {
            for (EcomOrderAttachment orderAttachment : list) {
                OrderAttachment orderAttachment2 = new OrderAttachment();
                orderAttachment2.setParentId(parentId);
                orderAttachment2.setAttachmentId(orderAttachment.attachmentId);
                orderAttachment2.setAttachmentType(orderAttachment.attachmentType);
                DBHelper.getOrderAttachmentDAO().insertOrReplace(orderAttachment2);
            }
        }
    }

    /**
     * The input must be non-null. Base, cost and inventory status are each converted and written
     * first, and only the sub-objects that are present are attached.
     */
    protected OrderCartLineItem convertOrderCartLineItem(EcomOrderCartLineItem ecomOrderCartLineItem) {
        OrderCartLineItem orderCartLineItem = new OrderCartLineItem();
        CartLineItemBase convertCartLineItemBase = convertCartLineItemBase(ecomOrderCartLineItem);
        if (convertCartLineItemBase != null) {
            orderCartLineItem.setBase(convertCartLineItemBase);
        }
        EcomLineItemPriceBase ecomLineItemPriceBase = ecomOrderCartLineItem.lineItemCost;
        if (ecomLineItemPriceBase != null) {
            orderCartLineItem.setLineItemCost(convertLineItemPrice(ecomLineItemPriceBase));
        }
        EcomOrderLineItemInventoryStatus ecomOrderLineItemInventoryStatus = ecomOrderCartLineItem.inventoryStatus;
        if (ecomOrderLineItemInventoryStatus != null) {
            orderCartLineItem.setInventoryStatus(convertOrderLineItemInventoryStatus(ecomOrderLineItemInventoryStatus));
        }
        DBHelper.getOrderCartLineItemDAO().insertOrReplace(orderCartLineItem);
        return orderCartLineItem;
    }

    /**
     * Converts a composite line item and its children, and writes both. The composite's own fields
     * are first saved as an OrderCartLineItem. If shoppingCartContainer is null, that row is still
     * written but is not attached as the base.
     */
    public OrderCompositeCartLineItem convertOrderCompositeCartLineItem(int index, EcomOrderCompositeCartLineItem ecomOrderCompositeCartLineItem, ShoppingCartContainer shoppingCartContainer) {
        OrderCompositeCartLineItem orderCompositeCartLineItem = new OrderCompositeCartLineItem();
        OrderCartLineItem convertOrderCartLineItem = convertOrderCartLineItem(ecomOrderCompositeCartLineItem);
        if (!(convertOrderCartLineItem == null || shoppingCartContainer == null)) {
            orderCompositeCartLineItem.setBase(convertOrderCartLineItem);
        }
        if (ecomOrderCompositeCartLineItem.carrierInfo != null) {
            LineItemCarrierInfo convertLineItemCarrierInfo = convertLineItemCarrierInfo(ecomOrderCompositeCartLineItem.carrierInfo);
            if (convertLineItemCarrierInfo != null) {
                orderCompositeCartLineItem.setCarrierInfo(convertLineItemCarrierInfo);
            }
        }
        // The composite must be inserted before its children are converted, so that getId() below
        // returns the key each child row links to.
        DBHelper.getOrderCompositeCartLineItemDAO().insertOrReplace(orderCompositeCartLineItem);
        List list = ecomOrderCompositeCartLineItem.lineItems;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Every element of lineItems must be non-null, because the converter reads its
                // fields directly. Each child is written once inside the converter, then written
                // again here so the stored row carries the parent id.
                convertOrderCartLineItem = convertOrderCartLineItem((EcomOrderCartLineItem) it.next());
                convertOrderCartLineItem.setOrderCompositeCartLineItemId(orderCompositeCartLineItem.getId());
                DBHelper.getOrderCartLineItemDAO().insertOrReplace(convertOrderCartLineItem);
            }
        }
        return orderCompositeCartLineItem;
    }

    /**
     * The input must be non-null. Absent nested objects and a null lineItemId leave those fields
     * unset rather than cleared.
     */
    protected ShoppingCartOrderDetails convertOrderDetails(EcomShoppingCartOrderDetails ecomShoppingCartOrderDetails) {
        ShoppingCartOrderDetails shoppingCartOrderDetails = new ShoppingCartOrderDetails();
        ShoppingCartOrderDetailsBase convertOrderDetailsBase = convertOrderDetailsBase(ecomShoppingCartOrderDetails);
        if (convertOrderDetailsBase != null) {
            shoppingCartOrderDetails.setBase(convertOrderDetailsBase);
        }
        EcomCartLineItemAttributes ecomCartLineItemAttributes = ecomShoppingCartOrderDetails.lineItemAttributes;
        if (ecomCartLineItemAttributes != null) {
            shoppingCartOrderDetails.setLineItemAttributes(convertLineItemAttributes(ecomCartLineItemAttributes));
        }
        String lineItemId = ecomShoppingCartOrderDetails.lineItemId;
        if (lineItemId != null) {
            shoppingCartOrderDetails.setLineItemId(lineItemId);
        }
        DBHelper.getShoppingCartOrderDetailsDAO().insertOrReplace(shoppingCartOrderDetails);
        return shoppingCartOrderDetails;
    }

    /**
     * Copies only the non-null strings, so any field the source omits keeps the new entity's
     * default.
     */
    protected ShoppingCartOrderDetailsBase convertOrderDetailsBase(EcomShoppingCartOrderDetailsBase ecomShoppingCartOrderDetailsBase) {
        ShoppingCartOrderDetailsBase shoppingCartOrderDetailsBase = new ShoppingCartOrderDetailsBase();
        String value = ecomShoppingCartOrderDetailsBase.poId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setPoId(value);
        }
        value = ecomShoppingCartOrderDetailsBase.skuId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setSkuId(value);
        }
        value = ecomShoppingCartOrderDetailsBase.orderId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setOrderId(value);
        }
        value = ecomShoppingCartOrderDetailsBase.shippedDate;
        if (value != null) {
            shoppingCartOrderDetailsBase.setShippedDate(value);
        }
        value = ecomShoppingCartOrderDetailsBase.submissionDate;
        if (value != null) {
            shoppingCartOrderDetailsBase.setSubmissionDate(value);
        }
        value = ecomShoppingCartOrderDetailsBase.billingRecordId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setBillingRecordId(value);
        }
        value = ecomShoppingCartOrderDetailsBase.upgradedToOrderId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setUpgradedToOrderId(value);
        }
        value = ecomShoppingCartOrderDetailsBase.lineItemId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setLineItemId(value);
        }
        DBHelper.getShoppingCartOrderDetailsBaseDAO().insertOrReplace(shoppingCartOrderDetailsBase);
        return shoppingCartOrderDetailsBase;
    }

    protected OrderLineItemInventoryStatus convertOrderLineItemInventoryStatus(EcomOrderLineItemInventoryStatus ecomOrderLineItemInventoryStatus) {
        OrderLineItemInventoryStatus orderLineItemInventoryStatus = new OrderLineItemInventoryStatus();
        // status is copied even when null. The other fields are copied only when present.
        orderLineItemInventoryStatus.setStatus(ecomOrderLineItemInventoryStatus.status);
        Boolean isCustomMessage = ecomOrderLineItemInventoryStatus.isCustomMessage;
        if (isCustomMessage != null) {
            orderLineItemInventoryStatus.setIsCustomMessage(isCustomMessage);
        }
        String value = ecomOrderLineItemInventoryStatus.expectedDelivery;
        if (value != null) {
            orderLineItemInventoryStatus.setExpectedDelivery(value);
        }
        value = ecomOrderLineItemInventoryStatus.shipDate;
        if (value != null) {
            orderLineItemInventoryStatus.setShipDate(value);
        }
        value = ecomOrderLineItemInventoryStatus.customStockMessage;
        if (value != null) {
            orderLineItemInventoryStatus.setCustomStockMessage(value);
        }
        // The status row is inserted before the delivery dates, because each date stores this
        // row's id as its parent key.
        DBHelper.getOrderLineItemInventoryStatusDAO().insertOrReplace(orderLineItemInventoryStatus);
        List<EcomExpectedDeliveryDate> list = ecomOrderLineItemInventoryStatus.expectedDeliveryDates;
        if (list != null && !list.isEmpty()) {
            for (EcomExpectedDeliveryDate convertExpectedDeliveryDate : ecomOrderLineItemInventoryStatus.expectedDeliveryDates) {
                ExpectedDeliveryDate convertExpectedDeliveryDate2 = convertExpectedDeliveryDate(convertExpectedDeliveryDate);
                convertExpectedDeliveryDate2.setOrderLineItemInventoryStatusId(orderLineItemInventoryStatus.getId());
                // Each date is written in its own one-row transaction. A failure part way through
                // leaves the earlier dates stored.
                DBHelper.getExpectedDeliveryDateDAO().insertOrReplaceInTx(new ExpectedDeliveryDate[]{convertExpectedDeliveryDate2});
            }
        }
        return orderLineItemInventoryStatus;
    }

    /**
     * Writes one row per string, all under the same paymentMethodId, each in its own transaction.
     * Duplicate strings are not merged here, and a null or empty list writes nothing.
     */
    public void convertOrderPaymentMethods(List<String> list, Long paymentMethodId) {
        if (list != null && !list.isEmpty()) {
            for (String paymentMethod : list) {
                OrderPaymentMethods orderPaymentMethods = new OrderPaymentMethods();
                orderPaymentMethods.setPaymentMethod(paymentMethod);
                orderPaymentMethods.setPaymentMethodId(paymentMethodId);
                DBHelper.getOrderPaymentMethodDAO().insertOrReplaceInTx(new OrderPaymentMethods[]{orderPaymentMethods});
            }
        }
    }

    /**
     * Returns null and writes nothing when given null. Otherwise, fields that are null on the
     * source stay unset on the entity.
     */
    public CartPayPalEx convertPayPalEx(EcomCartPaypalEx ecomCartPaypalEx) {
        CartPayPalEx cartPayPalEx = null;
        if (ecomCartPaypalEx != null) {
            cartPayPalEx = new CartPayPalEx();
            String value = ecomCartPaypalEx.cancelUrl;
            if (value != null) {
                cartPayPalEx.setCartPayPalCancelUrl(value);
            }
            value = ecomCartPaypalEx.redirectUrl;
            if (value != null) {
                cartPayPalEx.setCartPayPalRedirectUrl(value);
            }
            value = ecomCartPaypalEx.returnUrl;
            if (value != null) {
                cartPayPalEx.setCartPayPalReturnUrl(value);
            }
            EcomCartPayment.PaymentMethod paymentMethod = ecomCartPaypalEx.type;
            if (paymentMethod != null) {
                // Enums are stored by constant name. Renaming a constant changes the stored text,
                // and rows already written keep the old name.
                cartPayPalEx.setCartPayPalType(paymentMethod.name());
            }
            EcomCartPaypal.PaypalStatus paypalStatus = ecomCartPaypalEx.paypalStatus;
            if (paypalStatus != null) {
                cartPayPalEx.setCartPayPalPayPalStatus(paypalStatus.name());
            }
            EcomShoppingCartHashes ecomShoppingCartHashes = ecomCartPaypalEx.shoppingCartHashes;
            if (ecomShoppingCartHashes != null) {
                cartPayPalEx.setShoppingCartHashes(convertShoppingCartHashes(ecomShoppingCartHashes));
            }
            value = ecomCartPaypalEx.externalPaymentReferenceId;
            if (value != null) {
                cartPayPalEx.setExternalPaymentReferenceId(value);
            }
            DBHelper.getCartPayPalExDAO().insertOrReplace(cartPayPalEx);
        }
        return cartPayPalEx;
    }

    /**
     * Same pattern as convertOrderPaymentMethods, but linked to shoppingCart2Id. Each string
     * becomes its own row.
     */
    public void convertPaymentMethods(List<String> list, Long shoppingCart2Id) {
        if (list != null && !list.isEmpty()) {
            for (String paymentMethod : list) {
                ShoppingCart2PaymentMethods shoppingCart2PaymentMethods = new ShoppingCart2PaymentMethods();
                shoppingCart2PaymentMethods.setPaymentMethod(paymentMethod);
                shoppingCart2PaymentMethods.setShoppingCart2Id(shoppingCart2Id);
                DBHelper.getShoppingCart2PaymentMethodsDAO().insertOrReplaceInTx(new ShoppingCart2PaymentMethods[]{shoppingCart2PaymentMethods});
            }
        }
    }

    /**
     * The input must be non-null. Each amount is converted separately, and the summary row is
     * written last so it can refer to the nested rows.
     */
    protected PriceSummary convertPriceSummary(EcomCartPriceSummary ecomCartPriceSummary) {
        PriceSummary priceSummary = new PriceSummary();
        EcomCurrency ecomCurrency = ecomCartPriceSummary.subtotal;
        if (ecomCurrency != null) {
            priceSummary.setSubtotal(convertCurrency(ecomCurrency));
        }
        ecomCurrency = ecomCartPriceSummary.tax;
        if (ecomCurrency != null) {
            priceSummary.setTax(convertCurrency(ecomCurrency));
        }
        EcomDiscount ecomDiscount = ecomCartPriceSummary.discount;
        if (ecomDiscount != null) {
            priceSummary.setDiscount(convertDiscount(ecomDiscount));
        }
        ecomCurrency = ecomCartPriceSummary.ewasteFee;
        if (ecomCurrency != null) {
            priceSummary.setEWaste(convertCurrency(ecomCurrency));
        }
        ecomCurrency = ecomCartPriceSummary.shipping;
        if (ecomCurrency != null) {
            priceSummary.setShipping(convertCurrency(ecomCurrency));
        }
        ecomCurrency = ecomCartPriceSummary.total;
        if (ecomCurrency != null) {
            priceSummary.setTotal(convertCurrency(ecomCurrency));
        }
        EcomFinanceSummaryInfo ecomFinanceSummaryInfo = ecomCartPriceSummary.financeInfo;
        // The finance info is attached only if its converter returns a non-null result.
        if (ecomFinanceSummaryInfo != null) {
            FinanceSummaryInfo convertFinanceSummaryInfo = convertFinanceSummaryInfo(ecomFinanceSummaryInfo);
            if (convertFinanceSummaryInfo != null) {
                priceSummary.setFinanceSummaryInfo(convertFinanceSummaryInfo);
            }
        }
        DBHelper.getPriceSummaryDAO().insertOrReplace(priceSummary);
        return priceSummary;
    }

    /**
     * Unlike most converters here, this one only builds the entity and writes nothing to the
     * database.
     */
    protected PromoCodes convertPromoCode(String promoCode) {
        PromoCodes promoCodes = new PromoCodes();
        promoCodes.setPromoCodePromoCode(promoCode);
        return promoCodes;
    }

    /**
     * Builds promo code entities without writing them. They only collect in the container. With a
     * null container or a null promoCodes list, nothing is kept.
     */
    protected void convertPromoCodes(EcomShoppingCart2 ecomShoppingCart2, ShoppingCartContainer shoppingCartContainer) {
        if (ecomShoppingCart2.promoCodes != null) {
            for (String promoCode : ecomShoppingCart2.promoCodes) {
                PromoCodes promoCodes = new PromoCodes();
                promoCodes.setPromoCodePromoCode(promoCode);
                if (shoppingCartContainer != null) {
                    shoppingCartContainer.shoppingCartPromoCodes.add(promoCodes);
                }
            }
        }
    }

    /**
     * Returns null rather than an empty list when the search, its terms or the terms list is
     * empty. Null keywords are skipped, so a non-null result can still be empty.
     */
    public List<PromoSearchTerm> convertPromoSearchTerms(KryptonCustomSearch kryptonCustomSearch) {
        if (kryptonCustomSearch != null && kryptonCustomSearch.terms != null && !kryptonCustomSearch.terms.isEmpty()) {
            List<PromoSearchTerm> arrayList = new ArrayList();
            for (KryptonCustomSearchKeyword kryptonCustomSearchKeyword : kryptonCustomSearch.terms) {
                if (kryptonCustomSearchKeyword != null) {
                    arrayList.add(convertPromoSearchTerm(kryptonCustomSearchKeyword));
                }
            }
            return arrayList;
        }
        return null;
    }

    protected Prop65Warning convertProp65Warning(LineItemAttributes lineItemAttributes, String key, String value) {
        // Returns null and writes nothing unless both key and value are present.
        if (key == null || value == null) {
            return null;
        }
        Prop65Warning prop65Warning = new Prop65Warning();
        prop65Warning.setKey(key);
        prop65Warning.setValue(value);
        // The warning is keyed by the attributes row's id, so lineItemAttributes must be non-null
        // and already inserted. Otherwise the link is null.
        prop65Warning.setProp65WarningId(lineItemAttributes.getId());
        DBHelper.getProp65WarningDao().insertOrReplace(prop65Warning);
        return prop65Warning;
    }

    protected PurchaseFlow convertPurchaseFlow(EcomPurchaseFlowId ecomPurchaseFlowId) {
        PurchaseFlow purchaseFlow = new PurchaseFlow();
        String value = ecomPurchaseFlowId.id;
        if (value != null) {
            purchaseFlow.setPurchaseFlowId(value);
        }
        EcomFlowTemplate ecomFlowTemplate = ecomPurchaseFlowId.templateId;
        if (ecomFlowTemplate != null) {
            // Template and carrier are stored by enum constant name, the same as the PayPal type
            // and status.
            purchaseFlow.setPurchaseFlowTemplateId(ecomFlowTemplate.name());
        }
        value = ecomPurchaseFlowId.baseSkuId;
        if (value != null) {
            purchaseFlow.setPurchaseFlowBaseSkuId(value);
        }
        EcomCarrier ecomCarrier = ecomPurchaseFlowId.carrier;
        if (ecomCarrier != null) {
            purchaseFlow.setPurchaseFlowCarrier(ecomCarrier.name());
        }
        DBHelper.getPurchaseFlowDAO().insertOrReplace(purchaseFlow);
        return purchaseFlow;
    }

    /**
     * Each referral code can be linked to a cart, a submission payload, both or neither. Only the
     * ids that are non-null are set.
     */
    public void convertReferralCodes(List<EcomReferralCode> list, Long shoppingCart2Id, Long submissionPayloadId) {
        if (list != null && !list.isEmpty()) {
            for (EcomReferralCode ecomReferralCode : list) {
                ReferralCodes referralCodes = new ReferralCodes();
                if (shoppingCart2Id != null) {
                    referralCodes.setShoppingCart2Id(shoppingCart2Id);
                }
                if (submissionPayloadId != null) {
                    referralCodes.setSubmissionPayloadId(submissionPayloadId);
                }
                String code = ecomReferralCode.code;
                if (code != null) {
                    referralCodes.setCode(code);
                }
                // Each code is written in its own one-row transaction. A code that is null still
                // produces a row with no code set.
                DBHelper.gerReferralCodesDao().insertOrReplaceInTx(new ReferralCodes[]{referralCodes});
            }
        }
    }

    protected ReturnInfo convertReturnInfo(Rma rma, String lineItemId, EcomOrderLineItemReturnItems ecomOrderLineItemReturnItems) {
        ReturnInfo returnInfo = new ReturnInfo();
        returnInfo.setReturnInfolineItemId(lineItemId);
        returnInfo.setReturnInfoQuantity(ecomOrderLineItemReturnItems.quantity);
        returnInfo.setReturnInfoReason(ecomOrderLineItemReturnItems.reason);
        // rma must already be persisted so that its id links this return entry. Quantity and
        // reason are copied even when null.
        returnInfo.setReturnInfoRmaId(rma.getId());
        DBHelper.getReturnInfoDAO().insertOrReplace(returnInfo);
        return returnInfo;
    }

    /**
     * available and redeemed are converted and written as separate rows before this one.
     * dollarConversionMultiplier is copied even when null.
     */
    protected Rewards convertRewards(EcomRewards ecomRewards) {
        Rewards rewards = new Rewards();
        EcomRewardsInfo ecomRewardsInfo = ecomRewards.available;
        if (ecomRewardsInfo != null) {
            rewards.setAvailable(convertRewardsInfo(ecomRewardsInfo));
        }
        ecomRewardsInfo = ecomRewards.redeemed;
        if (ecomRewardsInfo != null) {
            rewards.setRedeemed(convertRewardsInfo(ecomRewardsInfo));
        }
        rewards.setDollarConversionMultiplier(ecomRewards.dollarConversionMultiplier);
        // The Rewards row is inserted before the accrued entries so that rewards.getId() has a
        // value to link each entry to.
        DBHelper.getRewardsDAO().insertOrReplaceInTx(new Rewards[]{rewards});
        List<EcomRewardsInfoBase> list = ecomRewards.accrued;
        if (list != null) {
            for (EcomRewardsInfoBase convertRewardsInfoBase : list) {
                convertRewardsInfoBase(convertRewardsInfoBase, rewards.getId());
            }
            // Drops any cached accrued list on the entity, so a later read picks up the rows just
            // written. It runs only when accrued is non-null.
            rewards.resetAccrued();
        }
        return rewards;
    }

    protected RewardsInfo convertRewardsInfo(EcomRewardsInfo ecomRewardsInfo) {
        RewardsInfo rewardsInfo = new RewardsInfo();
        // A null rewardsId leaves this base row unlinked from any Rewards. Only accrued entries,
        // written from convertRewards, carry that link.
        rewardsInfo.setRewardsInfoBase(convertRewardsInfoBase(ecomRewardsInfo, null));
        EcomRewardsSplit ecomRewardsSplit = ecomRewardsInfo.rewardSplit;
        if (ecomRewardsSplit != null) {
            rewardsInfo.setRewardsSplit(convertRewardsSplit(ecomRewardsSplit));
        }
        DBHelper.getRewardsInfoDAO().insertOrReplaceInTx(new RewardsInfo[]{rewardsInfo});
        return rewardsInfo;
    }

    /**
     * The input must be non-null. Points, percentage, type and status are copied unconditionally,
     * and only amount is skipped when absent.
     */
    protected RewardsInfoBase convertRewardsInfoBase(EcomRewardsInfoBase ecomRewardsInfoBase, Long rewardsId) {
        RewardsInfoBase rewardsInfoBase = new RewardsInfoBase();
        if (rewardsId != null) {
            rewardsInfoBase.setRewardsId(rewardsId);
        }
        rewardsInfoBase.setRewardPoints(ecomRewardsInfoBase.rewardPoints);
        rewardsInfoBase.setRewardPercentage(ecomRewardsInfoBase.rewardPercentage);
        rewardsInfoBase.setType(ecomRewardsInfoBase.type);
        rewardsInfoBase.setStatus(ecomRewardsInfoBase.status);
        EcomCurrency ecomCurrency = ecomRewardsInfoBase.amount;
        if (ecomCurrency != null) {
            rewardsInfoBase.setAmount(convertCurrency(ecomCurrency));
        }
        DBHelper.getRewardsInfoBaseDAO().insertOrReplaceInTx(new RewardsInfoBase[]{rewardsInfoBase});
        return rewardsInfoBase;
    }
}
