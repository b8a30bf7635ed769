/*
 * Checks the checkout summary dialog against carts stored through the shopping cart DAO. Each test
 * parses a cart from JSON and saves it before any screen exists. It then shows the dialog over
 * NavigationFragmentTest's host activity and reads the dialog's views. That host records page
 * tags, so the tests can see where placing the order leads. setUp rebuilds the tables before every
 * test, so no cart carries over from the other test.
 */
package com.samsung.ecomm.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart2;
import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.R;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.helpers.HelperShoppingCartDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoMaster;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The checkout summary opened over the carts the database holds: the item count (included items
 * count too), the subtotal, the address, shipping method and card it shows, and where placing the
 * order goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ECommApp.class)
public class CheckoutSummaryFragmentTest {

    @Before
    public void setUp() {
        // the app's start: Android creates the manifest's providers, Picasso's among them
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Dropping and recreating every table leaves the database empty. Clearing the session also
        // drops entities the DAO session still caches, which would otherwise let an earlier test's
        // cart reach the summary.
        DaoMaster.dropAllTables(DBHelper.getDaoSession().getDatabase(), true);
        DaoMaster.createAllTables(DBHelper.getDaoSession().getDatabase(), true);
        DBHelper.getDaoSession().clear();
    }

    /**
     * show() commits the dialog fragment asynchronously. Idling the main looper runs that commit,
     * and getDialog() would return null without it.
     */
    private static Dialog open(NavigationFragmentTest.HostActivity activity) {
        CheckoutSummaryFragment summary = new CheckoutSummaryFragment();
        summary.show(activity.getSupportFragmentManager(), "summary");
        shadowOf(Looper.getMainLooper()).idle();
        return summary.getDialog();
    }

    /**
     * The id must name a TextView in the dialog, or the cast fails.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCartsAndGoesOnToTheReview() {
        // The cart has two top-level lines, L1 and L2. L1 holds one included line, L1-1. Every
        // line has quantity 1, which gives the "3 items" asserted below.
        EcomShoppingCart2 cart = new Gson().fromJson("{\"cart_id\":\"C1\",\"line_items\":["
                + "{\"line_item_id\":\"L1\",\"sku_id\":\"SM-S911\",\"quantity\":1,"
                + "\"line_items\":[{\"line_item_id\":\"L1-1\",\"sku_id\":\"EF-CASE\",\"quantity\":1}]},"
                + "{\"line_item_id\":\"L2\",\"sku_id\":\"SM-R900\",\"quantity\":1}],"
                + "\"cost\":{\"subtotal\":{\"amount\":1299.5,\"currency\":\"USD\"}},"
                + "\"shipping_info\":{\"line_1\":\"1 Main St\",\"city\":\"Plano\",\"first_name\":\"Ada\"},"
                + "\"shipping_method\":{\"id\":\"std\",\"name\":\"Standard shipping\"},"
                + "\"payment\":{\"credit_card\":{\"card_number\":\"4111111111111234\",\"card_type\":\"visa\"}}}",
                EcomShoppingCart2.class);
        HelperShoppingCartDAO.getInstance().addShoppingCart(cart);
        NavigationFragmentTest.HostActivity activity =
                Robolectric.buildActivity(NavigationFragmentTest.HostActivity.class).setup().get();

        Dialog dialog = open(activity);

        // The count is 3: L1 and L2 at the top level, plus L1-1 nested in L1.
        assertEquals("3 items", text(dialog, R.id.num_items));
        // The subtotal amount 1299.5 with currency USD is expected with a dollar sign, a thousands
        // separator and two decimals.
        assertEquals("$1,299.50", text(dialog, R.id.total_num));
        assertEquals("1 Main St", text(dialog, R.id.address_line_1));
        assertEquals("Standard shipping", text(dialog, R.id.shipping_method));
        // Only the last four digits of 4111111111111234 are expected.
        assertEquals("1234", text(dialog, R.id.card_number));
        // With a card on the cart, the add-payment prompt is expected to be gone, and so is the
        // tax line.
        assertEquals(View.GONE, dialog.findViewById(R.id.add_payment).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.total_tax).getVisibility());

        // With a full cart, placing the order is expected to record the CART tag as the host's
        // first page.
        dialog.findViewById(R.id.place_order).performClick();
        assertEquals(FragmentTags.CART, activity.pages.get(0));
    }

    @Test
    public void aCartWithoutPaymentIsNotOrdered() {
        // This cart has one line and a shipping address only: no cost, no shipping method and no
        // payment.
        HelperShoppingCartDAO.getInstance().addShoppingCart(new Gson().fromJson("{\"cart_id\":\"C2\","
                + "\"line_items\":[{\"line_item_id\":\"L1\",\"sku_id\":\"SM-R900\",\"quantity\":1}],"
                + "\"shipping_info\":{\"line_1\":\"1 Main St\"}}", EcomShoppingCart2.class));
        NavigationFragmentTest.HostActivity activity =
                Robolectric.buildActivity(NavigationFragmentTest.HostActivity.class).setup().get();

        Dialog dialog = open(activity);

        // A single item uses the singular word.
        assertEquals("1 item", text(dialog, R.id.num_items));
        assertEquals(View.GONE, dialog.findViewById(R.id.shipping_method).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.total_tax).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.add_payment).getVisibility());
        // Without a payment, the click records no page at all.
        dialog.findViewById(R.id.place_order).performClick();
        assertEquals(0, activity.pages.size());
        // The add-payment text is expected in the emphasize color from the app's resources.
        assertEquals(activity.getColor(R.color.checkout_label_emphasize_value_color),
                ((TextView) dialog.findViewById(R.id.add_payment)).getCurrentTextColor());
    }
}
