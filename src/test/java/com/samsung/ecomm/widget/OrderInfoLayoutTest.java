/*
 * Drives the order info layout only through its public setters, with attributes built by
 * Robolectric instead of inflated XML. The first test turns on autoVisibility and hides one
 * section after another. The layout must stay visible until the address, the last section, is
 * cleared, and must become visible again once an item row is added. The second test uses the
 * compact layout mode and checks the one-line address and the store address text, which ends with
 * the store's formatted phone.
 */
package com.samsung.ecomm.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.samsung.ecom.net.ecom.api.model.EcomStoreInfo;
import com.samsung.ecomm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The order summary: it hides itself when all its sections are gone and shows again with a row;
 * the compact form puts address and contact on one line; the store's address carries its phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderInfoLayoutTest {

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * activity from this initializer.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void hidesWhenEverySectionIsGoneAndShowsWithARow() {
        OrderInfoLayout layout = new OrderInfoLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.autoVisibility, "true").build());
        assertEquals(View.VISIBLE, layout.getVisibility());

        layout.hideRowDivider();
        layout.hideStoreSection();
        assertEquals(View.VISIBLE, layout.getVisibility());
        // A null name, an empty address and a null phone count as no address; only this third
        // hidden section turns the layout GONE.
        layout.setAddress(null, "", null);
        assertEquals(View.GONE, layout.getVisibility());

        // Adding one item row is enough to bring the layout back, and the row lands in the items
        // container.
        layout.addItemRow(2, null, "Galaxy Buds", "SM-R630", true, 99.99, true);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(1, ((android.view.ViewGroup) layout.findViewById(R.id.order_info_items_container)).getChildCount());
    }

    @Test
    public void compactAddressOnOneLineAndStoreAddressWithPhone() {
        OrderInfoLayout layout = new OrderInfoLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layoutMode, "compact").build());
        layout.setAddress("Ann Lee", "1 Main St", "555-0100");
        // In compact mode the name view is hidden, and the address and phone are joined by a comma
        // and a space.
        assertEquals("1 Main St, 555-0100", ((TextView) layout.findViewById(R.id.order_info_address)).getText().toString());
        assertEquals(View.GONE, layout.findViewById(R.id.order_info_name).getVisibility());

        EcomStoreInfo store = new EcomStoreInfo("Downtown", null, null, null, "s1", null, true, "5125550100", 5);
        layout.setStoreInfo(store, "Austin", "TX", "78701");
        // The store's ten digits are formatted with the first three in brackets, on their own line
        // after city, state and zip joined by commas.
        assertEquals("Austin, TX, 78701\n(512) 555-0100",
                ((TextView) layout.findViewById(R.id.order_info_store_address)).getText().toString());
        assertEquals(View.VISIBLE, layout.findViewById(R.id.order_info_store_container).getVisibility());
    }
}
