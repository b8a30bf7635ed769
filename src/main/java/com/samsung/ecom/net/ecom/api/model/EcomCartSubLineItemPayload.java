package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a communication container for a "composite/nested" line item.
 *
 * @see com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload#lineItems
 */
public class EcomCartSubLineItemPayload extends EcomCartLineItemPayload{


    /**
     * Whether this item must ship together with its 'parent' line item.
     */
    @SerializedName(value = "must_ship_with_parent")
    public Boolean mustShipWithParent;


    /**
     * Always replaces any earlier value, so the last call wins. Until it is set the field is null
     * and is left out of the JSON.
     */
    public void setMustShipWithParent(boolean mustShip){
        if(mustShipWithParent == null){
            mustShipWithParent = new Boolean(mustShip);
        }else{
            mustShipWithParent = mustShip;
        }
    }

}
