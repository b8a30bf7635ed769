/*
 * Wires a DeeplinkComponent and a DeeplinkMediator to the shared event bus and gives the mediator
 * a NavigationHost stub that records every navigation as a string in pages. setUp then posts the
 * catalog-ready and pricing-ready events. The single test queues links one after another. Because
 * handling does not finish within the queue call, the test waits, by sleeping and idling the main
 * looper, until the expected page count or toast text appears. pageArgs fills only from openPage,
 * so its indexes fall behind those of pages whenever another host method adds an entry.
 */
package com.samsung.ecomm.commons.ui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.fragment.FragmentArgKeys;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;
import com.samsung.ecomm.commons.ui.fragment.WebViewArgKeys;
import com.samsung.ecomm.commons.ui.util.CloneCartUtils;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import events.CatalogReadyEvent;
import events.PricingReadyEvent;
import offer.ProductOffer;

/**
 * Deep links as the app hands them on: the mediator queues each link to the deep-link component,
 * which, once the catalog and prices are ready and the main screen is known, routes it through a
 * fresh DeepLinkCallBackImpl to the page the link names on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ECommApp.class)
public class DeeplinkComponentTest {

    /**
     * Copy-on-write lists, because the host may be called from a thread other than the one whose
     * wait loops read their sizes.
     */
    private final List<String> pages = new CopyOnWriteArrayList<>();
    private final List<Bundle> pageArgs = new CopyOnWriteArrayList<>();
    private DeeplinkMediator mediator;

    /**
     * Each recording method appends a distinct string. closeNavigation, remove, getToolbar and
     * setToolbarElevation record nothing, so they never count as a page.
     */
    private final NavigationHost host = new NavigationHost() {
        @Override
        public void gotoHomeTab(int tabId, String tabTag, String parentTab) {
            pages.add("tab " + tabId + " " + tabTag);
        }

        @Override
        public void handleBackHeader(String backHeader) {
            pages.add("back " + backHeader);
        }

        @Override
        public void launchLiveCommerce(NavigationHost host, String videoId) {
            pages.add("live " + videoId);
        }

        @Override
        public void openPage(String tag, Bundle args) {
            // The bundle is added before the tag, so by the time awaitPages sees the new page its
            // arguments are already in pageArgs.
            pageArgs.add(args);
            pages.add(tag);
        }

        @Override
        public void add(androidx.fragment.app.Fragment fragment, String tag, boolean addToBackStack, boolean animate) {
            pages.add(tag);
        }

        @Override
        public void returnToHome(String tab) {
            pages.add("home " + tab);
        }

        @Override
        public void closeNavigation() {
        }

        @Override
        public boolean remove(String tag) {
            return false;
        }

        @Override
        public android.view.ViewGroup getToolbar() {
            return null;
        }

        @Override
        public void setToolbarElevation(float elevation) {
        }
    };

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The bus is initialised with the application context before getInstance is used to
        // register subscribers.
        EventBusHolder.init(context);
        EventBusHolder.getInstance().register(new DeeplinkComponent());
        mediator = new DeeplinkMediator();
        EventBusHolder.getInstance().register(mediator);
        mediator.setMainActivity(host, context);
        // The ready events are posted last, after both subscribers and the host are in place, so
        // neither subscriber misses them.
        EventBusHolder.getInstance().getBus().post(new CatalogReadyEvent());
        EventBusHolder.getInstance().getBus().post(new PricingReadyEvent());
    }

    @Test
    public void linksReachTheirPages() throws Exception {
        // The row is inserted straight through the DAO; the pdp link below finds it by SM-S901 and
        // copies its display name into the page arguments.
        Product product = new Product();
        product.setProductId("SM-S901");
        product.setProductDisplayName("Galaxy S");
        product.setProductType("Product");
        product.setProductRootId(1);
        DBHelper.getProductDAO().insert(product);

        // a product link opens the product's page
        mediator.queueDeeplink(Uri.parse("com.samsung.ecomm://pdp?id=SM-S901&utm_campaign=spring"));
        // The first link adds one page, so pages.get(0) and pageArgs.get(0) both come from the
        // same openPage call.
        awaitPages(1);
        assertEquals(FragmentTags.PRODUCT_DETAIL, pages.get(0));
        assertEquals("SM-S901", pageArgs.get(0).getString(FragmentArgKeys.SKU));
        assertEquals("Galaxy S", pageArgs.get(0).getString(FragmentArgKeys.PRODUCT_NAME));

        // an add-to-cart link opens the cart with the offered product
        mediator.queueDeeplink(Uri.parse("com.samsung.ecomm://addtocart?sku=SM-R890&qty=2"));
        // qty=2 becomes the offer's quantity, and the offer travels as a Serializable under
        // ADD_TO_CART_ITEM.
        awaitPages(2);
        assertEquals(FragmentTags.CART, pages.get(1));
        ProductOffer offer = (ProductOffer) pageArgs.get(1).getSerializable(FragmentArgKeys.ADD_TO_CART_ITEM);
        assertEquals("SM-R890", offer.sku);
        assertEquals(2, offer.quantity);

        // a tab link with a back header shows the header and the home tab
        mediator.queueDeeplink(Uri.parse("com.samsung.ecomm://tab?id=3&tag=deals#backheader=Mail"));
        // The tab link adds two entries, with the back header first, so the count jumps from 2 to
        // 4; the header value comes from the part after #.
        awaitPages(4);
        assertEquals("back Mail", pages.get(2));
        assertEquals("tab 3 deals", pages.get(3));

        // a web address of an allowed host opens in the app's web view, its query kept
        System.setProperty(CloneCartUtils.ALLOWED_HOSTS_PROPERTY, "shop.example");
        mediator.queueDeeplink(Uri.parse("https://www.shop.example/offers?utm_source=mail&page=2"));
        awaitPages(5);
        assertEquals(FragmentTags.WEB_VIEW, pages.get(4));
        // The index is 2, not 4, because the tab link's two entries came through handleBackHeader
        // and gotoHomeTab, which record no arguments.
        assertEquals("https://www.shop.example/offers?utm_source=mail&page=2",
                pageArgs.get(2).getString(WebViewArgKeys.URL));
        System.clearProperty(CloneCartUtils.ALLOWED_HOSTS_PROPERTY);

        // a product the catalog does not hold, and a link the app does not know, open nothing
        mediator.queueDeeplink(Uri.parse("com.samsung.ecomm://pdp?id=NO-SUCH"));
        // Neither of these links adds a page, and the outcome shows only as a toast, so the wait
        // looks at the latest toast's text.
        awaitToast("This product was not found.");
        mediator.queueDeeplink(Uri.parse("com.samsung.ecomm://nosuchpage"));
        awaitToast("This link cannot be opened.");
        // The count stays at 5, confirming that the two refused links added nothing.
        assertEquals(5, pages.size());
    }

    private void awaitPages(int count) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds in all; each round sleeps to give other
        // threads time and then runs whatever is queued on the main looper.
        for (int i = 0; i < 500 && pages.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // pages.toString() serves as the failure message, listing what did open.
        assertEquals(pages.toString(), count, pages.size());
    }

    private void awaitToast(String text) throws InterruptedException {
        // The same bounded wait as awaitPages, ending once the latest toast shows the given text.
        for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
