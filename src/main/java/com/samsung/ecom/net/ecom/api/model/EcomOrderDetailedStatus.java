/*
 * Gson-mapped detailed status of an order. Returns, cancellation, carrier activation, fulfillment
 * and trade-in are maps keyed by string, and fraud, payment and validation are single statuses.
 * Three getters flatten a map into a list and write each map key into the value's key field, so
 * callers still know which entry each status came from.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomOrderDetailedStatus
{
    @SerializedName("returns")
    public HashMap<String, EcomOrderLineItemReturnStatus> returns;

    @SerializedName("cancellation")
    public HashMap<String, EcomOrderLineItemCancellationStatus> cancellation;

    @SerializedName("carrier_info")
    public HashMap<String, EcomCarrierActivationStatus> carrierActivationStatus;

    @SerializedName("fulfillment")
    public HashMap<String, EcomOrderLineItemFulfillmentStatus> fulfillment;

    @SerializedName("fraud")
    public EcomOrderStatus fraud;

    @SerializedName("payment")
    public EcomOrderStatus payment;

    @SerializedName("validation")
    public EcomOrderStatus validation;

    @SerializedName("trade_in")
    public HashMap<String, EcomOrderTradeInStatus> tradeIn;

    /**
     * Returns a new list, empty when the map is null or empty. Its order follows HashMap
     * iteration, which is unspecified.
     */
    public List<EcomOrderLineItemCancellationStatus> getOrderCancellationStatus(){

        List<EcomOrderLineItemCancellationStatus> list = new ArrayList<>();
        if(cancellation!=null && cancellation.isEmpty()==false){
            for (Map.Entry<String, EcomOrderLineItemCancellationStatus> entry : cancellation.entrySet())
            {
               // A null value stored in the map would throw on the next line.
               EcomOrderLineItemCancellationStatus status =  entry.getValue();
               // Writes into the object held by the map itself, so the stored status keeps its key
               // too. Repeat calls just set the same string again.
               status.key = entry.getKey();
               list.add(status);
            }
        }

      return list;

    }

    /**
     * Uses the same flattening and key stamping as the cancellation getter.
     */
    public List<EcomOrderLineItemReturnStatus> getReturns(){
        List<EcomOrderLineItemReturnStatus> list = new ArrayList<>();
        if(returns!=null && returns.isEmpty()==false){
            for (Map.Entry<String, EcomOrderLineItemReturnStatus> entry : returns.entrySet())
            {
                EcomOrderLineItemReturnStatus status =  entry.getValue();
                status.key = entry.getKey();
                list.add(status);
            }
        }

        return list;
    }

    /**
     * Uses the same pattern for trade-in. The carrier activation and fulfillment maps have no such
     * getter.
     */
    public List<EcomOrderTradeInStatus> getTradeInStatuss(){

        List<EcomOrderTradeInStatus> list = new ArrayList<>();
        if(tradeIn!=null && tradeIn.isEmpty()==false){
            for (Map.Entry<String, EcomOrderTradeInStatus> entry : tradeIn.entrySet())
            {
                EcomOrderTradeInStatus status = entry.getValue();
                status.key = entry.getKey();
                list.add(status);
            }
        }

        return list;

    }

}
