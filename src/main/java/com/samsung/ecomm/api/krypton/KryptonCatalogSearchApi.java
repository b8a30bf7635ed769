/*
 * Runs a synchronous catalog search over Retrofit and reduces the hits to a list of product model
 * codes. A constructor builds a Gson converter and a Retrofit client on the shared RetrofitServer
 * client, against either the current start-client endpoint or a given base URL, and creates the
 * CatalogSearchService implementation. searchCatalog combines the query map built from the search
 * string with fixed company, app type, region and locale values. It then executes the call on the
 * calling thread and wraps either the model codes or a KryptonError in a
 * KryptonCatalogSearchResponse. Logging goes through println, which prints only while the static
 * test flag is true.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.Gson;
import com.samsung.ecom.net.util.retro.RetrofitServer;
import com.samsung.ecomm.api.krypton.event.KryptonCatalogSearchResponse;
import com.samsung.ecomm.api.krypton.event.KryptonError;
import com.samsung.ecomm.api.krypton.model.KryptonSearchHitItem;
import com.samsung.ecomm.api.krypton.model.KryptonSearchHitsRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Searches the catalog and returns the model codes of the product hits.
 */
public class KryptonCatalogSearchApi {

    private static final String LOG_TAG = KryptonCatalogSearchApi.class.getSimpleName();

    /**
     * Gates println; while it is false, every log call returns at once without printing.
     */
    private static boolean test = false;

    private Retrofit retrofit;
    private CatalogSearchService catalogSearchService;
    private Gson gson;

    /**
     * Reads KryptonStartClientEndPoint once, here; a later setStartClientEndPoint does not change
     * an instance already built.
     */
    public KryptonCatalogSearchApi() {
        init();
    }

    private void init() {
        init(KryptonStartClientEndPoint.getStartClientEndPoint());
    }

    /**
     * Sets gson, retrofit and catalogSearchService together, and searchCatalog depends on
     * catalogSearchService, so both constructors route here. Retrofit rejects a base URL whose
     * path does not end in a slash.
     */
    private void init(String baseUrl) {

        gson = new Gson();

        retrofit = new Retrofit.Builder()

                .client(RetrofitServer.DefaultClientHolder.CLIENT)

                // Base URL of the API
                .baseUrl(baseUrl)

                // Helps construct objects from json response
                .addConverterFactory(GsonConverterFactory.create(gson))

                .build();

        // Pass the API service interface and obtain an implementation
        catalogSearchService = retrofit.create(CatalogSearchService.class);
    }
    
    /**
     * Lets a caller target another base URL instead of the start-client endpoint.
     */
    public KryptonCatalogSearchApi(String endPoint) {
        init(endPoint);
    }

    /**
     * Retrofit API interface
     */
    public interface CatalogSearchService {

        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * part of the base URL; apiVersion fills the first segment, so "v5" gives /v5/search. The
         * queryMap entries are sent alongside the six named query parameters.
         */
        @GET("/{apiVersion}/search")
        @Headers("ReportErrorToUserProfile: HttpLoggingInterceptor")
        Call<KryptonSearchHitsRoot> searchCatalogV5(@Path(value = "apiVersion") String apiVersion,
                                                    @QueryMap Map<String, String> queryMap,
                                                    @Query(value = "companyId") String companyId,
                                                    @Query(value = "storeId") String storeId,
                                                    @Query(value = "appId") String appId,
                                                    @Query(value = "appType") String appType,
                                                    @Query(value = "region") String region,
                                                    @Query(value = "locale") String locale);
    }

    /**
     * Only hits whose fields.type equals this value exactly become model codes.
     */
    private static final String JSON_PRODUCT_TYPE = "Product";

    /**
     * Blocks the calling thread until the HTTP call completes and always returns a result object.
     * On success this method sets only modelcodeList; on failure it sets only error.
     */
    public KryptonCatalogSearchResponse searchCatalog(String searchString, String apiVersion, String storeId, String appId) {

        KryptonCatalogSearchResponse result = new KryptonCatalogSearchResponse();

        // The query map comes from the shared RetrofitParamConfigurator, fed with searchString.
        // Company id, app type, region and locale come from KryptonApi constants, while storeId
        // and appId come from the caller.
        HashMap<String, String> queryMap = KryptonApi.RetrofitParamConfigurator.getInstance()
                .addQueryString(searchString).getQueryMap();

        Call<KryptonSearchHitsRoot> mainCall = catalogSearchService.searchCatalogV5(
                                                                                     apiVersion,
                                                                                     queryMap,
                                                                                     KryptonApi.COMPANY_ID,
                                                                                     storeId,
                                                                                     appId,
                                                                                     KryptonApi.APP_TYPE,
                                                                                     KryptonApi.REGION,
                                                                                     KryptonApi.LOCALE);

        Response<KryptonSearchHitsRoot> response = null;
        try {

            response = mainCall.execute();

            // isSuccessful means a status from 200 to 299; any other status goes to the else
            // branch.
            if (response.isSuccessful()) {
                KryptonSearchHitsRoot fpRoot = response.body();
                final ArrayList<String> modelcodeList = new ArrayList<String>() {
                };

                // Keeps the response order, so hits typed Product, Accessory, Product yield the
                // first and third model codes. A null body, hits object or field value throws
                // inside the try and becomes a -1 error, and no partial list is stored.
                for (KryptonSearchHitItem item : fpRoot.hits.hit) {
                    if (item.fields.type.equals(JSON_PRODUCT_TYPE)) {
                        // could change the logic over here to put the different
                        // types in different lists
                        modelcodeList.add(item.fields.modelcode);
                    } else {
                        println(LOG_TAG, "Ignoring search result type " + item.fields.type + ": " + item.fields.modelcode);
                    }
                }
                result.modelcodeList = modelcodeList;

            } else {
                // Keeps the HTTP status and reason; the error body is read only for the log line.
                result.error = new KryptonError(response.code(), response.message());
                println(LOG_TAG, "Unsuccessful search response: " + response.errorBody().string());
            }

        } catch (Exception e1) {
            // -1 marks failures that have no HTTP status, such as I/O errors or exceptions thrown
            // while reading the body.
            result.error = new KryptonError(-1, e1.getMessage());
            println(LOG_TAG, "Search Error", e1);
        }

        return result;
    }

    /**
     * Prints the tag and message joined with no separator, then the message and stack trace of
     * each non-null throwable. Called without throwables, tr is an empty array, so the null check
     * matters only for an explicit null.
     */
    static void println(String tag, String message, Throwable... tr) {

        if (!test) {
            return;
        }

        System.out.println(tag + message);

        if (tr != null) {
            for (Throwable e : tr) {
                if (e != null) {
                    System.out.println("Message: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
}
