/*
 * Builds the signed POST asking whether devices qualify for a skin offer. Unlike the device
 * eligibility check, it names no promotion and sends no user data, only the devices and the
 * timestamp.
 */
package promoapi;

import com.google.gson.JsonObject;
import com.samsung.ecom.net.promo.api.model.PromoSkinEligibilityResponse;

import retrofit2.Call;

/**
 * Whether the devices qualify for a skin (cover) offer.
 */
public class SkinEligibilityPostCall extends PromoCall<PromoSkinEligibilityResponse> {

    public SkinEligibilityPostCall(String partnerId, String secret, String devices, String timestamp) {
        super(partnerId, secret, body(devices, timestamp));
    }

    private static JsonObject body(String devices, String timestamp) {
        JsonObject body = new JsonObject();
        // Device text that parses as JSON goes in as JSON, and any other text goes in as a string.
        body.add("devices", jsonOrText(devices));
        body.addProperty("timestamp", timestamp);
        return body;
    }

    @Override
    protected Call<PromoSkinEligibilityResponse> getRetrofitCall(PromoApi api) {
        return api.checkSkinEligibility(mPartnerId, signature(), mInput);
    }
}
