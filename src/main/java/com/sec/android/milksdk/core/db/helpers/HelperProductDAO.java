/*
 * Stores catalog product trees from the catalog API in the local greenDAO database and answers
 * product, filter, image, story and price queries against it. A sync for one root id (category or
 * exclusives) runs two transactions. The first deletes that root's rows with raw SQL, then walks
 * the product tree depth first, inserting products and most side rows while queuing details,
 * filters and images in a Container. The second converts the queued details and writes filters,
 * values, images, image sets, details and galleries, each row before anything that takes its id.
 * Reads use query builders or raw SQL cursors, mostly scoped by product root id.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.database.Cursor;
import android.os.Build;

import com.samsung.ecomm.api.krypton.model.KryptonCatalogFilter;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogFilterValues;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogImageDetailInfo;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogImageInfo;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogPrice;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogProduct;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogProductConfigurator;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogProductConfiguratorFinanceInfo;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogProductConfiguratorPricing;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogProductDetail;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogStory;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogTarget;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogTaxonomy;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogValueProp;
import com.samsung.ecomm.api.krypton.model.KryptonProductDetailsFamilyDetail;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceInventoryDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricePricingDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Configurator;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ConfiguratorFinanceInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ConfiguratorPricing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CurrencyDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Details;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DetailsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FamilyDetail;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FamilyDetailDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Filter;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterToDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterToDetailsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterToProduct;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterToProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterValues;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterValuesDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Gallery;
import com.sec.android.milksdk.core.db.model.greenDaoModel.GroupedProduct;
import com.sec.android.milksdk.core.db.model.greenDaoModel.GroupedProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Image;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Images;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ImagesDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OptionsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OptionsProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Price;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PriceDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ProductToProduct;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ProductToProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ReserveOnlineStores;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Story;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoryDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Target;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TargetDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Taxonomy;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValueProp;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValuePropBanner;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValuePropBannerDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValuePropDao;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import logging.Beacons;
import logging.Logger2;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import util.StringUtils2;

/**
 * Every product row carries a root id (CATEGORY_ROOT_ID or EXCLUSIVES_ROOT_ID), so both catalogs
 * share the same tables but are synced, deleted and queried separately by that column.
 */
public class HelperProductDAO extends HelperBase implements IHelperProductDAO {

    /**
     * Root id stamped on products synced through addProductToCategories; the regex branch of the
     * name-match query filters on the literal 1, which equals this value.
     */
    public static final int CATEGORY_ROOT_ID = 1;

    /**
     * Root id stamped on products synced through addProductToExclusives; the non-category root
     * cursor always queries this root.
     */
    public static final int EXCLUSIVES_ROOT_ID = 2;

    private static final int HOLIDAY_ROOT_ID = 3;

    /**
     * Root ids that are not the category catalog; the static block below puts EXCLUSIVES_ROOT_ID
     * in it and nothing else is added in this class.
     */
    public static final Set<Integer> NON_CATEGORY_ROOT_IDS_SET = new HashSet<>();
    static {
        NON_CATEGORY_ROOT_IDS_SET.add(EXCLUSIVES_ROOT_ID);
    }

    /**
     * Used to start and stop timing traces around the delete and insert phases of a sync. It is
     * never assigned in this class; the constructor passes the instance to the event bus holder's
     * inject.
     */
    Beacons mMediator;
    private static final String LOG_TAG = HelperProductDAO.class.getSimpleName();
    /**
     * Joins a product's row id and a details model code into one key, e.g. row 42 and model "ABC"
     * give "42->-ABC". The details loop later splits on it to get "ABC" back, so a model code
     * containing this sequence would be cut short.
     */
    private static String sDETAILS_DELIMITER = "->-";

    /**
     * Created eagerly when the class loads; with the private constructor, getInstance is the only
     * way to reach it.
     */
    private static HelperProductDAO instance = new HelperProductDAO();

    private HelperProductDAO() {
        // The only place in this class where fields such as mMediator could be supplied from
        // outside.
        EventBusHolder.getInstance().inject(this);
    }

    public static HelperProductDAO getInstance() {
        return instance;
    }

    /**
     * Builds a Configurator from the API object and inserts or replaces it at once; a null input
     * returns null and writes nothing. The nested pricing is converted and inserted first, so the
     * reference set on the configurator points at a row that already has a key.
     */
    private Configurator convertConfigurator(KryptonCatalogProductConfigurator info) {
        Configurator conf = null;
        if (info != null) {
            conf = new Configurator();
            conf.setConfiguratorUrl(info.configurator_url);
            conf.setPdpConfigurator(info.pdp_configurator);
            KryptonCatalogProductConfiguratorPricing pricing = info.pricing;
            if (pricing != null) {
                conf.setConfiguratorPricing(convertConfiguratorPricing(pricing));
            }
            // This insert gives the configurator its row id, which convertProductRefactored needs
            // when it calls setConfigurator before inserting the product.
            DBHelper.getConfiguratorDAO().insertOrReplace(conf);
        }
        return conf;
    }

    /**
     * Copies each non-null finance field onto a new row and inserts it; absent fields keep the
     * entity defaults. A null input returns null with nothing written.
     */
    private ConfiguratorFinanceInfo convertConfiguratorFinanceInfo(KryptonCatalogProductConfiguratorFinanceInfo info) {
        ConfiguratorFinanceInfo conFinInfo = null;
        if (info != null) {
            conFinInfo = new ConfiguratorFinanceInfo();
            Float apr = info.apr;
            if (apr != null) {
                conFinInfo.setApr(apr);
            }
            Integer durationInMonths = info.duration_in_months;
            if (durationInMonths != null) {
                conFinInfo.setDurationInMonths(durationInMonths);
            }
            Float value = info.first_monthly_payment;
            if (value != null) {
                conFinInfo.setFirstMonthlyPayment(value);
            }
            value = info.monthly_payment;
            if (value != null) {
                conFinInfo.setMonthlyPayment(value);
            }
            String fpt = info.finance_plan_type;
            if (fpt != null) {
                conFinInfo.setFinancePlanType(fpt);
            }
            // Inserted before returning so that convertConfiguratorPricing can link to a row with
            // an id.
            DBHelper.getConfiguratorFinanceInfoDAO().insertOrReplace(conFinInfo);
        }
        return conFinInfo;
    }

    /**
     * Middle step of the configurator chain: finance info is inserted first inside its converter,
     * then this pricing row, then the configurator, so each parent links to an already-keyed row.
     * A null input returns null.
     */
    private ConfiguratorPricing convertConfiguratorPricing(KryptonCatalogProductConfiguratorPricing info) {
        ConfiguratorPricing conPricing = null;
        if (info != null) {
            conPricing = new ConfiguratorPricing();
            String startingText = info.startingPriceSubText;
            if (startingText != null) {
                conPricing.setStartingPriceSubText(startingText);
            }
            KryptonCatalogProductConfiguratorFinanceInfo finInfo = info.financeInfo;
            if (finInfo != null) {
                conPricing.setConfiguratorFinanceInfo(convertConfiguratorFinanceInfo(finInfo));
            }
            Float f = info.startingPriceOffset;
            if (f != null) {
                conPricing.setStartingPriceOffset(f);
            }
            // The insert is what makes setConfiguratorPricing in convertConfigurator store a
            // usable row id.
            DBHelper.getConfiguratorPricingDAO().insertOrReplace(conPricing);
        }

        return conPricing;
    }

    /**
     * Converts one product's API detail into a Details entity that is not yet inserted; the caller
     * inserts it later. Side effects: sets family and finder family details on the parent object
     * only in memory, queues images under "<product row id>->-<model code>", inserts the price
     * row, and records parent to model code in mProductToDetailsMap so the product can later be
     * pointed at this details row.
     */
    private Details convertDetailsRefactored(Container container, Product parent, KryptonCatalogProductDetail info) {
        Details detail = new Details();
        // A null detail returns an empty Details without registering the parent in
        // mProductToDetailsMap, so the parent is not linked to it in the product update step.
        if (info == null) return detail;
        String name = info.name;
        if(name != null) {
            detail.setDetailsName(name);
        }
        String modelName = info.modelName;
        if(modelName != null) {
            detail.setDetailsModelName(modelName);
        }
        String modelCode = info.modelCode;
        if(modelCode != null) {
            detail.setDetailsModelCode(modelCode);
        }
        String productLaunchDate = info.productLaunchDate;
        if(productLaunchDate != null) {
            detail.setDetailsProductLaunchDate(productLaunchDate);
        }
        String numberOfReviews = info.numberOfReviews;
        if(numberOfReviews != null) {
            detail.setDetailsNumberOfReviews(numberOfReviews);
        }
        Float reviewRating = info.reviewRating;
        if(reviewRating != null) {
            detail.setDetailsReviewRating(reviewRating);
        }
        String productDisplayName = info.displayName;
        if(productDisplayName != null) {
            detail.setDetailsProductDisplayName(productDisplayName);
        }
        String ecomFlag = info.ecomFlag;
        if(ecomFlag != null) {
            detail.setDetailsEcomFlag(convertToBool(ecomFlag));
        }
        String stockFlag = info.stockFlag;
        if(stockFlag != null) {
            detail.setDetailsStockFlag(stockFlag);
        }
        String uiFlag = info.uiFlag;
        if(uiFlag != null) {
            detail.setDetailsUiFlag(uiFlag);
        }
        String isFutureDeal = info.isFutureDeal;
        if(isFutureDeal != null) {
            detail.setDetailsIsFutureDeal(convertToBool(isFutureDeal));
        }
        Boolean isHAProduct = info.isHAProduct;
        if(isHAProduct != null) {
            detail.setDetailsIsHAProduct(isHAProduct);
        }
        String isAccessory = info.accessory;
        if(isAccessory != null) {
            detail.setDetailsIsAccessory(convertToBool(isAccessory));
        }
        KryptonProductDetailsFamilyDetail fd = info.familyDetail;
        if(fd != null) {
            // Only the Product object changes here; the family detail reaches the product row when
            // the second transaction runs updateInTx on products, which includes every parent
            // registered at the end of this method.
            parent.setFamilyDetail(convertFamilyDetail(fd));
        }
        fd = info.finderFamilyDetail;
        if(fd != null) {
            parent.setFinderFamilyDetail(convertFamilyDetail(fd));
        }
        KryptonCatalogImageInfo imageInfo = info.imageInfo;
        if(imageInfo != null) {
            // Uses the same key as the details map entry the caller builds, so image slots,
            // gallery and details can be matched by key in the second transaction.
            convertImages(container, parent.getId() + sDETAILS_DELIMITER + info.modelCode, imageInfo);
        }
        KryptonCatalogPrice price = info.price;
        if(price != null) {
            // The price is inserted immediately so setPrice can store its row id on the details
            // entity.
            Price p = convertPrice(price);
            DBHelper.getPriceDAO().insertOrReplace(p);
            detail.setPrice(p);
        }
        String consumerUrl = info.consumerUrl;
        if(consumerUrl != null) {
            detail.setDetailsConsumerUrl(consumerUrl);
        }
        // A missing upgrade-eligibility flag is stored as false instead of being left unset,
        // unlike the other optional fields.
        Boolean tradeIn = info.isUpgradeEligible;
        if(tradeIn != null) {
            detail.setDetailsIsUpgradeEligible(tradeIn);
        } else {
            detail.setDetailsIsUpgradeEligible(false);
        }

        String bizProFam = info.bizProductFamily;
        if(bizProFam != null) {
            detail.setBizProductFamily(bizProFam);
        }
        Boolean buyStore = info.buyFromStore;
        if(buyStore != null) {
            detail.setBuyFromStore(buyStore);
        }
        Boolean shipToStore = info.shipToStore;
        if(shipToStore != null) {
            detail.setShipToStore(shipToStore);
        }
        String daasFlag = info.daasFlag;
        if(daasFlag != null) {
            detail.setDaasFlag(daasFlag);
        }
        String bundleFlag = info.bundleFlag;
        if(bundleFlag != null) {
            detail.setBundleFlag(bundleFlag);
        }
        // Keyed by the Product object with the model code as value; combined with the product row
        // id this rebuilds the details key when products are linked to their details.
        container.mProductToDetailsMap.put(parent, detail.getDetailsModelCode());
        return detail;
    }

    /**
     * Converts one filter and registers it in the container under a unique id built from the owner
     * id, the filter id and the title, e.g. owner "P1", id "color", title "Color" give
     * "P1colorColor". Filters that produce the same string replace each other in both filter maps,
     * so one row is written per unique id. The row itself is inserted later in a batch.
     */
    private Filter convertFilter(Container container, String id, KryptonCatalogFilter info) {
        Filter filter = new Filter();
        StringBuilder sb = new StringBuilder();
        sb.append(id);
        String filterId = info.id;
        if(filterId != null) {
            filter.setFilterId(filterId);
            sb.append(info.id);
        }
        String title = info.title;
        if(title != null) {
            filter.setFilterTitle(title);
            sb.append(info.title);
        }
        String type = info.type;
        if(type != null) {
            filter.setFilterType(type);
        }
        String typename = info.typeName;
        if(typename != null) {
            filter.setFilterTypeName(typename);
        }
        filter.setFilterUniqueId(sb.toString());
        List<KryptonCatalogFilterValues> values = info.values;
        if(values != null && !values.isEmpty()) {
            List<FilterValues> tmpFV = new ArrayList<>();
            for(KryptonCatalogFilterValues kfv : info.values) {
                tmpFV.add(convertFilterValues(kfv));
            }
            // Values are parked under the unique id because they need the filter's row id, which
            // exists only after the filter batch insert in the second transaction.
            container.mFilterValuesMap.put(filter.getFilterUniqueId(), tmpFV);
        }
        container.mFilterMap.put(filter.getFilterUniqueId(), filter);
        return filter;
    }

    private FilterValues convertFilterValues(KryptonCatalogFilterValues info) {
        FilterValues filterValue = new FilterValues();
        String value = info.value;
        if(value != null) {
            filterValue.setFilterValuesValue(value);
        }
        String label = info.label;
        if(label != null) {
            filterValue.setFilterValuesLabel(label);
        }
        return filterValue;
    }

    /**
     * Returns null for entries whose type is "video" in any letter case, and every caller treats
     * null as "skip this entry"; other entries copy name, type and url when present.
     */
    private Image convertImage(KryptonCatalogImageDetailInfo info) {
        Image image = new Image();
        String type = info.type;
        if (type != null && type.equalsIgnoreCase("video")) {
            return null;
        }
        String name = info.name;
        if(name != null) {
            image.setImageName(name);
        }
        String type2 = info.type;
        if(type2 != null) {
            image.setImageType(type2);
        }
        String url = info.url;
        if(url != null) {
            image.setImageUrl(url);
        }
        return image;
    }

    /**
     * Splits an image set into its four slots and its gallery, adding each non-video Image to
     * mImageIndex keyed by URL, so a URL shared by several products becomes one Image row. Slots
     * are kept as URLs in an ImageContainer under the details key, and a container is stored even
     * when every slot is empty. The returned Images is a fresh unfilled object that the caller
     * does not use; the real Images rows are built from the containers later.
     */
    private Images convertImages(Container container, String index, KryptonCatalogImageInfo info) {
        Images images = new Images();
        if(info == null) return images;
        ImageContainer ic = new ImageContainer();
        KryptonCatalogImageDetailInfo small = info.smallImage;
        if(small != null) {
            Image i = convertImage(small);
            if (i != null) {
                container.mImageIndex.put(i.getImageUrl(), i);
                ic.small = i.getImageUrl();
            }
        }
        KryptonCatalogImageDetailInfo medium = info.mediumImage;
        if(medium != null) {
            Image i = convertImage(medium);
            if (i != null) {
                container.mImageIndex.put(i.getImageUrl(), i);
                ic.medium = i.getImageUrl();
            }
        }
        KryptonCatalogImageDetailInfo large = info.largeImage;
        if(large != null) {
            Image i = convertImage(large);
            if (i != null) {
                container.mImageIndex.put(i.getImageUrl(), i);
                ic.large = i.getImageUrl();
            }
        }
        KryptonCatalogImageDetailInfo support = info.supportImage;
        if(support != null) {
            Image i = convertImage(support);
            if (i != null) {
                container.mImageIndex.put(i.getImageUrl(), i);
                ic.support = i.getImageUrl();
            }
        }
        container.mDetailsToImageContainer.put(index, ic);
        List<KryptonCatalogImageDetailInfo> gallery = info.gallery;
        if(gallery != null && !gallery.isEmpty()) {
            List<String> tmpImages = new ArrayList<>();
            for(KryptonCatalogImageDetailInfo bean : info.gallery) {
                Image i = convertImage(bean);
                if (i != null) {
                    container.mImageIndex.put(i.getImageUrl(), i);
                    tmpImages.add(i.getImageUrl());
                }
            }
            // A gallery made only of video entries leaves no gallery entry for this key, so no
            // Gallery rows are written for it.
            if (!tmpImages.isEmpty()) {
                container.mGalleryMap.put(index, tmpImages);
            }
        }
        return images;
    }

    /**
     * Copies the four price strings when present; a null input gives an empty Price. The caller
     * does the insert.
     */
    private Price convertPrice(KryptonCatalogPrice info) {
        Price price = new Price();
        if(info == null) return price;
        String priceVal = info.price;
        if(priceVal != null) {
            price.setPricePrdPriceInf(priceVal);
        }
        String save = info.savePrice;
        if(save != null) {
            price.setPricePrdSavePriceInf(save);
        }
        String promo = info.promoPrice;
        if(promo != null) {
            price.setPricePrdPromoPriceInf(promo);
        }
        String modelCode = info.modelCode;
        if(modelCode != null) {
            price.setPricePrdMdlCd(modelCode);
        }
        return price;
    }

    /**
     * Sync routine shared by both roots. A null or empty list returns false without touching the
     * database. Otherwise the first transaction deletes the root's rows, converts every top-level
     * product and its subtree, and calls the recently-viewed repair; the second transaction turns
     * queued details into rows and links everything together. Returns true after both, also when
     * the wait is interrupted.
     */
    private boolean addProductRefactored(List<KryptonCatalogProduct> products, final int rootId) {
        // Counted down as the last step of the first transaction body; the await below lets the
        // second transaction start only after that body has reached its end.
        final CountDownLatch countdown = new CountDownLatch(1);
        if (products == null || products.isEmpty()) {
            Logger2.debug("debug_catalog", "the products are empty...");
            return false;
        }
        // Working state shared by both transaction bodies; it lives only for this call.
        final Container container = new Container();
        DBHelper.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                Logger2.debug(LOG_TAG, "*****Syncing Products RootID:" + rootId);
                long timeStart = System.nanoTime();
                String tag = "Delete:" + System.nanoTime();
                mMediator.startTrace(tag);
                // Runs inside this transaction; since a transaction is already open, the delete
                // routine neither locks nor begins nor commits, so deletion and reinsertion commit
                // or roll back together with this body.
                databaseCatalog__NUKE__HOLYCRAP_DONT_USE_THIS_UNLESS_YOU_WANT_TO_MAKE_PATRICK_MAD(false, rootId);
                mMediator.stopTrace(tag, true, "db", "catalog_root", getRootIdString(rootId), null, "Delete");

                tag = "Insert:" + System.nanoTime();
                mMediator.startTrace(tag);
                Logger2.debug("debug_catalog", "STARTING rootId : " + rootId);
                // Only the first product of the list is marked root, with a null ordinal; the
                // following ones get 0, 1, 2 and so on. For four products the ordinals are null,
                // 0, 1, 2.
                int index = 0;
                Integer ordinal = 0;
                for (KryptonCatalogProduct kProduct : products) {
                    boolean isRoot = false;
                    if (index == 0) {
                        isRoot = true;
                        ordinal = null;
                    } else {
                        if (ordinal == null) {
                            ordinal = 0;
                        } else {
                            ordinal = ordinal + 1;
                        }
                    }
                    // Inserts this product and its subtree; details are only queued in
                    // mProductToKryptonDetailsMap, so no Details rows for this sync exist after
                    // the loop.
                    convertProductRefactored(container, kProduct, rootId, ordinal, isRoot);
                    index++;
                }
                Logger2.debug("debug_catalog", "FINISHED rootId : " + rootId);

                // Called once per sync, after every product of this root has been deleted and
                // inserted again.
                HelperRecentlyViewedDAO.getInstance().repairLinkage();

                long timeEnd = System.nanoTime();
                mMediator.stopTrace(tag, true, "db", "catalog_root", getRootIdString(rootId), null, "Insert");
                Logger2.debug("debug_catalog", "TOTAL TIME TO RUN Catalog: " + (timeEnd - timeStart) + " or: " + ((timeEnd - timeStart) / conversion) + "seconds RootID: " + rootId);
                countdown.countDown();
            }
        });

        try {
            countdown.await();
            // Second transaction; every product row already has its id, which the details keys and
            // product links below rely on.
            DBHelper.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    long timeStart = System.nanoTime();
                    // For each product with a detail: builds its Details entity under the details
                    // key, and remembers reserve-online stores and detail filters under the model
                    // code alone, so products sharing a model code share these lists and the last
                    // one put wins.
                    for (Map.Entry<Product, KryptonCatalogProductDetail> entry : container.mProductToKryptonDetailsMap.entrySet()) {
                        Product parent = entry.getKey();
                        KryptonCatalogProductDetail info = entry.getValue();
                        container.mDetailsMap.put(parent.getId() + sDETAILS_DELIMITER + info.modelCode, convertDetailsRefactored(container, parent, info));
                        List<String> rOnlineStores = info.reserveOnlineStores;
                        if(rOnlineStores != null && !rOnlineStores.isEmpty()) {
                            container.mDetailsToReserveOnlineStoresMap.put(info.modelCode, info.reserveOnlineStores);
                        }
                        List<KryptonCatalogFilter> filters = info.filters;
                        if(filters != null && !filters.isEmpty()) {
                            List<Filter> filterDetails = new ArrayList<>();
                            for(KryptonCatalogFilter kFilter : info.filters) {
                                // Detail filters use the product's own id string as owner prefix,
                                // the same prefix as its product-level filters, so a detail filter
                                // with the same id and title as a product filter gets the same
                                // unique id and shares one row.
                                filterDetails.add(convertFilter(container, parent.getProductId(), kFilter));
                            }
                            container.mDetailsToFilterDetailsMap.put(info.modelCode, filterDetails);
                        }

                    }

                    // insert filters
                    Iterator<Map.Entry<String, Filter>> filterIter = container.mFilterMap.entrySet().iterator();
                    List<Filter> filters = new ArrayList<Filter>();
                    while (filterIter.hasNext()) {
                        filters.add(filterIter.next().getValue());
                    }
                    // The batch insert assigns row ids to every Filter object in mFilterMap; the
                    // values, product links and details links written below all take their filter
                    // id from these objects.
                    DBHelper.getFilterDAO().insertOrReplaceInTx(filters);
                    // insert filter values
                    Iterator<Map.Entry<String, List<FilterValues>>> filterValuesIter = container.mFilterValuesMap.entrySet().iterator();
                    List<FilterValues> filterValuesList = new ArrayList<FilterValues>();
                    while (filterValuesIter.hasNext()) {
                        Map.Entry<String, List<FilterValues>> entry = filterValuesIter.next();
                        String key = entry.getKey();
                        List<FilterValues> values = entry.getValue();
                        // Looked up by the same unique id, so each value gets the inserted
                        // filter's row id through setFilter.
                        Filter filter = container.mFilterMap.get(key);
                        for (FilterValues val : values) {
                            val.setFilter(filter);
                            filterValuesList.add(val);
                        }
                    }
                    DBHelper.getFilterValuesDAO().insertOrReplaceInTx(filterValuesList);
                    // insert filterToProducts
                    Iterator<Map.Entry<Long, List<String>>> productToFilterMapIterator = container.mProductToFilterMap.entrySet().iterator();
                    List<FilterToProduct> filterToProductList = new ArrayList<FilterToProduct>();
                    while (productToFilterMapIterator.hasNext()) {
                        Map.Entry<Long, List<String>> entry = productToFilterMapIterator.next();
                        Long id = entry.getKey();
                        List<String> filtersStringList = entry.getValue();
                        for (String key : filtersStringList) {
                            FilterToProduct filterToProduct = new FilterToProduct();
                            // The product row id comes from mProductToFilterMap, filled in the
                            // first transaction after each product insert.
                            filterToProduct.setFilterToProductProductId(id);
                            filterToProduct.setFilter(container.mFilterMap.get(key));
                            filterToProductList.add(filterToProduct);
                        }
                    }
                    DBHelper.getFilterToProductDAO().insertOrReplaceInTx(filterToProductList);

                    // insert images
                    Iterator<Map.Entry<String, Image>> iterator = container.mImageIndex.entrySet().iterator();
                    List<Image> images = new ArrayList<>();
                    while (iterator.hasNext()) {
                        images.add(iterator.next().getValue());
                    }
                    // Inserting gives each distinct image a row id; mCompletedImages then maps
                    // each URL to that persisted Image for the slot and gallery lookups below.
                    DBHelper.getImageDAO().insertOrReplaceInTx(images);
                    for (Image image : images) {
                        container.mCompletedImages.put(image.getImageUrl(), image);
                    }

                    // Converts the containers to imagesDAO's
                    Iterator imageIter = container.mDetailsToImageContainer.entrySet().iterator();
                    List<Images> imagesList = new ArrayList<Images>();
                    while (imageIter.hasNext()) {
                        Map.Entry entry = (Map.Entry) imageIter.next();
                        String index = (String) entry.getKey();
                        ImageContainer imageContainer = (ImageContainer) entry.getValue();
                        Images i = new Images();
                        i.setSmall(container.mCompletedImages.get(imageContainer.small));
                        i.setMedium(container.mCompletedImages.get(imageContainer.medium));
                        i.setLarge(container.mCompletedImages.get(imageContainer.large));
                        i.setSupport(container.mCompletedImages.get(imageContainer.support));
                        imagesList.add(i);
                        // Kept under the details key so the details-images step below can find the
                        // matching Details entry.
                        container.mImagesMap.put(index, i);
                    }
                    // Images rows get their ids here, before details and gallery rows refer to
                    // them.
                    DBHelper.getImagesDAO().insertOrReplaceInTx(imagesList);

                    // insert details
                    Iterator<Map.Entry<String, Details>> detailsIterator = container.mDetailsMap.entrySet().iterator();
                    while (detailsIterator.hasNext()) {
                        Map.Entry<String, Details> entry = detailsIterator.next();
                        String key = entry.getKey();
                        Details details = entry.getValue();
                        // Details are inserted one at a time so each has a row id before its
                        // filter and store link rows are built just after.
                        DBHelper.getDetailsDAO().insertOrReplace(details);
                        // Recovers the model code from the key, e.g. "42->-ABC" gives "ABC",
                        // because the filter and store maps are keyed by model code alone.
                        String modelCode = key.split(sDETAILS_DELIMITER)[1];
                        // filter if needed
                        if (container.mDetailsToFilterDetailsMap != null) {
                            List<Filter> detailsFilters = container.mDetailsToFilterDetailsMap.get(modelCode);
                            if (detailsFilters != null && !detailsFilters.isEmpty()) {
                                List<FilterToDetails> filterToDetailsList = new ArrayList<FilterToDetails>();
                                for (Filter f : detailsFilters) {
                                    FilterToDetails filterToDetails = new FilterToDetails();
                                    filterToDetails.setDetails(details);
                                    Filter filter = container.mFilterMap.get(f.getFilterUniqueId());
                                    filterToDetails.setFilter(filter);
                                    filterToDetailsList.add(filterToDetails);
                                }
                                DBHelper.getFilterToDetailsDAO().insertOrReplaceInTx(filterToDetailsList);
                                // Drops the cached to-many list so a later read of this details
                                // entity loads the links just written.
                                details.resetFilterToDetailsList();
                            }
                        }
                        // store online
                        if (container.mDetailsToReserveOnlineStoresMap != null) {
                            List<String> rStores = container.mDetailsToReserveOnlineStoresMap.get(modelCode);
                            if (rStores != null && !rStores.isEmpty()) {
                                List<ReserveOnlineStores> stores = new ArrayList<ReserveOnlineStores>();
                                for (String rStore : rStores) {
                                    ReserveOnlineStores r = new ReserveOnlineStores();
                                    r.setStore(rStore);
                                    // The store rows point at the details row id, which exists
                                    // since the insert a few steps above.
                                    r.setDetailId(details.getId());
                                    stores.add(r);
                                }
                                DBHelper.getReserveOnlineStoresDAO().insertOrReplaceInTx(stores);
                                details.resetReserveOnlineStores();
                            }
                        }
                        container.mDetailsMap.put(key, details);
                    }

                    // set product details
                    List<Product> updatedProducts = new ArrayList<>();
                    // Every product whose detail was converted is here; rebuilding the key from
                    // its row id and model code finds its Details entry.
                    for (Map.Entry<Product, String> entry : container.mProductToDetailsMap.entrySet()) {
                        Product parent = entry.getKey();
                        String childKey = entry.getValue();
                        Details detail = container.mDetailsMap.get(parent.getId() + sDETAILS_DELIMITER + childKey);
                        parent.setDetails(detail);
                        updatedProducts.add(parent);
                    }
                    // An update rather than an insert because product rows exist from the first
                    // transaction; this writes the details link and the family detail links set
                    // during conversion.
                    DBHelper.getProductDAO().updateInTx(updatedProducts);

                    // set details images
                    Iterator<Map.Entry<String, Images>> detailsImagesIterator = container.mImagesMap.entrySet().iterator();
                    List<Details> updatedDetails = new ArrayList<>();
                    while (detailsImagesIterator.hasNext()) {
                        Map.Entry<String, Images> entry = detailsImagesIterator.next();
                        String key = entry.getKey();
                        Images img = entry.getValue();
                        // Keys here were built in convertDetailsRefactored with the same format as
                        // mDetailsMap, so the lookup finds the details entry of the same product
                        // and model code.
                        Details details = container.mDetailsMap.get(key);
                        details.setImages(img);
                        updatedDetails.add(details);

                        // set all gallery stuff
                        List<String> completedImages = container.mGalleryMap.get(key);
                        if(completedImages != null && !completedImages.isEmpty()) {
                            List<Gallery> gallery = new ArrayList<>();
                            for (String completedImage : completedImages) {
                                Gallery g = new Gallery();
                                // Each gallery row points at the Images set, which already has an
                                // id, and at one persisted Image, in the order the gallery listed
                                // them.
                                g.setImages(img);
                                g.setImage(container.mCompletedImages.get(completedImage));
                                gallery.add(g);
                            }
                            DBHelper.getGalleryDAO().insertOrReplaceInTx(gallery);
                        }
                    }
                    // Writes the images link onto details rows that were inserted earlier in this
                    // transaction.
                    DBHelper.getDetailsDAO().updateInTx(updatedDetails);

                    // Clears cached to-many lists on every product converted in this sync,
                    // children included, so later reads load the rows written in both phases.
                    for (Product product : container.mProductList) {
                        product.resetGroupedProductList();
                        product.resetFilterToProductList();
                        product.resetValuePropList();
                        product.resetValuePropBannerList();
                        product.resetProductToProductList();
                        product.resetStoryList();
                        product.resetProductTaxonomies();
                    }

                    long timeEnd = System.nanoTime();
                    Logger2.debug("debug_catalog", "TOTAL TIME TO RUN INSERT DETAILS: " + (timeEnd - timeStart) + " or: " + ((timeEnd - timeStart) / conversion) + "seconds RootID: " + rootId);
                }
            });
        } catch (InterruptedException e) {
            // An interrupt skips the whole second phase and is only logged; the method still
            // returns true.
            Logger2.logException("debug_catalog", "ERROR: " + e.getMessage(), e);
        }

        return true;
    }

    /**
     * Converts one product, inserts it and recurses into its children, returning the inserted
     * Product or, when anything throws, null after logging. Each call adds the product to
     * mProductList and queues its detail for the second phase. Filters are only registered in the
     * container, while grouped SKUs, parent-child links, taxonomies, stories with targets, value
     * props and banners are inserted here, each after the product so they can take its row id.
     */
    private Product convertProductRefactored(Container container, KryptonCatalogProduct product, int rootId, Integer ordinal, boolean isRoot) {

        try {
            Product dbProduct = new Product();
            if (isRoot) {
                Logger2.debug("debug_catalog", "CATEGORY : " + rootId + " IS ROOT : " + product.name);
            }
            dbProduct.setProductRootId(rootId);
            dbProduct.setProductIsRoot(isRoot);
            String id = product.id;
            if (id != null) {
                dbProduct.setProductId(id);
            }
            String name = product.name;
            if (name != null) {
                dbProduct.setProductName(name);
            }
            String type = product.type;
            if (type != null) {
                dbProduct.setProductType(type);
            }
            String keyProductSku = product.keyProductSku;
            if (keyProductSku != null) {
                dbProduct.setKeyProductSku(keyProductSku);
            }
            String displayName = product.displayName;
            if (displayName != null) {
                dbProduct.setProductDisplayName(displayName);
            }
            String imageUrl = product.imageUrl;
            if (imageUrl != null) {
                dbProduct.setProductImageUrl(imageUrl);
            }
            String offersSalesPitch = product.offersSalesPitch;
            if (offersSalesPitch != null) {
                dbProduct.setProductSalesPitch(offersSalesPitch);
            }
            dbProduct.setReferralEnabled(product.referralEnabled);
            String productSkuId = product.keyProductSku;
            if (productSkuId != null) {
                dbProduct.setKeyProductSku(productSkuId);
            }
            KryptonCatalogProductConfigurator configurator = product.configurator;
            if (configurator != null) {
                // The configurator chain is inserted before the product so setConfigurator stores
                // a valid row id.
                Configurator conf = convertConfigurator(configurator);
                if (conf != null) {
                    dbProduct.setConfigurator(conf);
                }
            }

            if (!StringUtils2.isEmpty(product.mlpUrl)) {
                dbProduct.setProductMlpUrl(product.mlpUrl);
            }

            // Null for the top-level root, otherwise the position given by the caller.
            dbProduct.setProductOrdinal(ordinal);
            // Insert or replace gives dbProduct its row id, which the filter map key and every
            // child row created below depend on.
            DBHelper.getProductDAO().insertOrReplace(dbProduct);
            container.mProductList.add(dbProduct);
            List<KryptonCatalogFilter> filters = product.filters;
            if (filters != null && !filters.isEmpty()) {
                List<String> filterIds = new ArrayList<>();
                for (KryptonCatalogFilter filter : product.filters) {
                    Filter f = convertFilter(container, dbProduct.getProductId(), filter);
                    filterIds.add(f.getFilterUniqueId());
                }
                // Keyed by product row id; the FilterToProduct rows are created from this entry in
                // the second transaction.
                container.mProductToFilterMap.put(dbProduct.getId(), filterIds);
            }
            List<String> groupedProducts = product.groupedProductSkus;
            if (groupedProducts != null && !groupedProducts.isEmpty()) {
                List<GroupedProduct> productList = new ArrayList<>();
                for (String sku : product.groupedProductSkus) {
                    GroupedProduct p = new GroupedProduct();
                    p.setProduct(dbProduct);
                    p.setSku(sku);
                    productList.add(p);
                }
                DBHelper.getGroupedProductDAO().insertOrReplaceInTx(productList);
            }
            List<KryptonCatalogProduct> children = product.children;
            if (children != null && !children.isEmpty()) {
                List<ProductToProduct> productToProductList = new ArrayList<>();
                int childIndex = 0;
                for (KryptonCatalogProduct child : product.children) {
                    // Children take positions 0, 1, 2 among their siblings and are never roots;
                    // each child subtree is inserted before its link row is built, so the link can
                    // take the child's id.
                    Product childProduct = convertProductRefactored(container, child, rootId, childIndex, false);
                    childIndex++;
                    ProductToProduct productToProduct = new ProductToProduct();
                    productToProduct.setParent(dbProduct);
                    productToProduct.setChild(childProduct);
                    productToProductList.add(productToProduct);
                }
                // Each link row stores the parent and child row ids.
                DBHelper.getProductToProductDAO().insertOrReplaceInTx(productToProductList);
            }
            List<KryptonCatalogTaxonomy> taxonomies = product.taxonomies;
            if (taxonomies != null && !taxonomies.isEmpty()) {
                List<Taxonomy> taxonomyList = new ArrayList<>();
                for (KryptonCatalogTaxonomy taxonomy : product.taxonomies) {
                    Taxonomy tax = convertTaxonomy(taxonomy);
                    tax.setTaxonomyProduct(dbProduct);
                    taxonomyList.add(tax);
                }
                DBHelper.getTaxonomyDAO().insertOrReplaceInTx(taxonomyList);
            }

            List<KryptonCatalogStory> stories = product.stories;
            if (stories != null && !stories.isEmpty()) {
                List<Story> storyList = new ArrayList<>();
                for (KryptonCatalogStory story : product.stories) {
                    if (story != null) {
                        Story s = convertStory(story);
                        s.setProduct(dbProduct);
                        KryptonCatalogTarget target = story.target;
                        if (target != null) {
                            Target t = convertTarget(target);
                            // The target is inserted before the story is set up so setTarget can
                            // take its row id.
                            DBHelper.getTargetDAO().insertOrReplaceInTx(t);
                            s.setTarget(t);
                        }
                        storyList.add(s);
                    }
                    DBHelper.getStoryDAO().insertOrReplaceInTx(storyList);
                }
            }
            List<KryptonCatalogValueProp> valueProps = product.valueProps;
            if (valueProps != null && !valueProps.isEmpty()) {
                List<ValueProp> valuePropList = new ArrayList<>();
                for (KryptonCatalogValueProp prop : product.valueProps) {
                    if (prop != null) {
                        ValueProp p = convertValueProp(prop);
                        p.setValuePropProduct(dbProduct);
                        valuePropList.add(p);
                    }
                }
                // Plain insert rather than insert-or-replace, since these ValueProp objects are
                // new and have no id yet.
                DBHelper.getValuePropDAO().insertInTx(valuePropList);
            }
            List<KryptonCatalogValueProp> valuePropBanners = product.valuePropBanners;
            if (valuePropBanners != null && !valuePropBanners.isEmpty()) {
                List<ValuePropBanner> valuePropBannerList = new ArrayList<>();
                for (KryptonCatalogValueProp prop : product.valuePropBanners) {
                    if (prop != null) {
                        ValueProp p = convertValueProp(prop);
                        ValuePropBanner valuePropBanner = new ValuePropBanner();
                        // Each banner's ValueProp is inserted on its own first so the banner can
                        // reference its row id; these props get no product link, only the banner
                        // row does.
                        DBHelper.getValuePropDAO().insertOrReplace(p);
                        valuePropBanner.setValueProp(p);
                        valuePropBanner.setValuePropBannerProduct(dbProduct);
                        valuePropBannerList.add(valuePropBanner);
                    }
                }
                DBHelper.getValuePropBannerDAO().insertInTx(valuePropBannerList);
            }

            KryptonCatalogProductDetail detail = product.detail;
            if (detail != null) {
                // Detail conversion waits for the second transaction, which builds its key from
                // this product's row id.
                container.mProductToKryptonDetailsMap.put(dbProduct, detail);
            }
            return dbProduct;
        } catch(Exception exception) {
            Logger2.logException("debug_catalog", "ERROR: " + exception.getMessage(), exception);
            return null;
        }
    }

    /**
     * Copies each non-null story field; a null story gives an empty Story. Its product and target
     * are set by the caller.
     */
    private Story convertStory(KryptonCatalogStory story) {
        Story s = new Story();
        if (story == null)
            return s;
        String id = story.id;
        if (id != null) {
            s.setStoryId(id);
        }
        String title = story.title;
        if (title != null) {
            s.setStoryTitle(title);
        }
        String type = story.type;
        if (type != null) {
            s.setStoryType(type);
        }
        String content = story.content;
        if (content != null) {
            s.setStoryContent(content);
        }
        String imageUrl = story.imageUrl;
        if (imageUrl != null) {
            s.setStoryImageUrl(imageUrl);
        }
        String disclaimer = story.disclaimer;
        if (disclaimer != null) {
            s.setStoryDisclaimer(disclaimer);
        }
        String access = story.accessibilityInfo;
        if (access != null) {
            s.setStoryAccessibilityInfo(access);
        }

        return s;
    }

    /**
     * Copies the three target fields when present; the only caller checks for null before calling.
     */
    private Target convertTarget(KryptonCatalogTarget target) {
        Target t = new Target();
        String displayText = target.displayText;
        if (displayText != null) {
            t.setTargetDisplayText(displayText);
        }
        String type = target.type;
        if (type != null) {
            t.setTargetType(type);
        }
        String value = target.value;
        if (value != null) {
            t.setTargetValue(value);
        }
        return t;
    }

    /**
     * Copies each non-null taxonomy field; a null input gives an empty Taxonomy.
     */
    private Taxonomy convertTaxonomy(KryptonCatalogTaxonomy info) {
        Taxonomy taxonomy = new Taxonomy();
        if (info == null)
            return taxonomy;
        String id = info.id;
        if (id != null) {
            taxonomy.setTaxonomyId(id);
        }
        String name = info.name;
        if (name != null) {
            taxonomy.setTaxonomyName(name);
        }
        String path = info.path;
        if (path != null) {
            taxonomy.setTaxonomyPath(path);
        }
        // When taxonomyPath is present it overwrites the value copied from path just above, so it
        // takes precedence.
        String odinPath = info.taxonomyPath;
        if(odinPath != null) {
            taxonomy.setTaxonomyPath(odinPath);
        }
        String taxonomyIdPath = info.taxonomyIdPath;
        if(taxonomyIdPath != null) {
            taxonomy.setTaxonomyTaxonomyIdPath(taxonomyIdPath);
        }
        String isPrimary = info.primary;
        if(isPrimary != null) {
            // The primary flag arrives as a string and is turned into a boolean by convertToBool.
            taxonomy.setTaxonomyIsPrimary(convertToBool(isPrimary));
        }
        return taxonomy;
    }

    /**
     * Copies each non-null value-prop field; the caller sets the product link or wraps it in a
     * banner.
     */
    private ValueProp convertValueProp(KryptonCatalogValueProp info) {
        ValueProp prop = new ValueProp();
        String content = info.content;
        if (content != null) {
            prop.setValuePropContent(content);
        }
        String id = info.id;
        if (id != null) {
            prop.setValuePropPropId(id);
        }
        String imgUrl = info.imageUrl;
        if (imgUrl != null) {
            prop.setValuePropImgUrl(imgUrl);
        }
        String title = info.title;
        if (title != null) {
            prop.setValuePropTitle(title);
        }
        String type = info.type;
        if (type != null) {
            prop.setValuePropType(type);
        }
        String targetUrl = info.targetUrl;
        if (targetUrl != null) {
            prop.setValuePropTargetUrl(targetUrl);
        }
        // Start and end dates are copied even when null, unlike the other fields.
        prop.setValuePropStartDate(info.startDate);
        prop.setValuePropEndDate(info.endDate);
        String access = info.accessibilityInfo;
        if (access != null) {
            prop.setValuePropAccessibilityInfo(access);
        }

        return prop;
    }

    @Override
    public boolean addProductToCategories(List<KryptonCatalogProduct> models) {
        Logger2.debug(LOG_TAG, "Syncing Categories");
        return addProductRefactored(models, CATEGORY_ROOT_ID);
    }

    @Override
    public boolean addProductToExclusives(List<KryptonCatalogProduct> models) {
        Logger2.debug(LOG_TAG, "Syncing Exclusives");
        return addProductRefactored(models, EXCLUSIVES_ROOT_ID);
    }

    /**
     * Per-sync state. String keys are one of four kinds: the details key "<product row
     * id>->-<model code>", a bare model code, an image URL, or a filter unique id.
     */
    protected class Container {
        /**
         * Every product converted in this sync, children included, in conversion order.
         */
        List<Product> mProductList = new ArrayList<>();
        /**
         * URL to the Image after the batch insert, so these objects carry row ids.
         */
        HashMap<String, Image>     mCompletedImages            = new HashMap<>();
        /**
         * Products whose API detail is still to be converted in the second transaction.
         */
        HashMap<Product, KryptonCatalogProductDetail> mProductToKryptonDetailsMap = new HashMap<>();
        /**
         * Product row id to the unique ids of that product's own filters.
         */
        HashMap<Long, List<String>> mProductToFilterMap    = new HashMap<>();
        /**
         * Details key to Details entity.
         */
        HashMap<String, Details>   mDetailsMap                 = new HashMap<>();
        /**
         * Model code to the store names for reserve-online rows.
         */
        HashMap<String, List<String>> mDetailsToReserveOnlineStoresMap = new HashMap<>();
        /**
         * Model code to the filters of that details entry.
         */
        HashMap<String, List<Filter>> mDetailsToFilterDetailsMap = new HashMap<>();
        /**
         * Product to the model code of its details entry.
         */
        HashMap<Product, String>   mProductToDetailsMap        = new HashMap<>();
        /**
         * URL to a not-yet-inserted Image; one entry per distinct URL, the last one converted
         * wins.
         */
        HashMap<String, Image>     mImageIndex                 = new HashMap<>();
        /**
         * Details key to the slot URLs recorded by convertImages.
         */
        HashMap<String, ImageContainer> mDetailsToImageContainer   = new HashMap<>();
        /**
         * Details key to the Images row built from the container.
         */
        HashMap<String, Images>    mImagesMap                  = new HashMap<>();
        /**
         * Details key to gallery image URLs in gallery order.
         */
        HashMap<String, List<String>> mGalleryMap               = new HashMap<>();
        /**
         * Filter unique id to the Filter that gets inserted.
         */
        HashMap<String, Filter>    mFilterMap                  = new HashMap<>();
        /**
         * Filter unique id to its values, linked once the filter has an id.
         */
        HashMap<String, List<FilterValues>> mFilterValuesMap   = new HashMap<>();
    }

    /**
     * Slot URLs for one details key, resolved to persisted images after the image batch insert.
     */
    private class ImageContainer {
        String small;
        String medium;
        String large;
        String support;
    }

    @Deprecated
    protected void databaseCatalog__NUKE__HOLYCRAP_DONT_USE_THIS_UNLESS_YOU_WANT_TO_MAKE_PATRICK_MAD(boolean beDeferred, int rootId) {
        android.util.Log.d(LOG_TAG, "Calling deletion RootId: " + rootId);
        boolean beTransaction = false;
        try {
            // Inside addProductRefactored's runInTx a transaction is already open, so this call
            // joins it and leaves commit and rollback to that transaction.
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                beTransaction = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            long beginTime = System.nanoTime();
            if (!beDeferred) {
                // Filter values go first because they are found through filter and
                // filter_to_product rows that later statements delete; rootId is written straight
                // into the SQL text.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from filter_values where filter_values._id in(\n" +
                        "select filter_values._id from filter_values\n" +
                        "inner join filter on filter_values_filter_id = filter._id\n" +
                        "inner join filter_to_product on filter._id = filter_to_product_filter_id\n" +
                        "inner join product on filter_to_product_product_id = product._id\n" +
                        "and product_root_id = " + rootId + "\n" +
                        ");");
                // Same for values of filters reached through filter_to_details and the product's
                // details id.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from filter_values where filter_values._id in(\n" +
                        "select filter_values._id from filter_values\n" +
                        "inner join filter on filter_values_filter_id = filter._id\n" +
                        "inner join filter_to_details on filter._id = filter_to_details_filter_id\n" +
                        "inner join product on filter_to_details_details_id = product_details_id\n" +
                        "and product_root_id = " + rootId + "\n" +
                        ");");
                // Filters are deleted while filter_to_product and filter_to_details rows still
                // exist to find them.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from filter where filter._id in(\n" +
                        "select filter._id from filter\n" +
                        "inner join filter_to_product on  filter._id = filter_to_product_filter_id\n" +
                        "inner join product on filter_to_product_product_id = product._id\n" +
                        "and product_root_id = " + rootId + "\n" +
                        ");");
                DBHelper.getDaoSession().getDatabase().execSQL("delete from filter where filter._id in(\n" +
                        "select filter._id from filter\n" +
                        "inner join filter_to_details on  filter._id = filter_to_details_filter_id\n" +
                        "inner join product on filter_to_details_details_id = product_details_id\n" +
                        "and product_root_id = " + rootId + "\n" +
                        ");");
                // Link rows go only after the filter and value deletes that join through them;
                // this form matches the product's details id directly, the next one goes through
                // the details table.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from filter_to_details where filter_to_details._id in(\n" +
                        "select filter_to_details._id from filter_to_details\n" +
                        "inner join product on product_details_id = filter_to_details_details_id\n" +
                        "and product_root_id = " + rootId + "\n" +
                        ");");
                DBHelper.getDaoSession().getDatabase().execSQL("delete from filter_to_details where filter_to_details._id in(\n" +
                        "select filter_to_details._id from filter_to_details\n" +
                        "inner join details on details._id = filter_to_details_details_id\n" +
                        "inner join product on product_details_id = details._id\n" +
                        "and product_root_id = " + rootId + "\n" +
                        ");");
                // Product filter links are removed after the values and filters found through
                // them.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from filter_to_product where filter_to_product._id in(\n" +
                        "select filter_to_product._id from filter_to_product\n" +
                        "inner join product on filter_to_product_product_id = product._id\n" +
                        "and product_root_id = " + rootId + "\n" +
                        ");");
                // Options products of this root's family details, then any options product no
                // longer reachable from any product of any root.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from options_product where options_product._id in(\n" +
                        "select options_product._id from options_product \n" +
                        "inner join options on options._id = options_product_options_id\n" +
                        "inner join family_detail on family_detail._id = options_family_detail_id\n" +
                        "inner join product on productfamily_detail_id = family_detail._id\n" +
                        "and product_root_id = " + rootId + "\n" +
                        ");");
                DBHelper.getDaoSession().getDatabase().execSQL("delete from options_product where options_product._id not in(\n" +
                        "select options_product._id from options_product \n" +
                        "inner join options on options._id = options_product_options_id\n" +
                        "inner join family_detail on family_detail._id = options_family_detail_id\n" +
                        "inner join product on productfamily_detail_id = family_detail._id\n" +
                        ");");
                // Options follow the same two steps and go before family_detail rows, through
                // which they are found.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from options where options._id in(\n" +
                        "select options._id from options \n" +
                        "inner join family_detail on family_detail._id = options_family_detail_id\n" +
                        "inner join product on productfamily_detail_id = family_detail._id\n" +
                        "and product_root_id = " + rootId + "\n" +
                        ");");
                DBHelper.getDaoSession().getDatabase().execSQL("delete from options where options._id not in(\n" +
                        "select options._id from options \n" +
                        "inner join family_detail on family_detail._id = options_family_detail_id\n" +
                        "inner join product on productfamily_detail_id = family_detail._id\n" +
                        ");");
                // Family details referenced as a product's family detail, then those referenced as
                // its finder family detail.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from family_detail where _id in(\n" +
                        "select family_detail._id from family_detail\n" +
                        "inner join product on productfamily_detail_id = family_detail._id\n" +
                        "and product_root_id = " + rootId + " \n" +
                        ");");
                DBHelper.getDaoSession().getDatabase().execSQL("delete from family_detail where _id in(\n" +
                        "select family_detail._id from family_detail\n" +
                        "inner join product on productfinder_family_detail_id = family_detail._id\n" +
                        "and product_root_id = " + rootId + " \n" +
                        ");");

                // Slot images are removed before the images rows, because these joins start from
                // images; support, large and medium here, small a few statements below.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from image where image._id in (\n" +
                        "select image._id from images\n" +
                        "inner join image on image._id = images_support_image_id\n" +
                        "inner join details on details_images_id = images._id\n" +
                        "inner join product on product_details_id = details._id\n" +
                        "and product_root_id = " + rootId + " \n" +
                        ");");
                DBHelper.getDaoSession().getDatabase().execSQL("delete from image where image._id in (\n" +
                        "select image._id from images\n" +
                        "inner join image on image._id = images_large_image_id\n" +
                        "inner join details on details_images_id = images._id\n" +
                        "inner join product on product_details_id = details._id\n" +
                        "and product_root_id = " + rootId + " \n" +
                        ");");
                DBHelper.getDaoSession().getDatabase().execSQL("delete from image where image._id in (\n" +
                        "select image._id from images\n" +
                        "inner join image on image._id = images_medium_image_id\n" +
                        "inner join details on details_images_id = images._id\n" +
                        "inner join product on product_details_id = details._id\n" +
                        "and product_root_id = " + rootId + " \n" +
                        ");");
                // Store rows go while details still tie them to this root's products.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from reserve_online_stores where reserve_online_stores._id in (\n" +
                        "select reserve_online_stores._id from reserve_online_stores\n" +
                        "inner join details on details._id = reserve_online_stores.detail_id\n" +
                        "inner join product on product_details_id = details._id\n" +
                        "and product_root_id = " + rootId + " \n" +
                        ");");

                DBHelper.getDaoSession().getDatabase().execSQL("delete from image where image._id in (\n" +
                        "select image._id from images\n" +
                        "inner join image on image._id = images_small_image_id\n" +
                        "inner join details on details_images_id = images._id\n" +
                        "inner join product on product_details_id = details._id\n" +
                        "and product_root_id = " + rootId + " \n" +
                        ");");
                // Removes the gallery rows of this root's images rows, found through details and
                // product like the slot deletes above.
                DBHelper.getDaoSession().getDatabase().execSQL("DELETE FROM gallery where images_id in(\n"
                        + "select images._id from images\n"
                        + "inner join details on details_images_id = images._id\n"
                        + "inner join product on product_details_id = details._id\n"
                        + "and product_root_id = ? \n"
                        + ");", new Object[]{rootId});
                // Removes every image held neither in a slot of any images row nor in a gallery
                // row, so this root's gallery-only images go and other roots' galleries stay.
                DBHelper.getDaoSession().getDatabase().execSQL("DELETE FROM image where image._id not in(\n"
                        + "select image._id from image\n"
                        + "inner join images on images.images_large_image_id = image._id\n"
                        + "union\n"
                        + "select image._id from image\n"
                        + "inner join images on images.images_medium_image_id = image._id\n"
                        + "union\n"
                        + "select image._id from image\n"
                        + "inner join images on images.images_small_image_id = image._id\n"
                        + "union\n"
                        + "select image._id from image\n"
                        + "inner join images on images.images_support_image_id = image._id\n"
                        + "union\n"
                        + "select image._id from image\n"
                        + "inner join gallery on gallery.gallery_image_id = image._id\n"
                        + ");");

                // Images rows go after their slot images and gallery rows have been removed.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from images where images._id in(\n" +
                        "select images._id from images\n" +
                        "inner join details on details_images_id = images._id\n" +
                        "inner join product on product_details_id = details._id\n" +
                        "and product_root_id = " + rootId + " \n" +
                        ");");
                // Products go last among the root-scoped deletes; the statements below find what
                // is left without a product.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from product where product._id in(\n" +
                        "select product._id from product\n" +
                        "where product_root_id = " + rootId + " \n" +
                        ");");

                // Now we need to delete all items that do not have parents.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from target where _id in(\n" +
                        "select target._id from target\n" +
                        "inner join story on story_target_id = target._id\n" +
                        "left join product on product._id = story_product_id\n" +
                        "where product._id is null\n" +
                        ");");
                // Stories without a product go after their targets, because the target delete
                // above finds targets through these story rows.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from story where story._id in(\n" +
                        "select story._id from story\n" +
                        "left join product on story_product_id = product._id\n" +
                        "where product._id is null\n" +
                        ");");
                // A value prop is kept while either its product or some banner row still refers to
                // it.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from value_prop where _id in(\n" +
                        "select value_prop._id from value_prop\n" +
                        "left join product on product._id = value_prop.value_prop_product_id\n" +
                        "left join VALUE_PROP_BANNER on value_prop._id = " + ValuePropBannerDao.Properties.ValuePropBannerId.columnName + "\n" +
                        "where product._id is null and VALUE_PROP_BANNER." + ValuePropBannerDao.Properties.Id.columnName + " is null\n" +
                        ");");
                // Banner rows whose product row is gone.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from VALUE_PROP_BANNER where _id in(\n" +
                        "select VALUE_PROP_BANNER." + ValuePropBannerDao.Properties.Id.columnName + " from VALUE_PROP_BANNER\n" +
                        "left join product on product._id = VALUE_PROP_BANNER." + ValuePropBannerDao.Properties.ValuePropBannerProductId.columnName + "\n" +
                        "where product._id is null\n" +
                        ");");
                DBHelper.getDaoSession().getDatabase().execSQL("delete from VALUE_PROP_BANNER where _id in(\n" +
                        "select VALUE_PROP_BANNER." + ValuePropBannerDao.Properties.Id.columnName + " from VALUE_PROP_BANNER\n" +
                        "left join product on product._id = VALUE_PROP_BANNER." + ValuePropBannerDao.Properties.ValuePropBannerProductId.columnName + "\n" +
                        "where product._id is null\n" +
                        ");");
                DBHelper.getDaoSession().getDatabase().execSQL("delete from VALUE_PROP_BANNER where _id in(\n" +
                        "select VALUE_PROP_BANNER." + ValuePropBannerDao.Properties.Id.columnName + " from VALUE_PROP_BANNER\n" +
                        "left join product on product._id = VALUE_PROP_BANNER." + ValuePropBannerDao.Properties.ValuePropBannerProductId.columnName + "\n" +
                        "where product._id is null\n" +
                        ");");
                // Grouped SKU rows whose product row is gone.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from GROUPED_PRODUCT where _id in(\n" +
                        "select GROUPED_PRODUCT." + GroupedProductDao.Properties.Id.columnName + " from GROUPED_PRODUCT\n" +
                        "left join product on product._id = GROUPED_PRODUCT." + GroupedProductDao.Properties.ProductRowId.columnName + "\n" +
                        "where product._id is null\n" +
                        ");");
                // Parent-child links whose parent row is gone.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from product_to_product where product_to_product._id in(\n" +
                        "select product_to_product._id from product_to_product\n" +
                        "left join product on product_to_product_parent_id = product._id\n" +
                        "where product._id is null\n" +
                        ");");
                // Taxonomy rows whose product row is gone.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from taxonomy where taxonomy._id in(\n" +
                        "select taxonomy._id from taxonomy\n" +
                        "left join product on product._id = taxonomy.taxonomy_product_id\n" +
                        "where product._id is null\n" +
                        ");");
                // Details referenced by no product go before prices, so prices held only by those
                // details become unreferenced and are removed next.
                DBHelper.getDaoSession().getDatabase().execSQL("delete from details where details._id in(\n" +
                        "select details._id from details\n" +
                        "left join product on product_details_id = details._id\n" +
                        "where product._id is null\n" +
                        ");");
                DBHelper.getDaoSession().getDatabase().execSQL("delete from price where price._id in(\n" +
                        "select price._id from price\n" +
                        "left join details on details_price_id = price._id\n" +
                        "where details._id is null\n" +
                        ");");
            } else {
                // Deferred mode skips every root-scoped statement and hands off to
                // deleteAll(false).
                deleteAll(false);
            }
            long endTime = System.nanoTime();
            Logger2.debug(LOG_TAG, "Deletion for RootId: " + rootId + " took: " + ((endTime - beginTime) / conversion));
            // Only a transaction opened here is marked successful; a DaoException skips this line,
            // so ending it rolls the deletes back.
            if (beTransaction) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }
        } catch (DaoException e) {
            android.util.Log.e(LOG_TAG, "Error during deletion: " + e.getMessage(), e);
        } finally {
            // Ends the transaction and releases the lock on every path, including exceptions other
            // than DaoException, which still propagate.
            if (beTransaction) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
            android.util.Log.d(LOG_TAG, "Finished deletion");
        }
    }

    /**
     * Clears both the category and the exclusives roots, one after the other, each in its own
     * delete call.
     */
    public void deleteCatalogAndHolidayData() {
        deleteProducts(CATEGORY_ROOT_ID);
        deleteProducts(EXCLUSIVES_ROOT_ID);
    }

    public void deleteCatalogProducts() {
        deleteProducts(CATEGORY_ROOT_ID);
    }

    public void deleteExclusiveProducts() {
        deleteProducts(EXCLUSIVES_ROOT_ID);
    }

    /**
     * Runs the non-deferred root delete, so each call opens, commits and locks on its own when no
     * transaction is open.
     */
    private void deleteProducts(int rootId) {
        databaseCatalog__NUKE__HOLYCRAP_DONT_USE_THIS_UNLESS_YOU_WANT_TO_MAKE_PATRICK_MAD(false, rootId);
    }

    /**
     * Image rows that sit in the small slot of an Images set that some Details row refers to.
     */
    public List<Image> getAllImagesFromProducts() {
        QueryBuilder<Image> qb = DBHelper.getImageDAO().queryBuilder();
        // The outer join ties the Images set to Details through the details images id, dropping
        // sets no details row uses.
        qb.join((Join) qb.join(Images.class, ImagesDao.Properties.ImagesSmallImageId), ImagesDao.Properties.Id, Details.class, DetailsDao.Properties.DetailsImagesId);
        return qb.list();
    }

    @Override
    public Cursor getCategoryChildrenDropShipAndInstore(String sku) {
        String query =  "SELECT " +
                        "child.*" +
                        ", cpi." + CatalogPriceInventoryDao.Properties.DropShip.columnName +
                        ", cpi." + CatalogPriceInventoryDao.Properties.InStore.columnName +
                        " from PRODUCT parent " +
                        "INNER JOIN PRODUCT_TO_PRODUCT ptp on ptp." + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = parent." + ProductDao.Properties.Id.columnName + " " +
                        "AND parent." + ProductDao.Properties.ProductId.columnName + " = ? " +
                        "INNER JOIN PRODUCT child on ptp." + ProductToProductDao.Properties.ProductToProductChildId.columnName + " = child." + ProductDao.Properties.Id.columnName + " " +
                        "INNER JOIN CATALOG_PRICE cp on cp." + CatalogPriceDao.Properties.Sku.columnName + " = child." + ProductDao.Properties.ProductId.columnName + " " +
                        "INNER JOIN CATALOG_PRICE_INVENTORY cpi on cpi." + CatalogPriceInventoryDao.Properties.Id.columnName + " = cp." + CatalogPriceDao.Properties.CatalogPriceInventoryId.columnName + " " +
                        "GROUP BY child." + ProductDao.Properties.ProductId.columnName + " " ;
        Database db = DBHelper.getDaoSession().getDatabase();
        return db.rawQuery(query, new String[]{sku});
    }

    /**
     * Filter-to-details link rows whose details row belongs to a product of this root.
     */
    public List<FilterToDetails> getDetailFilterToDetailsByRootId(int rootId) {
        return getDetailFilterToDetailsByRootIdQueryBuilder(rootId).list();
    }

    /**
     * Values of filters linked to details of this root's products.
     */
    public List<FilterValues> getDetailFilterValuesByRootId(int rootId) {
        return getDetailFilterValuesByRootIdQueryBuilder(rootId).list();
    }

    /**
     * Filters linked to details of this root's products.
     */
    public List<Filter> getDetailFiltersByRootId(int rootId) {
        return getDetailFilterByRootIdQueryBuilder(rootId).list();
    }

    /**
     * Images sets used by details of this root's products.
     */
    public List<Images> getDetailImagesByRootId(int rootId) {
        return getDetailImagesByRootIdQueryBuilder(rootId).list();
    }

    /**
     * Prices used by details of this root's products.
     */
    public List<Price> getDetailPriceByRootId(int rootId) {
        return getDetailPriceByRootIdQueryBuilder(rootId).list();
    }

    /**
     * Details rows referenced by a product of this root; getDetailsbyRootId builds the same query.
     */
    public List<Details> getDetailsByRootId(int rootId) {
        QueryBuilder<Details> qb = DBHelper.getDetailsDAO().queryBuilder();
        qb.join(DetailsDao.Properties.Id, Product.class, ProductDao.Properties.ProductDetailsId).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb.list();
    }

    public List<Details> getDetailsbyRootId(int rootId) {
        return getDetailsByRootIdQueryBuilder(rootId).list();
    }
    /**
     * Filters linked to the product's details row through filter_to_details, not the product-level
     * filters.
     */
    public List<Filter> getFilterFromProduct(long productId) {
        return getProductToFilterQueryBuilder(productId).list();
    }

    /**
     * Values of the product's product-level filters, reached through filter_to_product.
     */
    public List<FilterValues> getFilterValuesByProduct(long prodId) {
        return getProductToFilterValueQueryBuilder(prodId).list();
    }

    @Override
    public Cursor getFirebaseAppIndexableInfo(){

        try {

            StringBuilder query = new StringBuilder();
            query.append("SELECT uri, product_name from ( ");
            query.append("SELECT \"examplestore://openpdp#product=\"|| product_id as uri, product_name ");
            query.append("from product where product_type = 'Product' ");
            query.append("UNION ");
            query.append("select \"examplestore://opencategory#category=\"|| product_id as uri, product_name ");
            query.append("from product where product_type = 'Category' ");
            query.append(") der");

            return DBHelper.getDaoSession().getDatabase().rawQuery(query.toString(), null);
        } catch (Exception exception) {
            Logger2.logException(LOG_TAG, "ERROR processing firebase info: " + exception.getMessage(), exception);
        }
        return null;
    }

    /**
     * Returns the first sku with no product in any root, or null when all exist or the list is
     * null or empty.
     */
    public String getFirstMissingSku(List<String> skus) {
        if (skus != null && !skus.isEmpty()) {
            for (String sku : skus) {
                Product p = getProduct(sku);
                if (p == null) {
                    return sku;
                }
            }
        }
        return null;
    }

    /**
     * Join from the link's details id to the product's details id, then filter by that product's
     * root.
     */
    private QueryBuilder<FilterToDetails> getDetailFilterToDetailsByRootIdQueryBuilder(int rootId) {
        QueryBuilder<FilterToDetails> qb = DBHelper.getFilterToDetailsDAO().queryBuilder();
        qb.join(FilterToDetailsDao.Properties.FilterToDetailsDetailsId, Product.class, ProductDao.Properties.ProductDetailsId).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb;
    }

    /**
     * Chains value to filter to filter_to_details to product by details id, then filters by root.
     */
    private QueryBuilder<FilterValues> getDetailFilterValuesByRootIdQueryBuilder(int rootId) {
        QueryBuilder<FilterValues> qb = DBHelper.getFilterValuesDAO().queryBuilder();
        qb.join(qb.join((Join) qb.join(FilterValuesDao.Properties.FilterValuesFilterId, Filter.class, FilterDao.Properties.Id),
                FilterDao.Properties.Id, FilterToDetails.class, FilterToDetailsDao.Properties.FilterToDetailsFilterId),
                FilterToDetailsDao.Properties.FilterToDetailsDetailsId, Product.class, ProductDao.Properties.ProductDetailsId).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb;
    }

    /**
     * Filter to filter_to_details to product by details id, filtered by root.
     */
    private QueryBuilder<Filter> getDetailFilterByRootIdQueryBuilder(int rootId) {
        QueryBuilder<Filter> qb = DBHelper.getFilterDAO().queryBuilder();
        qb.join((Join) qb.join(FilterDao.Properties.Id, FilterToDetails.class, FilterToDetailsDao.Properties.FilterToDetailsFilterId),
                FilterToDetailsDao.Properties.FilterToDetailsDetailsId, Product.class, ProductDao.Properties.ProductDetailsId).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb;
    }

    /**
     * Images to details by images id, then details to product by details id, filtered by root.
     */
    private QueryBuilder<Images> getDetailImagesByRootIdQueryBuilder(int rootId) {
        QueryBuilder<Images> qb = DBHelper.getImagesDAO().queryBuilder();
        qb.join((Join) qb.join(ImagesDao.Properties.Id, Details.class, DetailsDao.Properties.DetailsImagesId),
                DetailsDao.Properties.Id, Product.class, ProductDao.Properties.ProductDetailsId).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb;
    }
    private QueryBuilder<Details> getDetailsByRootIdQueryBuilder(int rootId) {
        QueryBuilder<Details> qb = DBHelper.getDetailsDAO().queryBuilder();
        qb.join(DetailsDao.Properties.Id, Product.class, ProductDao.Properties.ProductDetailsId).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb;
    }
    /**
     * Price to details by price id, then details to product, filtered by root.
     */
    private QueryBuilder<Price> getDetailPriceByRootIdQueryBuilder(int rootId) {
        QueryBuilder<Price> qb = DBHelper.getPriceDAO().queryBuilder();
        qb.join((Join) qb.join(PriceDao.Properties.Id, Details.class, DetailsDao.Properties.DetailsPriceId),
                DetailsDao.Properties.Id, Product.class, ProductDao.Properties.ProductDetailsId).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb;
    }
    @Override
    public List<Product> getLimitedProductChildrenByProductCategory(String sku, Integer limit, int rootId, Boolean greedy) {
        Product product = getProduct(sku, rootId);
        if (product == null) {
            // Attaches a NullPointerException to the warning only for the log; nothing is thrown.
            Logger2.warn(LOG_TAG, "Product " + sku + " was null", new NullPointerException("Product" + sku + " was null"));
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Recursive CTEs (WITH RECURSIVE) are only used from Lollipop on
        boolean fivePlus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        if (fivePlus) {
            // Lollipop and later: the innermost recursive table tc(x, y, z) holds name, child row
            // id and parent row id of every descendant, seeded with the product's direct children
            // and grown each pass by the children of rows already found.
            builder.append("SELECT " + ProductDao.Properties.ProductName.columnName + ", " + ProductDao.Properties.Id.columnName + " as childId FROM ( ");
            builder.append("SELECT tbl.childId as childId, tbl.parentId as parentId from ( ");

            // BEGIN: Recursive Query Nested inside tbl
            builder.append("WITH RECURSIVE tc(x, y, z) as ( ");
            // 1st Pass
            builder.append("SELECT " + ProductDao.Properties.ProductName.columnName + ", " + ProductToProductDao.Properties.ProductToProductChildId.columnName + " as childId, " + ProductToProductDao.Properties.ProductToProductParentId.columnName + " ");
            builder.append("FROM PRODUCT_TO_PRODUCT ");
            builder.append("INNER JOIN PRODUCT on PRODUCT." + ProductDao.Properties.Id.columnName + " = " + ProductToProductDao.Properties.ProductToProductParentId.columnName + " ");
            // The first bind argument is the product's row id, so the seed takes its direct
            // children.
            builder.append("AND PRODUCT." + ProductDao.Properties.Id.columnName + " = ? ");
            builder.append("UNION ");
            // Subsequent Passes
            builder.append("SELECT " + ProductDao.Properties.ProductName.columnName + ", " + ProductToProductDao.Properties.ProductToProductChildId.columnName + " as childId, " + ProductToProductDao.Properties.ProductToProductParentId.columnName + " ");
            builder.append("FROM PRODUCT_TO_PRODUCT, PRODUCT, tc ");
            // Each later pass joins on tc.y, a child id from an earlier pass, moving one level
            // deeper; UNION drops repeated rows, so the recursion ends once a pass adds nothing
            // new.
            builder.append("WHERE " + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = tc.y ");
            builder.append("AND PRODUCT." + ProductDao.Properties.Id.columnName + " = tc.y ");

            builder.append(") ");
            // END: Recursive Query

            builder.append("SELECT tc.z as parentId, tc.y as childId from tc ");
            builder.append("INNER JOIN PRODUCT p on tc.y = p." + ProductDao.Properties.Id.columnName + " ");
            // Keeps only descendants whose type equals the second bind argument, "Product",
            // ignoring case; categories are left out of the result but still walked through.
            builder.append("AND lower(p." + ProductDao.Properties.ProductType.columnName + ") = lower( ? ) ");
            builder.append(") tbl ");
            // Ranks each kept child among its siblings: joining every sibling link whose child id
            // is at most its own and grouping by child makes COUNT(*) its 1-based position by row
            // id. Siblings 10, 11, 12 count 1, 2, 3, so a limit of 2 keeps 10 and 11.
            builder.append("INNER JOIN PRODUCT_TO_PRODUCT ptp on ptp." + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = parentId ");
            builder.append("AND ptp." + ProductToProductDao.Properties.ProductToProductChildId.columnName + " <= childId ");
            builder.append("GROUP BY childId ");


            if (limit != null) {
                // The limit is written into the SQL text; a null limit keeps every ranked child.
                builder.append("HAVING COUNT(*) <= " + limit + " ");
            }

            builder.append(") tbl ");
            builder.append("INNER JOIN PRODUCT p on p." + ProductDao.Properties.Id.columnName + " = tbl.childId ");
            // The third bind argument restricts results to the requested root.
            builder.append("AND p." + ProductDao.Properties.ProductRootId.columnName + " = ? ");
            // Greedy grouping keeps one row per product id; otherwise one row per product name, so
            // products sharing a name collapse into one.
            if (greedy != null && greedy) {
                builder.append("GROUP BY " + ProductDao.Properties.Id.columnName + " ");
            } else {
                builder.append("GROUP BY " + ProductDao.Properties.ProductName.columnName + " ");
            }
        } else {
            // Older versions: a fixed two-step union in place of recursion, taking the children of
            // the product's direct children and then their children, each paired with its parent
            // id; the product row id is bound once per subquery.
            builder.append("SELECT p." + ProductDao.Properties.Id.columnName + " as childId FROM ( ");
            builder.append("SELECT PRODUCT." + ProductDao.Properties.Id.columnName + " as childId FROM ( ");
            builder.append("SELECT " + ProductToProductDao.Properties.ProductToProductChildId.columnName + " as childId, " + ProductToProductDao.Properties.ProductToProductParentId.columnName + " as parentId ");
            builder.append("FROM PRODUCT ");
            builder.append("INNER JOIN PRODUCT_TO_PRODUCT on " + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = PRODUCT." + ProductDao.Properties.Id.columnName + " ");
            builder.append("AND PRODUCT." + ProductDao.Properties.Id.columnName + " in ( ");
            builder.append("SELECT " + ProductToProductDao.Properties.ProductToProductChildId.columnName + " ");
            builder.append("FROM PRODUCT_TO_PRODUCT ");
            builder.append("WHERE " + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = ? ");
            builder.append(") ");
            builder.append("UNION ");
            builder.append("SELECT " + ProductToProductDao.Properties.ProductToProductChildId.columnName + " as childId, tbl.childId as parentId ");
            builder.append("FROM PRODUCT ");
            builder.append("INNER JOIN ( ");
            builder.append("SELECT " + ProductToProductDao.Properties.ProductToProductChildId.columnName + " as childId, " + ProductToProductDao.Properties.ProductToProductParentId.columnName + " as parentId ");
            builder.append("FROM PRODUCT ");
            builder.append("INNER JOIN PRODUCT_TO_PRODUCT on " + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = PRODUCT." + ProductDao.Properties.Id.columnName + " ");
            builder.append("AND PRODUCT." + ProductDao.Properties.Id.columnName + " in ( ");
            builder.append("SELECT " + ProductToProductDao.Properties.ProductToProductChildId.columnName + " ");
            builder.append("FROM PRODUCT_TO_PRODUCT ");
            builder.append("WHERE " + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = ? ");
            builder.append(") ");
            builder.append(")tbl on tbl.childId = PRODUCT." + ProductDao.Properties.Id.columnName + " ");
            builder.append("INNER JOIN PRODUCT_TO_PRODUCT ptp on ptp." + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = PRODUCT." + ProductDao.Properties.Id.columnName + " ");
            builder.append(")tbl ");
            builder.append("INNER JOIN PRODUCT_TO_PRODUCT ptp on ptp." + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = parentId ");
            builder.append("AND ptp." + ProductToProductDao.Properties.ProductToProductChildId.columnName + " <= childId ");
            builder.append("INNER JOIN PRODUCT on PRODUCT." + ProductDao.Properties.Id.columnName + " = tbl.childId ");
            builder.append("AND lower(" + ProductDao.Properties.ProductType.columnName + ") = lower( ? ) ");
            builder.append("GROUP BY childId ");
            builder.append(") tbl ");
            builder.append("INNER JOIN PRODUCT p on p." + ProductDao.Properties.Id.columnName + " = tbl.childId ");
            builder.append("AND p." + ProductDao.Properties.ProductRootId.columnName + " = ? ");
            if (greedy != null && greedy) {
                builder.append("GROUP BY " + ProductDao.Properties.Id.columnName + " ");
            } else {
                builder.append("GROUP BY " + ProductDao.Properties.ProductName.columnName + " ");
            }
            // On this path the limit filters the final grouping by id or name rather than the
            // sibling rank.
            if (limit != null) {
                builder.append("HAVING COUNT(*) <= " + limit + " ");
            }
        }
        Cursor c = null;
        if (fivePlus) {
            // Bind order follows the placeholders: row id, type, root id on the recursive path;
            // row id twice, type, root id on the older one.
            c = DBHelper.getDaoSession().getDatabase().rawQuery(builder.toString(), new String[]{Long.toString(product.getId()), "Product", Integer.toString(rootId)});
        } else {
            c = DBHelper.getDaoSession().getDatabase().rawQuery(builder.toString(), new String[]{Long.toString(product.getId()), Long.toString(product.getId()), "Product", Integer.toString(rootId)});
        }
        List<Integer> childIds = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                // Child ids are read as int; the closing IN query loads those rows without taking
                // the cursor's order.
                int childId = c.getInt(c.getColumnIndex("childId"));
                childIds.add(childId);
            }
        } finally {
            c.close();
        }
        return DBHelper.getProductDAO().queryBuilder().where(ProductDao.Properties.Id.in(childIds)).list();
    }

    /**
     * Label used in the sync trace; null for any root other than the two named ones.
     */
    private String getRootIdString(int rootId) {
        switch (rootId) {
            case CATEGORY_ROOT_ID:
                return "category_root_id";
            case EXCLUSIVES_ROOT_ID:
                return "exclusive_root_id";
            default:
                return null;
        }
    }

    @Override
    public Cursor getNonCategoryRootCursor() {
        return getProductRootNonCategoryQueryBuilder().buildCursor().query();
    }

    @Override
    public Product getProduct(String sku, int rootId) {
        List<String> singleList = new ArrayList<>();
        singleList.add(sku);
        List<Product> products = getProductList_(singleList, rootId, true);
        if (products.isEmpty()) {
            return null;
        } else {
            return products.get(0);
        }
    }

    /**
     * Matches on the details model code, not the product id; with the flag false every root is
     * searched. A null sku or a DaoException gives null.
     */
    public List<Product> getProductBySkuId(String skuId, int rootId, boolean includeFilterByRote) {
        try {
            if (skuId == null) {
                Logger2.error(LOG_TAG, "Error:  skuId is null.  Cannot get products.");
                return null;
            }
            QueryBuilder<Product> qb = DBHelper.getProductDAO().queryBuilder();
            qb.join(ProductDao.Properties.ProductDetailsId, Details.class, DetailsDao.Properties.Id).where(DetailsDao.Properties.DetailsModelCode.eq(skuId));
            if (includeFilterByRote) {
                qb.where(ProductDao.Properties.ProductRootId.eq(rootId));
            }
            return qb.list();
        } catch (DaoException e) {
            android.util.Log.e(LOG_TAG, "Error getting products by SKU ID: " + skuId);
        }
        return null;
    }

    @Override
    public Cursor getProductChildrenCursor(String sku) {
        Product product = getProduct(sku);
        if (product == null) {
            return null;
        }
        QueryBuilder<Product> builder = getProductChildrenQueryBuilder(product.getId());
        builder.orderAsc(ProductDao.Properties.ProductOrdinal);
        return builder.buildCursor().query();
    }

    @Override
    public Cursor getProductChildrenRawCursor(String sku, int rootId) {
        String queryString =  "SELECT " +
                getProductSelectStatement("child") + ", " +
                "grandchild." + ProductDao.Properties.ProductType.columnName + " as productChildrenProductType, " +
                "count(grandchild." + ProductDao.Properties.ProductType.columnName + ") as productChildrenCount, " +
                "grandchild." + ProductDao.Properties.ProductId.columnName + " as productChildProductId, " +
                "grandchild." + ProductDao.Properties.ProductName.columnName + " as productChildProductName, " +
                "grandchild." + ProductDao.Properties.ConfiguratorId.columnName + " as productChildConfiguratorId" +
                " FROM PRODUCT parent " +
                "INNER JOIN PRODUCT_TO_PRODUCT i on i." + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = parent." + ProductDao.Properties.Id.columnName +
                " AND parent." + ProductDao.Properties.ProductId.columnName + " = ? " +
                "INNER JOIN PRODUCT child on child." + ProductDao.Properties.Id.columnName + " = i." + ProductToProductDao.Properties.ProductToProductChildId.columnName +
                " INNER JOIN PRODUCT_TO_PRODUCT j on j." + ProductToProductDao.Properties.ProductToProductParentId.columnName + " = child." + ProductDao.Properties.Id.columnName +
                " LEFT JOIN PRODUCT grandchild on grandchild." + ProductDao.Properties.Id.columnName + " = j." + ProductToProductDao.Properties.ProductToProductChildId.columnName +
                " WHERE parent." + ProductDao.Properties.ProductRootId.columnName + " = " + rootId +
                " GROUP BY child." + ProductDao.Properties.ProductId.columnName +
                " ORDER BY child." + ProductDao.Properties.ProductOrdinal.columnName + " ASC ";
        Database db = DBHelper.getDaoSession().getDatabase();
        return db.rawQuery(queryString, new String[]{sku});
    }

    @Override
    public Cursor getProductChildrenRawCursorCategories(String rootProductId) {
        return getProductChildrenRawCursor(rootProductId, CATEGORY_ROOT_ID);
    }

    @Override
    public Cursor getProductChildrenRawCursorExclusives(String rootProductId, int rootId) {
        return getProductChildrenRawCursor(rootProductId, rootId);
    }

    @Override
    public List<Product> getProductChildrenRawCursorList(String rootProductId, int rootId) {
        Cursor cursor = getProductChildrenRawCursor(rootProductId, rootId);
        List<String> productSkus = new ArrayList<String>();
        if (cursor != null) {
            // On an empty cursor moveToFirst leaves it past the last row, so the loop does not
            // run.
            cursor.moveToFirst();
            int columnSku = cursor.getColumnIndex(ProductDao.Properties.ProductId.columnName);
            while (!cursor.isAfterLast()) {
                String sku = cursor.getString(columnSku);
                productSkus.add(sku);
                cursor.moveToNext();
            }
            cursor.close();
        }

        if (!productSkus.isEmpty()) {
            return getProductList(productSkus, rootId);
        }
        return null;
    }

    @Override
    public List<Product> getProductChildrenRawCursorListCategories(String rootProductId) {
        return getProductChildrenRawCursorList(rootProductId, CATEGORY_ROOT_ID);
    }

    @Override
    public List<Product> getProductChildrenRawCursorListExclusives(String rootProductId) {
        return getProductChildrenRawCursorList(rootProductId, EXCLUSIVES_ROOT_ID);
    }

    private QueryBuilder<Product> getProductChildrenQueryBuilder(long productPrimaryId) {
        // Products that are the child in a ProductToProduct link whose parent has the given row
        // id; the where on the second join applies to that parent, not to the result.
        QueryBuilder<Product> qb = DBHelper.getProductDAO().queryBuilder();
        qb.join((Join) qb.join(ProductToProduct.class, ProductToProductDao.Properties.ProductToProductChildId), ProductToProductDao.Properties.ProductToProductParentId, Product.class, ProductDao.Properties.Id).where(ProductDao.Properties.Id.eq(productPrimaryId));
        return qb;
    }

    public List<FamilyDetail> getProductFamilyDetailsByRootId(int rootId) {
        // Family details that products of this root reference as their family detail.
        QueryBuilder<FamilyDetail> qb = DBHelper.getFamilyDetailDAO().queryBuilder();
        qb.join(FamilyDetailDao.Properties.Id, Product.class, ProductDao.Properties.ProductfamilyDetailId).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb.list();
    }

    /**
     * Filter-to-product link rows of this root's products.
     */
    public List<FilterToProduct> getProductFilterToProductByRootId(int rootId) {
        return getProductFilterToProductByRootIdQueryBuilder(rootId).list();
    }

    /**
     * Values of product-level filters of this root's products.
     */
    public List<FilterValues> getProductFilterValuesByRootId(int rootId) {
        return getProductFilterValuesByRootIdQueryBuilder(rootId).list();
    }

    /**
     * Product-level filters of this root's products.
     */
    public List<Filter> getProductFiltersByRootId(int rootId) {
        return getProductFilterByRootIdQueryBuilder(rootId).list();
    }

    public List<FamilyDetail> getProductFinderFamilyDetailsByRootId(int rootId) {
        // Family details that products of this root reference as their finder family detail.
        QueryBuilder<FamilyDetail> qb = DBHelper.getFamilyDetailDAO().queryBuilder();
        qb.join(FamilyDetailDao.Properties.Id, Product.class, ProductDao.Properties.ProductfinderFamilyDetailId).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb.list();
    }

    private QueryBuilder<Filter> getProductFilterByRootIdQueryBuilder(int rootId) {
        QueryBuilder<Filter> qb = DBHelper.getFilterDAO().queryBuilder();
        // Filter to filter_to_product to product by row id, filtered by root.
        qb.join((Join) qb.join(FilterDao.Properties.Id, FilterToProduct.class, FilterToProductDao.Properties.FilterToProductFilterId),
                FilterToProductDao.Properties.FilterToProductProductId, Product.class, ProductDao.Properties.Id).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb;
    }

    private QueryBuilder<FilterToProduct> getProductFilterToProductByRootIdQueryBuilder(int rootId) {
        QueryBuilder<FilterToProduct> qb = DBHelper.getFilterToProductDAO().queryBuilder();
        // Link to product by product row id, filtered by root.
        qb.join(FilterToProductDao.Properties.FilterToProductProductId, Product.class, ProductDao.Properties.Id).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb;
    }

    private QueryBuilder<FilterValues> getProductFilterValuesByRootIdQueryBuilder(int rootId) {
        QueryBuilder<FilterValues> qb = DBHelper.getFilterValuesDAO().queryBuilder();
        // Value to filter to filter_to_product to product, filtered by root.
        qb.join(qb.join((Join) qb.join(FilterValuesDao.Properties.FilterValuesFilterId, Filter.class, FilterDao.Properties.Id),
                FilterDao.Properties.Id, FilterToProduct.class, FilterToProductDao.Properties.FilterToProductFilterId),
                FilterToProductDao.Properties.FilterToProductProductId, Product.class, ProductDao.Properties.Id).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb;
    }

    @Override
    public List<Product> getProductFromCatalogBySkuId(String skuId) {
        return getProductBySkuId(skuId, CATEGORY_ROOT_ID);
    }

    @Override
    public Product getProductFromCategory(String sku) {
        return getProduct(sku, CATEGORY_ROOT_ID);
    }

    @Override
    public List<Product> getProductFromCategoryList(List<String> productSkus) {
        return getProductList(productSkus, CATEGORY_ROOT_ID);
    }

    @Override
    public Product getProductFromExclusives(String sku) {
        return getProduct(sku, EXCLUSIVES_ROOT_ID);
    }

    @Override
    public List<Product> getProductFromExclusivesBySkuId(String skuId) {
        return getProductBySkuId(skuId, EXCLUSIVES_ROOT_ID);
    }

    @Override
    public List<Product> getProductFromExclusivesList(List<String> productSkus) {
        return getProductList(productSkus, EXCLUSIVES_ROOT_ID);
    }

    /**
     * Case-insensitive sku match across all roots; a null sku is skipped, giving an empty list.
     */
    public List<Product> getProductList(String sku) {
        List<String> singleList = new ArrayList<>();
        singleList.add(sku);
        return getProductList_(singleList, 0, false);
    }

    @Override
    public List<Product> getProductListByNameWordMatch(String name) {
        if (name != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Doubling single quotes keeps the text inside the SQL string literal it is pasted
                // into; Pattern.quote then makes regex characters literal, e.g. "Tab (S)" is
                // searched as typed.
                String cleansedName = name.replace("\'", "\'\'");
                String regex = Pattern.quote(cleansedName);
                return DBHelper.getProductDAO().queryBuilder().whereOr(
                    new WhereCondition.StringCondition(ProductDao.Properties.ProductName.columnName + " REGEXP '(?i).*\\b" + regex + ".*'"),
                    new WhereCondition.StringCondition(ProductDao.Properties.ProductId.columnName + " REGEXP '(?i).*\\b" + regex + ".*'")
                ).where(ProductDao.Properties.ProductRootId.eq(1)).build().list();
            }
            // Before Lollipop a LIKE substring match on the lower-cased text; SQLite LIKE ignores
            // ASCII case and matches anywhere in the value.
            return DBHelper.getProductDAO().queryBuilder()
                           .whereOr(
                             ProductDao.Properties.ProductName.like("%" + name.toLowerCase() + "%"),
                             ProductDao.Properties.ProductId.like("%" + name.toLowerCase() + "%")
                           )
                           .where(ProductDao.Properties.ProductRootId.eq(CATEGORY_ROOT_ID))
                           .build()
                           .list();
        }
        return null;
    }

    private QueryBuilder<Filter> getProductToFilterQueryBuilder(long productId) {
        // Filter to filter_to_details to product by details id, for one product row id.
        QueryBuilder<Filter> qb = DBHelper.getFilterDAO().queryBuilder();
        qb.join((Join) qb.join(FilterDao.Properties.Id, FilterToDetails.class, FilterToDetailsDao.Properties.FilterToDetailsFilterId),
                FilterToDetailsDao.Properties.FilterToDetailsDetailsId, Product.class, ProductDao.Properties.ProductDetailsId).where(ProductDao.Properties.Id.eq(productId));
        return qb;
    }

    private QueryBuilder<FilterValues> getProductToFilterValueQueryBuilder(long prodId) {
        // Value to filter to filter_to_product to product, for one product row id.
        QueryBuilder<FilterValues> qb = DBHelper.getFilterValuesDAO().queryBuilder();
        qb.join(qb.join((Join) qb.join(FilterValuesDao.Properties.FilterValuesFilterId, Filter.class, FilterDao.Properties.Id),
                FilterDao.Properties.Id, FilterToProduct.class, FilterToProductDao.Properties.FilterToProductFilterId),
                FilterToProductDao.Properties.FilterToProductProductId, Product.class, ProductDao.Properties.Id).where(ProductDao.Properties.Id.eq(prodId));
        return qb;
    }

    @Override
    public Cursor getProductStoriesRawCursor(String sku, int rootId) {
        // Stories of the product with this sku in this root; the target is left-joined, so stories
        // without a target still appear with empty target columns.
        String queryString =  "SELECT " +
                getProductStoryStatement() + " " +
                "FROM STORY " +
                "INNER JOIN PRODUCT on PRODUCT." + ProductDao.Properties.Id.columnName + " = " + StoryDao.Properties.StoryProductId.columnName + " " +
                "AND " + ProductDao.Properties.ProductId.columnName + " = ? " +
                "AND " + ProductDao.Properties.ProductRootId.columnName + " = ? " +
                "LEFT JOIN TARGET on TARGET." + TargetDao.Properties.Id.columnName + " = " + StoryDao.Properties.StoryTargetId.columnName;

        Database db = DBHelper.getDaoSession().getDatabase();
        return db.rawQuery(queryString, new String[]{sku, Integer.toString(rootId)});
    }

    private QueryBuilder<ProductToProduct> getProductToProductByRootIdQueryBuilder(int rootId) {
        // Links whose parent product belongs to the root.
        QueryBuilder<ProductToProduct> qb = DBHelper.getProductToProductDAO().queryBuilder();
        qb.join(ProductToProductDao.Properties.ProductToProductParentId, Product.class, ProductDao.Properties.Id).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb;
    }

    public List<ProductToProduct> getProductToProductByRootId(int rootId) {
        return getProductToProductByRootIdQueryBuilder(rootId).list();
    }

    /**
     * Products whose details consumer URL equals the argument, in any root.
     */
    public List<Product> getProductsByConsumerUrl(String consumerUrl) {
        return getProductsByConsumerUrlQueryBuilder(consumerUrl).list();
    }

    private QueryBuilder getProductsByConsumerUrlQueryBuilder(String consumerUrl) {
        QueryBuilder<Product> qb = DBHelper.getProductDAO().queryBuilder();
        qb.join(ProductDao.Properties.ProductDetailsId, Details.class, DetailsDao.Properties.Id).where(DetailsDao.Properties.DetailsConsumerUrl.eq(consumerUrl));
        return qb;
    }

    /**
     * For each non-empty sku, the first product whose details model code matches, in any root;
     * unmatched skus are skipped and the LinkedHashSet keeps first-seen order. Null for a null or
     * empty list or a DaoException.
     */
    public Set<Product> getProductsBySkus(List<String> skus) {
        try {
            if (skus == null || skus.isEmpty()) {
                Logger2.error(LOG_TAG, "Error:  skuId is null.  Cannot get products.");
                return null;
            }
            Set<Product> products = new LinkedHashSet<>();
            for (String skuId : skus) {
                if (!StringUtils2.isEmpty(skuId)) {
                    List<Product> potentialProductResponses = getProductBySkuId(skuId);
                    if (potentialProductResponses == null || potentialProductResponses.isEmpty())
                        continue;
                    products.add(potentialProductResponses.get(0));
                }
            }
            return products;
        } catch (DaoException e) {
            android.util.Log.e(LOG_TAG, "Error getting products for skus: " + skus);
        }
        return null;
    }

    /**
     * unique() returns null for no rows and throws for more than one; a sync marks only the first
     * product of its list as root.
     */
    public Product getRootCategoryProduct() {
        return getProductRootQueryBuilder(CATEGORY_ROOT_ID).unique();
    }

    @Override
    public Cursor getRootCategoryProductCursor() {
        // Cursor over the category root product, ordered by ordinal.
        return getProductRootQueryBuilder(CATEGORY_ROOT_ID).buildCursor().query();
    }

    public Product getRootExclusivesProduct() {
        return getProductRootQueryBuilder(EXCLUSIVES_ROOT_ID).unique();
    }

    @Override
    public Cursor getRootExclusivesProductCursor() {
        return getProductRootQueryBuilder(EXCLUSIVES_ROOT_ID).buildCursor().query();
    }

    /**
     * Builds the same query as getProductRootQueryBuilder(EXCLUSIVES_ROOT_ID).
     */
    private QueryBuilder<Product> getProductRootNonCategoryQueryBuilder() {
        QueryBuilder<Product> builder = DBHelper.getProductDAO().queryBuilder();
        builder.where(ProductDao.Properties.ProductIsRoot.eq(true));
        builder.where(ProductDao.Properties.ProductRootId.eq(EXCLUSIVES_ROOT_ID));
        builder.orderAsc(ProductDao.Properties.ProductOrdinal);
        return builder;
    }

    private QueryBuilder<Product> getProductRootQueryBuilder(int rootId) {
        QueryBuilder<Product> builder = DBHelper.getProductDAO().queryBuilder();
        builder.where(ProductDao.Properties.ProductIsRoot.eq(true));
        builder.where(ProductDao.Properties.ProductRootId.eq(rootId));
        // Root products carry a null ordinal from the sync, which SQLite sorts first in ascending
        // order.
        builder.orderAsc(ProductDao.Properties.ProductOrdinal);
        return builder;
    }

    @Override
	public Cursor getSaleandMSRPPriceForFamilyProducts(String productId) {
        final String rawQuery =  "SELECT tempCur.sku as sku, c1." + CurrencyDao.Properties.CurrencyAmount.columnName + " as msrp, c2." + CurrencyDao.Properties.CurrencyAmount.columnName + " as sale " +
                                 "from ( " +
        						 "  SELECT temp.sku, " + CatalogPricePricingDao.Properties.MsrpPriceId.columnName + " as msrp, " + CatalogPricePricingDao.Properties.SalePriceWithQuantityId.columnName + " as sale from CATALOG_PRICE " +
        						 "  INNER JOIN ( " +
        						 "  SELECT DISTINCT(" + OptionsProductDao.Properties.OptionsProductValue.columnName + ") as sku from PRODUCT " +
        						 "  INNER JOIN FAMILY_DETAIL on FAMILY_DETAIL." + FamilyDetailDao.Properties.Id.columnName + " = " + ProductDao.Properties.ProductfamilyDetailId.columnName + " " +
								 "  INNER JOIN OPTIONS on " + OptionsDao.Properties.OptionsFamilyDetailId.columnName + " = FAMILY_DETAIL." + FamilyDetailDao.Properties.Id.columnName + " " +
        						 "  INNER JOIN OPTIONS_PRODUCT on " + OptionsProductDao.Properties.OptionsProductOptionsId.columnName + " = OPTIONS." + OptionsDao.Properties.Id.columnName + " " +
        						 "  WHERE " + ProductDao.Properties.ProductId.columnName + " = ? " +
								 ") temp on temp.sku = CATALOG_PRICE." + CatalogPriceDao.Properties.Sku.columnName + " " +
        						 "INNER JOIN CATALOG_PRICE_PRICING on CATALOG_PRICE_PRICING." + CatalogPricePricingDao.Properties.Id.columnName + " = " + CatalogPriceDao.Properties.CatalogPricePricingId.columnName + " " +
                                 ") tempCur " +
                                 "LEFT JOIN CURRENCY c1 on c1." + CurrencyDao.Properties.Id.columnName + " = tempCur.msrp " +
                                 "LEFT JOIN CURRENCY c2 on c2." + CurrencyDao.Properties.Id.columnName + " = tempCur.sale ";
        return DBHelper.getDaoSession().getDatabase().rawQuery(rawQuery, new String[]{productId});
	}

    /**
     * Value props linked directly to products of the root; banner props carry no product link and
     * are not returned.
     */
    public List<ValueProp> getValuePropByRootId(int rootId) {
        QueryBuilder<ValueProp> qb = DBHelper.getValuePropDAO().queryBuilder();
        qb.join(ValuePropDao.Properties.ValuePropProductId, Product.class, ProductDao.Properties.Id).where(ProductDao.Properties.ProductRootId.eq(rootId));
        return qb.list();
    }

    /**
     * Exposes the core lookup with explicit control over the root filter.
     */
    public List<Product> getProductList(List<String> skus, int rootId, boolean validatePerRootId) {
        return getProductList_(skus, rootId, validatePerRootId);
    }

    @Override
    public List<Product> getProductList(List<String> skus, int rootId) {
        // Case-insensitive sku lookup limited to one root.
        return getProductList_(skus, rootId, true);
    }

    @Override
    public Product getProduct(String sku) {
        List<String> singleList = new ArrayList<>();
        singleList.add(sku);
        List<Product> products = getProductList_(singleList, 0, false);
        if (products.isEmpty()) {
            return null;
        }
        return products.get(0);
    }

    @Override
    public List<Product> getProductList(List<String> skus) {
        // Case-insensitive lookup across all roots; the root id 0 passed here is ignored because
        // validation is off.
        return getProductList_(skus, 0, false);
    }

    /**
     * Core sku lookup. Builds one "upper(?)" per non-null sku, e.g. ["ab", null, "Cd"] gives "in
     * (upper(?),upper(?))" with args "ab" and "Cd", compared against the upper-cased product id,
     * so case is ignored. The root filter is added only when validatePerRootId is set. Row ids are
     * read first, then the full entities are loaded with an IN query. A null list returns null.
     */
    private List<Product> getProductList_(List<String> skus, int rootId, boolean validatePerRootId) {
        if (skus == null) {
            return null;
        }
        String skuFilter = ProductDao.Properties.ProductId.columnName;
        List<String> skuArgs = new ArrayList<>();
        StringBuilder placeholders = new StringBuilder();
        for (String sku : skus) {
            if (sku == null) {
                continue;
            }
            if (placeholders.length() > 0) {
                placeholders.append(",");
            }
            placeholders.append("upper(?)");
            skuArgs.add(sku);
        }
        String queryString =  "select " + skuFilter + ", _id \n" +
                "from PRODUCT where upper(" + skuFilter + ") in (" + placeholders + ")\n";
        if (validatePerRootId) {
            // rootId is an int written into the SQL text; the sku values go through bind
            // arguments.
            queryString += "and " + ProductDao.Properties.ProductRootId.columnName + " = " + rootId;
        }
        // Grouping by the stored product id leaves one row per distinct value, so a sku present in
        // several roots yields the row of only one of them when no root filter is applied.
        queryString += " group by " + skuFilter;
        Cursor cursor = DBHelper.getDaoSession().getDatabase().rawQuery(queryString, skuArgs.toArray(new String[0]));
        List<Integer> ids = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                ids.add(id);
            }
        } finally {
            cursor.close();
        }
        return DBHelper.getProductDAO().queryBuilder().where(ProductDao.Properties.Id.in(ids)).list();
    }

    @Override
    public List<Product> getProductBySkuId(String skuId) {
        // Model-code match in any root.
        return getProductBySkuId(skuId, 0, false);
    }

    @Override
    public List<Product> getProductBySkuId(String skuId, int rootId) {
        // Model-code match limited to the given root.
        return getProductBySkuId(skuId, rootId, true);
    }
}
