/*
 * Checks the pick-up method view's selection rules by clicking its row views, not the radio
 * buttons themselves. The first test selects in-store and then disables delivery. A click on the
 * delivery row must then neither check its radio nor change the selected method. After delivery is
 * enabled again, the same click must check delivery, uncheck in-store, and report DELIVERY to the
 * listener as its latest call. The second test clicks with no listener set, and the selection must
 * still be stored.
 */
package com.samsung.ecomm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import com.samsung.ecomm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery / in-store chooser: a disabled option cannot be chosen until it is enabled again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PickUpMethodViewTest {

    @Test
    public void aDisabledOptionIsNotChosenUntilEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PickUpMethodView view = new PickUpMethodView(activity, null);
        // Gathers every method the listener is told about, in order; only the last entry is
        // checked, after delivery is enabled again.
        List<PickUpMethodView.PickupMethod> chosen = new ArrayList<>();
        view.setPickupMethodViewListener(new PickUpMethodView.PickupMethodListener() {
            @Override
            public void onInStoreLink(String linkText) {
            }

            @Override
            public void onDeliveryLink(String linkText) {
            }

            @Override
            public void onMethodSelected(PickUpMethodView.PickupMethod method) {
                chosen.add(method);
            }
        });
        // This is the delivery option's default title, read before any other call on the view.
        assertEquals("Delivery", view.getDeliveryTitle());

        // The in-store click sets the starting selection, which the disabled delivery click must
        // leave untouched.
        view.findViewById(R.id.pick_up_in_store_row).performClick();
        assertEquals(PickUpMethodView.PickupMethod.IN_STORE, view.getSelectedPickupMethod());

        view.disableDelivery();
        view.findViewById(R.id.pick_up_delivery_row).performClick();
        // The same RadioButton reference is read again after enableDelivery, so both checks
        // concern one view.
        RadioButton delivery = view.findViewById(R.id.pick_up_delivery_radio);
        assertFalse(delivery.isChecked());
        assertEquals(PickUpMethodView.PickupMethod.IN_STORE, view.getSelectedPickupMethod());

        view.enableDelivery();
        view.findViewById(R.id.pick_up_delivery_row).performClick();
        assertTrue(delivery.isChecked());
        assertFalse(((RadioButton) view.findViewById(R.id.pick_up_in_store_radio)).isChecked());
        assertEquals(PickUpMethodView.PickupMethod.DELIVERY, view.getSelectedPickupMethod());
        assertEquals(PickUpMethodView.PickupMethod.DELIVERY, chosen.get(chosen.size() - 1));
    }

    @Test
    public void aTapIsRecordedWithoutAListener() {
        PickUpMethodView view = new PickUpMethodView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        // With no listener ever set, this click must still store DELIVERY as the selected method.
        view.findViewById(R.id.pick_up_delivery_row).performClick();
        assertEquals(PickUpMethodView.PickupMethod.DELIVERY, view.getSelectedPickupMethod());
    }
}
