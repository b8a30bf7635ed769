package com.sec.android.milksdk.core.db.helpers;
import com.samsung.ecom.net.ecom.api.model.EcomBaseSplit;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomBundleInfo;
import com.samsung.ecom.net.ecom.api.model.EcomBundleInfoCost;
import com.samsung.ecom.net.ecom.api.model.EcomCartCreditCard;
import com.samsung.ecom.net.ecom.api.model.EcomCartCreditCardEx;
import com.samsung.ecom.net.ecom.api.model.EcomCartInventoryStatus;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemAttributes;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemBase;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemRewardsInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCartPayment;
import com.samsung.ecom.net.ecom.api.model.EcomCartPaymentSamsungPayPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCartPaypal;
import com.samsung.ecom.net.ecom.api.model.EcomCartTdFinancing;
import com.samsung.ecom.net.ecom.api.model.EcomChannelInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomDiscount;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemCarrierInfo;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemPrice;
import com.samsung.ecom.net.ecom.api.model.EcomRewardsInfoBase;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart2;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartAssurantWarrantyInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOffer;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOptions;
import com.samsung.ecom.net.radon.api.model.RadonAlertData;
import com.samsung.ecom.net.radon.api.model.RadonCartAlert;
import com.samsung.ecom.net.radon.api.model.RadonCartUserAlert;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicablePaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.AssurantWarrantyInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BillingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartAlert;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartCreditCard;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemRewardsInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayPal;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartTdFinancing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartUserAlert;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ChannelInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CreditCardDate;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CreditCardEx;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemCarrierInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoCodes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingOption;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.StringUtils2;

/**
 * Converts network models into greenDAO entities and writes them through DBHelper; most converters
 * skip null fields, so the entity keeps its defaults for them.
 */
public abstract class HelperBase {

    /**
     * Collects results from one cart conversion; the maps are keyed by the int id passed to
     * convertCompositeCartLineItem.
     */
    protected class ShoppingCartContainer {
        Map<Integer, ArrayList<CartLineItem>> compositeCartToCartLineItem = new HashMap<>();
        Map<Integer, CompositeCartLineItem> compositeCartLineItemMap = new HashMap<>();
        Map<Integer, CartLineItem> compositeCardLineItemInfo = new HashMap<>();
        List<PromoCodes> shoppingCartPromoCodes = new ArrayList<>();
        List<ApplicablePaymentMethods> applicablePaymentMethods = new ArrayList<>();
        List<ShoppingCartOffer> shoppingCartOffers = new ArrayList<>();
        List<ShippingOption> shippingOptions = new ArrayList<>();
    }


    /**
     * Each bundle gets a new row linked to whichever of cartId and submissionId is non-null; a
     * null or empty list writes nothing.
     */
    public void convertBundleInfo(List<EcomBundleInfo> bundleInfos, Long cartId, Long submissionId) {
        if (bundleInfos == null || bundleInfos.isEmpty()) return;

        for (EcomBundleInfo eachBundleInfo : bundleInfos) {
            BundleInfo bundleInfo = new BundleInfo();

            if (cartId != null) {
                bundleInfo.setShoppingCart2Id(cartId);
            }

            if (submissionId != null) {
                bundleInfo.setSubmissionPayloadId(submissionId);
            }

            if (eachBundleInfo.cost != null) {
                bundleInfo.setCost(convertBundleInfoCost(eachBundleInfo.cost));
            }

            if (eachBundleInfo.offer_id != null) {
                bundleInfo.setOfferId(eachBundleInfo.offer_id);
            }

            if (eachBundleInfo.discount != null) {
                bundleInfo.setDiscount(convertDiscount(eachBundleInfo.discount));
            }

            if (eachBundleInfo.isStorePickupAvailable != null) {
                bundleInfo.setIsStorePickupEligible(eachBundleInfo.isStorePickupAvailable);
            }

            if (eachBundleInfo.rewards != null) {
                bundleInfo.setRewards(convertCartLineItemRewardsInfo(eachBundleInfo.rewards));
            }

            // The bundle has to be inserted first so that getId() has a value when the line items
            // below are linked to it.
            DBHelper.getBundleInfoDAO().insertOrReplaceInTx(bundleInfo);

            if (eachBundleInfo.lineItems != null && !eachBundleInfo.lineItems.isEmpty()) {
                convertBundleInfoLineItems(eachBundleInfo.lineItems, bundleInfo.getId());
                // Clears the cached to-many list so the next read reloads the line items just
                // written under this bundle's id.
                bundleInfo.resetLineItems();
            }
        }
    }

    /**
     * Each alert is stored as its own row under cartUserAlertId; null entries are skipped, and
     * empty strings leave the field unset.
     */
    public void convertCartAlert(Long cartUserAlertId, List<RadonCartAlert> cartAlerts) {
        if (cartAlerts == null || cartAlerts.isEmpty()) return;

        for (RadonCartAlert cartAlert : cartAlerts) {
            if (cartAlert == null) continue;

            CartAlert newCartAlert = new CartAlert();

            newCartAlert.setCartAlertId(cartUserAlertId);

            if (!StringUtils2.isEmpty(cartAlert.alertId)) {
                newCartAlert.setAlertId(cartAlert.alertId);
            }

            if (!StringUtils2.isEmpty(cartAlert.displayName)) {
                newCartAlert.setDisplayName(cartAlert.displayName);
            }

            if (!StringUtils2.isEmpty(cartAlert.createdDate)) {
                newCartAlert.setDisplayName(cartAlert.createdDate);
            }

            if (!StringUtils2.isEmpty(cartAlert.modifiedDate)) {
                newCartAlert.setModifiedDate(cartAlert.modifiedDate);
            }

            if (!StringUtils2.isEmpty(cartAlert.lineItemId)) {
                newCartAlert.setLineItemId(cartAlert.lineItemId);
            }

            if (!StringUtils2.isEmpty(cartAlert.skuId)) {
                newCartAlert.setSkuId(cartAlert.skuId);
            }

            if (cartAlert.alertData != null) {
                newCartAlert.setAlertData(convertAlertData(cartAlert.alertData));
            }

            DBHelper.getCartAlertDao().insertOrReplace(newCartAlert);
        }
    }

    /**
     * creditCard must not be null. The result is returned in every case but is written to the
     * database only when toDb is true.
     */
    protected CartCreditCard convertCartCreditCard(EcomCartCreditCard creditCard, boolean toDb) {
        CartCreditCard cartCreditCard = new CartCreditCard();

        if (creditCard.cardType != null) {
            // The card type is stored as its toString() text, not as the enum itself.
            cartCreditCard.setCartCreditCardCardType(creditCard.cardType.toString());
        }

        if (creditCard.cardNumber != null) {
            cartCreditCard.setCartCreditCardCardNumber(creditCard.cardNumber);
        }

        if (creditCard.expirationMonth != null) {
            cartCreditCard.setCartCreditCardExpirationMonth(creditCard.expirationMonth);
        }

        if (creditCard.expirationYear != null) {
            cartCreditCard.setCartCreditCardExpirationYear(creditCard.expirationYear);
        }

        if (toDb) {
            DBHelper.getCartCreditCardDAO().insertOrReplace(cartCreditCard);
        }

        return cartCreditCard;
    }

    /**
     * ecomCartCreditCard must not be null; the row is written only when toDb is true.
     */
    protected CreditCardEx convertCartCreditCardEx(EcomCartCreditCardEx ecomCartCreditCard, boolean toDb) {
        CreditCardEx creditCardEx = new CreditCardEx();
        if (ecomCartCreditCard.cardType != null) {
            creditCardEx.setCartCreditCardCardType(ecomCartCreditCard.cardType.toString());
        }

        if (ecomCartCreditCard.cardNumber != null) {
            creditCardEx.setCartCreditCardCardNumber(ecomCartCreditCard.cardNumber);
        }

        if (ecomCartCreditCard.expirationMonth != null) {
            creditCardEx.setCartCreditCardExpirationMonth(ecomCartCreditCard.expirationMonth);
        }

        if (ecomCartCreditCard.expirationYear != null) {
            creditCardEx.setCartCreditCardExpirationYear(ecomCartCreditCard.expirationYear);
        }

        creditCardEx.setIsSaved(ecomCartCreditCard.isSaved);

        if (ecomCartCreditCard.nickName != null) {
            creditCardEx.setNickName(ecomCartCreditCard.nickName);
        }

        if (toDb) {
            DBHelper.getCreditCardDAO().insertOrReplace(creditCardEx);
        }

        return creditCardEx;
    }

    /**
     * Always writes the line item, and its base through convertCartLineItemBase, before returning
     * it.
     */
    protected CartLineItem convertCartLineItem(EcomCartLineItem cartLineItem) {
        CartLineItem cartLineItemObj = new CartLineItem();

        //CartLineItemBase
        cartLineItemObj.setBase(convertCartLineItemBase(cartLineItem));

        //EcomLineItemPrice
        if (cartLineItem.lineItemCost != null) {
            cartLineItemObj.setLineItemCost(convertLineItemPrice(cartLineItem.lineItemCost));
        }

        cartLineItemObj.setMustShipWithParent(cartLineItem.mustShipWithParent);

        if (cartLineItem.inventoryStatus != null) {
            cartLineItemObj.setInventoryStatus(convertCartInventoryStatus(cartLineItem.inventoryStatus));
        }

        DBHelper.getCartLineItemDAO().insertOrReplace(cartLineItemObj);

        return cartLineItemObj;
    }

    /**
     * lineItemBase must not be null. Both warrantyInfo and each entry of the assurantWarrantyInfo
     * array become rows under this base.
     */
    protected CartLineItemBase convertCartLineItemBase(EcomCartLineItemBase lineItemBase) {
        CartLineItemBase cartLineBase = new CartLineItemBase();

        if (lineItemBase.lineItemId != null) {
            cartLineBase.setCartLineItemLineItemId(lineItemBase.lineItemId);
        }

        if (lineItemBase.quantity != null) {
            cartLineBase.setCartLineItemQuantity(lineItemBase.quantity);
        }

        if (lineItemBase.skuId != null) {
            cartLineBase.setCartLineItemSkuId(lineItemBase.skuId);
        }

        if (lineItemBase.status != null) {
            cartLineBase.setCartLineItemStatus(lineItemBase.status);
        }

        if (lineItemBase.storeId != null) {
            cartLineBase.setCartLineItemStoreId(lineItemBase.storeId);
        }

        if (lineItemBase.shippingType != null) {
            cartLineBase.setCartLineItemShippingType(lineItemBase.shippingType);
        }

        if (lineItemBase.attributes != null) {
            cartLineBase.setAttributes(convertLineItemAttributes(lineItemBase.attributes));
        }

        if (lineItemBase.discount != null) {
            cartLineBase.setDiscount(convertDiscount(lineItemBase.discount));
        }

        if (lineItemBase.options != null) {
            cartLineBase.setOptions(convertShoppingCartOptions(lineItemBase.options));
        }

        cartLineBase.setCartLineItemRewardPoints(lineItemBase.rewardPoints);

        if (lineItemBase.rewards != null) {
            cartLineBase.setRewardsInfo(convertCartLineItemRewardsInfo(lineItemBase.rewards));
        }

        // The base row is stored before the warranty rows so that cartLineBase.getId() is set when
        // they are linked to it.
        DBHelper.getCartLineItemBaseDAO().insertOrReplace(cartLineBase);

        //AssurantWarrantyInfo
        if (lineItemBase.assurantWarrantyInfo != null && lineItemBase.assurantWarrantyInfo.length > 0) {
            for (EcomShoppingCartAssurantWarrantyInfo assurantWarrantyInfo : lineItemBase.assurantWarrantyInfo) {
                AssurantWarrantyInfo assurantWarrantyInfoObj = convertAssurantWarrantyInfo(assurantWarrantyInfo);
                if (assurantWarrantyInfoObj != null) {
                    assurantWarrantyInfoObj.setCartLineItemBaseId(cartLineBase.getId());
                }
                DBHelper.getAssurantWarrantyInfoDAO().insertOrReplace(assurantWarrantyInfoObj);
            }
        }

        //AssurantWarrantyInfo warrantyInfo
        if (lineItemBase.warrantyInfo != null) {
            AssurantWarrantyInfo assurantWarrantyInfoObj = convertAssurantWarrantyInfo(lineItemBase.warrantyInfo);
            if (assurantWarrantyInfoObj != null) {
                assurantWarrantyInfoObj.setCartLineItemBaseId(cartLineBase.getId());
            }
            DBHelper.getAssurantWarrantyInfoDAO().insertOrReplace(assurantWarrantyInfoObj);
        }

        return cartLineBase;
    }

    /**
     * lineItemRewardsInfo must not be null; an empty or null accrual list writes no splits.
     */
    protected CartLineItemRewardsInfo convertCartLineItemRewardsInfo(EcomCartLineItemRewardsInfo lineItemRewardsInfo) {

        CartLineItemRewardsInfo cartLineItemRewardsInfo = new CartLineItemRewardsInfo();

        if (lineItemRewardsInfo.redemption != null) {
            cartLineItemRewardsInfo.setRedemption(convertRewardsInfoBase(lineItemRewardsInfo.redemption, null));
        }

        // Inserting here gives the rewards row its id, which the accrual splits below take as
        // their parent key.
        DBHelper.getCartLineItemRewardsInfoDAO().insertOrReplaceInTx(cartLineItemRewardsInfo);

        if (lineItemRewardsInfo.accrual != null && !lineItemRewardsInfo.accrual.isEmpty()) {
            for (EcomBaseSplit baseSplit : lineItemRewardsInfo.accrual) {
                convertBaseSplit(baseSplit, cartLineItemRewardsInfo.getId());
            }

            // Drops the cached accrual list so the next access reads back the splits written
            // above.
            cartLineItemRewardsInfo.resetAccrual();
        }

        return cartLineItemRewardsInfo;
    }


    /**
     * Returns null for null input; otherwise the row is always written, with no toDb flag.
     */
    public CartPayPal convertCartPayPal(EcomCartPaypal ecomCartPayPal) {
        if (ecomCartPayPal == null) return null;

        CartPayPal cartPayPal = new CartPayPal();

        if (ecomCartPayPal.cancelUrl != null) {
            cartPayPal.setCartPayPalCancelUrl(ecomCartPayPal.cancelUrl);
        }

        if (ecomCartPayPal.redirectUrl != null) {
            cartPayPal.setCartPayPalRedirectUrl(ecomCartPayPal.redirectUrl);
        }

        if (ecomCartPayPal.returnUrl != null) {
            cartPayPal.setCartPayPalReturnUrl(ecomCartPayPal.returnUrl);
        }

        if (ecomCartPayPal.type != null) {
            // Enums are stored by name(), so renaming a constant changes what is written.
            cartPayPal.setCartPayPalType(ecomCartPayPal.type.name());
        }

        if (ecomCartPayPal.paypalStatus != null) {
            cartPayPal.setCartPayPalPayPalStatus(ecomCartPayPal.paypalStatus.name());
        }

        DBHelper.getCartPayPalDAO().insertOrReplace(cartPayPal);

        return cartPayPal;
    }

    public CartPayment convertCartPayment(EcomCartPayment cartPayment, boolean toDb) {
        CartPayment cartPaymentObj = new CartPayment();

        // A null payment still returns a new, empty, unsaved CartPayment and never null.
        if (cartPayment != null) {

            if (cartPayment.ecomBillingInfo != null) {
                BillingInfo billingInfoObj = convertBillingInfo(cartPayment.ecomBillingInfo, toDb);

                if (billingInfoObj != null) {
                    cartPaymentObj.setBillingInfo(billingInfoObj);
                }
            }

            if (cartPayment.paymentMethod != null) {
                cartPaymentObj.setCartPaymentPaymentMethod(cartPayment.paymentMethod.name());
            }

            if (cartPayment.billingRecordId != null) {
                cartPaymentObj.setCartPaymentBillingRecordId(cartPayment.billingRecordId);
            }

            if (cartPayment.creditCard != null) {
                cartPaymentObj.setCartCreditCard(convertCartCreditCard(cartPayment.creditCard, toDb));
            }

            if (cartPayment.tdFinancing != null) {
                cartPaymentObj.setCartTdFinancing(convertCartTDFinancing(cartPayment.tdFinancing, toDb));
            }

            if (cartPayment.paypal != null) {
                // PayPal conversion takes no toDb flag, so this child is written even when toDb is
                // false.
                cartPaymentObj.setCartPayPal(convertCartPayPal(cartPayment.paypal));
            }

            if (cartPayment.samsungPay != null) {
                cartPaymentObj.setSamsungPayPayload(convertSamsungPayPayload(cartPayment.samsungPay, toDb));
            }

            // Child objects are converted and, when toDb is true, stored before this parent row is
            // written.
            if (toDb) {
                DBHelper.getCartPaymentDAO().insertOrReplace(cartPaymentObj);
            }

        }
        return cartPaymentObj;
    }

    /**
     * cartTdFinancing must not be null; the row is written only when toDb is true.
     */
    protected CartTdFinancing convertCartTDFinancing(EcomCartTdFinancing cartTdFinancing, boolean toDb) {
        CartTdFinancing tdFinancingObj = new CartTdFinancing();

        if (cartTdFinancing.accountNumber != null) {
            tdFinancingObj.setCartTdFinancingAccountNumber(cartTdFinancing.accountNumber);
        }

        if (cartTdFinancing.financeProgram != null) {
            tdFinancingObj.setCartTdFinancingFinanceProgram(cartTdFinancing.financeProgram);
        }

        if (toDb) {
            DBHelper.getCartTdFinancingDAO().insertOrReplace(tdFinancingObj);
        }

        return tdFinancingObj;
    }


    /**
     * Returns null for null input; otherwise returns the stored holder.
     */
    public CartUserAlert convertCartUserAlert(RadonCartUserAlert cartUserAlert) {
        CartUserAlert svcCartUserAlert = new CartUserAlert();

        if (cartUserAlert != null) {

            // The alert holder is inserted with no fields so that its id exists before the child
            // alerts are written.
            DBHelper.getCartUserAlertDao().insertOrReplace(svcCartUserAlert);

            if (cartUserAlert.cartAlerts != null) {
                // Cart-level and line-item alerts are stored under the same parent id, so the two
                // lists cannot be told apart by parent.
                convertCartAlert(svcCartUserAlert.getId(), cartUserAlert.cartAlerts);
            }

            if (cartUserAlert.lineItemAlerts != null) {
                convertCartAlert(svcCartUserAlert.getId(), cartUserAlert.lineItemAlerts);
            }

        } else {
            return null;
        }

        return svcCartUserAlert;
    }

    /**
     * A null channelInfo yields a new, empty, unsaved ChannelInfo and never null; an empty storeId
     * is left unset.
     */
    public ChannelInfo convertChannelInfo(EcomChannelInfo channelInfo, Long cartId, Long submissionId) {

        ChannelInfo channelInfoObj = new ChannelInfo();

        if (channelInfo != null) {

            if (cartId != null) {
                channelInfoObj.setShoppingCart2ChannelInfoId(cartId);
            }

            if (submissionId != null) {
                channelInfoObj.setSubmissionPayloadChannelInfoId(submissionId);
            }

            //storeId
            if (!StringUtils2.isEmpty(channelInfo.storeId)) {
                channelInfoObj.setStoreId(channelInfo.storeId);
            }

            DBHelper.getChannelInfoDao().insertOrReplace(channelInfoObj);
        }

        return channelInfoObj;
    }

    /**
     * cart must not be null. Every offer is converted even when container is null; the container
     * only collects the results.
     */
    protected void convertChosenOfferList(EcomShoppingCart2 cart, ShoppingCartContainer container) {
        if (cart.chosenOfferList != null) {
            for (EcomShoppingCartOffer eachOffer : cart.chosenOfferList) {
                ShoppingCartOffer shopCartOfferObj = convertShoppingCartOffer(eachOffer);

                if (container != null) {
                    container.shoppingCartOffers.add(shopCartOfferObj);
                }
            }
        }
    }

    public CompositeCartLineItem convertCompositeCartLineItem(int cardId, EcomCompositeCartLineItem compositeCartLineItem, ShoppingCartContainer container) {
        CompositeCartLineItem compCardLineItem = new CompositeCartLineItem();

        // The composite is also a plain line item, so its shared fields go through the same
        // conversion as any other line item.
        EcomCartLineItem cartLineItem = compositeCartLineItem;

        CartLineItem cartLineItemObj = convertCartLineItem(cartLineItem);

        // The base line item is attached and recorded in the container only when a container is
        // given; without one it is still stored but not linked here.
        if (cartLineItemObj != null && container != null) {
            compCardLineItem.setBase(cartLineItemObj);
            // A second call with the same cardId replaces the earlier entry in the map.
            container.compositeCardLineItemInfo.put(cardId, cartLineItemObj);
        }

        if (compositeCartLineItem.carrierInfo != null) {
            LineItemCarrierInfo lineItemCarrierInfoObj = convertLineItemCarrierInfo(compositeCartLineItem.carrierInfo);
            if (lineItemCarrierInfoObj != null) {
                compCardLineItem.setLineItemCarrierInfo(lineItemCarrierInfoObj);
            }
        }

        if (compositeCartLineItem.attributes != null) {
            compCardLineItem.setLineItemAttributes(convertLineItemAttributes(compositeCartLineItem.attributes));
        }

        // Set without a null check, unlike the status below, which is kept only when non-empty.
        compCardLineItem.setCompositeCartLineItemCompositeCartLineItemId(compositeCartLineItem.lineItemId);

        if (compositeCartLineItem.status != null && !compositeCartLineItem.status.isEmpty()) {
            compCardLineItem.setCompositeCartLineItemStatus(compositeCartLineItem.status);
        }

        DBHelper.getCompositeCartLineItemDAO().insertOrReplace(compCardLineItem);

        if (compositeCartLineItem.lineItems != null) {
            for (EcomCartLineItem lineItem : compositeCartLineItem.lineItems) {
                CartLineItem lineItemObj = convertCartLineItem(lineItem);
                // The parent composite was inserted above, so its id is assigned and can be used
                // as the foreign key here.
                lineItemObj.setCartLineItemCompositeCardId(compCardLineItem.getId());

                // convertCartLineItem already inserted this row before the composite id existed,
                // so this second write updates the stored row with its link to the parent.
                DBHelper.getCartLineItemDAO().insertOrReplace(lineItemObj);

            }
        }


        return compCardLineItem;
    }

    /**
     * Either part may be null and is then left unset; the row is written only when toDb is true.
     */
    protected CreditCardDate convertCreditCardDate(Integer month, Integer year, boolean toDb) {

        CreditCardDate creditCardDate = new CreditCardDate();

        if (month != null) {
            creditCardDate.setCreditCardDateMonth(month);
        }

        if (year != null) {
            creditCardDate.setCreditCardDateYear(year);
        }

        if (toDb) {
            DBHelper.getCreditCardDateDAO().insertOrReplace(creditCardDate);
        }

        return creditCardDate;
    }

}
