/*
 * Each test starts from empty tables, builds an API model from JSON with Gson, or a plain card or
 * product object, and hands it to a helper DAO singleton. It then reads the result back, through
 * that helper or through the generated greenDAO DAOs that DBHelper exposes, and deletes or clears
 * it. All helpers and direct DAO queries go through DBHelper's static DAO session, which setUp
 * rebuilds before every test. Some tests clear that session before reading. The values then have
 * to come from database rows rather than from entities still cached in memory.
 */
package com.sec.android.milksdk.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionPayload;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistChild;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.helpers.HelperMarketingCardDAO;
import com.sec.android.milksdk.core.db.helpers.HelperNotificationDao;
import com.sec.android.milksdk.core.db.helpers.HelperPurchaseOrderDAO;
import com.sec.android.milksdk.core.db.helpers.HelperShippingAddressDAO;
import com.sec.android.milksdk.core.db.helpers.HelperSubscriptionDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoMaster;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseOrder;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseOrderDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingAddress;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoredNotification;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cards.MarketingCardData;
import cards.PromotionCardData;

import com.samsung.ecomm.api.krypton.model.KryptonFeedDeck;
import com.samsung.ecomm.api.krypton.model.KryptonFeedRecommendedMetadata;
import com.samsung.ecomm.api.krypton.model.KryptonPricing;
import com.samsung.ecomm.api.krypton.model.KryptonCatalogProduct;
import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;
import com.sec.android.milksdk.core.db.helpers.HelperCatalogPriceDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPrice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceDao;
import com.sec.android.milksdk.core.db.helpers.HelperFeedDAO;
import com.sec.android.milksdk.core.db.helpers.HelperRecentlyViewedDAO;
import com.sec.android.milksdk.core.db.helpers.HelperSeenFeedCardDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import feed.FeedCard;

import com.samsung.ecom.net.ecom.api.model.EcomWishlistUpstream;
import com.samsung.ecom.net.userprofile.api.model.UserProfileGetDevicesContainer;
import com.sec.android.milksdk.core.db.helpers.HelperMyDeviceDAO;
import com.sec.android.milksdk.core.db.helpers.HelperPromotionCardDAO;
import com.sec.android.milksdk.core.db.helpers.HelperWishlistDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.MyDevice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Wishlist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * More helper DAOs storing what HelperBase converts from an API model, reading it back and
 * deleting it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HelperDaoRoundTripTest {

    /**
     * One parser for every test, so the models are filled from JSON field names rather than by
     * setters.
     */
    private static final Gson GSON = new Gson();

    /**
     * Runs before each test so that no row or cached entity from an earlier test changes a count
     * asserted later.
     */
    @Before
    public void setUp() {
        // The instance is not kept; the following lines only use the static DAO session it leaves
        // behind.
        new DBHelper(RuntimeEnvironment.getApplication(), "hobbesEcom", null);
        // With greenDAO, the true flags make these DROP TABLE IF EXISTS and CREATE TABLE IF NOT
        // EXISTS, so the very first run, when no tables exist yet, does not fail.
        DaoMaster.dropAllTables(DBHelper.getDaoSession().getDatabase(), true);
        DaoMaster.createAllTables(DBHelper.getDaoSession().getDatabase(), true);
        // Empties the session's identity scope, so a read cannot hand back an entity whose row was
        // just dropped.
        DBHelper.getDaoSession().clear();
    }

    @Test
    public void anOrderIsStoredReadAndDeleted() {
        // The empty nested objects are still given, so each of them is non-null after parsing
        // rather than missing.
        EcomOrderContainer order = GSON.fromJson("{\"id\":\"O1\",\"ext_ref_id\":\"X1\",\"created_date\":\"2024-05-01\","
                + "\"data\":{\"status\":\"Submitted\",\"cost\":{\"total\":{\"amount\":10}},\"purchase_flow_id\":{\"id\":\"PF1\"},"
                + "\"shipping_method\":{\"id\":\"ground\",\"cost\":{\"amount\":0}},\"detailed_status\":{},\"payment\":{},\"applied_plan\":{},\"line_items\":[{\"line_item_id\":\"L1\",\"sku_id\":\"SM-1\",\"quantity\":1}]}}",
                EcomOrderContainer.class);
        HelperPurchaseOrderDAO orders = HelperPurchaseOrderDAO.getInstance();

        assertTrue(orders.addOrder(order));
        // Reads through the generated DAO by OrderId instead of through the helper, which checks
        // the row itself; ext_ref_id X1 must come back as ExtRefId.
        List<PurchaseOrder> stored = DBHelper.getPurchaseOrderDAO().queryBuilder()
                .where(PurchaseOrderDao.Properties.OrderId.eq("O1")).list();
        assertEquals(1, stored.size());
        assertEquals("X1", stored.get(0).getExtRefId());

        // Deletes using the entity just read; the total count of zero shows the order row itself
        // is gone.
        assertTrue(orders.deleteOrderRecurse(stored.get(0)));
        assertEquals(0, DBHelper.getPurchaseOrderDAO().count());
    }

    @Test
    public void aShippingAddressIsStoredReadAndDeleted() {
        EcomIdentityAddressResponsePayload address = GSON.fromJson("{\"id\":\"A1\",\"first_name\":\"Ann\",\"last_name\":\"Lee\","
                + "\"line1\":\"1 Main St\",\"city\":\"Plano\",\"postal_code\":\"75024\"}", EcomIdentityAddressResponsePayload.class);
        HelperShippingAddressDAO addresses = HelperShippingAddressDAO.getInstance();

        assertTrue(addresses.addShippingAddress(address));
        // Looks the address up by the id carried in the payload.
        ShippingAddress stored = addresses.getShippingAddress("A1");
        assertNotNull(stored);
        assertEquals(1, addresses.getShippingAddresses().size());

        // After deletion the same lookup returns null rather than throwing.
        assertTrue(addresses.deleteShippingAddress("A1"));
        assertNull(addresses.getShippingAddress("A1"));
    }

    @Test
    public void subscriptionsAreStoredAndUpdated() {
        EcomSubscriptionPayload payload = GSON.fromJson("{\"id\":\"S1\",\"sku_id\":\"CARE-1\",\"status\":\"Active\"}", EcomSubscriptionPayload.class);
        HelperSubscriptionDAO subscriptions = HelperSubscriptionDAO.getInstance();

        assertTrue(subscriptions.addSubscriptions(Arrays.asList(payload)));
        assertEquals(1, subscriptions.getSubscriptions().size());

        // The same payload, with only its status changed, is passed to the update; the count
        // staying at 1 shows no second row was added.
        payload.status = "Cancelled";
        assertTrue(subscriptions.updateSubscription(payload));
        assertEquals(1, subscriptions.getSubscriptions().size());
    }

    @Test
    public void notificationsAreStoredReadAndDeleted() {
        HelperNotificationDao notifications = HelperNotificationDao.getInstance();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Deal");
        // The notification starts out unread, as the count of 1 below checks.
        notifications.addStoredNotification(data, false);

        List<StoredNotification> stored = notifications.getStoredNotifications();
        assertEquals(1, stored.size());
        assertEquals(1, notifications.getUnreadNotificationCount());
        // Marking the single stored entry read takes the unread count from 1 to 0.
        notifications.markRead(stored.get(0), true);
        assertEquals(0, notifications.getUnreadNotificationCount());

        // Deletes by the entity taken from the list, leaving the list empty.
        notifications.deleteNotification(stored.get(0));
        assertTrue(notifications.getStoredNotifications().isEmpty());
    }

    @Test
    public void aMarketingCardIsStoredOnce() {
        MarketingCardData card = new MarketingCardData();
        card.setTitle("Trade up");
        card.setMediaUrl("https://cdn.example/card.png");
        card.setIsFullscreen(false);
        HelperMarketingCardDAO cards = HelperMarketingCardDAO.getInstance();

        // doesExist is asked about the same object before and after add; only the change from
        // false to true is checked.
        assertFalse(cards.doesExist(card));
        cards.add(Arrays.asList(card));
        assertTrue(cards.doesExist(card));
    }

    @Test
    public void aPromotionCardIsStoredOnce() {
        PromotionCardData card = new PromotionCardData();
        card.setTitle("Bundle");
        // The promo id is a long, hence the L suffix.
        card.setPromoId(42L);
        card.setPromoType("BUNDLE");
        HelperPromotionCardDAO cards = HelperPromotionCardDAO.getInstance();

        assertFalse(cards.doesExist(card));
        cards.add(Arrays.asList(card));
        assertTrue(cards.doesExist(card));
    }

    @Test
    public void aWishlistItemIsStoredReadAndDeleted() {
        EcomWishlistUpstream item = GSON.fromJson("{\"sku\":\"SM-W1\",\"price\":{\"amount\":199.99}}", EcomWishlistUpstream.class);
        HelperWishlistDAO wishlists = HelperWishlistDAO.getInstance();

        // add returns the stored entity, which is used for the delete further down.
        Wishlist stored = wishlists.add(item);
        assertNotNull(stored);
        // The new item counts among the visible wishlists, one in all.
        assertEquals(1, wishlists.getVisibleWishlists().size());
        // The lookup goes by the upstream item; its sku comes back as WishlistSkuId.
        assertEquals("SM-W1", wishlists.getWishlist(item).getWishlistSkuId());

        wishlists.delete(stored);
        assertNull(wishlists.getWishlist(item));
    }

    @Test
    public void aWishlistsChildItemsAreReadBack() {
        EcomWishlistUpstream item = GSON.fromJson("{\"sku\":\"SM-W2\",\"child_items\":[{\"sku\":\"SM-C1\"},{\"sku\":\"SM-C2\"}]}",
                EcomWishlistUpstream.class);
        HelperWishlistDAO wishlists = HelperWishlistDAO.getInstance();

        assertNotNull(wishlists.add(item));
        // Dropping cached entities here forces the read below to rebuild the wishlist and its
        // children from stored rows.
        DBHelper.getDaoSession().clear();
        // convertDBWishlist turns the stored entity back into the API model; index 1 being SM-C2
        // shows the children keep their JSON order.
        List<EcomWishlistChild> children = wishlists.convertDBWishlist(wishlists.getWishlist(item)).childItems;
        assertEquals(2, children.size());
        assertEquals("SM-C2", children.get(1).skuId);
    }

    @Test
    public void myDevicesAreStoredReadAndCleared() {
        UserProfileGetDevicesContainer device = GSON.fromJson("{\"prdDisplayname\":\"Galaxy Watch\",\"prdImageURL\":\"https://cdn.example/w.png\"}",
                UserProfileGetDevicesContainer.class);
        HelperMyDeviceDAO devices = HelperMyDeviceDAO.getInstance();

        // The conversion also stores the device, since the next read finds exactly one row;
        // prdDisplayname comes back as ProductDisplayName.
        devices.convertUserProfileGetDevicesContainer(device);
        List<MyDevice> all = devices.getMyDevices();
        assertEquals(1, all.size());
        assertEquals("Galaxy Watch", all.get(0).getProductDisplayName());

        // clearMyDevices reports true and leaves no device behind.
        assertTrue(devices.clearMyDevices());
        assertTrue(devices.getMyDevices().isEmpty());
    }

    @Test
    public void feedDecksAreStoredReadAndRemoved() {
        // A deck with an empty card list still gives one stored deck.
        KryptonFeedDeck deck = GSON.fromJson("{\"deckType\":\"home\",\"backgroundColor\":\"#FFFFFF\",\"deck\":[]}", KryptonFeedDeck.class);
        HelperFeedDAO feeds = HelperFeedDAO.getInstance();

        assertTrue(feeds.addFeedDecks(Arrays.asList(deck)));
        // getFeedDeck returns stored entities for a deck type, while getKryptonFeedDeck returns
        // the API model rebuilt from them.
        assertEquals(1, feeds.getFeedDeck("home").size());
        assertEquals("home", feeds.getKryptonFeedDeck("home").get(0).deckType);

        // removeAll reports true, after which the deck type has no entries.
        assertTrue(feeds.removeAll());
        assertTrue(feeds.getFeedDeck("home").isEmpty());
    }

    @Test
    public void aRecommendedCardsSkusAreReadBack() {
        KryptonFeedDeck deck = GSON.fromJson("{\"deckType\":\"forYou\",\"deck\":[{\"type\":\"recommended\","
                + "\"recommendedMetadata\":{\"buttonText\":\"Shop\",\"SKU\":[{\"SKU\":\"SM-S1\",\"price\":799.99}]}}]}",
                KryptonFeedDeck.class);
        HelperFeedDAO feeds = HelperFeedDAO.getInstance();

        assertTrue(feeds.addFeedDecks(Arrays.asList(deck)));
        // Clears cached entities so the nested metadata and SKU list must be read from their own
        // rows.
        DBHelper.getDaoSession().clear();
        // Reaches the first card of the only deck and its recommended metadata.
        KryptonFeedRecommendedMetadata read = feeds.getKryptonFeedDeck("forYou").get(0).cardMetadataList.get(0).recommendedMetadata;

        assertEquals("Shop", read.buttonText);
        assertNotNull(read.sku);
        assertEquals(1, read.sku.size());
        assertEquals("SM-S1", read.sku.get(0).sku);
        // A delta of 0.0 demands the exact double back, so 799.99 must survive storage unchanged.
        assertEquals(799.99, read.sku.get(0).price, 0.0);
    }

    @Test
    public void seenFeedCardsAreRemembered() {
        // A card with no fields set is enough for the existence check to go from false to true.
        FeedCard card = new FeedCard();
        HelperSeenFeedCardDAO seen = HelperSeenFeedCardDAO.getInstance();

        assertFalse(seen.doesExist(card));
        seen.add(Arrays.asList(card));
        assertTrue(seen.doesExist(card));
    }

    @Test
    public void recentlyViewedProductsAreStoredReadAndDeleted() {
        Product product = new Product();
        product.setProductId("SM-R1");
        // The product row is inserted directly first, so the helper receives an entity that
        // already has a database row.
        DBHelper.getProductDAO().insert(product);
        HelperRecentlyViewedDAO recent = HelperRecentlyViewedDAO.getInstance();

        assertTrue(recent.add(product));
        // The recently viewed entry is found by the product id string SM-R1.
        assertNotNull(recent.getRecentlyViewedFromProductID("SM-R1"));
        assertEquals(1, recent.getProductsByNewest().size());

        // Deleting by the product removes its recently viewed entry, so the lookup returns null.
        assertTrue(recent.delete(product));
        assertNull(recent.getRecentlyViewedFromProductID("SM-R1"));
    }

    @Test
    public void catalogPricesAreStoredReadAndDeleted() {
        KryptonPricing pricing = GSON.fromJson("{\"sku\":\"SM-P1\",\"displayName\":\"Galaxy Tab\",\"purchaseEnabled\":true}", KryptonPricing.class);
        HelperCatalogPriceDAO prices = HelperCatalogPriceDAO.getInstance();

        assertTrue(prices.addCatalogPrices(Arrays.asList(pricing)));
        // With greenDAO, unique returns null when no row matches and throws when more than one
        // does, so this also checks that SKU SM-P1 is stored once.
        CatalogPrice stored = DBHelper.getCatalogPriceDao().queryBuilder().where(CatalogPriceDao.Properties.Sku.eq("SM-P1")).unique();
        assertNotNull(stored);
        assertEquals("Galaxy Tab", stored.getDisplayName());

        // Deletes using the entity just read; the count of zero shows the row is gone.
        assertTrue(prices.deleteCatalogPrice(stored));
        assertEquals(0, DBHelper.getCatalogPriceDao().count());
    }

    @Test
    public void catalogProductsAreStoredReadAndDeleted() {
        KryptonCatalogProduct product = GSON.fromJson("{\"id\":\"SM-C1\",\"name\":\"phones\",\"displayName\":\"Phones\",\"type\":\"Category\"}",
                KryptonCatalogProduct.class);
        HelperProductDAO products = HelperProductDAO.getInstance();

        assertTrue(products.addProductToCategories(Arrays.asList(product)));
        // Only more than zero is required; the test does not fix how many product rows one
        // category entry produces.
        assertTrue(DBHelper.getProductDAO().count() > 0);

        // deleteCatalogProducts has no result to check, so the empty product table is the check.
        products.deleteCatalogProducts();
        assertEquals(0, DBHelper.getProductDAO().count());
    }

    @Test
    public void deletingCatalogProductsKeepsTheExclusivesGallery() {
        // The JSON holds two image URLs, a small image and one gallery entry.
        KryptonCatalogProduct product = GSON.fromJson("{\"id\":\"SM-E1\",\"type\":\"Product\",\"details\":{\"modelCode\":\"SM-E1\",\"images\":{"
                + "\"smallImage\":{\"url\":\"https://cdn.example/e1.png\"},\"gallery\":[{\"url\":\"https://cdn.example/e1-g.png\"}]}}}",
                KryptonCatalogProduct.class);
        HelperProductDAO products = HelperProductDAO.getInstance();
        // Adding to exclusives stores one gallery row for the product.
        assertTrue(products.addProductToExclusives(Arrays.asList(product)));
        assertEquals(1, DBHelper.getGalleryDAO().count());

        // After deleting catalog products the gallery row remains, and so do two image rows, one
        // for each of the two URLs given above.
        products.deleteCatalogProducts();
        assertEquals(1, DBHelper.getGalleryDAO().count());
        assertEquals(2, DBHelper.getImageDAO().count());
    }

    @Test
    public void groupedProductsAreReadBackFromTheirProduct() {
        KryptonCatalogProduct product = GSON.fromJson("{\"id\":\"SM-G1\",\"name\":\"phones\",\"type\":\"Category\",\"groupedProducts\":[\"SM-G2\"]}",
                KryptonCatalogProduct.class);
        // Stored as a category entry whose groupedProducts lists one SKU.
        assertTrue(HelperProductDAO.getInstance().addProductToCategories(Arrays.asList(product)));

        // The product is read back by its id, and its grouped list carries the single SKU SM-G2.
        Product stored = HelperProductDAO.getInstance().getProduct("SM-G1");
        assertEquals(1, stored.getGroupedProductList().size());
        assertEquals("SM-G2", stored.getGroupedProductList().get(0).getSku());
    }
}
