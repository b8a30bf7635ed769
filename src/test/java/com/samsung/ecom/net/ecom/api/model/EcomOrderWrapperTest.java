/*
 * Checks that EcomOrderWrapper gives the same answers for one purchase written two ways. In v3,
 * the order sits under data, line items are nested arrays, fulfillment is keyed by line item at
 * order level and amounts are objects. In v4, fields sit at the top, line items are maps keyed by
 * id, fulfillment sits inside each item and amounts are plain numbers. assertPresentsThePurchase
 * is shared, so every getter it calls must agree across both versions, both directly after parsing
 * and after a Gson round trip. Further tests cover list wrapping, a null container, a TV
 * installation case and upgrade info.
 */
package com.samsung.ecom.net.ecom.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import com.samsung.ecom.net.util.retro.RetrofitServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import orderinfo.EcomLineItem;

/**
 * A v3 and a v4 order of the same purchase, read by Gson as the requests read them, answer alike
 * through EcomOrderWrapper.
 */
public class EcomOrderWrapperTest {

    /**
     * The Gson instance RetrofitServer holds, so field naming and adapters match how responses are
     * read.
     */
    private static final Gson GSON = RetrofitServer.DefaultGsonHolder.GSON;

    // a phone (shipped, with a trade-in under it) and a case (cancelled)
    static final String V3 = "{\"id\":\"ORD-1\",\"created_date\":\"2024-05-01T10:00:00Z\",\"ext_ref_id\":\"EXT-1\","
            + "\"data\":{\"status\":\"Submitted\",\"po_id\":\"PO-1\","
            + "\"line_items\":[{\"line_item_id\":\"L1\",\"sku_id\":\"SM-S928\",\"quantity\":1,"
            + "  \"attributes\":{\"display_name\":\"Galaxy S24\",\"product_type\":\"Physical\",\"product_family\":\"phones\"},"
            + "  \"line_item_cost\":{\"price\":{\"amount\":999.99},\"regular_price\":{\"amount\":1099.99}},"
            + "  \"line_items\":[{\"line_item_id\":\"T1\",\"sku_id\":\"TRADE-1\",\"quantity\":1,"
            + "    \"attributes\":{\"display_name\":\"Old phone\",\"product_type_custom\":\"Trade In\"}}]},"
            + " {\"line_item_id\":\"L2\",\"sku_id\":\"EF-CASE\",\"quantity\":2,"
            + "  \"attributes\":{\"display_name\":\"Case\",\"product_type\":\"Physical\"},"
            + "  \"line_item_cost\":{\"price\":{\"amount\":20}}}],"
            + "\"cost\":{\"subtotal\":{\"amount\":1039.99},\"tax\":{\"amount\":80},\"total\":{\"amount\":1119.99}},"
            + "\"shipping_info\":{\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"line1\":\"1 Main St\",\"city\":\"Plano\",\"postal_code\":\"75024\"},"
            + "\"fulfillment\":{\"L1\":{\"status\":\"Shipped\",\"shipment_details\":{\"S1\":{\"tracking_id\":\"1Z999\",\"tracking_url\":\"https://track.example/1Z999\"}}}},"
            + "\"detailed_status\":{\"cancellation\":{\"L2\":{\"Cancelled\":1}},\"returns\":{\"L1\":{\"Returnable\":1}}}}}";

    /**
     * The V3 purchase reshaped: items keyed L1 and L2, T1 keyed under L1, fulfillment inside L1,
     * numeric costs.
     */
    static final String V4 = "{\"id\":\"ORD-1\",\"created_date\":\"2024-05-01T10:00:00Z\",\"ext_ref_id\":\"EXT-1\",\"po_id\":\"PO-1\","
            + "\"line_items\":{\"L1\":{\"line_item_id\":\"L1\",\"sku_id\":\"SM-S928\",\"quantity\":1,"
            + "  \"attributes\":{\"display_name\":\"Galaxy S24\",\"product_type\":\"Physical\",\"product_family\":\"phones\"},"
            + "  \"line_item_cost\":{\"sale_price\":999.99,\"regular_price\":1099.99},"
            + "  \"fulfillment\":{\"shipment_info\":{\"status\":\"Shipped\",\"shipment_details\":{\"S1\":{\"tracking_id\":\"1Z999\",\"tracking_url\":\"https://track.example/1Z999\"}}}},"
            + "  \"line_items\":{\"T1\":{\"line_item_id\":\"T1\",\"sku_id\":\"TRADE-1\",\"quantity\":1,"
            + "    \"attributes\":{\"display_name\":\"Old phone\",\"product_type_custom\":\"Trade In\"}}}},"
            + " \"L2\":{\"line_item_id\":\"L2\",\"sku_id\":\"EF-CASE\",\"quantity\":2,"
            + "  \"attributes\":{\"display_name\":\"Case\",\"product_type\":\"Physical\"},"
            + "  \"line_item_cost\":{\"sale_price\":20}}},"
            + "\"cost\":{\"subtotal\":1039.99,\"tax\":80,\"total\":1119.99},"
            + "\"shipping_info\":{\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"line1\":\"1 Main St\",\"city\":\"Plano\",\"postal_code\":\"75024\"},"
            + "\"detailed_status\":{\"cancellation\":{\"L2\":{\"Cancelled\":1}},\"returns\":{\"L1\":{\"Returnable\":1}}}}";

    private static void assertPresentsThePurchase(EcomOrderWrapper order) {
        assertEquals("ORD-1", order.getOrderId());
        List<EcomLineItem> items = order.getLineItems();
        // Three items: the trade-in nested under L1 counts. getSkuIds lists parent, child, then
        // the next top-level item.
        assertEquals(3, items.size());
        assertEquals(Arrays.asList("SM-S928", "TRADE-1", "EF-CASE"), order.getSkuIds());
        assertEquals("Galaxy S24", order.getDisplayName("L1"));
        // "sale" reads price.amount in v3 and sale_price in v4, and "regular" reads regular_price
        // in both. Each comparison allows a 0.001 float tolerance.
        assertEquals(999.99f, order.getLineItemPrice("L1", "sale"), 0.001f);
        assertEquals(1099.99f, order.getLineItemPrice("L1", "regular"), 0.001f);
        assertEquals(2, order.getLineItemQuantity("L2"));
        // T1 reports L1 as its parent because it is nested under L1 in both fixtures.
        assertEquals("L1", order.getParentLineItemId("T1"));

        // L1 has a "Shipped" fulfillment status with tracking id 1Z999; L2 has no fulfillment
        // entry.
        assertTrue(order.getIsShipped("L1"));
        assertFalse(order.getIsShipped("L2"));
        assertEquals("1Z999", order.getLineItemTrackingNumber("L1"));
        // L2 is cancelled through the cancellation map. It has quantity 2 with one cancelled, and
        // getItemsRemaining must return 1.
        assertEquals(Arrays.asList("L2"), order.getCancelledLineitems());
        assertEquals(0, order.getItemsRemaining("L2") - 1);
        // Only L1 appears in the returns map as Returnable.
        assertTrue(order.isReturnable("L1"));
        assertFalse(order.isReturnable("L2"));

        // T1 counts as a trade-in through product_type_custom "Trade In", and getTradeInDevices
        // gives its display name.
        assertTrue(order.hasTradeIn());
        assertTrue(order.isTradeIn("T1"));
        assertEquals(1, order.getTradeInList("L1").size());
        assertEquals("Old phone", order.getTradeInDevices());

        // Total and tax come from cost. The name joins first and last name with a space, and the
        // address is line1, a newline, then city and postal code.
        assertEquals(1119.99f, order.getPriceTotal(), 0.001f);
        assertEquals(80f, order.getPriceTax(), 0.001f);
        assertEquals("75024", order.getShippingZip());
        assertEquals("Ann Lee", order.getShippingName());
        assertEquals("1 Main St\nPlano 75024", order.getShippingAddress(true));
    }

    @Test
    public void v3AndV4OrdersAnswerAlike() {
        // Each fixture is parsed into its own container type, so the wrapper is built through a
        // different constructor for each.
        EcomOrderWrapper v3 = new EcomOrderWrapper(GSON.fromJson(V3, EcomOrderContainer.class));
        EcomOrderWrapper v4 = new EcomOrderWrapper(GSON.fromJson(V4, EcomOrderContainerV4.class));

        assertPresentsThePurchase(v3);
        assertPresentsThePurchase(v4);
        assertEquals("v3", v3.getApiVersion());
        assertEquals("v4", v4.getApiVersion());
        // getCart is null for the v3 wrapper and returns the v4 container itself, which is why the
        // cast succeeds.
        assertNull(v3.getCart());
        assertEquals("ORD-1", ((EcomOrderContainerV4) v4.getCart()).id);
    }

    @Test
    public void ordersSurviveAGsonRoundTrip() {
        // Serialising each parsed container and parsing it back checks that the models' own Gson
        // output reads back to the same answers.
        EcomOrderContainer v3 = GSON.fromJson(GSON.toJson(GSON.fromJson(V3, EcomOrderContainer.class)), EcomOrderContainer.class);
        EcomOrderContainerV4 v4 = GSON.fromJson(GSON.toJson(GSON.fromJson(V4, EcomOrderContainerV4.class)), EcomOrderContainerV4.class);

        assertPresentsThePurchase(new EcomOrderWrapper(v3));
        assertPresentsThePurchase(new EcomOrderWrapper(v4));
    }

    @Test
    public void aListOfOrdersIsWrappedByTheVersionOfItsFirstAndANullOrderAnswersNothing() {
        // Two v4 containers give two wrappers, and the second also reports "v4".
        List<EcomOrderWrapper> wrappers = EcomOrderWrapper.getWrappers(Arrays.asList(
                GSON.fromJson(V4, EcomOrderContainerV4.class), GSON.fromJson(V4, EcomOrderContainerV4.class)));
        assertEquals(2, wrappers.size());
        assertEquals("v4", wrappers.get(1).getApiVersion());

        // The cast selects the v3 constructor. A null container must answer null, false and 0 from
        // these getters rather than throw.
        EcomOrderWrapper empty = new EcomOrderWrapper((EcomOrderContainer) null);
        assertNull(empty.getOrderId());
        assertNull(empty.getLineItems());
        assertFalse(empty.hasTradeIn());
        assertEquals(0, empty.getLineItemQuantity("L1"));
    }

    @Test
    public void aTvWithInstallationAndAHaulAwayServiceShowsTheUnmountingMessage() {
        // A tvs-family item L1 with two Installation children, SKUs "TV-MOUNT" and "HA-HAUL-AWY";
        // for this fixture L1 must report that the message is shown.
        String tv = "{\"id\":\"ORD-2\",\"data\":{\"line_items\":[{\"line_item_id\":\"L1\",\"sku_id\":\"QN65\","
                + "\"attributes\":{\"product_type\":\"Physical\",\"product_family\":\"tvs\"},\"line_items\":["
                + "{\"line_item_id\":\"I1\",\"sku_id\":\"TV-MOUNT\",\"attributes\":{\"product_type\":\"Installation\"}},"
                + "{\"line_item_id\":\"H1\",\"sku_id\":\"HA-HAUL-AWY\",\"attributes\":{\"product_type\":\"Installation\"}}]}]}}";
        assertTrue(new EcomOrderWrapper(GSON.fromJson(tv, EcomOrderContainer.class)).shouldDisplayUnMountingAssistanceMsg("L1"));
    }

    @Test
    public void upgradeInfoIsReadWithItsOrderDetails() {
        String upgrade = "{\"upgrade_id\":\"U1\",\"status\":\"Eligible\",\"order_details\":{\"order_id\":\"ORD-1\",\"sku_id\":\"SM-S928\"}}";
        // Upgrade info parses standalone, with order_details read into orderDetailsBase.
        EcomUpgradeInfoPayload info = GSON.fromJson("{\"upgrade\":[" + upgrade + "]}", EcomUpgradeInfoPayload.class);
        assertEquals("U1", info.upgrade.get(0).upgradeId);
        assertEquals("ORD-1", info.upgrade.get(0).orderDetailsBase.orderId);

        // replaceFirst inserts an "upgrade" array just after V4's opening brace, with the brace
        // escaped because the pattern is a regex; the wrapper then exposes it through
        // getUpgradeInfo.
        EcomOrderContainerV4 order = GSON.fromJson(V4.replaceFirst("\\{", "{\"upgrade\":[" + upgrade + "],"), EcomOrderContainerV4.class);
        assertEquals("SM-S928", new EcomOrderWrapper(order).getUpgradeInfo().get(0).orderDetailsBase.skuId);
    }
}
