/*
 * Fetches the color map from the start-client endpoint with one blocking Retrofit call. The
 * constructor builds the client and the EcommColorMapService once. getColorMap executes the call
 * and returns the parsed KryptonEcommColorMap, or null when the status is unsuccessful or an
 * IOException is thrown.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.samsung.ecom.net.util.retro.RetrofitServer;
import com.samsung.ecomm.api.krypton.model.KryptonEcommColorMap;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public class KryptonEcommColorMapAPI {

    private static final String LOG_TAG = KryptonEcommColorMapAPI.class.getSimpleName();

    private Gson gson;
    private EcommColorMapService colorMapService;

    /**
     * The base URL is fixed here, so changing the start-client endpoint later affects only
     * instances created afterwards.
     */
    public KryptonEcommColorMapAPI() {

        gson = new GsonBuilder().create();

        Retrofit retrofit = new Retrofit.Builder()
                .client(RetrofitServer.DefaultClientHolder.CLIENT)
                .baseUrl(KryptonStartClientEndPoint.getStartClientEndPoint())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Pass the API service interface and obtain an implementation
        colorMapService = retrofit.create(EcommColorMapService.class);
    }

    /**
     * Retrofit API interface
     */
    public interface EcommColorMapService {

        /**
         * With no leading slash, Retrofit appends this to the base URL's path, so a base ending in
         * /api/ gives /api/v2/colormap.
         */
        @GET("v2/colormap")
        @Headers("ReportErrorToUserProfile: HttpLoggingInterceptor")
        Call<KryptonEcommColorMap> getColorMap();
    }

    /**
     * Callers must handle null, which carries no reason for the failure.
     */
    public KryptonEcommColorMap getColorMap() {

        Call<KryptonEcommColorMap> call = colorMapService.getColorMap();
        KryptonEcommColorMap colorApiResponse = null;
        try {
            Response<KryptonEcommColorMap> response = call.execute();
            if (response.isSuccessful()) {
                colorApiResponse = response.body();
            }
        } catch (IOException e) {

        }
        return colorApiResponse;
    }

}
