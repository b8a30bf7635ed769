/*
 * Builds the delivery-dates query payload once at construction, from item ids and a location, and
 * returns that same payload instance on every getParamsPayload call.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonInventoryAvailableDeliveryDatesParamsPayload;
import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

import java.util.List;

public class EciInventoryGetAvailableDeliveryDatesInput extends RdbInput {
    private final RadonInventoryAvailableDeliveryDatesParamsPayload payload;

    public EciInventoryGetAvailableDeliveryDatesInput(List<String> itemIds, String location) {
        // The arguments go into the payload constructor in the order item ids, then location.
        this.payload = new RadonInventoryAvailableDeliveryDatesParamsPayload(itemIds, location);
    }

    public RadonInventoryAvailableDeliveryDatesParamsPayload getParamsPayload() {
        return this.payload;
    }
}
