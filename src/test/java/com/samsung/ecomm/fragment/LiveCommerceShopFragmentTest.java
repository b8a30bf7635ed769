/*
 * Checks the live commerce shop list for one stream event. The event JSON is passed as a fragment
 * argument, and stream metadata naming the current sku is fed in before the fragment is added. The
 * test waits for the loader's result to reach the main thread. It then lays out the list so its
 * rows exist and can be read by position.
 */
package com.samsung.ecomm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.commons.ui.ViewIds;

import livecommerce.StreamMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live commerce shop opened on a stream's event: its loader lists the event's skus, and the
 * sku the stream shows comes first, marked as now showing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ECommApp.class)
public class LiveCommerceShopFragmentTest {

    /**
     * The event has two program skus, P-1 then P-2, each with a title and a message.
     */
    private static final String EVENT = "{\"eventId\":\"spring\",\"title\":\"Spring launch\",\"numStreams\":2,"
            + "\"skus\":[{\"type\":\"program\",\"sku\":\"P-1\",\"title\":\"Trivia\",\"message\":\"Win a watch\"},"
            + "{\"type\":\"program\",\"sku\":\"P-2\",\"title\":\"Giveaway\",\"message\":\"Ends at noon\"}]}";

    @Test
    public void listsTheEventsSkusWithTheStreamedOneFirst() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveCommerceShopFragment fragment = new LiveCommerceShopFragment();
        Bundle args = new Bundle();
        args.putString("key_stream_event_info", EVENT);
        fragment.setArguments(args);
        // The metadata names "p-2" in lower case. The assertions below expect it to match sku P-2
        // anyway and to move that sku to the front.
        fragment.onStreamMetadata(new StreamMetadata(new StreamMetadata.Item("p-2")));
        // commitNow adds the fragment synchronously, so getView() is already set on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(ViewIds.live_commerce_list);
        // Polls up to 500 times, about five seconds, idling the main looper so the loader's posted
        // result is delivered. A timeout does not fail here: the count assertion after the loop
        // does.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.getView().findViewById(ViewIds.loading_view).getVisibility());

        // A RecyclerView creates no row views until it is measured and laid out. 1080 by 1920
        // leaves room for both rows, so findViewByPosition finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        View second = list.getLayoutManager().findViewByPosition(1);
        // "Giveaway" comes first even though it is second in the event JSON, because it is the
        // streamed sku.
        assertEquals("Giveaway", text(first, ViewIds.live_commerce_item_name));
        // The sku's message appears in the sale-price view.
        assertEquals("Ends at noon", text(first, ViewIds.item_sale_price));
        assertEquals(View.VISIBLE, first.findViewById(ViewIds.item_selected_indicator).getVisibility());
        assertEquals("Trivia", text(second, ViewIds.live_commerce_item_name));
        // The marker stays in the layout but is not visible on the row that is not streamed.
        assertEquals(View.INVISIBLE, second.findViewById(ViewIds.item_selected_indicator).getVisibility());
        // Program skus are expected to show no MSRP.
        assertTrue(second.findViewById(ViewIds.item_msrp).getVisibility() == View.GONE);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
