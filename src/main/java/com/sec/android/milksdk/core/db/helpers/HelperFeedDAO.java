/*
 * Saves a list of feed decks from API model objects into greenDAO tables, and rebuilds API model
 * objects from those rows. addFeedDecks clears every feed table and then walks each deck and its
 * cards. Child rows that a card points to by id are inserted before the card, and rows that point
 * back to a card, list or recommendation are inserted after their parent has its id. The read
 * methods load deck rows, either by type or all of them, and convert each one through
 * getKryptonFeedDeck and getKryptonFeedCardMetadata, which reach child rows through the entities'
 * relation getters. Writes hold the shared lock and run inside a transaction, opening one only
 * when none is already open, and callers reach the class through the single instance returned by
 * getInstance.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.text.TextUtils;

import com.samsung.ecomm.api.krypton.model.KryptonFeedCardMetadata;
import com.samsung.ecomm.api.krypton.model.KryptonFeedCarouselImageMetadata;
import com.samsung.ecomm.api.krypton.model.KryptonFeedCountDown;
import com.samsung.ecomm.api.krypton.model.KryptonFeedDeck;
import com.samsung.ecomm.api.krypton.model.KryptonFeedGreetingMetadata;
import com.samsung.ecomm.api.krypton.model.KryptonFeedListMetadata;
import com.samsung.ecomm.api.krypton.model.KryptonFeedMarketingMetadata;
import com.samsung.ecomm.api.krypton.model.KryptonFeedOfferDetails;
import com.samsung.ecomm.api.krypton.model.KryptonFeedRecommendedMetadata;
import com.samsung.ecomm.api.krypton.model.KryptonFeedSkuObject;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedCardMetadata;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedCarouselImageMetadata;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedCountDown;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedDeck;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedDeckDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedGreetingMetadata;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedListMetadata;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedListMetadataSku;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedMarketingMetadata;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedOfferDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedRecommendedMetadata;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedSkuObject;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Keeps no feed state of its own: every value lives in the database reached through DBHelper, and
 * the only field set at runtime is the singleton.
 */
public class HelperFeedDAO extends HelperBase implements IHelperFeedDAO
{
    /**
     * Tag passed to Logger2 when addFeedDecks or removeAll logs a caught exception.
     */
    private static String LOG_TAG = "HelperFeedDAO";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares this one object.
     */
    private static HelperFeedDAO instance = new HelperFeedDAO();

    /**
     * Stores one carousel image row linked to the card whose id is carouselImageFids. That card
     * must already be inserted so its id exists. Media fields and both dates are copied as they
     * are, nulls included.
     */
    private FeedCarouselImageMetadata addFeedCarouselImageMetaData(long carouselImageFids, KryptonFeedCarouselImageMetadata carouselImageMetadata)
    {
        FeedCarouselImageMetadata feedCarouelImageMetaData = new FeedCarouselImageMetadata();
        feedCarouelImageMetaData.setFeedCardMetadataId(carouselImageFids);
        feedCarouelImageMetaData.setFeedCarouselImageMetadataMediaType(carouselImageMetadata.mediaType);
        feedCarouelImageMetaData.setFeedCarouselImageMetadataMediaUrl(carouselImageMetadata.mediaURL);
        feedCarouelImageMetaData.setFeedCarouselImageMetadataMediaTargetUrl(carouselImageMetadata.mediaTargetURL);
        feedCarouelImageMetaData.setFeedCardImageMetadataStartDate(carouselImageMetadata.startDate);
        feedCarouelImageMetaData.setFeedCardImageMetadataEndDate(carouselImageMetadata.endDate);

        // The offer details row is inserted first so that its id is set when it is stored as this
        // image's foreign key. Without offer details, that key keeps the entity's default.
        if (carouselImageMetadata.offerDetails != null)
        {
            FeedOfferDetails feedOfferDetails = addFeedOfferDetails(carouselImageMetadata.offerDetails);
            feedCarouelImageMetaData.setFeedOfferDetailsId(feedOfferDetails.getId());
        }
        // Callers do not read this return value; the image is reached later through the card's
        // carousel relation.
        DBHelper.getFeedCarouselImageMetadataDAO().insertOrReplace(feedCarouelImageMetaData);
        return feedCarouelImageMetaData;
    }

    /**
     * Copies both countdown fields unconditionally. The caller checks the countdown object for
     * null, but not its fields.
     */
    private FeedCountDown addFeedCountDown(KryptonFeedCountDown cardMetaDataCountDown)
    {
        FeedCountDown feedCountDown = new FeedCountDown();

        feedCountDown.setShowCountdown(cardMetaDataCountDown.showCountdown);
        feedCountDown.setBgImgUrl(cardMetaDataCountDown.bgImgUrl);

        DBHelper.getFeedCountDownDAO().insertOrReplace(feedCountDown);

        return  feedCountDown;
    }

    /**
     * Writes one card and everything under it. Rows that the card refers to (two marketing slots,
     * list, recommended, greeting, countdown) are inserted before the card so their keys can be
     * stored on it. The card row is inserted next, and the carousel images after it because each
     * of them stores the card's id. String fields are copied only when non-null, so null leaves
     * the entity's default.
     */
    private FeedCardMetadata addFeedDeckMetaData(long deckFid, KryptonFeedCardMetadata cardMetaData)
    {
        FeedCardMetadata feedCardMetaData = new FeedCardMetadata();
        feedCardMetaData.setFeedDeckId(deckFid);

        if (cardMetaData.title != null)
        {
            feedCardMetaData.setFeedCardMetaDataTitle(cardMetaData.title);
        }
        if (cardMetaData.type != null)
        {
            feedCardMetaData.setFeedCardMetaDataType(cardMetaData.type);
        }
        if (cardMetaData.uiTemplateType != null)
        {
            feedCardMetaData.setFeedCardMetaDataUiTemplateType(cardMetaData.uiTemplateType);
        }
        if (cardMetaData.legalText != null)
        {
            feedCardMetaData.setFeedCardMetaDataLegalText(cardMetaData.legalText);
        }

        // Both marketing slots use the same table and helper. Each non-null slot gets its own row,
        // and the card stores the two ids in separate columns.
        if (cardMetaData.marketingMetadata != null)
        {
            FeedMarketingMetadata feedMarketingMetadata = addFeedMarketingMetadata(cardMetaData.marketingMetadata);
            feedCardMetaData.setFeedMarketingMetadataId(feedMarketingMetadata.getId());
        }
        if (cardMetaData.marketingMetadata2 != null)
        {
            FeedMarketingMetadata feedMarketingMetadata = addFeedMarketingMetadata(cardMetaData.marketingMetadata2);
            feedCardMetaData.setFeedMarketingMetadataId2(feedMarketingMetadata.getId());
        }
        // The list, recommended and greeting rows are attached as entities rather than by id, but
        // each one is already inserted, together with its own SKU rows, before the attach.
        if (cardMetaData.listMetadata != null)
        {
            FeedListMetadata feedListMetaData = addFeedListMetadata(cardMetaData.listMetadata);
            feedCardMetaData.setFeedCardMetaDataListMetadata(feedListMetaData);
        }
        if (cardMetaData.recommendedMetadata != null)
        {
            FeedRecommendedMetadata feedRecommendedMetadata = addFeedRecommendedMetadata(cardMetaData.recommendedMetadata);
            feedCardMetaData.setFeedCardMetaDataRecommendedMetadata(feedRecommendedMetadata);
        }
        if (cardMetaData.greetingMetadata != null)
        {
            FeedGreetingMetadata feedGreetingMetadata = addFeedGreetingMetadata(cardMetaData.greetingMetadata);
            feedCardMetaData.setFeedCardMetaDataGreetingMetadata(feedGreetingMetadata);
        }
        // Start and end dates are copied even when null, unlike the string fields around them.
        feedCardMetaData.setFeedCardMetaDataStartDate(cardMetaData.startDate);
        feedCardMetaData.setFeedCardMetaDataEndDate(cardMetaData.endDate);

        if (cardMetaData.accessibilityInfo != null)
        {
            feedCardMetaData.setFeedCardMetaDataAccessibilityInfo((cardMetaData.accessibilityInfo));
        }
        if (cardMetaData.promoTag != null)
        {
            feedCardMetaData.setFeedCardMetaDataPromoTag(cardMetaData.promoTag);
        }

        if (cardMetaData.countDown != null)
        {
            FeedCountDown feedCountDown = addFeedCountDown(cardMetaData.countDown);
            feedCardMetaData.setCountDown(feedCountDown);
        }

        // This must come after the child inserts above and before the carousel loop below, which
        // reads feedCardMetaData.getId().
        DBHelper.getFeedCardMetadataDAO().insertOrReplace(feedCardMetaData);

        // A null or empty carousel list adds no image rows.
        if (cardMetaData.carouselMetadata != null && !cardMetaData.carouselMetadata.isEmpty())
        {
            for (KryptonFeedCarouselImageMetadata carouselImageMetadata : cardMetaData.carouselMetadata)
            {
                addFeedCarouselImageMetaData(feedCardMetaData.getId(),carouselImageMetadata);
            }
        }

        return feedCardMetaData;
    }

    /**
     * Copies the three greeting strings, each only when it is non-null, then stores the row on its
     * own. The row has no parent id; the card refers to it.
     */
    private FeedGreetingMetadata addFeedGreetingMetadata(KryptonFeedGreetingMetadata greetingMetadata)
    {
        FeedGreetingMetadata feedGreetingMetadata = new FeedGreetingMetadata();

        if (greetingMetadata.subCopy != null)
        {
            feedGreetingMetadata.setFeedGreetingMetadataSubCopy(greetingMetadata.subCopy);
        }
        if (greetingMetadata.mediaUrl != null)
        {
            feedGreetingMetadata.setFeedGreetingMetadataMediaUrl(greetingMetadata.mediaUrl);
        }
        if (greetingMetadata.mediaType != null)
        {
            feedGreetingMetadata.setFeedGreetingMetadataMediaType(greetingMetadata.mediaType);
        }
        DBHelper.getFeedGreetingMetadataDAO().insertOrReplace(feedGreetingMetadata);
        return feedGreetingMetadata;
    }

    /**
     * Inserts the list row first because each SKU row below stores its id. The randomize flag and
     * item count are copied unconditionally, while the button text and target URL are copied only
     * when they are non-null.
     */
    private FeedListMetadata addFeedListMetadata(KryptonFeedListMetadata kryptonFeedListMetaData)
    {
        FeedListMetadata feedListMetaData =  new FeedListMetadata();

        if (kryptonFeedListMetaData.buttonText != null)
        {
            feedListMetaData.setFeedListMetaDataButtonText(kryptonFeedListMetaData.buttonText);
        }
        if (kryptonFeedListMetaData.buttonTargetUrl != null)
        {
            feedListMetaData.setFeedListMetaDataButtonTargetUrl(kryptonFeedListMetaData.buttonTargetUrl);
        }

        feedListMetaData.setFeedListMetaDataRandomize(kryptonFeedListMetaData.randomize);
        feedListMetaData.setFeedListMetaDataNumOfItemsToDisplay(kryptonFeedListMetaData.noOfItemsToDisplay);

        DBHelper.getFeedListMetadataDAO().insertOrReplace(feedListMetaData);

        // A null or empty SKU list leaves the list row with no SKU rows.
        if (kryptonFeedListMetaData.skus != null && !kryptonFeedListMetaData.skus.isEmpty())
        {
            for (String sku : kryptonFeedListMetaData.skus)
            {
                addFeedListMetadataSku(feedListMetaData.getId(), sku);
            }
        }

        return feedListMetaData;
    }

    /**
     * Each call builds a new entity for one SKU string, linked to the list id given. The string is
     * stored even if it is null.
     */
    private FeedListMetadataSku addFeedListMetadataSku(long kryptonFeedListMetaDataFid, String kryptonSku)
    {
        FeedListMetadataSku feedListMeataDataSku = new FeedListMetadataSku();

        feedListMeataDataSku.setFeedListMetaDataId(kryptonFeedListMetaDataFid);
        feedListMeataDataSku.setFeedMarketingMetadataSku(kryptonSku);
        DBHelper.getFeedListMetadataSkuDAO().insertOrReplace(feedListMeataDataSku);

        return feedListMeataDataSku;
    }

    /**
     * Copies an API marketing block into a new row. Most string fields are copied only when
     * non-null. The fullscreen flag, the four aspect ratio values and the header image URL are
     * copied as they are. The row is stored with no parent id; the card keeps its id in one of two
     * marketing columns.
     */
    private FeedMarketingMetadata addFeedMarketingMetadata(KryptonFeedMarketingMetadata marketingMetadata)
    {
        FeedMarketingMetadata feedMarketingMetadata = new FeedMarketingMetadata();

        if (marketingMetadata.mediaType != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataMediaType(marketingMetadata.mediaType);
        }
        if (marketingMetadata.mediaUrl != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataMediaUrl(marketingMetadata.mediaUrl);
        }
        if (marketingMetadata.mediaTargetUrl != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataMediaTargetUrl(marketingMetadata.mediaTargetUrl);
        }
        if (marketingMetadata.buttonText != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataButtonText(marketingMetadata.buttonText);
        }
        if (marketingMetadata.description != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataDescription(marketingMetadata.description);
        }
        if (marketingMetadata.buttonTargetUrl != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataButtonTargetUrl(marketingMetadata.buttonTargetUrl);
        }
        if (marketingMetadata.priceTag != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataPriceTag(marketingMetadata.priceTag);
        }
        feedMarketingMetadata.setFeedMarkingMetadataIsFullscreen(marketingMetadata.isFullscreen);
        feedMarketingMetadata.setFeedMarkingMetadataAspectRatioX(marketingMetadata.aspectRatioX);
        feedMarketingMetadata.setFeedMarkingMetadataAspectRatioY(marketingMetadata.aspectRatioY);
        feedMarketingMetadata.setFeedMarkingMetadataHeaderAspectRatioX(marketingMetadata.header_aspectratio_x);
        feedMarketingMetadata.setGetFeedMarkingMetadataHeaderAspectRatioY(marketingMetadata.header_aspectratio_y);

        feedMarketingMetadata.setFeedMarkingMetadataHeaderImgURL(marketingMetadata.headerImgURL);

        if (marketingMetadata.textColor != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataTextColor(marketingMetadata.textColor);
        }
        if (marketingMetadata.buttonImageUrl != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataButtonImageUrl(marketingMetadata.buttonImageUrl);
        }
        if (marketingMetadata.tagUrl != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataTagUrl(marketingMetadata.tagUrl);
        }
        if (marketingMetadata.tagText != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataTagText(marketingMetadata.tagText);
        }
        if (marketingMetadata.tagColor != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataTagColor(marketingMetadata.tagColor);
        }
        if (marketingMetadata.descriptionColor != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataDescriptionColor(marketingMetadata.descriptionColor);
        }
        if (marketingMetadata.buttonColor != null)
        {
            feedMarketingMetadata.setFeedMarkingMetadataButtonColor(marketingMetadata.buttonColor);
        }

        DBHelper.getFeedMarketingMetadataDAO().insertOrReplace(feedMarketingMetadata);

        return feedMarketingMetadata;
    }

    /**
     * The offer id and end media URL are copied directly. The two redemption counts are boxed
     * values that are unboxed with intValue only when present, so a missing count leaves the
     * entity's default instead of throwing.
     */
    private FeedOfferDetails addFeedOfferDetails(KryptonFeedOfferDetails kryptonOfferDetails)
    {
        FeedOfferDetails feedOfferDetails = new FeedOfferDetails();
        feedOfferDetails.setSFeedOfferDetailsOfferId(kryptonOfferDetails.offerId);
        if (kryptonOfferDetails.maxRedemptionCount != null)
        {
            feedOfferDetails.setFeedOfferDetailsMaxRedemptionCount(kryptonOfferDetails.maxRedemptionCount.intValue());
        }
        if (kryptonOfferDetails.currentRedemptionCount != null)
        {
            feedOfferDetails.setFeedOfferDetailsCurrentRedemptionCount(kryptonOfferDetails.currentRedemptionCount.intValue());
        }
        feedOfferDetails.setFeedOfferDetailsEndMediaURL(kryptonOfferDetails.endMediaURL);
        DBHelper.getFeedOfferDetailsDAO().insertOrReplace(feedOfferDetails);
        return feedOfferDetails;
    }

    /**
     * The recommended row is inserted before its SKU objects because each of them stores this
     * row's id.
     */
    private FeedRecommendedMetadata addFeedRecommendedMetadata(KryptonFeedRecommendedMetadata recommendedMetadata)
    {
        FeedRecommendedMetadata feedRecommendedMetadata = new FeedRecommendedMetadata();

        if (recommendedMetadata.buttonText != null)
        {
            feedRecommendedMetadata.setFeedRecommendedMetadataButtonText(recommendedMetadata.buttonText);
        }

        DBHelper.getFeedRecommendedMetadataDAO().insertOrReplace(feedRecommendedMetadata);
        if (recommendedMetadata.sku != null && !recommendedMetadata.sku.isEmpty())
        {
            for (KryptonFeedSkuObject skuObject : recommendedMetadata.sku)
            {
                addFeedSkuObject(feedRecommendedMetadata.getId(), skuObject);
            }
        }

        return feedRecommendedMetadata;
    }

    /**
     * Stores one recommended SKU linked to the recommended row whose id is feedSku. The SKU and
     * timestamp are copied when non-null, and the price always.
     */
    private FeedSkuObject addFeedSkuObject(long feedSku, KryptonFeedSkuObject kryptonSkuObject)
    {
        FeedSkuObject feedSkuObject = new FeedSkuObject();
        feedSkuObject.setFeedRecommendedMetadataId(feedSku);
        if (kryptonSkuObject.sku != null)
        {
            feedSkuObject.setFeedSkuObjectSku(kryptonSkuObject.sku);
        }
        if (kryptonSkuObject.timestamp != null)
        {
            feedSkuObject.setFeedSkuObjectTimestamp(kryptonSkuObject.timestamp);
        }
        feedSkuObject.setFeedSkuObjectPrice(kryptonSkuObject.price);
        DBHelper.getFeedSkuObjectDAO().insertOrReplace(feedSkuObject);
        return feedSkuObject;
    }

    /**
     * Returns the eagerly created shared instance.
     */
    public static HelperFeedDAO getInstance()
    {
        return instance;
    }

    /**
     * Rebuilds an API card from a stored card and the rows reached through its relation getters. A
     * string field is copied only when TextUtils.isEmpty is false, so a stored empty string comes
     * back as null. Dates, promo tag and every child block are copied only when non-null, and each
     * child block goes through its own converter.
     */
    private KryptonFeedCardMetadata getKryptonFeedCardMetadata(FeedCardMetadata cardMetadata)
    {
        KryptonFeedCardMetadata kryptonFeedCardMetadata = new KryptonFeedCardMetadata();

        if (!TextUtils.isEmpty(cardMetadata.getFeedCardMetaDataTitle()))
        {
            kryptonFeedCardMetadata.title = cardMetadata.getFeedCardMetaDataTitle();
        }
        if (!TextUtils.isEmpty(cardMetadata.getFeedCardMetaDataType()))
        {
            kryptonFeedCardMetadata.type = cardMetadata.getFeedCardMetaDataType();
        }
        if (!TextUtils.isEmpty(cardMetadata.getFeedCardMetaDataUiTemplateType()))
        {
            kryptonFeedCardMetadata.uiTemplateType = cardMetadata.getFeedCardMetaDataUiTemplateType();
        }
        if (!TextUtils.isEmpty(cardMetadata.getFeedCardMetaDataLegalText()))
        {
            kryptonFeedCardMetadata.legalText = cardMetadata.getFeedCardMetaDataLegalText();
        }
        if (cardMetadata.getFeedCardMetaDataStartDate() != null)
        {
            kryptonFeedCardMetadata.startDate = cardMetadata.getFeedCardMetaDataStartDate();
        }
        if (cardMetadata.getFeedCardMetaDataEndDate() != null)
        {
            kryptonFeedCardMetadata.endDate = cardMetadata.getFeedCardMetaDataEndDate();
        }
        if (cardMetadata.getFeedCardMetaDataPromoTag() != null)
        {
            kryptonFeedCardMetadata.promoTag = cardMetadata.getFeedCardMetaDataPromoTag();
        }
        if (cardMetadata.getFeedCardMetaDataMarketingMetadata() != null)
        {
            kryptonFeedCardMetadata.marketingMetadata = getKryptonMarketingMetadata(cardMetadata.getFeedCardMetaDataMarketingMetadata());
        }
        if (cardMetadata.getFeedCardMetaDataMarketingMetadata2() != null)
        {
            kryptonFeedCardMetadata.marketingMetadata2 = getKryptonMarketingMetadata(cardMetadata.getFeedCardMetaDataMarketingMetadata2());
        }
        if (cardMetadata.getFeedCardMetaDataListMetadata() != null)
        {
            kryptonFeedCardMetadata.listMetadata = getKryptonListMetadata(cardMetadata.getFeedCardMetaDataListMetadata());
        }
        if (cardMetadata.getFeedCardMetaDataRecommendedMetadata() != null)
        {
            kryptonFeedCardMetadata.recommendedMetadata = getKryptonRecommendedMetadata(cardMetadata.getFeedCardMetaDataRecommendedMetadata());
        }
        if (cardMetadata.getFeedCardMetaDataGreetingMetadata() != null)
        {
            kryptonFeedCardMetadata.greetingMetadata = getKryptonGreetingMetadata(cardMetadata.getFeedCardMetaDataGreetingMetadata());
        }
        if (cardMetadata.getCountDown() != null)
        {
            kryptonFeedCardMetadata.countDown = getKryptonFeedCountDown(cardMetadata.getCountDown());
        }

        // The list is always allocated but is assigned only when the card has carousel rows. With
        // no rows, carouselMetadata keeps the model's default instead of being set to an empty
        // list.
        List<KryptonFeedCarouselImageMetadata> kryptonFeedCarouselImageMetadatas = new ArrayList<KryptonFeedCarouselImageMetadata>();

        if (cardMetadata.getFeedCardMetaDataCarouselMetadata() != null && !cardMetadata.getFeedCardMetaDataCarouselMetadata().isEmpty())
        {
            for (FeedCarouselImageMetadata feedCarouselImageMetadata : cardMetadata.getFeedCardMetaDataCarouselMetadata())
            {
                KryptonFeedCarouselImageMetadata kfcim = new KryptonFeedCarouselImageMetadata();

                if (!TextUtils.isEmpty(feedCarouselImageMetadata.getFeedCarouselImageMetadataMediaTargetUrl()))
                {
                    kfcim.mediaTargetURL = feedCarouselImageMetadata.getFeedCarouselImageMetadataMediaTargetUrl();
                }
                if (!TextUtils.isEmpty(feedCarouselImageMetadata.getFeedCarouselImageMetadataMediaUrl()))
                {
                    kfcim.mediaURL = feedCarouselImageMetadata.getFeedCarouselImageMetadataMediaUrl();
                }

                if (!TextUtils.isEmpty(feedCarouselImageMetadata.getFeedCarouselImageMetadataMediaType()))
                {
                    kfcim.mediaType = feedCarouselImageMetadata.getFeedCarouselImageMetadataMediaType();
                }
                // Dates are copied even when null; the three string fields above skip empty
                // values.
                kfcim.startDate = feedCarouselImageMetadata.getFeedCardImageMetadataStartDate();
                kfcim.endDate = feedCarouselImageMetadata.getFeedCardImageMetadataEndDate();

                // The object is added before its offer details are filled in. The later
                // assignments still appear in the list because the list holds the same reference.
                kryptonFeedCarouselImageMetadatas.add(kfcim);

                // Offer details are rebuilt inline here, with no separate converter. All four
                // fields are copied without checks, and the redemption counts keep whatever the
                // entity getters return.
                if (feedCarouselImageMetadata.getFeedOfferDetails() != null)
                {
                    FeedOfferDetails feedOfferDetails = feedCarouselImageMetadata.getFeedOfferDetails();
                    kfcim.offerDetails = new KryptonFeedOfferDetails();
                    kfcim.offerDetails.offerId = feedOfferDetails.getSFeedOfferDetailsOfferId();
                    kfcim.offerDetails.currentRedemptionCount = feedOfferDetails.getFeedOfferDetailsCurrentRedemptionCount();
                    kfcim.offerDetails.maxRedemptionCount = feedOfferDetails.getFeedOfferDetailsMaxRedemptionCount();
                    kfcim.offerDetails.endMediaURL = feedOfferDetails.getFeedOfferDetailsEndMediaURL();
                }
            }
            kryptonFeedCardMetadata.carouselMetadata = kryptonFeedCarouselImageMetadatas;
        }

        return kryptonFeedCardMetadata;
    }

    /**
     * Copies both countdown fields without checks; the caller has already checked that the
     * countdown row exists.
     */
    private KryptonFeedCountDown getKryptonFeedCountDown(FeedCountDown cardMetadataCountDown)
    {
        KryptonFeedCountDown kryptonFeedCountDown = new KryptonFeedCountDown();

        kryptonFeedCountDown.showCountdown = cardMetadataCountDown.getShowCountdown();
        kryptonFeedCountDown.bgImgUrl = cardMetadataCountDown.getBgImgUrl();
        return  kryptonFeedCountDown;
    }

    /**
     * Each greeting string is copied only when it is non-empty, so empty strings stay unset in the
     * result.
     */
    private KryptonFeedGreetingMetadata getKryptonGreetingMetadata(FeedGreetingMetadata greetingMetadata)
    {
        KryptonFeedGreetingMetadata kryptonFeedGreetingMetadata = new KryptonFeedGreetingMetadata();

        if (!TextUtils.isEmpty(greetingMetadata.getFeedGreetingMetadataSubCopy()))
        {
            kryptonFeedGreetingMetadata.subCopy = greetingMetadata.getFeedGreetingMetadataSubCopy();
        }
        if (!TextUtils.isEmpty(greetingMetadata.getFeedGreetingMetadataMediaUrl()))
        {
            kryptonFeedGreetingMetadata.mediaUrl = greetingMetadata.getFeedGreetingMetadataMediaUrl();
        }
        if (!TextUtils.isEmpty(greetingMetadata.getFeedGreetingMetadataMediaType()))
        {
            kryptonFeedGreetingMetadata.mediaType = greetingMetadata.getFeedGreetingMetadataMediaType();
        }

        return  kryptonFeedGreetingMetadata;
    }

    /**
     * A non-null SKU relation always produces a list, empty if there are no rows, with the SKU
     * strings in the order the relation returns them. A null relation leaves skus unset.
     */
    private KryptonFeedListMetadata getKryptonListMetadata(FeedListMetadata feedListMetadata)
    {
        KryptonFeedListMetadata kryptonFeedListMetaData = new KryptonFeedListMetadata();

        if (feedListMetadata.getFeedListMetaDataSkus() != null)
        {
            List<String> kryptonSkus = new ArrayList<String>();
            for (FeedListMetadataSku sku : feedListMetadata.getFeedListMetaDataSkus())
            {
                kryptonSkus.add(sku.getFeedMarketingMetadataSku());
            }
            kryptonFeedListMetaData.skus = kryptonSkus;
        }
        if (!TextUtils.isEmpty(feedListMetadata.getFeedListMetaDataButtonText()))
        {
            kryptonFeedListMetaData.buttonText = feedListMetadata.getFeedListMetaDataButtonText();
        }
        if (!TextUtils.isEmpty(feedListMetadata.getFeedListMetaDataButtonTargetUrl()))
        {
            kryptonFeedListMetaData.buttonTargetUrl = feedListMetadata.getFeedListMetaDataButtonTargetUrl();
        }
        // The item count and randomize flag are copied as stored, with no check, matching how
        // addFeedListMetadata wrote them.
        kryptonFeedListMetaData.noOfItemsToDisplay = feedListMetadata.getFeedListMetaDataNumOfItemsToDisplay();
        kryptonFeedListMetaData.randomize = feedListMetadata.getFeedListMetaDataRandomize();

        return kryptonFeedListMetaData;
    }

    /**
     * Rebuilds an API marketing block, copying each string only when it is non-empty. The header
     * image URL is checked here, although the writer stored it unconditionally, so a stored empty
     * value comes back as null.
     */
    private KryptonFeedMarketingMetadata getKryptonMarketingMetadata(FeedMarketingMetadata marketingMetadata)
    {
        KryptonFeedMarketingMetadata kryptonFeedMarketingMetaData = new KryptonFeedMarketingMetadata();

        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataMediaType()))
        {
            kryptonFeedMarketingMetaData.mediaType = marketingMetadata.getFeedMarkingMetadataMediaType();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataMediaUrl()))
        {
            kryptonFeedMarketingMetaData.mediaUrl = marketingMetadata.getFeedMarkingMetadataMediaUrl();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataMediaTargetUrl()))
        {
            kryptonFeedMarketingMetaData.mediaTargetUrl = marketingMetadata.getFeedMarkingMetadataMediaTargetUrl();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataButtonText()))
        {
            kryptonFeedMarketingMetaData.buttonText = marketingMetadata.getFeedMarkingMetadataButtonText();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataButtonTargetUrl()))
        {
            kryptonFeedMarketingMetaData.buttonTargetUrl = marketingMetadata.getFeedMarkingMetadataButtonTargetUrl();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataDescription()))
        {
            kryptonFeedMarketingMetaData.description = marketingMetadata.getFeedMarkingMetadataDescription();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataPriceTag()))
        {
            kryptonFeedMarketingMetaData.priceTag = marketingMetadata.getFeedMarkingMetadataPriceTag();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataHeaderImgURL()))
        {
            kryptonFeedMarketingMetaData.headerImgURL = marketingMetadata.getFeedMarkingMetadataHeaderImgURL();
        }

        // The aspect ratio values and the fullscreen flag are copied as stored, with no empty or
        // null check.
        kryptonFeedMarketingMetaData.aspectRatioX = marketingMetadata.getFeedMarkingMetadataAspectRatioX();
        kryptonFeedMarketingMetaData.aspectRatioY = marketingMetadata.getFeedMarkingMetadataAspectRatioY();

        kryptonFeedMarketingMetaData.header_aspectratio_x = marketingMetadata.getFeedMarkingMetadataHeaderAspectRatioX();
        kryptonFeedMarketingMetaData.header_aspectratio_y = marketingMetadata.getGetFeedMarkingMetadataHeaderAspectRatioY();

        kryptonFeedMarketingMetaData.isFullscreen = marketingMetadata.getFeedMarkingMetadataIsFullscreen();

        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataTextColor()))
        {
            kryptonFeedMarketingMetaData.textColor = marketingMetadata.getFeedMarkingMetadataTextColor();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataButtonImageUrl()))
        {
            kryptonFeedMarketingMetaData.buttonImageUrl = marketingMetadata.getFeedMarkingMetadataButtonImageUrl();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataTagUrl()))
        {
            kryptonFeedMarketingMetaData.tagUrl = marketingMetadata.getFeedMarkingMetadataTagUrl();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataTagText()))
        {
            kryptonFeedMarketingMetaData.tagText = marketingMetadata.getFeedMarkingMetadataTagText();
        }
        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataTagColor()))
        {
            kryptonFeedMarketingMetaData.tagColor = marketingMetadata.getFeedMarkingMetadataTagColor();
        }

        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataDescriptionColor()))
        {
            kryptonFeedMarketingMetaData.descriptionColor = marketingMetadata.getFeedMarkingMetadataDescriptionColor();
        }

        if (!TextUtils.isEmpty(marketingMetadata.getFeedMarkingMetadataButtonColor()))
        {
            kryptonFeedMarketingMetaData.buttonColor = marketingMetadata.getFeedMarkingMetadataButtonColor();
        }

        return kryptonFeedMarketingMetaData;
    }

    /**
     * Sku objects are appended to a new list, which is set whenever the related list is not null.
     */
    private KryptonFeedRecommendedMetadata getKryptonRecommendedMetadata(FeedRecommendedMetadata feedRecommendedMetadata)
    {
        // Each SKU and timestamp is copied only when non-empty, and the price always; the button
        // text is copied only when non-empty.
        KryptonFeedRecommendedMetadata kryptonFeedRecommendedMetaData = new KryptonFeedRecommendedMetadata();

        if (feedRecommendedMetadata.getFeedSkus() != null)
        {
            kryptonFeedRecommendedMetaData.sku = new ArrayList<KryptonFeedSkuObject>();
            for (FeedSkuObject feedSkuObjects : feedRecommendedMetadata.getFeedSkus())
            {
                KryptonFeedSkuObject kryptonFeedSkuObject = new KryptonFeedSkuObject();
                if (!TextUtils.isEmpty(feedSkuObjects.getFeedSkuObjectSku()))
                {
                    kryptonFeedSkuObject.sku = feedSkuObjects.getFeedSkuObjectSku();
                }
                if (!TextUtils.isEmpty(feedSkuObjects.getFeedSkuObjectTimestamp()))
                {
                    kryptonFeedSkuObject.timestamp = feedSkuObjects.getFeedSkuObjectTimestamp();
                }
                kryptonFeedSkuObject.price = feedSkuObjects.getFeedSkuObjectPrice();

                kryptonFeedRecommendedMetaData.sku.add(kryptonFeedSkuObject);
            }
        }
        if (!TextUtils.isEmpty(feedRecommendedMetadata.getFeedRecommendedMetadataButtonText()))
        {
            kryptonFeedRecommendedMetaData.buttonText = feedRecommendedMetadata.getFeedRecommendedMetadataButtonText();
        }
        return kryptonFeedRecommendedMetaData;
    }

    /**
     * Replaces all stored feed content with the given decks. Null or empty input returns false
     * before any table is touched, so the old feed stays. Otherwise it returns true once every
     * insert has run, and false if any step threw.
     */
    @Override
    public boolean addFeedDecks(List<KryptonFeedDeck> kryptonFeedDecks)
    {
        boolean result = false;

        if ((kryptonFeedDecks == null) || kryptonFeedDecks.isEmpty())
        {
            return result;
        }

        // True only when this call took the lock and began the transaction itself. It decides
        // whether this call commits, ends the transaction and unlocks.
        boolean isFromOuterScope = false;
        try
        {
            // When a transaction is already open, the caller owns it: this call does not lock,
            // commit or end it, and its writes join that transaction.
            if (!DBHelper.getDaoSession().getDatabase().inTransaction())
            {
                isFromOuterScope = true;

                lock.lock();
                beginNonExclusiveTransaction();
            }

            // Every old row is deleted first, inside the same transaction. removeAll catches and
            // logs its own errors, so a failed delete does not stop the inserts below.
            this.removeAll();

            for (KryptonFeedDeck deck : kryptonFeedDecks)
            {
                FeedDeck feedDeck = new FeedDeck();
                // The deck type is set when non-null and the divider color only when non-empty;
                // otherwise each keeps the entity default.
                if (deck.deckType != null)
                {
                    feedDeck.setFeedDeckDeckType(deck.deckType);
                }
                if (!TextUtils.isEmpty(deck.dividerColor))
                {
                    feedDeck.setDividerColor(deck.dividerColor);
                }
                // The deck is inserted before its cards because addFeedDeckMetaData stores
                // feedDeck.getId() on each card.
                DBHelper.getFeedDeckDAO().insertOrReplace(feedDeck);

                if (deck.cardMetadataList != null && !deck.cardMetadataList.isEmpty())
                {
                    for (KryptonFeedCardMetadata cardMetaData : deck.cardMetadataList)
                    {
                        addFeedDeckMetaData(feedDeck.getId(), cardMetaData);
                    }
                }
            }

            // This is reached only when no exception was thrown. If it is skipped, endTransaction
            // in the finally block rolls back the deletes and the inserts together.
            if (isFromOuterScope)
            {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }
            // When the call joins an outer transaction, true means only that the writes ran;
            // whether they are committed is up to the outer owner.
            result = true;
        }
        catch (Exception e)
        {
            // The exception is logged and result stays false. With an outer transaction, any rows
            // already written stay in it.
            Logger2.error(LOG_TAG, "ERROR: " + e.getMessage(), e);
        }
        finally
        {
            // The transaction is ended before the lock is released, so no other locked writer can
            // start while it is still open.
            if (isFromOuterScope)
            {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }

        return result;
    }

    /**
     * Returns null for a null type. Otherwise it returns the stored deck entities whose type
     * matches exactly, which may be an empty list.
     */
    @Override
    public List<FeedDeck> getFeedDeck(String deckType)
    {
        if (deckType == null)
        {
            return null;
        }

        QueryBuilder<FeedDeck> queryBuilder = DBHelper.getFeedDeckDAO().queryBuilder();
        queryBuilder.where(FeedDeckDao.Properties.FeedDeckDeckType.eq(deckType));
        return queryBuilder.list();
    }

    /**
     * Uses the same query as getFeedDeck(String) but converts each match to the API model. It
     * returns null both for a null type and when nothing matches, never an empty list.
     */
    @Override
    public List<KryptonFeedDeck> getKryptonFeedDeck(String deckType)
    {
        if (deckType == null)
        {
            return null;
        }

        QueryBuilder<FeedDeck> queryBuilder = DBHelper.getFeedDeckDAO().queryBuilder();
        queryBuilder.where(FeedDeckDao.Properties.FeedDeckDeckType.eq(deckType));
        List<FeedDeck> feedDecks = queryBuilder.list();

        List<KryptonFeedDeck> kryptonFeedDecks = new ArrayList<KryptonFeedDeck>();

        if (feedDecks != null && !feedDecks.isEmpty())
        {
            for (FeedDeck deck : feedDecks)
            {
                kryptonFeedDecks.add(getKryptonFeedDeck(deck));
            }
        }
        else
        {
            return null;
        }

        return  kryptonFeedDecks;
    }

    /**
     * Deletes every row from each feed table, one table at a time. It returns
     * true even when a delete throws, because the error is only logged.
     */
    @Override
    public boolean removeAll()
    {
        // Deletes run outside any transaction or lock of their own. Called from addFeedDecks, they
        // run inside that method's transaction. If one delete throws, the tables after it in this
        // sequence are left unchanged.
        try
        {
                DBHelper.getFeedSkuObjectDAO().deleteAll();
                DBHelper.getFeedRecommendedMetadataDAO().deleteAll();
                DBHelper.getFeedMarketingMetadataDAO().deleteAll();
                DBHelper.getFeedListMetadataSkuDAO().deleteAll();
                DBHelper.getFeedListMetadataDAO().deleteAll();
                DBHelper.getFeedGreetingMetadataDAO().deleteAll();
                DBHelper.getFeedCarouselImageMetadataDAO().deleteAll();
                DBHelper.getFeedCardMetadataDAO().deleteAll();
                DBHelper.getFeedCountDownDAO().deleteAll();
                DBHelper.getFeedDeckDAO().deleteAll();
                DBHelper.getFeedOfferDetailsDAO().deleteAll();
        }
        catch (Exception e)
        {
            Logger2.error(LOG_TAG, "ERROR: " + e.getMessage(), e);
        }

        return true;
    }

    /**
     * Loads every deck row of every type, as entities.
     */
    @Override
    public List<FeedDeck> getFeedDeck()
    {
        return DBHelper.getFeedDeckDAO().loadAll();
    }

    @Override
    public List<KryptonFeedDeck> getKryptonFeedDeck()
    {
        // Converts every stored deck, and returns null rather than an empty list when the deck
        // table is empty.
        List<FeedDeck> feedDecks = DBHelper.getFeedDeckDAO().loadAll();

        List<KryptonFeedDeck> kryptonFeedDecks = new ArrayList<KryptonFeedDeck>();

        if (feedDecks != null && !feedDecks.isEmpty())
        {
            for (FeedDeck deck : feedDecks)
            {
                kryptonFeedDecks.add(getKryptonFeedDeck(deck));
            }
        }
        else
        {
            return null;
        }
        return  kryptonFeedDecks;
    }

    /**
     * Converts one deck entity and its cards. A null deck returns null. The divider color is
     * copied only inside the deck-type check, so a deck stored without a type loses its divider
     * color in the result.
     */
    private KryptonFeedDeck getKryptonFeedDeck(FeedDeck deck)
    {
        KryptonFeedDeck kryptonFeedDeck = new KryptonFeedDeck();

        if (deck == null)
        {
            return null;
        }

        if (deck.feedDeckDeckType != null)
        {
            kryptonFeedDeck.deckType = deck.feedDeckDeckType;
            kryptonFeedDeck.dividerColor = deck.dividerColor;
        }

        // Cards come from the deck's relation getter; with no cards, cardMetadataList stays unset
        // instead of becoming an empty list.
        if (deck.getFeedCardMetadata() != null && !deck.getFeedCardMetadata().isEmpty())
        {
            List<KryptonFeedCardMetadata> kryptonFeedCardMetadataList = new ArrayList<KryptonFeedCardMetadata>();
            for (FeedCardMetadata feedCardMetadata : deck.getFeedCardMetadata())
            {
                KryptonFeedCardMetadata kryptonFeedCardMetaData = getKryptonFeedCardMetadata(feedCardMetadata);
                kryptonFeedCardMetadataList.add(kryptonFeedCardMetaData);
            }
            kryptonFeedDeck.cardMetadataList = kryptonFeedCardMetadataList;
        }

        return kryptonFeedDeck;
    }
}
