package com.sec.android.milksdk.core.db.helpers;
import com.samsung.ecom.net.ecom.api.model.EcomBundleInfoCost;
import com.samsung.ecom.net.ecom.api.model.EcomCartInventoryStatus;
import com.samsung.ecom.net.ecom.api.model.EcomCartPaymentSamsungPayPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCouponDiscount;
import com.samsung.ecom.net.ecom.api.model.EcomCurrency;
import com.samsung.ecom.net.ecom.api.model.EcomDefferedFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomDiscount;
import com.samsung.ecom.net.ecom.api.model.EcomDiscountDetails;
import com.samsung.ecom.net.ecom.api.model.EcomEIPFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomExpectedDeliveryDate;
import com.samsung.ecom.net.ecom.api.model.EcomSamsungFlexEligibleDevice;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartAssurantWarrantyInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartHashes;
import com.samsung.ecom.net.ecom.api.model.EcomSkuOffer;
import com.samsung.ecom.net.ecom.api.model.EcomStoreHours;
import com.samsung.ecom.net.ecom.api.model.EcomStoreInfoDay;
import com.samsung.ecom.net.ecom.api.model.EcomStoreInfoHour;
import com.samsung.ecom.net.ecom.api.model.EcomTotalCharge;
import com.samsung.ecom.net.ecom.api.model.EcomTotalChargeDetails;
import com.samsung.ecom.net.radon.api.model.RadonDateRange;
import com.samsung.ecomm.api.krypton.model.KryptonCustomSearchKeyword;
import com.sec.android.milksdk.core.db.model.greenDaoModel.AssurantWarrantyInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BillingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfoCost;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfoLineItems;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartInventoryStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CouponDiscount;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Currency;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DateRange;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DefferedFinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Discount;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DiscountDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.EIPFinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ExpectedDeliveryDate;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetailsSalesPitch;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetailsTriggerTags;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchTerm;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungFlexEligibleDevice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungPayPayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartHashes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SkuOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreHours;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreHoursFormatted;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfoDay;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfoHour;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TotalCharge;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TotalChargeDetails;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import util.StringUtils2;

/**
 * Converts e-commerce API models into local database entities and stores them
 * through the DB helper DAOs.
 */
public abstract class HelperBase {

    /*********************
     * Class properties
     ***********************/
    protected final ReentrantLock lock = new ReentrantLock();
    /**
     * Not final, so subclasses can replace the tag.
     */
    protected String LOG_TAG = "HelperBase";
    protected double conversion = 1000000000D;
    /**
     * Static, so every subclass and instance shares one value.
     */
    protected static int transactions = 1000;

    /************************
     * Conversion Methods
     ***************************/

    private AssurantWarrantyInfo convertAssurantWarrantyInfo(EcomShoppingCartAssurantWarrantyInfo warrantyInfo) {
        // Returns null and writes nothing when warrantyInfo is null.
        AssurantWarrantyInfo assurantWarrantyInfo = null;
        if (warrantyInfo != null) {
            assurantWarrantyInfo = new AssurantWarrantyInfo();

            if (warrantyInfo.serialNumber != null) {
                assurantWarrantyInfo.setSerialNumber(warrantyInfo.serialNumber);
            }
            assurantWarrantyInfo.setModel(warrantyInfo.model);
            assurantWarrantyInfo.setProductPrice(warrantyInfo.productPrice);
            assurantWarrantyInfo.setProductSku(warrantyInfo.productSku);
            assurantWarrantyInfo.setProductPurchaseDate(warrantyInfo.productPurchaseDate);
            assurantWarrantyInfo.setMobileNumber(warrantyInfo.mobileNumber);
            assurantWarrantyInfo.setCarrier(warrantyInfo.carrier);
            assurantWarrantyInfo.setColor(warrantyInfo.color);
            assurantWarrantyInfo.setMemorySize(warrantyInfo.memorySize);


            DBHelper.getAssurantWarrantyInfoDAO().insertOrReplace(assurantWarrantyInfo);
        }

        return assurantWarrantyInfo;
    }

    /**
     * ecomBundleInfoCost must be non-null. Absent prices are left unset rather than converted.
     */
    private BundleInfoCost convertBundleInfoCost(EcomBundleInfoCost ecomBundleInfoCost) {
        BundleInfoCost bundleInfoCost = new BundleInfoCost();

        if (ecomBundleInfoCost.price != null) {
            bundleInfoCost.setPrice(convertCurrency(ecomBundleInfoCost.price));
        }
        if (ecomBundleInfoCost.regular_price != null) {
            bundleInfoCost.setRegularPrice(convertCurrency(ecomBundleInfoCost.regular_price));
        }
        // insertOrReplaceInTx on a single entity wraps that one row in its own transaction.
        DBHelper.getBundleInfoCostDAO().insertOrReplaceInTx(bundleInfoCost);
        return bundleInfoCost;
    }

    /**
     * Each line item gets its own transaction. id must be the saved bundle info's key. A null or
     * empty list writes nothing.
     */
    private void convertBundleInfoLineItems(List<String> bundleInfoLineItems, Long id) {
        if ((bundleInfoLineItems != null) && (!bundleInfoLineItems.isEmpty())) {
            BundleInfoLineItems lineItem;
            for (String ecomBundleInfoLineItems : bundleInfoLineItems) {
                lineItem = new BundleInfoLineItems();

                lineItem.setBundleInfoId(id);
                lineItem.setLineItem(ecomBundleInfoLineItems);
                DBHelper.getBundleInfoLineItemsDAO().insertOrReplaceInTx(lineItem);
            }
        }
    }

    /**
     * Null in, null out. Optional message, delivery and ship-date fields are copied only when
     * present.
     */
    private CartInventoryStatus convertCartInventoryStatus(EcomCartInventoryStatus ecomCartInventoryStatus) {
        CartInventoryStatus cartInventoryStatus = null;
        if (ecomCartInventoryStatus != null) {
            cartInventoryStatus = new CartInventoryStatus();

            cartInventoryStatus.setCustomStockMessage(ecomCartInventoryStatus.customStockMessage);
            cartInventoryStatus.setExpectedInStockDate(ecomCartInventoryStatus.expectedInStockDate);
            cartInventoryStatus.setStatus(ecomCartInventoryStatus.status);
            cartInventoryStatus.setReleaseDate(ecomCartInventoryStatus.releaseDate);
            cartInventoryStatus.setIsAllowsBackOrders(ecomCartInventoryStatus.isAllowBackorders);
            cartInventoryStatus.setIsAvailableQuantityEstimated(ecomCartInventoryStatus.isAvailableQuantityEstimated);
            cartInventoryStatus.setIsRequestedQuantityAvailable(ecomCartInventoryStatus.isRequestedQuantityAvailable);
            cartInventoryStatus.setIsStatusEstimated(ecomCartInventoryStatus.isStatusEstimated);
            if (ecomCartInventoryStatus.isCustomMessage != null) {
                cartInventoryStatus.setIsCustomMessage(ecomCartInventoryStatus.isCustomMessage);
            }
            if (ecomCartInventoryStatus.expectedDelivery != null) {
                cartInventoryStatus.setExpectedDelivery(ecomCartInventoryStatus.expectedDelivery);
            }
            if (ecomCartInventoryStatus.shipDate != null) {
                cartInventoryStatus.setShipDate(ecomCartInventoryStatus.shipDate);
            }

            // Must stay before the delivery-date loop. greenDAO fills in the generated key on
            // insert, and the loop reads that key as the foreign key.
            DBHelper.getCartInventoryStatusDAO().insertOrReplace(cartInventoryStatus);

            if ((ecomCartInventoryStatus.expectedDeliveryDates != null)
                    && (!ecomCartInventoryStatus.expectedDeliveryDates.isEmpty())) {
                ExpectedDeliveryDate expectedDeliveryDate;
                for (EcomExpectedDeliveryDate cartExpectedDeliveryDate : ecomCartInventoryStatus.expectedDeliveryDates) {
                    expectedDeliveryDate = convertExpectedDeliveryDate(cartExpectedDeliveryDate);
                    // The parent row was inserted just above, which gives cartInventoryStatus its
                    // id. If that insert moved below this loop, every delivery date would be
                    // linked to a null id.
                    expectedDeliveryDate.setCartInventoryStatusId(cartInventoryStatus.getId());

                    DBHelper.getExpectedDeliveryDateDAO().insertOrReplaceInTx(expectedDeliveryDate);
                }
            }
        }

        return cartInventoryStatus;
    }

    /**
     * Unlike most converters here, this one inserts a DateRange row even for null input, so
     * callers always get a saved entity. For null input that entity has neither start nor end
     * date.
     */
    private DateRange convertDateRange(RadonDateRange dateRange) {
        DateRange dateRangeLocal = new DateRange();

        if (dateRange != null) {
            if (dateRange.startDate != null) {
                dateRangeLocal.setStartDate(dateRange.startDate);
            }
            if (dateRange.endDate != null) {
                dateRangeLocal.setEndDate(dateRange.endDate);
            }
        }

        DBHelper.getDateRangeDAO().insertOrReplace(dateRangeLocal);
        return dateRangeLocal;
    }

    /**
     * Null in, null out. Amounts are converted to double only when present, while the two duration
     * fields are copied as given.
     */
    private DefferedFinancePlan convertDefferedFinancePlan(EcomDefferedFinancePlan defferedFinancePlan) {
        DefferedFinancePlan defferedFinancePlan1 = null;
        if (defferedFinancePlan != null) {
            defferedFinancePlan1 = new DefferedFinancePlan();

            if (defferedFinancePlan.aprAfterDeferredPeriod != null) {
                defferedFinancePlan1.setAprAfterDeferredPeriod(defferedFinancePlan.aprAfterDeferredPeriod
                        .doubleValue());
            }
            if (defferedFinancePlan.aprForDeferredPeriod != null) {
                defferedFinancePlan1.setAprForDeferredPeriod(defferedFinancePlan.aprForDeferredPeriod
                        .doubleValue());
            }

            defferedFinancePlan1.setDeferredPeriodDurationInMonths(defferedFinancePlan.deferredPeriodDurationInMonths);
            defferedFinancePlan1.setPostDeferredPeriodDurationInMonths(defferedFinancePlan.postDeferredPeriodDurationInMonths);

            if (defferedFinancePlan.firstMonthlyPayment != null) {
                defferedFinancePlan1.setFirstMonthlyPayment(defferedFinancePlan.firstMonthlyPayment.doubleValue());
            }

            if (defferedFinancePlan.monthlyPayment != null) {
                defferedFinancePlan1.setMonthlyPayment(defferedFinancePlan.monthlyPayment.doubleValue());

            }

            DBHelper.getDefferedFinancePlanDAO().insertOrReplace(defferedFinancePlan1);
        }
        return defferedFinancePlan1;
    }

    /**
     * discust must be non-null. Its own amount is converted as the currency base, and its details
     * are optional.
     */
    private Discount convertDiscount(EcomDiscount discust) {
        Discount cartDiscount = new Discount();

        cartDiscount.setCurrencyBase(convertCurrency(discust));

        if (discust.details != null) {
            cartDiscount.setDetails(convertDiscountDetails(discust.details));
        }

        DBHelper.getDiscountDao().insertOrReplace(cartDiscount);
        return cartDiscount;
    }

    /**
     * details must be non-null. Absent epp, order-level and shipping amounts stay unset.
     */
    private DiscountDetails convertDiscountDetails(EcomDiscountDetails details) {
        DiscountDetails discountDetails = new DiscountDetails();

        if (details.epp != null) {
            discountDetails.setEpp(convertCurrency(details.epp));
        }

        if (details.orderLevel != null) {
            discountDetails.setOrderLevel(convertCurrency(details.orderLevel));
        }

        if (details.shipping != null) {
            discountDetails.setShipping(convertCurrency(details.shipping));
        }

        // Inserted before the coupon and SKU offer rows because both rows take
        // discountDetails.getId() as their foreign key.
        DBHelper.getDiscountDetailsDao().insertOrReplace(discountDetails);
        if (details.couponDiscounts != null) {
            Currency discount;
            for (EcomCouponDiscount data : details.couponDiscounts) {
                CouponDiscount couponDiscount = new CouponDiscount();

                discount = convertCurrency(data.discount);

                couponDiscount.setCouponDiscountDiscountDetailsId(discountDetails.getId());
                couponDiscount.setCurrency(discount);
                couponDiscount.setCouponDiscountCouponCode(data.couponCode);
                couponDiscount.setCouponDiscountOfferType(data.offerType);

                DBHelper.getCouponDiscountDAO().insertOrReplace(couponDiscount);
            }
            // greenDAO caches to-many lists on the entity. Resetting drops that cache so the
            // coupons just written are read back from the database on next access. This also runs
            // when the coupon list is present but empty.
            discountDetails.resetCouponDiscounts();
        }
        if ((details.skuOffer != null) && (!details.skuOffer.isEmpty())) {
            SkuOffer skuOffer;
            for (EcomSkuOffer offer : details.skuOffer) {
                Currency currencyBase = convertCurrency(offer);
                skuOffer = new SkuOffer();

                skuOffer.setCurrencyBase(currencyBase);
                skuOffer.setDiscountDetailsSkuOffersId(discountDetails.getId());
                skuOffer.setOfferId(offer.offerId);
                skuOffer.setOfferType(offer.offerType);

                DBHelper.getSkuOfferDao().insertOrReplace(skuOffer);
            }
        }

        return discountDetails;
    }

    /**
     * Null in, null out. APR and payments are converted to double only when present, while the
     * duration is copied as given.
     */
    private EIPFinancePlan convertEIPFinancePlan(EcomEIPFinancePlan eipFinancePlan) {
        EIPFinancePlan eipFinancePlan1 = null;
        if (eipFinancePlan != null) {
            eipFinancePlan1 = new EIPFinancePlan();

            if (eipFinancePlan.apr != null) {
                eipFinancePlan1.setApr(eipFinancePlan.apr.doubleValue());
            }
            eipFinancePlan1.setDurationInMonths(eipFinancePlan.durationInMonths);

            if (eipFinancePlan.monthlyPayment != null) {
                eipFinancePlan1.setMonthlyPayment(eipFinancePlan.monthlyPayment.doubleValue());
            }

            if (eipFinancePlan.firstMonthlyPayment != null) {
                eipFinancePlan1.setFirstMontlyPayment(eipFinancePlan.firstMonthlyPayment.doubleValue());
            }

            DBHelper.getEIPFinancePlanDAO().insertOrReplace(eipFinancePlan1);
        }
        return eipFinancePlan1;
    }

    /**
     * id must be the saved offer details' key. Each pitch gets its own transaction, and a null or
     * empty list writes nothing.
     */
    private static void convertOfferDetailsSalesPitch(List<String> salesPitchList, Long id) {
        if ((salesPitchList != null) && (!salesPitchList.isEmpty())) {
            OfferDetailsSalesPitch offerDetailsSalesPitch;

            for (String salesPitch : salesPitchList) {
                offerDetailsSalesPitch = new OfferDetailsSalesPitch();

                offerDetailsSalesPitch.setSalesPitch(salesPitch);
                offerDetailsSalesPitch.setOfferDetailsId(id);

                DBHelper.getOfferDetailsSalesPitchDAO().insertOrReplaceInTx(offerDetailsSalesPitch);
            }
        }
    }

    /**
     * id must be the saved offer details' key. Each tag gets its own transaction, and a null or
     * empty list writes nothing.
     */
    private static void convertOfferDetailsTriggerTags(List<String> triggerTagsList, Long id) {
        if ((triggerTagsList != null) && (!triggerTagsList.isEmpty())) {
            OfferDetailsTriggerTags triggerTags;

            for (String trigger : triggerTagsList) {
                triggerTags = new OfferDetailsTriggerTags();
                triggerTags.setTriggerTags(trigger);
                triggerTags.setOfferDetailsId(id);

                DBHelper.getOfferDetailsTriggerTagsDAO().insertOrReplaceInTx(triggerTags);
            }
        }
    }

    /**
     * Null in, null out. A keyword without a term is still saved.
     */
    private PromoSearchTerm convertPromoSearchTerm(KryptonCustomSearchKeyword customSearchKeyword) {
        PromoSearchTerm customKeyword = null;

        if (customSearchKeyword != null) {
            customKeyword = new PromoSearchTerm();
            PromoSearchOffer offer;

            if (customSearchKeyword.keyword != null) {
                customKeyword.setTerm(customSearchKeyword.keyword);
            }
            // Both display and intent are required. A keyword with only one of them is stored with
            // no offer.
            if ((customSearchKeyword.display != null) && (customSearchKeyword.intent != null)) {
                // Offers are shared by display text. When one already exists it is reused as is,
                // so a different intent sent for the same display text is not written.
                offer = getPromoSearchOfferByDisplay(customSearchKeyword.display);
                if (offer == null) {
                    offer = new PromoSearchOffer();
                    offer.setDestinationIntent(customSearchKeyword.intent);
                    offer.setDisplayText(customSearchKeyword.display);

                    DBHelper.getPromoSearchOfferDao().insertOrReplace(offer);
                }
                customKeyword.setPromoSearchOffer(offer);
            }
            DBHelper.getPromoSearchTermDao().insertOrReplace(customKeyword);
        }

        return customKeyword;
    }

    /**
     * With addToDataBase false the payload is built but never saved and has no id. A null payload
     * or a null type yields null.
     */
    private SamsungPayPayload convertSamsungPayPayload(EcomCartPaymentSamsungPayPayload ecomCartPaymentSamsungPayPayload, boolean addToDataBase) {
        SamsungPayPayload samsungPayPayload = null;

        if ((ecomCartPaymentSamsungPayPayload != null) && (ecomCartPaymentSamsungPayPayload.type != null)) {
            samsungPayPayload = new SamsungPayPayload();

            samsungPayPayload.setPaymentmethod(ecomCartPaymentSamsungPayPayload.type.name());
            if (addToDataBase) {
                DBHelper.getSamsungPayPayloadDAO().insertOrReplace(samsungPayPayload);
            }
        }

        return samsungPayPayload;
    }

    /**
     * Unlike the other list converters, this one has no null check, so a null list throws
     * NullPointerException. An empty list writes nothing. Each device is written in its own
     * transaction.
     */
    private void convertSamsungflexEligibleDevice(List<EcomSamsungFlexEligibleDevice> ecomSamsungFlexEligibleDevices, Long id) {
        SamsungFlexEligibleDevice samsungFlexEligibleDevice;
        for (EcomSamsungFlexEligibleDevice ecomSamsungFlexEligibleDevice : ecomSamsungFlexEligibleDevices) {
            samsungFlexEligibleDevice = new SamsungFlexEligibleDevice();

            samsungFlexEligibleDevice.setSamsungFlexInfoId(id);
            // A lineItemId that StringUtils2.isEmpty rejects is left unset instead of copied.
            if (!StringUtils2.isEmpty(ecomSamsungFlexEligibleDevice.lineItemId)) {
                samsungFlexEligibleDevice.setLineItemId(ecomSamsungFlexEligibleDevice.lineItemId);
            }
            samsungFlexEligibleDevice.setFlexExclusive(ecomSamsungFlexEligibleDevice.flexExclusive);
            samsungFlexEligibleDevice.setIncludedWithFlex(ecomSamsungFlexEligibleDevice.includedWithFlex);

            DBHelper.getSamsungFlexEligibleDeviceDao().insertOrReplaceInTx(samsungFlexEligibleDevice);
        }
    }

    /**
     * Null in, null out. Hashes absent from the API stay unset.
     */
    private ShoppingCartHashes convertShoppingCartHashes(EcomShoppingCartHashes ecomShoppingCartHashes) {
        ShoppingCartHashes shoppingCartHashes = null;

        if (ecomShoppingCartHashes != null) {
            shoppingCartHashes = new ShoppingCartHashes();

            if (ecomShoppingCartHashes.couponCodeHash != null) {
                shoppingCartHashes.setCouponCodeHash(ecomShoppingCartHashes.couponCodeHash);
            }
            if (ecomShoppingCartHashes.lineItemHash != null) {
                shoppingCartHashes.setLineItemHash(ecomShoppingCartHashes.lineItemHash);
            }
            if (ecomShoppingCartHashes.shippingInfoHash != null) {
                shoppingCartHashes.setShippingInfoHash(ecomShoppingCartHashes.shippingInfoHash);
            }

            DBHelper.getShoppingCartHashesDAO().insertOrReplace(shoppingCartHashes);
        }

        return shoppingCartHashes;

    }

    /**
     * Always returns a StoreHours, but it is saved only when ecomStoreHours is non-null. For null
     * input the caller gets an unsaved, empty entity with no id.
     */
    private StoreHours convertStoreHours(EcomStoreHours ecomStoreHours) {
        StoreHours storeHours = new StoreHours();

        if (ecomStoreHours != null) {
            // A day the API omits converts to null, so that day is stored with no reference.
            storeHours.setSunday(convertStoreInfoDay(ecomStoreHours.sunday));
            storeHours.setMonday(convertStoreInfoDay(ecomStoreHours.monday));
            storeHours.setTuesday(convertStoreInfoDay(ecomStoreHours.tuesday));
            storeHours.setWednesday(convertStoreInfoDay(ecomStoreHours.wednesday));
            storeHours.setThursday(convertStoreInfoDay(ecomStoreHours.thursday));
            storeHours.setFriday(convertStoreInfoDay(ecomStoreHours.friday));
            storeHours.setSaturday(convertStoreInfoDay(ecomStoreHours.saturday));

            DBHelper.getStoreHoursDao().insertOrReplace(storeHours);
        }

        return storeHours;
    }

    /**
     * Writes one row per map entry, with the key as the day and the value as the hours. Rows
     * follow HashMap iteration order, which is unspecified, so row order says nothing about
     * weekday order. A null or empty list writes nothing.
     */
    private void convertStoreHoursFormatted(Long storeInfoId, List<HashMap<String, String>> storeHoursFormatted) {

        StoreHoursFormatted databaseStoreHoursFormatted;
        if ((storeHoursFormatted != null) && (storeHoursFormatted.size() > 0)) {
            for (HashMap<String, String> hashMap : storeHoursFormatted) {
                for (String key : hashMap.keySet()) {
                    databaseStoreHoursFormatted = new StoreHoursFormatted();

                    databaseStoreHoursFormatted.setStoreInfoId(storeInfoId);
                    databaseStoreHoursFormatted.setDay(key);
                    databaseStoreHoursFormatted.setHours(hashMap.get(key));

                    DBHelper.getStoreHoursFormattedDao().insertOrReplace(databaseStoreHoursFormatted);
                }
            }
        }
    }

    /**
     * Returns null for a missing day. Otherwise open and close must both be present, because
     * convertStoreInfoHour does not accept null.
     */
    private StoreInfoDay convertStoreInfoDay(EcomStoreInfoDay ecomStoreInfoDay) {
        StoreInfoDay storeInfoDay = null;

        if (ecomStoreInfoDay != null) {
            storeInfoDay = new StoreInfoDay();

            storeInfoDay.setOpen(convertStoreInfoHour(ecomStoreInfoDay.open));
            storeInfoDay.setClose(convertStoreInfoHour(ecomStoreInfoDay.close));

            DBHelper.getStoreInfoDayDao().insertOrReplace(storeInfoDay);
        }

        return storeInfoDay;
    }

    /**
     * ecomStoreInfoHour must be non-null; a null argument throws NullPointerException.
     */
    private StoreInfoHour convertStoreInfoHour(EcomStoreInfoHour ecomStoreInfoHour) {
        StoreInfoHour storeInfoHour = new StoreInfoHour();

        storeInfoHour.setHour(ecomStoreInfoHour.hour);
        storeInfoHour.setMinute(ecomStoreInfoHour.minute);

        DBHelper.getStoreInfoHourDao().insertOrReplace(storeInfoHour);
        return storeInfoHour;
    }

    private TotalCharge convertTotalCharge(EcomTotalCharge ecomTotalCharge) {
        TotalCharge totalCharge = null;
        List<EcomTotalChargeDetails> ecomTotalChargeDetails;

        if (ecomTotalCharge != null) {
            totalCharge = new TotalCharge();

            if (ecomTotalCharge.amount != null) {
                // floatValue keeps about seven significant digits, so an amount of 1234567.89
                // becomes 1234567.875.
                totalCharge.setCurrencyAmount(ecomTotalCharge.amount.floatValue());
            }
            if (ecomTotalCharge.currency != null) {
                totalCharge.setCurrencyValue(ecomTotalCharge.currency.name());
            }

            // Inserted before the details so totalCharge.getId() is set. convertTotalChargeDetails
            // takes a primitive long, so a null id would throw NullPointerException on unboxing.
            DBHelper.getTotalChargeDAO().insertOrReplace(totalCharge);

            ecomTotalChargeDetails = ecomTotalCharge.details;
            if ((ecomTotalChargeDetails != null) && (!ecomTotalChargeDetails.isEmpty())) {
                convertTotalChargeDetails(ecomTotalCharge.details, totalCharge.getId());
                // Drops the cached details list so the rows just written are loaded on next
                // access.
                totalCharge.resetDetails();
            }
        }

        return totalCharge;
    }

    /**
     * All details go into one batch transaction, unlike the per-row transactions used for line
     * items and sales pitches. id must be the saved TotalCharge's key.
     */
    private void convertTotalChargeDetails(List<EcomTotalChargeDetails> totalChargeDetails, long id) {
        if ((totalChargeDetails != null) && (!totalChargeDetails.isEmpty())) {
            TotalChargeDetails chargeDetails;
            List<TotalChargeDetails> chargeDetailsList = new ArrayList<TotalChargeDetails>();
            Currency currencyBase;

            for (EcomTotalChargeDetails chargeDetailsEcom : totalChargeDetails) {
                chargeDetails = new TotalChargeDetails();

                // Absent fields stay unset on the detail row rather than producing empty currency
                // rows.
                if (chargeDetailsEcom.lineItemId != null) {
                    chargeDetails.setLineItemId(chargeDetailsEcom.lineItemId);
                }

                if (chargeDetailsEcom.subtotal != null) {
                    currencyBase = convertCurrency(chargeDetailsEcom.subtotal);
                    chargeDetails.setSubtotal(currencyBase);
                }
                if (chargeDetailsEcom.tax != null) {
                    currencyBase = convertCurrency(chargeDetailsEcom.tax);
                    chargeDetails.setTax(currencyBase);
                }
                if (chargeDetailsEcom.total != null) {
                    currencyBase = convertCurrency(chargeDetailsEcom.total);
                    chargeDetails.setTotal(currencyBase);
                }
                chargeDetails.setTotalId(id);

                chargeDetailsList.add(chargeDetails);
            }

            DBHelper.getTotalChargeDetailsDAO().insertOrReplaceInTx(chargeDetailsList);
        }
    }

    /**********************
     * Helper Methods
     ****************************/
    private void deleteBillingInfo(BillingInfo billingInfo) {
        // A null billingInfo is ignored.
        if (billingInfo != null) {
            billingInfo.delete();
        }
    }

    /**
     * Rows are deleted one call at a time. A null or empty list deletes nothing.
     */
    private void deleteBundleLineItems(List<BundleInfoLineItems> bundleInfoLineItems) {
        if ((bundleInfoLineItems != null) && (!bundleInfoLineItems.isEmpty())) {
            for (BundleInfoLineItems bundleInfoLineItem : bundleInfoLineItems) {
                DBHelper.getBundleInfoLineItemsDAO().delete(bundleInfoLineItem);
            }
        }
    }
}
