/*
 * Fetches product name suggestions for a query with one blocking Retrofit call and returns them as
 * strings. A constructor stores the endpoint in mEndPoint, then init builds the Gson converter,
 * the Retrofit client on the shared RetrofitServer client and the SuggestService implementation.
 * getSuggestions sends the app id from AppEnvironment along with the query. It wraps either the
 * suggestion strings or a KryptonError in a KryptonSuggestResponse. println prints only while the
 * static test flag is true, which main sets before a manual run.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.Gson;
import com.samsung.ecom.net.util.retro.RetrofitServer;
import com.samsung.ecomm.api.krypton.event.KryptonError;
import com.samsung.ecomm.api.krypton.event.KryptonSuggestResponse;
import com.samsung.ecomm.api.krypton.model.KryptonSuggestRoot;
import com.samsung.ecomm.api.krypton.model.KryptonSuggestionItem;

import java.util.ArrayList;

import environment.AppEnvironment;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Suggest Stuff
 */
public class KryptonSuggestApi {

    private static final String LOG_TAG = KryptonSuggestApi.class.getSimpleName();

    private static final String ENDPOINT_SUGGEST = "https://suggest.shop.example";

    private Retrofit retrofit;
    private SuggestService suggestService;
    private Gson gson;

    /**
     * Must be assigned before init runs, because init reads it as the Retrofit base URL.
     */
    private String mEndPoint;

    public KryptonSuggestApi() {
        this.mEndPoint = ENDPOINT_SUGGEST;
        init();
    }

    private void init() {

        gson = new Gson();

        retrofit = new Retrofit.Builder()

                .client(RetrofitServer.DefaultClientHolder.CLIENT)

                // Base URL of the API
                .baseUrl(this.mEndPoint)

                // Helps construct objects from json response
                .addConverterFactory(GsonConverterFactory.create(gson))

                .build();

        // Pass the API service interface and obtain an implementation
        suggestService = retrofit.create(SuggestService.class);
    }

    public KryptonSuggestApi(String endPoint) {
        this.mEndPoint = endPoint;
        init();
    }

    /**
     * Manual run that enables logging and prints each suggestion returned for "galaxy" to standard
     * output.
     */
    public static void main(String[] args) {

        test = true;

        // Adding ":443/" gives a base URL whose path ends in a slash, as Retrofit requires.
        KryptonSuggestApi api = new KryptonSuggestApi(ENDPOINT_SUGGEST + ":443/");

        KryptonSuggestResponse response = api.getSuggestions("galaxy");

        for (String item : response.modelCodeList) {
            System.out.println(item);
        }
    }

    /**
     * Returns the suggestions for the given query.
     */
    public KryptonSuggestResponse getSuggestions(String query) {

        KryptonSuggestResponse suggestResponse = new KryptonSuggestResponse();

        // The service path starts with a slash, so it resolves from the host root. Its fixed
        // suggester parameter is sent together with x-ecom-app-id and q, for example q=galaxy.
        Call<KryptonSuggestRoot> mainCall = suggestService.getSuggestions(AppEnvironment.getInstance().getAppId(), query);

        // Synchronous call
        Response<KryptonSuggestRoot> response;

        try {

            response = mainCall.execute();
            // Response will be passed to suggestRoot

            if (response.isSuccessful()) {

                final KryptonSuggestRoot suggestRoot = response.body();
                // Suggestions keep the response order; a null body or suggest object throws and
                // becomes a -1 error.
                final ArrayList<String> modelCodeList = new ArrayList<String>() {
                };

                // DOES the job of generating modelcodeList
                for (KryptonSuggestionItem suggestItem : suggestRoot.suggest.suggestions) {
                    modelCodeList.add(suggestItem.suggestion);
                }

                suggestResponse.modelCodeList = modelCodeList;

            } else {

                // Joins the reason and the error body with one space, so "Not Found" and "{}" give
                // "Not Found {}". Reading the body can throw, which lands in the catch.
                final String errorMessage = new StringBuilder(response.message()).append(" ").append(response.errorBody().string())
                                                                                 .toString();

                suggestResponse.error = new KryptonError(response.code(), errorMessage);
                println(LOG_TAG, "Unsuccessful suggest response: " + errorMessage);
            }

        } catch (Exception e1) {

            // -1 marks failures that have no HTTP status.
            suggestResponse.error = new KryptonError(-1, e1.getMessage());
            println(LOG_TAG, "Suggest Error", e1);
        }

        return suggestResponse;

    }

    /**
     * Retrofit API interface
     */
    public interface SuggestService {

        // Get Suggestion API
        @GET("/v2/suggest?suggester=productdisplayname")
        @Headers("ReportErrorToUserProfile: HttpLoggingInterceptor")
        Call<KryptonSuggestRoot> getSuggestions(@Query(value = "x-ecom-app-id") String appIdKey,
                                                @Query(value = "q") String searchString);

    }

    /**
     * main sets this to true; until then println prints nothing.
     */
    private static boolean test = false;

    /**
     * Prints the tag and message with no separator, then the message and stack trace of each
     * non-null throwable; an empty varargs array prints only the first line.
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
