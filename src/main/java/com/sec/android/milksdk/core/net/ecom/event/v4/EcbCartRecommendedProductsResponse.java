/*
 * Response type whose payload is a list of EcomCartRecommendedProducts. The constructor passes the
 * id, response code and list to EcbResponse, and the list is not copied here.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomCartRecommendedProducts;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

import java.util.List;

public class EcbCartRecommendedProductsResponse extends EcbResponse<List<EcomCartRecommendedProducts>> {


    public EcbCartRecommendedProductsResponse(long id, RetroResponseCode responseCode, List<EcomCartRecommendedProducts> payload) {
        super(id, responseCode, payload);
    }
}
