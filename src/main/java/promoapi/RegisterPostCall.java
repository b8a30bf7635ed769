/*
 * Builds the signed registration POST for one promotion. body() gathers the device identifiers,
 * the filled promotion form, the receipts and the timestamp into one JSON object. PromoCall signs
 * that object, and getRetrofitCall sends it to the promoId registrations path.
 */
package promoapi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.samsung.ecom.net.promo.api.model.PromoPostResponseModel;
import com.samsung.ecom.net.promo.api.model.PromoPromotionInformation;
import com.samsung.ecom.net.promo.api.model.PromoReceiptSubmission;

import java.util.List;

import retrofit2.Call;

/**
 * Registers a device and its receipts for a promotion.
 */
public class RegisterPostCall extends PromoCall<PromoPostResponseModel> {

    /**
     * A shared Gson with default settings turns the form and receipt models into JSON trees. With
     * those defaults, null fields of the models are left out of the trees.
     */
    private static final Gson GSON = new Gson();

    private final String mPromoId;

    public RegisterPostCall(String partnerId, String secret, String imei, String googleAdvertisingId, String emailAddress,
                            String userId, String samsungGuid, String firebaseId, String mac, String promoId,
                            PromoPromotionInformation promoForm, List<PromoReceiptSubmission> receipts, String timestamp,
                            String isAdditionalDevice) {
        super(partnerId, secret, body(imei, googleAdvertisingId, emailAddress, userId, samsungGuid, firebaseId, mac,
                promoForm, receipts, timestamp, isAdditionalDevice));
        mPromoId = promoId;
    }

    private static JsonObject body(String imei, String googleAdvertisingId, String emailAddress, String userId,
                                   String samsungGuid, String firebaseId, String mac, PromoPromotionInformation promoForm,
                                   List<PromoReceiptSubmission> receipts, String timestamp, String isAdditionalDevice) {
        JsonObject body = new JsonObject();
        body.addProperty("imei", imei);
        body.addProperty("google_advertising_id", googleAdvertisingId);
        body.addProperty("email", emailAddress);
        body.addProperty("user_id", userId);
        body.addProperty("samsung_guid", samsungGuid);
        body.addProperty("firebase_id", firebaseId);
        body.addProperty("mac", mac);
        // A null form or receipt list is added as a JSON null member rather than skipped, so the
        // key still appears, as null, in the signed text.
        body.add("promo_form", promoForm == null ? null : GSON.toJsonTree(promoForm));
        body.add("receipts", receipts == null ? null : GSON.toJsonTree(receipts));
        body.addProperty("timestamp", timestamp);
        // The flag is taken as a String, so it goes out as a JSON string such as "true", not as a
        // JSON boolean.
        body.addProperty("is_additional_device", isAdditionalDevice);
        return body;
    }

    @Override
    protected Call<PromoPostResponseModel> getRetrofitCall(PromoApi api) {
        return api.register(mPartnerId, signature(), mPromoId, mInput);
    }
}
