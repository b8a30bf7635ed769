/*
 * Multi-item counterpart of the single delivery-services input: it uses the same payload type, but
 * with an item-id list instead of one id.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesParamsPayload;
import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

import java.util.List;

public class EciInventoryGetDeliveryServicesMultipleInput extends RdbInput {
    private final RadonInventoryDeliveryServicesParamsPayload payload;

    public EciInventoryGetDeliveryServicesMultipleInput(List<String> itemIds, String location) {
        // Only the list slot is filled and the single-id slot is null, the reverse of the
        // single-item input.
        this.payload = new RadonInventoryDeliveryServicesParamsPayload(itemIds, (String) null, location);
    }

    public RadonInventoryDeliveryServicesParamsPayload getParamsPayload() {
        return this.payload;
    }
}
