/*
 * Wraps a delivery-services query for one item at a location; the payload is built once in the
 * constructor.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesParamsPayload;
import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

public class EciInventoryGetDeliveryServicesInput extends RdbInput {
    private final RadonInventoryDeliveryServicesParamsPayload payload;

    public EciInventoryGetDeliveryServicesInput(String itemId, String location) {
        // The first payload slot, the item-id list, is null here, and the single item id goes in
        // the second slot.
        this.payload = new RadonInventoryDeliveryServicesParamsPayload(null, itemId, location);
    }

    public RadonInventoryDeliveryServicesParamsPayload getParamsPayload() {
        return this.payload;
    }
}
