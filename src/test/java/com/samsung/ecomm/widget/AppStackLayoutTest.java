/*
 * Builds an app stack layout in a set-up activity, feeds it cart line items through setCartItems
 * and inspects the child views it creates. The helper item gives every line item a monthly
 * subscription frequency and a display price of 9.99, so only the name, the app-stack flag and the
 * quantity vary between items. A mixed cart must give one row for each app-stack item and then a
 * visible footer. Refilling the same layout with an empty list must hide it.
 */
package com.samsung.ecomm.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemAttributes;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomLineItemPrice;
import com.samsung.ecomm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The cart's app stack: only app stack items are listed, priced by their billing period, with the
 * footer last; an empty cart hides the stack.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppStackLayoutTest {

    /**
     * Quantity is boxed so that null can be passed; the app-stack item below uses null and its row
     * must still read "Qty: 1".
     */
    private static EcomCompositeCartLineItem item(String name, boolean appStack, Integer quantity) {
        EcomCompositeCartLineItem item = new EcomCompositeCartLineItem();
        item.attributes = new EcomCartLineItemAttributes();
        item.attributes.displayName = name;
        item.attributes.isAppstackSku = appStack;
        item.attributes.subscriptionFrequency = "month";
        item.quantity = quantity;
        item.lineItemCost = new EcomLineItemPrice();
        item.lineItemCost.displayPrice = 9.99;
        return item;
    }

    @Test
    public void listsAppStackItemsWithTheirPeriodAndTheFooterLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppStackLayout layout = new AppStackLayout(activity, null);
        ArrayList<EcomCompositeCartLineItem> items = new ArrayList<>();
        // This item is not flagged as app stack and must be filtered out; if it were kept, the
        // child count checked below would be 3, not 2.
        items.add(item("Phone", false, 1));
        items.add(item("Cloud storage", true, null));

        layout.setCartItems(items, null, cartItem -> { });

        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(2, layout.getChildCount());
        View row = layout.getChildAt(0);
        assertEquals("Cloud storage", ((TextView) row.findViewById(R.id.app_stack_name)).getText().toString());
        // The expected text is the helper's 9.99 with a dollar sign, then a slash and the helper's
        // frequency "month".
        assertEquals("$9.99/month", ((TextView) row.findViewById(R.id.app_stack_price)).getText().toString());
        assertEquals("Qty: 1", ((TextView) row.findViewById(R.id.app_stack_quantity)).getText().toString());
        View footer = layout.getChildAt(1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("Your apps and services", ((TextView) footer.findViewById(R.id.footer_title)).getText().toString());

        // Reusing the layout that was just visible shows that an empty list switches it from
        // VISIBLE to GONE, rather than the layout merely starting hidden.
        layout.setCartItems(new ArrayList<>(), null, cartItem -> { });
        assertEquals(View.GONE, layout.getVisibility());
    }
}
