package com.sec.android.milksdk.core.db.helpers;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemAttributes;
import com.samsung.ecom.net.ecom.api.model.EcomCartPaymentExtended;
import com.samsung.ecom.net.ecom.api.model.EcomCurrency;
import com.samsung.ecom.net.ecom.api.model.EcomCurrencyUpStream;
import com.samsung.ecom.net.ecom.api.model.EcomDeviceInfo;
import com.samsung.ecom.net.ecom.api.model.EcomExpectedDeliveryDate;
import com.samsung.ecom.net.ecom.api.model.EcomFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomFinanceSummaryInfo;
import com.samsung.ecom.net.ecom.api.model.EcomImeiEsnMeidModel;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemCarrierInfo;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemFinanceInfo;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemPrice;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemPriceBase;
import com.samsung.ecom.net.ecom.api.model.EcomOfferDetails;
import com.samsung.ecomm.api.krypton.model.KryptonProductDetailsFamilyDetail;
import com.samsung.ecomm.api.krypton.model.KryptonProductDetailsOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPaymentEx;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Currency;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DeviceInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ExpectedDeliveryDate;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FamilyDetail;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinanceSummaryInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ImeiEsnMeidModel;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemAttributes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemCarrierInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemFinanceInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemPrice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Options;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OptionsProduct;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import logging.Logger2;

// Converts ecommerce API models into local database entities and stores them.
public abstract class HelperBase {

    /**
     * Not final, so a subclass can assign its own tag; the logging calls below read this field
     * when they run.
     */
    protected String LOG_TAG = "HelperBase";

    /**
     * Builds one CartPaymentEx per payment and writes them all in one batch transaction. A null or
     * empty list writes nothing. Fields that are null in the source are skipped, so the entity
     * keeps its defaults for them.
     */
    public void convertCreditCardPaymentEx(List<EcomCartPaymentExtended> ecomCartPaymentExtends, Long shoppingCartId, Long shoppingCartSubmissionPayloadId) {
        if (ecomCartPaymentExtends != null && !ecomCartPaymentExtends.isEmpty()) {
            List<CartPaymentEx> cartPaymentExList = new ArrayList<>();

            for (EcomCartPaymentExtended ecomCartPaymentExtend : ecomCartPaymentExtends) {
                CartPaymentEx cartPaymentEx = new CartPaymentEx();

                if (ecomCartPaymentExtend.billingInfo != null) {
                    cartPaymentEx.setBillingInfo(convertBillingInfo(ecomCartPaymentExtend.billingInfo, true));
                }

                if (ecomCartPaymentExtend.billingRecordId != null) {
                    cartPaymentEx.setBillingRecordId(ecomCartPaymentExtend.billingRecordId);
                }

                if (ecomCartPaymentExtend.billingRecordAccountProvider != null) {
                    cartPaymentEx.setBillingRecordAccountProvider(ecomCartPaymentExtend.billingRecordAccountProvider);
                }

                if (ecomCartPaymentExtend.creditCard != null) {
                    cartPaymentEx.setCreditCardEx(convertCartCreditCardEx(ecomCartPaymentExtend.creditCard, true));
                }

                if (ecomCartPaymentExtend.tdFinancing != null) {
                    cartPaymentEx.setTdFinancing(convertCartTDFinancing(ecomCartPaymentExtend.tdFinancing, true));
                }

                if (ecomCartPaymentExtend.paypal != null) {
                    cartPaymentEx.setPayPalEx(convertPayPalEx(ecomCartPaymentExtend.paypal));
                }

                if (ecomCartPaymentExtend.samsungPay != null) {
                    cartPaymentEx.setSamsungPayPayload(convertSamsungPayPayload(ecomCartPaymentExtend.samsungPay, true));
                }

                if (ecomCartPaymentExtend.paymentMethod != null) {
                    // Stores the enum constant's name(), so renaming a constant changes the stored
                    // value and breaks matching against rows already saved.
                    cartPaymentEx.setPaymentMethod(ecomCartPaymentExtend.paymentMethod.name());
                }

                if (ecomCartPaymentExtend.id != null) {
                    cartPaymentEx.setCartPaymentid(ecomCartPaymentExtend.id);
                }

                if (ecomCartPaymentExtend.type != null) {
                    cartPaymentEx.setType(ecomCartPaymentExtend.type);
                }

                if (ecomCartPaymentExtend.accountProvider != null) {
                    cartPaymentEx.setAccountProvider(ecomCartPaymentExtend.accountProvider);
                }

                if (ecomCartPaymentExtend.accountNumber != null) {
                    cartPaymentEx.setAccountNumber(ecomCartPaymentExtend.accountNumber);
                }

                if (ecomCartPaymentExtend.totalCharge != null) {
                    cartPaymentEx.setTotalCharge(convertTotalCharge(ecomCartPaymentExtend.totalCharge));
                }

                if (ecomCartPaymentExtend.creditCardDetailsEncrypted != null) {
                    cartPaymentEx.setCreditCardDetailsEncrypted(ecomCartPaymentExtend.creditCardDetailsEncrypted);
                }

                // Either link id may be null; a row can belong to a cart, a submission payload,
                // both, or neither.
                if (shoppingCartId != null) {
                    cartPaymentEx.setShoppingCart2Id(shoppingCartId);
                }

                if (shoppingCartSubmissionPayloadId != null) {
                    cartPaymentEx.setShoppingCartSubmissionPayloadId(shoppingCartSubmissionPayloadId);
                }

                cartPaymentExList.add(cartPaymentEx);
            }
            // The nested converters above run before this batch write, so their results are
            // already attached when the payment rows go in.
            DBHelper.getCartPaymentExDAO().insertOrReplaceInTx(cartPaymentExList);
        }
    }

    /**
     * Returns null for null input and writes nothing. Otherwise the row is written before it is
     * returned, so callers get a stored entity.
     */
    protected Currency convertCurrency(EcomCurrencyUpStream ecomCurrency) {
        if (ecomCurrency == null) {
            return null;
        }
        Currency currency = new Currency();
        if (ecomCurrency.amount != null) {
            // The amount is narrowed to float, which keeps about seven significant digits. For
            // example, 1234567.89 is stored as 1234567.875.
            currency.setCurrencyAmount(ecomCurrency.amount.floatValue());
        }
        if (ecomCurrency.currency != null) {
            // Stores the enum constant's name, not a symbol or a code number.
            currency.setCurrencyValue(ecomCurrency.currency.name());
        }
        DBHelper.getCurrencyDAO().insertOrReplace(currency);
        return currency;
    }

    /**
     * Returns null for null input. A missing amount still yields an object, with a null amount.
     */
    protected EcomCurrencyUpStream convertCurrencyUpstream(Currency currency) {
        Logger2.e(LOG_TAG, "ConvertCurrency");
        if (currency != null) {
            EcomCurrencyUpStream ecomCurrency = new EcomCurrencyUpStream();
            if (currency.getCurrencyAmount() != null) {
                // Widening the stored float brings its binary error into the double. For example,
                // 19.99f becomes 19.989999771118164.
                ecomCurrency.amount = Double.valueOf(currency.getCurrencyAmount());
            } else {
                Logger2.e(LOG_TAG, "ConvertCurrency.getCurrencyAmount is null");

            }
            // The currency code is always USD; the stored currency value is not read.
            ecomCurrency.currency = EcomCurrencyUpStream.Value.USD;

            return ecomCurrency;
        } else {
            Logger2.e(LOG_TAG, "Converting Currency returning a null");
        }

        return null;
    }

    /**
     * The argument must not be null, because its fields are read directly. The identifier row is
     * written by convertImeiEsnMeidModel before this device row is written.
     */
    protected DeviceInfo convertDeviceInfo(EcomDeviceInfo ecomDeviceInfo) {
        DeviceInfo deviceInfo = new DeviceInfo();

        if (ecomDeviceInfo.iccid != null) {
            deviceInfo.setDeviceInfoIccid(ecomDeviceInfo.iccid);
        }

        if (ecomDeviceInfo.isReplacement != null) {
            deviceInfo.setDeviceInfoIsReplacement(ecomDeviceInfo.isReplacement);
        }

        if (ecomDeviceInfo.insuranceContractKey != null) {
            deviceInfo.setDeviceInfoInsuranceContractKey(ecomDeviceInfo.insuranceContractKey);
        }

        if (ecomDeviceInfo.ecomDeviceIdentifier != null) {

            ImeiEsnMeidModel imeiEsnMeidModel = convertImeiEsnMeidModel(ecomDeviceInfo.ecomDeviceIdentifier);
            if (imeiEsnMeidModel != null) {
                deviceInfo.setImeiEsnMeidModel(imeiEsnMeidModel);
            }
        }

        DBHelper.getDeviceInfoDAO().insertOrReplace(deviceInfo);
        return deviceInfo;
    }

    /**
     * The argument must not be null. Unlike the other converters here, this one does not write to
     * the database, so the caller has to persist the result.
     */
    protected ExpectedDeliveryDate convertExpectedDeliveryDate(EcomExpectedDeliveryDate ecomExpectedDeliveryDate) {
        ExpectedDeliveryDate expectedDeliveryDate = new ExpectedDeliveryDate();

        if (ecomExpectedDeliveryDate.shippingMethodName != null) {
            expectedDeliveryDate.setShippingMethodName(ecomExpectedDeliveryDate.shippingMethodName);
        }

        // selected and canRollback are copied even when unset, while the other fields are copied
        // only when non-null.
        expectedDeliveryDate.setSelected(ecomExpectedDeliveryDate.selected);

        if (ecomExpectedDeliveryDate.date != null) {
            expectedDeliveryDate.setDate(ecomExpectedDeliveryDate.date);
        }

        expectedDeliveryDate.setCanRollback(ecomExpectedDeliveryDate.canRollback);

        return expectedDeliveryDate;
    }

    /**
     * The argument must not be null. The family row is written first so that getId() returns the
     * key the options rows point to.
     */
    protected FamilyDetail convertFamilyDetail(KryptonProductDetailsFamilyDetail kryptonProductDetailsFamilyDetail) {
        FamilyDetail familyDetail = new FamilyDetail();

        if (kryptonProductDetailsFamilyDetail.name != null) {
            familyDetail.setFamilyDetailName(kryptonProductDetailsFamilyDetail.name);
        }

        if (kryptonProductDetailsFamilyDetail.id != null) {
            familyDetail.setFamilyDetailId(kryptonProductDetailsFamilyDetail.id);
        }

        if (kryptonProductDetailsFamilyDetail.taxonomyId != null) {
            familyDetail.setFamilyDetailTaxonomyId(kryptonProductDetailsFamilyDetail.taxonomyId);
        }

        DBHelper.getFamilyDetailDAO().insertOrReplace(familyDetail);

        List<KryptonProductDetailsOptions> kryptonProductDetailsOptionsList = kryptonProductDetailsFamilyDetail.options;

        if (kryptonProductDetailsOptionsList != null) {

            for (KryptonProductDetailsOptions kryptonProductDetailsOptions : kryptonProductDetailsOptionsList) {
                convertOptions(familyDetail.getId(), kryptonProductDetailsOptions);
            }

            // Clears the cached options list so the next read reloads from the database and
            // includes the rows just inserted. Without options, the cache is left as it is.
            familyDetail.resetOptionsList();

        }

        return familyDetail;
    }

    /**
     * Returns null for null input. The dates, ids and provider are copied as given, including
     * nulls.
     */
    protected FinancePlan convertFinancePlan(EcomFinancePlan ecomFinancePlan) {

        FinancePlan financePlan = null;

        if (ecomFinancePlan != null) {
            financePlan = new FinancePlan();

            financePlan.setDefferedFinancePlan(convertDefferedFinancePlan(ecomFinancePlan.defferedFinancePlan));

            financePlan.setEipFinancePlan(convertEIPFinancePlan(ecomFinancePlan.eipFinancePlan));

            if (ecomFinancePlan.maximumAmount != null) {
                financePlan.setMaximumAmount(ecomFinancePlan.maximumAmount.doubleValue());
            }

            if (ecomFinancePlan.minimumAmt != null) {
                financePlan.setMinimumAmt(ecomFinancePlan.minimumAmt.doubleValue());

            }

            financePlan.setPromotionStartDate(ecomFinancePlan.promotionStartDate);

            financePlan.setPromotionEndDate(ecomFinancePlan.promotionEndDate);

            financePlan.setCreatedDate(ecomFinancePlan.createdDate);

            financePlan.setModifiedDate(ecomFinancePlan.modifiedDate);

            financePlan.setFinancePlanId(ecomFinancePlan.financePlanId);

            financePlan.setFinancePlanProvider(ecomFinancePlan.financePlanProvider);

            if (ecomFinancePlan.financePlanType != null) {
                financePlan.setFinancePlanType(ecomFinancePlan.financePlanType);
            }

            DBHelper.getFinancePlanDAO().insertOrReplace(financePlan);
        }

        return financePlan;

    }

    protected FinanceSummaryInfo convertFinanceSummaryInfo(EcomFinanceSummaryInfo ecomFinanceSummary) {
        FinanceSummaryInfo financeSummaryInfo = new FinanceSummaryInfo();
        DBHelper.getFinanceSummaryInfoDAO().insertOrReplace(financeSummaryInfo);
        return financeSummaryInfo;
    }


    /**
     * The argument must not be null. Every call writes a new or replacing row.
     */
    protected ImeiEsnMeidModel convertImeiEsnMeidModel(EcomImeiEsnMeidModel ecomImeiEsnMeidModel) {
        ImeiEsnMeidModel imeiEsnMeidModel = new ImeiEsnMeidModel();

        if (ecomImeiEsnMeidModel.imei != null) {
            imeiEsnMeidModel.setImeiEsnMeidModel_imei(ecomImeiEsnMeidModel.imei);
        }

        if (ecomImeiEsnMeidModel.esn != null) {
            imeiEsnMeidModel.setImeiEsnMeidModel_esn(ecomImeiEsnMeidModel.esn);
        }

        if (ecomImeiEsnMeidModel.meid != null) {
            imeiEsnMeidModel.setImeiEsnMeidModel_meid(ecomImeiEsnMeidModel.meid);
        }

        DBHelper.getImeiEsnMeidModelDAO().insertOrReplace(imeiEsnMeidModel);

        return imeiEsnMeidModel;
    }

    /**
     * Returns null for null input. The attributes row is written before the prop65 and trade-in
     * entries so they can reference it.
     */
    protected LineItemAttributes convertLineItemAttributes(EcomCartLineItemAttributes ecomCartLineItemAttributes) {

        if (ecomCartLineItemAttributes != null) {
            LineItemAttributes lineItemAttributes = new LineItemAttributes();

            lineItemAttributes.setDisplayName(ecomCartLineItemAttributes.displayName);
            lineItemAttributes.setDrProductId(ecomCartLineItemAttributes.drProductId);
            lineItemAttributes.setImageUrl(ecomCartLineItemAttributes.imageUrl);
            lineItemAttributes.setThumbnailUrl(ecomCartLineItemAttributes.thumbnailUrl);
            lineItemAttributes.setLongDescription(ecomCartLineItemAttributes.longDescription);
            lineItemAttributes.setShortDescription(ecomCartLineItemAttributes.shortDescription);
            lineItemAttributes.setProductType(ecomCartLineItemAttributes.productType);
            lineItemAttributes.setProductTypeCustom(ecomCartLineItemAttributes.productTypeCustom);
            lineItemAttributes.setProductDivision(ecomCartLineItemAttributes.productDivision);
            lineItemAttributes.setIsAssurantWarrantyProduct(ecomCartLineItemAttributes.isAssurantWarrantyProduct);
            lineItemAttributes.setIsHaDelivery(ecomCartLineItemAttributes.isHaDelivery);
            lineItemAttributes.setDiagonalScreenSize(ecomCartLineItemAttributes.diagonalScreenSize);
            lineItemAttributes.setPdpUrl(ecomCartLineItemAttributes.pdpUrl);
            lineItemAttributes.setProductFamily(ecomCartLineItemAttributes.productFamily);

            if (ecomCartLineItemAttributes.shippingWeight != null) {
                // intValue() drops any fraction, so a weight of 2.9 is stored as 2.
                lineItemAttributes.setShippingWeight(ecomCartLineItemAttributes.shippingWeight.intValue());
            }

            lineItemAttributes.setTaxGroup(ecomCartLineItemAttributes.taxGroup);
            lineItemAttributes.setTaxType(ecomCartLineItemAttributes.taxType);
            lineItemAttributes.setIsUpgradeEligible(ecomCartLineItemAttributes.isUpgradeEligible);
            lineItemAttributes.setIsShipToStoreEligible(ecomCartLineItemAttributes.isShipToStoreEligible);
            lineItemAttributes.setIsBuyFromStoreEligible(ecomCartLineItemAttributes.isBuyFromStoreEligible);
            lineItemAttributes.setIsHazardous(ecomCartLineItemAttributes.isHazardous);
            lineItemAttributes.setIsHazmat(ecomCartLineItemAttributes.isHazmat);
            lineItemAttributes.setIsReferralEligible(ecomCartLineItemAttributes.isReferralEligible);
            lineItemAttributes.setIsSubscription(ecomCartLineItemAttributes.isSubscription);

            DBHelper.getLineItemAttributesDAO().insertOrReplace(lineItemAttributes);

            HashMap<String, String> prop65Warnings = ecomCartLineItemAttributes.prop65Warning;

            if (prop65Warnings != null) {
                // HashMap iteration order is unspecified, so entries are converted in no
                // particular order.
                for (String prop65WarningStr : prop65Warnings.keySet()) {
                    convertProp65Warning(lineItemAttributes, prop65WarningStr, ecomCartLineItemAttributes.prop65Warning.get(prop65WarningStr));
                }
            }

            HashMap<String, Boolean> tradeInOptions = ecomCartLineItemAttributes.tradeInOptions;

            if (tradeInOptions != null) {
                for (String tradeInOptionsStr : tradeInOptions.keySet()) {
                    convertTradeInOptions(lineItemAttributes, tradeInOptionsStr, ecomCartLineItemAttributes.tradeInOptions.get(tradeInOptionsStr));
                }
            }

            return lineItemAttributes;

        }

        return null;
    }

    /**
     * The argument must not be null; each field is copied only when present.
     */
    protected LineItemCarrierInfo convertLineItemCarrierInfo(EcomLineItemCarrierInfo ecomLineItemCarrierInfo) {
        LineItemCarrierInfo lineItemCarrierInfo = new LineItemCarrierInfo();

        if (ecomLineItemCarrierInfo.deviceCarrier != null) {
            lineItemCarrierInfo.setLineItemCarrierInfoDeviceCarrier(ecomLineItemCarrierInfo.deviceCarrier);
        }

        if (ecomLineItemCarrierInfo.carrierDataPlan != null) {
            lineItemCarrierInfo.setLineItemCarrierInfoCarrierDataPlan(ecomLineItemCarrierInfo.carrierDataPlan);
        }

        if (ecomLineItemCarrierInfo.activationStatus != null) {
            lineItemCarrierInfo.setLineItemCarrierInfoActivationStatus(ecomLineItemCarrierInfo.activationStatus);
        }

        if (ecomLineItemCarrierInfo.carrierReferenceId != null) {
            lineItemCarrierInfo.setLineItemCarrierInfoCarrierReferenceId(ecomLineItemCarrierInfo.carrierReferenceId);
        }

        if (ecomLineItemCarrierInfo.carrierLineItemReferenceId != null) {
            lineItemCarrierInfo.setLineItemCarrierInfoCarrierLineItemReferenceId(ecomLineItemCarrierInfo.carrierLineItemReferenceId);
        }

        DBHelper.getLineItemCarrierInfoDAO().insertOrReplace(lineItemCarrierInfo);

        return lineItemCarrierInfo;
    }

    protected LineItemFinanceInfo convertLineItemFinanceInfo(EcomLineItemFinanceInfo ecomLineItemFinanceInfo) {
        LineItemFinanceInfo lineInfo = new LineItemFinanceInfo();
        return lineInfo;
    }

    /**
     * The argument must not be null. Each currency child is converted and stored before the price
     * row itself is written last.
     */
    protected LineItemPrice convertLineItemPrice(EcomLineItemPriceBase ecomLineItemPriceBase) {
        LineItemPrice lineItemPrice = new LineItemPrice();

        // Only the EcomLineItemPrice subtype carries a unit list price; other subtypes leave it
        // unset.
        if (ecomLineItemPriceBase instanceof EcomLineItemPrice) {
            EcomCurrency unitListPrice = ((EcomLineItemPrice) ecomLineItemPriceBase).unitListPrice;

            if (unitListPrice != null) {
                Currency currency = convertCurrency(unitListPrice);
                if (currency != null) {
                    DBHelper.getCurrencyDAO().insertOrReplace(currency);
                    lineItemPrice.setUnitListPrice(currency);
                }
            }
        }

        EcomCurrency regularPrice = ecomLineItemPriceBase.regularPrice;

        if (regularPrice != null) {
            Currency currency = convertCurrency(regularPrice);
            if (currency != null) {
                DBHelper.getCurrencyDAO().insertOrReplace(currency);
                lineItemPrice.setRegularPrice(currency);
            }
        }

        EcomCurrency price = ecomLineItemPriceBase.price;

        if (price != null) {
            Currency currency = convertCurrency(price);
            if (currency != null) {
                DBHelper.getCurrencyDAO().insertOrReplace(currency);
                lineItemPrice.setPrice(currency);
            }
        }

        EcomLineItemFinanceInfo ecomLineItemFinanceInfo = ecomLineItemPriceBase.financeInfo;

        if (ecomLineItemFinanceInfo != null) {
            LineItemFinanceInfo lineItemFinanceInfo = convertLineItemFinanceInfo(ecomLineItemFinanceInfo);
            if (lineItemFinanceInfo != null) {
                DBHelper.getLineItemFinanceInfoDAO().insertOrReplace(lineItemFinanceInfo);
                lineItemPrice.setLineItemFinanceInfo(lineItemFinanceInfo);
            }
        }

        EcomCurrency tax = ecomLineItemPriceBase.tax;

        if (tax != null) {
            Currency currency = convertCurrency(tax);
            if (currency != null) {
                DBHelper.getCurrencyDAO().insertOrReplace(currency);
                lineItemPrice.setTax(currency);
            }
        }

        DBHelper.getLineItemPriceDAO().insertOrReplace(lineItemPrice);

        return lineItemPrice;
    }

    /**
     * Formats epoch milliseconds as an ISO-8601 UTC string. For example, 0 gives
     * "1970-01-01T00:00:00.000Z" and 1500 gives "1970-01-01T00:00:01.500Z".
     */
    protected String convertMillToUTC(long milliseconds) {

        String result;
        TimeZone tz = TimeZone.getTimeZone("UTC");
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe, so a
        // shared one would need locking.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
        // Without this line the formatter would use the device time zone while the output still
        // ends in a literal Z.
        df.setTimeZone(tz);
        result = df.format(new Date(milliseconds));

        return result;
    }

    /**
     * A null or empty list writes nothing. Each offer is written on its own, not as one batch,
     * because its id must exist before its sales pitches and trigger tags are stored.
     */
    public void convertOfferDetails(List<EcomOfferDetails> offerDetails, Long shopingCart2_id, Long ShoppingCartSubmissionPayload_id) {

        if (offerDetails != null && !offerDetails.isEmpty()) {

            for (EcomOfferDetails offerDetail : offerDetails) {

                OfferDetails offerDetailDB = new OfferDetails();

                if (shopingCart2_id != null) {
                    offerDetailDB.setShoppingCart2Id(shopingCart2_id);
                }

                if (ShoppingCartSubmissionPayload_id != null) {
                    offerDetailDB.setSubmissionPayloadId(ShoppingCartSubmissionPayload_id);
                }


                if (offerDetail.offerId != null) {
                    offerDetailDB.setOfferId(offerDetail.offerId);
                }

                if (offerDetail.type != null) {
                    offerDetailDB.setType(offerDetail.type);
                }

                if (offerDetail.name != null) {
                    offerDetailDB.setName(offerDetail.name);
                }

                if (offerDetail.isBundleOffer != null) {
                    offerDetailDB.setIsBundleOffer(offerDetail.isBundleOffer);
                }

                if (offerDetail.image != null) {
                    offerDetailDB.setImage(offerDetail.image);
                }

                // After this write, getId() holds the key used by the child rows below.
                DBHelper.getOfferDetailsDAO().insertOrReplaceInTx(offerDetailDB);

                List<String> salesPitchs = offerDetail.salesPitch;
                if (salesPitchs != null && !salesPitchs.isEmpty()) {
                    convertOfferDetailsSalesPitch(offerDetail.salesPitch, offerDetailDB.getId());
                }

                List<String> triggerTags = offerDetail.triggerTags;
                if (triggerTags != null && !triggerTags.isEmpty()) {
                    convertOfferDetailsTriggerTags(offerDetail.triggerTags, offerDetailDB.getId());
                }
            }
        }
    }

    /**
     * The key is the option followed by its value, with no separator. For example, "Color" and
     * "Blue" give "ColorBlue", and a missing part adds nothing.
     */
    protected Options convertOptions(long familyDetail_id, KryptonProductDetailsOptions kryptonProductDetailsOptions) {

        Options options = new Options();
        StringBuilder optionToBeUnique = new StringBuilder();

        if (kryptonProductDetailsOptions.option != null) {
            options.setOptionsOption(kryptonProductDetailsOptions.option);
            optionToBeUnique.append(kryptonProductDetailsOptions.option);
        }

        if (kryptonProductDetailsOptions.optionValue != null) {
            options.setOptionsItem(kryptonProductDetailsOptions.optionValue);
            optionToBeUnique.append(kryptonProductDetailsOptions.optionValue);
        }

        options.setOptionsUniqueId(optionToBeUnique.toString());  // Unique key built from option and value

        options.setOptionsFamilyDetailId(familyDetail_id);

        // The row must be written before getId() is read. The id is unboxed into a long, which
        // would throw if it were still null.
        DBHelper.getOptionsDAO().insertOrReplace(options);

        long options_id = options.getId();

        List<OptionsProduct> optionsProducts = new ArrayList<>();

        if (kryptonProductDetailsOptions.product != null) {

            for (String product : kryptonProductDetailsOptions.product) {
                optionsProducts.add(convertOptionsProduct(options_id, product));
            }

            // The products are written in one batch transaction. With a null product list, nothing
            // is written and the cache below is not reset.
            DBHelper.getOptionsProductDAO().insertOrReplaceInTx(optionsProducts);

            // Clears the cached product list so the next read reloads the rows just inserted.
            options.resetOptionsProductList();
        }

        return options;
    }

    /**
     * Only builds the entity; convertOptions writes all products for an option in one batch.
     */
    protected OptionsProduct convertOptionsProduct(long options_id, String product) {

        OptionsProduct optionsProduct = new OptionsProduct();

        optionsProduct.setOptionsProductOptionsId(options_id);
        optionsProduct.setOptionsProductValue(product);

        return optionsProduct;
    }
}
