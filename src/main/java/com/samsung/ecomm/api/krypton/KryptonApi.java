/*
 * Wraps a set of Retrofit HTTP interfaces behind blocking methods that each return a
 * KryptonResponse holding either a parsed body or a KryptonError. The constructor stores the base
 * URLs in static fields, and init() then builds one Retrofit service per endpoint group, all
 * sharing one OkHttpClient and one Gson configuration. Each public method fills the interface's
 * path, header and query parameters from its arguments plus shared statics such as COMPANY_ID,
 * REGION, LOCALE and the app id. It then hands the Call to getResponse, which executes it on the
 * calling thread. RetrofitParamConfigurator separately builds query maps for the @QueryMap
 * variants of the interfaces.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.samsung.ecom.net.util.retro.RetrofitServer;
import com.samsung.ecomm.api.krypton.event.KryptonError;
import com.samsung.ecomm.api.krypton.event.KryptonResponse;
import com.samsung.ecomm.api.krypton.model.FeedInput;
import com.samsung.ecomm.api.krypton.model.KryptonCatalog;
import com.samsung.ecomm.api.krypton.model.KryptonCustomSearch;
import com.samsung.ecomm.api.krypton.model.KryptonEppAttInvokeResult;
import com.samsung.ecomm.api.krypton.model.KryptonFeedDeck;
import com.samsung.ecomm.api.krypton.model.KryptonGetAPIVersionResponsePayload;
import com.samsung.ecomm.api.krypton.model.KryptonGetCompanyInfoRequestInput;
import com.samsung.ecomm.api.krypton.model.KryptonGetCompanyInfoResponseResult;
import com.samsung.ecomm.api.krypton.model.KryptonGetProductsByCreditLineResponsePayload;
import com.samsung.ecomm.api.krypton.model.KryptonInviteFriendRequestInput;
import com.samsung.ecomm.api.krypton.model.KryptonInviteFriendResponseResult;
import com.samsung.ecomm.api.krypton.model.KryptonPricing;
import com.samsung.ecomm.api.krypton.model.KryptonProductDetails;
import com.samsung.ecomm.api.krypton.model.KryptonPromotion;
import com.samsung.ecomm.api.krypton.model.KryptonRegisterEppUserRequestInput;
import com.samsung.ecomm.api.krypton.model.KryptonRegisterEppUserResponseResult;
import com.samsung.ecomm.api.krypton.model.KryptonReportStatsdInput;
import com.samsung.ecomm.api.krypton.model.KryptonReportStatsdItem;
import com.samsung.ecomm.api.krypton.model.KryptonResetCodeRequestInput;
import com.samsung.ecomm.api.krypton.model.KryptonResetCodeResponseResult;
import com.samsung.ecomm.api.krypton.model.KryptonReviewContainer;
import com.samsung.ecomm.api.krypton.model.KryptonUnInviteFriendRequestInput;
import com.samsung.ecomm.api.krypton.model.KryptonUnInviteFriendResponseResult;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import environment.AppEnvironment;

import localization.LocaleHelper;

import util.StringUtils2;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Each constructor call rewrites the shared static base URLs, so the statics reflect the most
 * recently built instance while each instance's services keep the URLs they were built with.
 */
public class KryptonApi
{
    /**
     * Values substituted into the {apiVersion} path segment; the methods here fix v1 for
     * getProductsByCreditLine, v2 for getAPIVersion and reviews, and v3 for getPromotion, while
     * the other methods take the version from the caller.
     */
    public static final String API_VERSION_1 = "v1";
    public static final String API_VERSION_2 = "v2";
    public static final String API_VERSION_3 = "v3";
    public static final String API_VERSION_4 = "v4";
    public static final String API_VERSION_5 = "v5";

    /**
     * Used as a query key and, in getProductsByCreditLine, as a header name; getQueryMap swaps it
     * for KEY_APP_ID_ENDLESS_AISLE when AppEnvironment reports endless aisle mode.
     */
    public static final String KEY_APP_ID = "x-ecom-app-id";
    /**
     * Sent as the mobileCatalog query value by getCatalog and getProductDetails.
     */
    public static final String IS_MOBILE = "yes";
    public static final String SOURCE = "mobile";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_PRODUCT_ID = "product-id";
    public static final String KEY_COMPANY_ID = "companyId";
    public static final String KEY_SEARCH_QUERYSTRING = "q";
    /**
     * In getQueryMap the same store id goes out as instore_id normally and as storeId in endless
     * aisle mode.
     */
    public static final String KEY_STORE_ID = "instore_id";
    public static final String KEY_SITE_ID = "siteId";
    public static final String KEY_STORE_ID_ENDLESS_AISLE = "storeId";
    public static final String KEY_APP_ID_ENDLESS_AISLE = "appId";

    private static final String LOG_TAG = KryptonApi.class.getSimpleName();
    /**
     * Static and rewritten by every constructor call; init() reads these fields rather than the
     * constructor arguments, so they must be assigned before init() runs.
     */
    private static String BASE_URL_KRYPTON;
    private static String BASE_URL_PRICING;
    private static String BASE_URL_CATALOG;
    private static String BASE_URL_JSON;
    private static String BASE_URL_USER_PROFILE;
    private static String BASE_URL_INSTORE;
    private static String BASE_URL_CUSTOM_SEARCH;
    private static String BASE_URL_TAXONOMY;

    /**
     * Public mutable defaults read on every request, so changing one affects all later calls from
     * every instance.
     */
    public static String COMPANY_ID = "Samsung";
    public static String APP_TYPE = "Android";
    public static String ENDLESS_AISLE_STORE_ID = null;
    public static String REGION = "US";
    /**
     * Evaluated once when the class is initialised; request methods keep sending this captured
     * value unless the field is reassigned, whereas getQueryMap calls LocaleHelper.getLocale()
     * afresh each time.
     */
    public static String LOCALE = LocaleHelper.getLocale();

    /**
     * Set only by main; when true, both response helpers also dump each successful response as
     * JSON to standard output.
     */
    private static boolean isExecutingAsJavaApplication = false;

    /**
     * Holds only the Retrofit built for BASE_URL_KRYPTON; the other services come from Retrofit
     * instances that init() does not keep.
     */
    private Retrofit retrofit;
    private Gson gson;
    private KryptonService kryptonService;
    private PricingService pricingService;
    private CatalogService catalogService;
    private TaxonomyService taxonomyService;
    private FeedService feedService;
    /**
     * eppService, jsonConstantsService, eppAttService and instoreService stay null when their base
     * URL is null, and the methods using them do not check, so calling such a method then throws a
     * NullPointerException.
     */
    private EppService eppService;
    private JSONConstantsService jsonConstantsService;
    private EppAttService eppAttService;
    private InstoreService instoreService;
    private CustomSearchService customSearchService;

    /**
     * Taxonomy requests reuse the catalog base URL. The krypton, pricing and catalog URLs go to
     * Retrofit without a null check, while a null user-profile, JSON or instore URL skips that
     * service. Retrofit requires each base URL to end with a slash.
     */
    public KryptonApi(String baseUrlKrypton, String baseUrlPricing, String baseUrlCatalog, String baseUrlJson,
            String baseUrlUserProfile, String baseUrlInstore, String baseUrlCustomSearch)
    {
        BASE_URL_KRYPTON = baseUrlKrypton;
        BASE_URL_PRICING = baseUrlPricing;
        BASE_URL_CATALOG = baseUrlCatalog;
        BASE_URL_JSON = baseUrlJson;
        BASE_URL_USER_PROFILE = baseUrlUserProfile;
        BASE_URL_INSTORE = baseUrlInstore;
        BASE_URL_CUSTOM_SEARCH = baseUrlCustomSearch;
        BASE_URL_TAXONOMY = baseUrlCatalog;

        // Fall back to the default custom search location when none is given
        if (baseUrlCustomSearch == null || baseUrlCustomSearch.isEmpty())
        {
            // After this BASE_URL_CUSTOM_SEARCH cannot be null, so init() always builds
            // customSearchService.
            BASE_URL_CUSTOM_SEARCH = "https://mobile-config.example/config/";
        }

        // Must come after the static assignments above, because init() builds every service from
        // the statics.
        init();
    }

    /**
     * Looked up on every call rather than cached, so each request carries the app id current at
     * that moment.
     */
    protected static String getAppId()
    {
        return AppEnvironment.getInstance().getAppId();
    }

    // Reads a catalog from a local JSON file
    private KryptonCatalog getCatalogFromFile(String filePathName)
    {
        // If reading fails, getStringFromFile returns whatever it had read, possibly an empty
        // string; Gson yields null for empty input, which is then printed as null and returned.
        String jsonString = getStringFromFile(filePathName);
        KryptonCatalog catalog = gson.fromJson(jsonString, KryptonCatalog.class);
        println("GSON: ", gson.toJson(catalog));
        return catalog;
    }

    /**
     * Executes the call synchronously, blocking the current thread. A Retrofit Call can run only
     * once, which is why every public method creates a fresh one. result is set only for a 2xx
     * reply; any other status sets error to the HTTP code and message, and any thrown exception,
     * including a conversion failure, sets error with code -1.
     */
    private <ResultType> KryptonResponse<ResultType> getResponse(Call<ResultType> callObject)
    {
        KryptonResponse<ResultType> response = new KryptonResponse<ResultType>();

        try
        {
            Response<ResultType> res = callObject.execute();
            // Copied before the success check, so callers get the HTTP details on both success and
            // failure; getResponseString has no such step.
            response.setHttpFields(res);
            if (res.isSuccessful())
            {
                // Can be null for a reply with no body, such as 204, leaving both result and error
                // null.
                response.result = res.body();
                if (isExecutingAsJavaApplication)
                {
                    println(LOG_TAG, "RESPONSE (" + gson.toJson(response) + ")");
                }
            }
            else
            {
                response.error = new KryptonError(res.code(), res.message());
                // Reading errorBody() consumes it; if that read throws, the catch below replaces
                // the HTTP error with a -1 error.
                println(LOG_TAG, "UNSUCCESSFULL RESPONSE (RAW text):\n" + res.errorBody().string());
            }
        }
        catch (Exception e)
        {
            // -1 marks failures with no HTTP status, such as a connection error; e.getMessage()
            // may itself be null.
            response.error = new KryptonError(-1, e.getMessage());
            println(LOG_TAG, "ERROR", e);
        }

        return response;

    }

    /**
     * Same flow as getResponse, but the ResponseBody is read whole into a String instead of being
     * converted by Gson.
     */
    private KryptonResponse<String> getResponseString(Call<ResponseBody> callObject)
    {
        KryptonResponse<String> response = new KryptonResponse<String>();

        try
        {
            Response<ResponseBody> res = callObject.execute();
            if (res.isSuccessful())
            {
                // string() reads the entire body into memory and closes it, so it cannot be read a
                // second time.
                response.result = res.body().string();
                if (isExecutingAsJavaApplication)
                {
                    println(LOG_TAG, "RESPONSE (" + gson.toJson(response) + ")");
                }
            }
            else
            {
                response.error = new KryptonError(res.code(), res.message());
                println(LOG_TAG, "UNSUCCESSFULL RESPONSE (RAW text):\n" + res.errorBody().string());
            }
        }
        catch (Exception e)
        {
            response.error = new KryptonError(-1, e.getMessage());
            println(LOG_TAG, "ERROR", e);
        }

        return response;

    }

    /**
     * Reads with the platform default charset and appends System.lineSeparator() after every line
     * including the last, so a two-line file becomes line one, separator, line two, separator. A
     * failure is only printed, and the text read up to that point is returned.
     */
    private String getStringFromFile(String filePathName)
    {
        StringBuilder stringBuilder = new StringBuilder();

        try (BufferedReader br = new BufferedReader(new FileReader(filePathName)))
        {
            String line = br.readLine();
            while (line != null)
            {
                stringBuilder.append(line);
                stringBuilder.append(System.lineSeparator());
                line = br.readLine();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return stringBuilder.toString();

    }

    private void init()
    {
        // Lenient parsing tolerates malformed JSON, disableHtmlEscaping keeps characters such as <
        // and = literal instead of unicode escapes, and serializeNulls writes null fields out. The
        // same instance backs every converter, so request bodies such as FeedInput also carry
        // explicit nulls.
        gson = new GsonBuilder().setLenient().disableHtmlEscaping().serializeNulls().create();

        //-------------------------------------
        // ECOMAPI
        //-------------------------------------
        Retrofit.Builder builder = new Retrofit.Builder();
        // One client for every service, so connection pooling, timeouts and whatever is configured
        // on it apply to all endpoints alike.
        OkHttpClient client = RetrofitServer.DefaultClientHolder.CLIENT;

        builder.client(client);

        // Interface paths starting with a slash resolve from the host root and drop any path in
        // the base URL, while paths without one, such as v2/reportStatsd, are appended to the base
        // URL's path.
        retrofit = builder
                .baseUrl(BASE_URL_KRYPTON)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        kryptonService = retrofit.create(KryptonService.class);

        //-------------------------------------
        // PRICING
        //-------------------------------------
        pricingService = new Retrofit.Builder()
                .baseUrl(BASE_URL_PRICING)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(PricingService.class);


        // Catalog service; it also carries holiday deals, product details, credit-line products,
        // promotions and reviews.
        catalogService = new Retrofit.Builder()
                .baseUrl(BASE_URL_CATALOG)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(CatalogService.class);

        //-------------------------------------
        // Taxonomy
        //-------------------------------------
        taxonomyService = new Retrofit.Builder()
                .baseUrl(BASE_URL_TAXONOMY)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(TaxonomyService.class);

        //-------------------------------------
        // Feed
        //-------------------------------------
        feedService = new Retrofit.Builder()
                .baseUrl(BASE_URL_KRYPTON)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(FeedService.class);

        //-------------------------------------
        // Epp Service
        //-------------------------------------
        if (BASE_URL_USER_PROFILE != null)
        {
            // Built only when a user-profile URL was given; eppAttService below shares that base
            // URL.
            eppService = new Retrofit.Builder()
                    .baseUrl(BASE_URL_USER_PROFILE)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(EppService.class);
        }

        //-------------------------------------
        // JSONConstants Service
        //-------------------------------------

        if (BASE_URL_JSON != null)
        {
            // Without a JSON base URL this stays null and getCarrierActivationData cannot be used.
            jsonConstantsService = new Retrofit.Builder()
                    .baseUrl(BASE_URL_JSON)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(JSONConstantsService.class);

        }

        //-------------------------------------
        // InvokeAtt Service
        //-------------------------------------
        if (BASE_URL_USER_PROFILE != null)
        {
            // Relative @Url values given to invokeAttApi resolve against this user-profile base
            // URL, while absolute ones replace it.
            eppAttService = new Retrofit.Builder()
                    .baseUrl(BASE_URL_USER_PROFILE)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(EppAttService.class);
        }

        //-------------------------------------
        // Instore Service
        //-------------------------------------
        if (BASE_URL_INSTORE != null)
        {
            // A null instore URL leaves instoreService null, and getInstoreData dereferences it
            // directly.
            instoreService = new Retrofit.Builder()
                    .baseUrl(BASE_URL_INSTORE)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(InstoreService.class);
        }

        //-------------------------------------
        // CustomSearch Service
        //-------------------------------------
        if (BASE_URL_CUSTOM_SEARCH != null)
        {
            // CustomSearchService paths are relative, so with a base ending in config/ the
            // requests go to config/searchCustom.json and config/b2b/searchCustom.json on that
            // host.
            customSearchService =new Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL_CUSTOM_SEARCH)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(CustomSearchService.class);
        }
    }

    /**
     * Read from AppEnvironment on every call, so getQueryMap picks its key names from the mode
     * current when the map is built.
     */
    public static boolean isEndlessAisle()
    {
        return AppEnvironment.getInstance().isEndlessAisle();
    }

    /**
     * Command-line harness: enables response dumping, builds an instance with only the krypton,
     * pricing and catalog URLs (custom search falls back to its default, the rest stay null) and
     * fetches one promotion.
     */
    public static void main(String[] params)
    {
        isExecutingAsJavaApplication = true;

        KryptonApi kryptonApi = new KryptonApi(
                "http://krypton-dev.example:80/",
                "http://pricing-cdn.example:80/",
                "http://catalog-cdn.example:80/",
                null,
                null,
                null,
                null);

        System.out.println();

        tryPromotion(kryptonApi);
    }

    /**
     * Prints the tag and message, then the message and stack trace of each non-null throwable.
     * With no throwable arguments Java passes an empty array and the loop does nothing; the null
     * check covers an explicit null array.
     */
    static void println(String logTag, String message, Throwable... tList)
    {
        System.out.println(logTag + " " + message);
        if (tList != null)
        {
            for (Throwable t : tList)
            {
                if (t != null)
                {
                    System.out.println("Message: " + t.getMessage());
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Passes null userAgent and siteId; Retrofit omits null headers and query parameters, so the
     * request carries only model and carrier.
     */
    private static void tryPromotion(KryptonApi kryptonApi)
    {
        String userAgent = null;
        String modelName = "SM-G930P";
        String carrier = "ATT";
        String siteId = null;

        KryptonResponse<KryptonPromotion> response = kryptonApi.getPromotion(userAgent, modelName, carrier, siteId);

        // A local Gson with the same settings as init(), used to print the whole KryptonResponse
        // including its null fields.
        Gson gson = new GsonBuilder().setLenient().disableHtmlEscaping().serializeNulls().create();
        System.out.println("OUTPUT(getPromotion):\n" + gson.toJson(response));
    }

    /**
     * The country argument is sent as the siteId query parameter.
     */
    public KryptonResponse<KryptonGetAPIVersionResponsePayload> getAPIVersion(String country)
    {
        Call<KryptonGetAPIVersionResponsePayload> callObject =
                kryptonService.getAPIVersion(
                        API_VERSION_2,
                        country
                );

        return getResponse(callObject);
    }

    /**
     * Requires a JSON base URL; otherwise jsonConstantsService is null and this throws a
     * NullPointerException.
     */
    public KryptonResponse<CarrierActivationResponse> getCarrierActivationData()
    {
        Call<CarrierActivationResponse> callObject =
                jsonConstantsService.getCarriedActivationData();

        return getResponse(callObject);
    }

    /**
     * Retrofit binds arguments by position, not by parameter name: storeId receives modelName,
     * siteId receives carrier, appId and x-ecom-app-id both receive the app id, mobileCatalog
     * receives IS_MOBILE, status receives deckValue and include_ha receives holidayDeals. The etag
     * goes out as If-None-Match; should the server answer 304, isSuccessful is false and
     * getResponse reports an error with code 304.
     */
    public KryptonResponse<KryptonCatalog> getCatalog(String version, String etag, String modelName, String carrier, String country, String deckValue, String holidayDeals)
    {
        KryptonResponse<KryptonCatalog> response = null;
        Call<KryptonCatalog> callObject = null;
        // An empty deck value becomes null so Retrofit leaves the status parameter out rather than
        // sending it empty.
        if (StringUtils2.isNullOrEmpty(deckValue))
        {
            deckValue = null;
        }

        // Null, empty or US in any case with surrounding spaces, such as " us ", takes the
        // unprefixed path; any other value, such as CA, is put untrimmed in front, giving
        // /CA/{version}/getCatalog.
        if (StringUtils2.isNullOrEmpty(country) || country.trim().equalsIgnoreCase("US"))
        {
            callObject = catalogService.getCatalog(
                    version, etag, COMPANY_ID, modelName, carrier, getAppId(), APP_TYPE, REGION, LOCALE, IS_MOBILE, getAppId(), deckValue, holidayDeals);
        }
        else
        {
            callObject = catalogService.getCatalogCountry(
                    country, version, etag, COMPANY_ID, modelName, carrier, getAppId(), APP_TYPE, REGION, LOCALE, IS_MOBILE, getAppId(), deckValue, holidayDeals);
        }

        response = getResponse(callObject);

        return response;
    }

    /**
     * Needs a user-profile base URL, since eppService is null without one.
     */
    public KryptonResponse<KryptonGetCompanyInfoResponseResult> getCompanyInfo(KryptonGetCompanyInfoRequestInput input)
    {
        Call<KryptonGetCompanyInfoResponseResult> callObject = eppService.getCompanyInfo(input);
        return getResponse(callObject);
    }

    /**
     * Returns null rather than a KryptonResponse with an error when customSearchService is absent,
     * so callers must handle both.
     */
    public KryptonResponse<KryptonCustomSearch> getCustomSearch(boolean isB2bEnabled)
    {
        if (customSearchService == null)
        {
            return null;
        }

        if (isB2bEnabled)
        {
            Call<KryptonCustomSearch> callObject = customSearchService.getCustomSearchB2b();
            return getResponse(callObject);
        }
        else
        {
            Call<KryptonCustomSearch> callObject = customSearchService.getCustomSearch();
            return getResponse(callObject);
        }
    }

    /**
     * Modifies the caller's FeedInput before sending: clearESCache is only ever set to true here,
     * never reset, and a non-empty status overwrites the input's status. Country routing follows
     * the same US rule as getCatalog, with other countries added as a leading path segment.
     * storeId is sent as instore_id and left out when null.
     */
    public KryptonResponse<List<KryptonFeedDeck>> getFeedCards(String apiVersion, FeedInput feedInput, String storeId, String countryCode, String status, boolean clearESCache)
    {
        Call<List<KryptonFeedDeck>> callObject;

        if (clearESCache)
        {
            feedInput.clearESCache = clearESCache;
        }

        if (status != null && !StringUtils2.isNullOrEmpty(status))
        {
            feedInput.setStatus(status);
        }

        if (StringUtils2.isNullOrEmpty(countryCode) || countryCode.trim().equalsIgnoreCase("US"))
        {
            callObject = feedService.getFeedCards(apiVersion, feedInput, storeId);
        }
        else
        {
            callObject = feedService.getFeedCards(countryCode, apiVersion, feedInput, storeId);
        }
        return getResponse(callObject);
    }

    /**
     * Picks one of four interface methods by country, with the same US rule as getCatalog, and by
     * whether status is non-empty. modelName is bound twice by position, to storeId and to
     * instore_id; in the US case without status the app id fills both appId and x-ecom-app-id.
     */
    public KryptonResponse<KryptonCatalog> getHolidayDeals(String version, String etag, String modelName, String country, String status)
    {
        KryptonResponse<KryptonCatalog> response = null;
        Call<KryptonCatalog> callObject = null;

        if (StringUtils2.isNullOrEmpty(country) || country.trim().equalsIgnoreCase("US"))
        {
            if (status != null && !StringUtils2.isNullOrEmpty(status))
            {
                callObject = catalogService.getHolidayDeals(version, etag, COMPANY_ID, modelName, getAppId(), APP_TYPE, REGION, LOCALE, modelName, status);
            }
            else
            {
                callObject = catalogService.getHolidayDeals_(version, etag, COMPANY_ID, modelName, getAppId(), getAppId(), APP_TYPE, REGION, LOCALE, modelName);
            }
        }
        else
        {
            if (status != null && !StringUtils2.isNullOrEmpty(status))
            {
                callObject = catalogService.getHolidayDealsCountry(country, version, etag, COMPANY_ID, modelName, getAppId(), APP_TYPE, REGION, LOCALE, modelName, status);
            }
            else
            {
                // Ten arguments select the getHolidayDealsCountry overload without a status
                // parameter; the status branch passes eleven and picks the overload that adds it.
                callObject = catalogService.getHolidayDealsCountry(country, version, etag, COMPANY_ID, modelName, getAppId(), APP_TYPE, REGION, LOCALE, modelName);
            }
        }

        response = getResponse(callObject);

        return response;
    }

    /**
     * Requires an instore base URL; instoreService is null otherwise.
     */
    public KryptonResponse<InstoreResponse> getInstoreData()
    {
        Call<InstoreResponse> callObject = instoreService.getInstoreData();
        return getResponse(callObject);
    }

    /**
     * By position, country is sent as storeId, carrier as siteId and model as segmentId, with the
     * app id in both appId and x-ecom-app-id; the etag becomes If-None-Match.
     */
    public KryptonResponse<List<KryptonPricing>> getPricing(String version, String carrier, String etag, String country, String model)
    {
        Call<List<KryptonPricing>> callObject = pricingService.getPricing(
                version, etag, COMPANY_ID, country, getAppId(), carrier, REGION, LOCALE, getAppId(), model);
        return getResponse(callObject);
    }

    /**
     * By position, carrier is sent as both storeId and instore_id, modelNumber as product-id,
     * IS_MOBILE as mobileCatalog and zipCode as zipcode; a null zipCode is left out.
     */
    public KryptonResponse<KryptonProductDetails> getProductDetails(String apiVersion, String modelNumber, String carrier, String zipCode)
    {
        Call<KryptonProductDetails> callObject = catalogService.getProductDetails(
                apiVersion, COMPANY_ID, carrier, getAppId(), modelNumber, REGION, LOCALE, getAppId(), IS_MOBILE, carrier, zipCode);
        return getResponse(callObject);
    }

    /**
     * Fixed at v1; here the app id travels as the x-ecom-app-id header rather than as a query
     * parameter.
     */
    public KryptonResponse<KryptonGetProductsByCreditLineResponsePayload> getProductsByCreditLine(String availableCreditBalance, String categories)
    {
        Call<KryptonGetProductsByCreditLineResponsePayload> callObject = catalogService.getProductsByCreditLine(
                API_VERSION_1, getAppId(), availableCreditBalance, categories);

        return getResponse(callObject);
    }

    /**
     * Fixed at v3; userAgent becomes the User-Agent header, and model, carrier and siteId fill the
     * model, carrier and siteId query parameters in that order.
     */
    public KryptonResponse<KryptonPromotion> getPromotion(String userAgent, String model, String carrier, String siteId)
    {
        Call<KryptonPromotion> callObject = catalogService.getPromotion(API_VERSION_3, userAgent, model, carrier, siteId);

        return getResponse(callObject);
    }

    /**
     * Fixed at v2; modelNumber goes out as product-id and pageSize as limit, all as strings the
     * caller has already formatted.
     */
    public KryptonResponse<KryptonReviewContainer> getReviewsForProduct(String modelNumber, String sort, String offset, String pageSize)
    {
        Call<KryptonReviewContainer> callObject = catalogService.getReviewsForProduct(
                API_VERSION_2, modelNumber, sort, offset, pageSize);
        return getResponse(callObject);
    }

    /**
     * Sent to the catalog base URL through taxonomyService. Positions line up with the query keys:
     * siteId to siteId, the app id to appId and x-ecom-app-id, and status and includeHa to status
     * and include_ha.
     */
    public KryptonResponse<KryptonCatalog> getTaxonomy(String apiVersion, String etag, String siteId, String status, String includeHa)
    {
        Call<KryptonCatalog> callObject = taxonomyService.getTaxonomy(
                apiVersion, etag, COMPANY_ID, siteId, getAppId(), APP_TYPE, REGION, LOCALE, status, getAppId(), includeHa);
        return getResponse(callObject);
    }

    /**
     * targetURL may be absolute or relative to the user-profile base URL; apiHeaders become
     * request headers and apiBody is serialised as a JSON object of string pairs. Requires a
     * user-profile base URL.
     */
    public KryptonResponse<KryptonEppAttInvokeResult> invokeAttApi(String targetURL, Map<String, String> apiHeaders, Map<String, String> apiBody)
    {
        Call<KryptonEppAttInvokeResult> callObject = eppAttService.invokeApi(targetURL, apiHeaders, apiBody);
        return getResponse(callObject);

    }

    /**
     * The reply is returned as raw text through getResponseString instead of being parsed into a
     * model.
     */
    public KryptonResponse<String> postReportStatsd(List<KryptonReportStatsdItem> items)
    {
        // Build input
        KryptonReportStatsdInput input = new KryptonReportStatsdInput(items);

        // Make call

        Call<ResponseBody> callObject = kryptonService.postReportStatsd(input);
        return getResponseString(callObject);
    }

    /**
     * Like the other EPP calls, this needs a user-profile base URL, since eppService is null
     * without one.
     */
    public KryptonResponse<KryptonRegisterEppUserResponseResult> registerEppUser(KryptonRegisterEppUserRequestInput input)
    {
        Call<KryptonRegisterEppUserResponseResult> callObject = eppService.registerEppUser(input);
        return getResponse(callObject);
    }

    public KryptonResponse<KryptonInviteFriendResponseResult> requestInviteFriend(KryptonInviteFriendRequestInput input)
    {
        Call<KryptonInviteFriendResponseResult> callObject = eppService.inviteFriend(input);
        return getResponse(callObject);
    }

    public KryptonResponse<KryptonResetCodeResponseResult> requestResetCode(KryptonResetCodeRequestInput requestInput)
    {
        Call<KryptonResetCodeResponseResult> callObject = eppService.resetCode(requestInput);
        return getResponse(callObject);
    }

    public KryptonResponse<KryptonUnInviteFriendResponseResult> requestUnInviteFriend(KryptonUnInviteFriendRequestInput input)
    {
        Call<KryptonUnInviteFriendResponseResult> callObject = eppService.unInviteFriend(input);
        return getResponse(callObject);
    }

    public interface CatalogService
    {
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor", "LogcatLog: SuppressResponseBody"})
        @GET("/{apiVersion}/getCatalog")
        Call<KryptonCatalog> getCatalog(
                @Path("apiVersion") String apiVersion,
                @Header("If-None-Match") String etag,
                @Query("companyId") String companyId,
                @Query("storeId") String modelName,
                @Query("siteId") String carrier,
                @Query("appId") String isMobileCall,
                @Query("appType") String pebbleVersion,
                @Query("region") String appId,
                @Query("locale") String appType,
                @Query("mobileCatalog") String region,
                @Query(KEY_APP_ID) String locale,
                @Query("status") String status,
                @Query("include_ha") String includeHa
        );

        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor", "LogcatLog: SuppressResponseBody"})
        @GET("/{countryCode}/{apiVersion}/getCatalog")
        Call<KryptonCatalog> getCatalogCountry(

                @Path("countryCode") String countryCode,
                @Path("apiVersion") String apiVersion,
                @Header("If-None-Match") String etag,
                @Query("companyId") String companyId,
                @Query("storeId") String modelName,
                @Query("siteId") String carrier,
                @Query("appId") String isMobileCall,
                @Query("appType") String pebbleVersion,
                @Query("region") String appId,
                @Query("locale") String appType,
                @Query("mobileCatalog") String region,
                @Query(KEY_APP_ID) String locale,
                @Query("status") String status,
                @Query("include_ha") String includeHa
        );

        /**
         * Variant whose query parameters all come from one map, such as one built by
         * RetrofitParamConfigurator.getQueryMap, with the etag still sent as If-None-Match.
         */
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor", "LogcatLog: SuppressResponseBody"})
        @GET("/{apiVersion}/getCatalog")
        Call<KryptonCatalog> getCatalogV5(
                @Path("apiVersion") String apiVersion,
                @QueryMap Map<String, String> commonQueryParams,
                @Header("If-None-Match") String etag
        );

        /**
         * Positions map to companyId, storeId, appId, appType, region, locale, instore_id and
         * status.
         */
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor", "LogcatLog: SuppressResponseBody"})
        @GET("/{apiVersion}/getHolidayDeals")
        Call<KryptonCatalog> getHolidayDeals(
                @Path("apiVersion") String apiVersion,
                @Header("If-None-Match") String etag,
                @Query("companyId") String companyId,
                @Query("storeId") String modelName,
                @Query("appId") String isMobileCall,
                @Query("appType") String pebbleVersion,
                @Query("region") String appId,
                @Query("locale") String appType,
                @Query(KEY_STORE_ID) String region,
                @Query("status") String status);

        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor", "LogcatLog: SuppressResponseBody"})
        @GET("/{countryCode}/{apiVersion}/getHolidayDeals")
        Call<KryptonCatalog> getHolidayDealsCountry(
                @Path("countryCode") String countryCode,
                @Path("apiVersion") String apiVersion,
                @Header("If-None-Match") String etag,
                @Query("companyId") String companyId,
                @Query("storeId") String modelName,
                @Query("appId") String isMobileCall,
                @Query("appType") String pebbleVersion,
                @Query("region") String appId,
                @Query("locale") String appType,
                @Query(KEY_STORE_ID) String region);

        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor", "LogcatLog: SuppressResponseBody"})
        @GET("/{countryCode}/{apiVersion}/getHolidayDeals")
        Call<KryptonCatalog> getHolidayDealsCountry(
                @Path("countryCode") String countryCode,
                @Path("apiVersion") String apiVersion,
                @Header("If-None-Match") String etag,
                @Query("companyId") String companyId,
                @Query("storeId") String modelName,
                @Query("appId") String isMobileCall,
                @Query("appType") String pebbleVersion,
                @Query("region") String appId,
                @Query("locale") String appType,
                @Query(KEY_STORE_ID) String region,
                @Query("status") String status);

        /**
         * Unlike getHolidayDeals it sends x-ecom-app-id as a query and has no status; positions
         * map to companyId, storeId, appId, x-ecom-app-id, appType, region, locale and instore_id.
         */
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor", "LogcatLog: SuppressResponseBody"})
        @GET("/{apiVersion}/getHolidayDeals")
        Call<KryptonCatalog> getHolidayDeals_(
                @Path("apiVersion") String apiVersion,
                @Header("If-None-Match") String etag,

                @Query("companyId") String companyId,
                @Query("storeId") String modelName,
                @Query("appId") String isMobileCall,
                @Query("x-ecom-app-id") String pebbleVersion,
                @Query("appType") String appId,
                @Query("region") String appType,
                @Query("locale") String region,
                @Query(KEY_STORE_ID) String locale);

        /**
         * Positions map to companyId, storeId, appId, product-id, region, locale, x-ecom-app-id,
         * mobileCatalog, instore_id and zipcode.
         */
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @GET("/{apiVersion}/productDetails")
        Call<KryptonProductDetails> getProductDetails(
                @Path("apiVersion") String apiVersion,
                @Query("companyId") String companyId,
                @Query("storeId") String modelName,
                @Query("appId") String isMobileCall,
                @Query(KEY_PRODUCT_ID) String pebbleVersion,
                @Query("region") String appId,
                @Query("locale") String appType,
                @Query(KEY_APP_ID) String region,
                @Query("mobileCatalog") String mobileCatalog,
                @Query("instore_id") String instoreId,
                @Query("zipcode") String zipCode);

        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @GET("/{apiVersion}/productDetails")
        Call<KryptonProductDetails> getProductDetailsV5(
                @Path("apiVersion") String apiVersion,
                @QueryMap Map<String, String> options
        );

        /**
         * The only catalog method that sends the app id as a header.
         */
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @GET("/{apiVersion}/getProductsByCreditLine")
        Call<KryptonGetProductsByCreditLineResponsePayload> getProductsByCreditLine(
                @Path("apiVersion") String apiVersion,
                @Header(KEY_APP_ID) String appId,
                @Query("availableCreditBalance") String availableCreditBalance,
                @Query("categories") String categories);

        /**
         * Positions map to the User-Agent header, then the model, carrier and siteId queries.
         */
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @GET("/{apiVersion}/getPromotion")
        Call<KryptonPromotion> getPromotion(
                @Path("apiVersion") String apiVersion,
                @Header("User-Agent") String userAgent,
                @Query("model") String userAgent2,
                @Query("carrier") String modelNumber,
                @Query("siteId") String carrier);

        /**
         * This path has no leading slash, so it is appended to the catalog base URL's path instead
         * of resolving from the host root.
         */
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @GET("{apiVersion}/getReview")
        Call<KryptonReviewContainer> getReviewsForProduct(
                @Path("apiVersion") String apiVersion,
                @Query("product-id") String modelNumber,
                @Query("sort") String sort,
                @Query("offset") String offset,
                @Query("limit") String pageSize);
    }

    /**
     * Both paths are relative and so resolve under the custom search base URL's path.
     */
    public interface CustomSearchService
    {
        @GET("searchCustom.json")
        Call<KryptonCustomSearch> getCustomSearch();

        @GET("b2b/searchCustom.json")
        Call<KryptonCustomSearch> getCustomSearchB2b();
    }

    /**
     * All five operations post to the same absolute /userprofile path; only the JSON body,
     * serialised by the shared Gson with nulls included, tells them apart.
     */
    public interface EppService
    {
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @POST("/userprofile")
        Call<KryptonGetCompanyInfoResponseResult> getCompanyInfo(@Body KryptonGetCompanyInfoRequestInput input);

        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @POST("/userprofile")
        Call<KryptonRegisterEppUserResponseResult> registerEppUser(@Body KryptonRegisterEppUserRequestInput input);

        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @POST("/userprofile")
        Call<KryptonInviteFriendResponseResult> inviteFriend(@Body KryptonInviteFriendRequestInput input);

        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @POST("/userprofile")
        Call<KryptonResetCodeResponseResult> resetCode(@Body KryptonResetCodeRequestInput input);

        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @POST("/userprofile")
        Call<KryptonUnInviteFriendResponseResult> unInviteFriend(@Body KryptonUnInviteFriendRequestInput input);
    }

    public interface EppAttService
    {
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @POST
        Call<KryptonEppAttInvokeResult> invokeApi(
                @Url String url,
                @HeaderMap Map<String, String> headerParams,
                @Body Map<String, String> bodyParams);

    }

    /**
     * Two overloads share the name and differ only by the leading countryCode path argument.
     */
    public interface FeedService
    {
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @POST("/{apiVersion}/getPersonalizedContent")
        Call<List<KryptonFeedDeck>> getFeedCards(
                @Path("apiVersion") String apiVersion,
                @Body FeedInput feedInput,
                @Query(KEY_STORE_ID) String instoreId);

        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @POST("/{countryCode}/{apiVersion}/getPersonalizedContent")
        Call<List<KryptonFeedDeck>> getFeedCards(
                @Path("countryCode") String countryCode,
                @Path("apiVersion") String apiVersion,
                @Body FeedInput feedInput,
                @Query(KEY_STORE_ID) String instoreId);
    }

    /**
     * Relative path, resolved under the instore base URL.
     */
    public interface InstoreService
    {
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @GET("storeShipConfig.json")
        Call<InstoreResponse> getInstoreData();
    }

    public interface JSONConstantsService
    {
        /*
        Retrieve the static JSON files
         */
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @GET("financing_content/CarrierActivation.json")
        Call<CarrierActivationResponse> getCarriedActivationData();
    }

    /**
     * getAPIVersion uses an absolute path while postReportStatsd uses a relative one, so only the
     * latter keeps any path present in BASE_URL_KRYPTON. The body is typed Object, so any value
     * Gson can serialise may be posted.
     */
    public interface KryptonService
    {
        @GET("/{apiVersion}/getAPIVersion")
        Call<KryptonGetAPIVersionResponsePayload> getAPIVersion(
                @Path("apiVersion") String apiVersion,
                @Query("siteId") String siteId);

        @POST("v2/reportStatsd")
        Call<ResponseBody> postReportStatsd(@Body Object input);
    }

    public interface PricingService
    {
        /**
         * Positions map to companyId, storeId, appId, siteId, region, locale, x-ecom-app-id and
         * segmentId.
         */
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor", "LogcatLog: SuppressResponseBody"})
        @GET("/{apiVersion}/getPricing")
        Call<List<KryptonPricing>> getPricing(
                @Path("apiVersion") String apiVersion,
                @Header("If-None-Match") String etag,

                @Query("companyId") String companyId,
                @Query("storeId") String modelName,
                @Query("appId") String appId,
                @Query(KEY_SITE_ID) String carrier,
                @Query("region") String region,
                @Query("locale") String locale,
                @Query(KEY_APP_ID) String xEcomAppId,
                @Query("segmentId") String segmentId);

        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor", "LogcatLog: SuppressResponseBody"})
        @GET("/{apiVersion}/getPricing")
        Call<List<KryptonPricing>> getPricingV5(
                @Path("apiVersion") String apiVersion,
                @QueryMap Map<String, String> commonQueryParams,
                @Header("If-None-Match") String etag
        );

    }

    public interface TaxonomyService
    {
        /**
         * Positions map to companyId, siteId, appId, appType, region, locale, status,
         * x-ecom-app-id and include_ha, whatever the Java parameter names say.
         */
        @Headers({"ReportErrorToUserProfile: HttpLoggingInterceptor"})
        @GET("/{apiVersion}/getTaxonomyTree")
        Call<KryptonCatalog> getTaxonomy(
                @Path("apiVersion") String apiVersion,
                @Header("If-None-Match") String etag,
                @Query("companyId") String companyId,
                @Query("siteId") String appType,
                @Query("appId") String region,

                @Query("appType") String locale,
                @Query("region") String appId,

                @Query("locale") String siteId,
                @Query("status") String status,
                @Query("x-ecom-app-id") String xEcomAppId,
                @Query("include_ha") String includeHa
        );
    }

    public static class RetrofitParamConfigurator
    {
        private String queryString;
        private String companyId;
        private boolean getLocaleLangCountry;
        private boolean getAppId;
        private String productId;
        private String storeId;
        private String siteId;

        /**
         * Returns a new configurator on every call, so settings never carry over between requests.
         */
        public static RetrofitParamConfigurator getInstance()
        {
            return new RetrofitParamConfigurator();
        }

        /**
         * Only sets a flag; the app id itself, and whether it goes under appId or x-ecom-app-id,
         * are resolved in getQueryMap.
         */
        public RetrofitParamConfigurator addAppId()
        {
            getAppId = true;
            return this;
        }

        public RetrofitParamConfigurator addCompanyId(String companyId)
        {
            this.companyId = companyId;
            return this;
        }

        /**
         * Also just a flag; the locale is read from LocaleHelper when the map is built, not from
         * the static LOCALE.
         */
        public RetrofitParamConfigurator addLocale()
        {
            getLocaleLangCountry = true;
            return this;
        }

        public RetrofitParamConfigurator addProductid(String productId)
        {
            this.productId = productId;
            return this;
        }

        public RetrofitParamConfigurator addQueryString(String queryString)
        {
            this.queryString = queryString;
            return this;
        }

        public RetrofitParamConfigurator addSiteId(String siteId)
        {
            this.siteId = siteId;
            return this;
        }

        public RetrofitParamConfigurator addStoreId(String storeId)
        {
            this.storeId = storeId;
            return this;
        }

        /**
         * Builds a fresh map on each call, adding only requested flags and non-null values. For
         * example, addAppId().addStoreId("12") outside endless aisle mode gives x-ecom-app-id
         * mapped to the app id and instore_id mapped to 12, and in endless aisle mode appId and
         * storeId instead.
         */
        public HashMap<String, String> getQueryMap()
        {

            HashMap<String, String> params = new HashMap<>();

            if (getAppId)
            {
                if (isEndlessAisle())
                {
                    params.put(KEY_APP_ID_ENDLESS_AISLE, KryptonApi.getAppId());
                }
                else
                {
                    params.put(KryptonApi.KEY_APP_ID, KryptonApi.getAppId()); // x-ecom-app-id
                }
            }

            if (queryString != null)
            {
                params.put(KEY_SEARCH_QUERYSTRING, queryString);
            }
            if (companyId != null)
            {
                params.put(KEY_COMPANY_ID, companyId);
            }
            if (getLocaleLangCountry)
            {
                params.put(KEY_LOCALE, LocaleHelper.getLocale());
            }

            if (productId != null)
            {
                params.put(KEY_PRODUCT_ID, productId);
            }

            if (storeId != null)
            {
                // The key name depends on the endless aisle mode at the moment the map is built; a
                // null store id adds nothing.
                params.put(isEndlessAisle() ? KEY_STORE_ID_ENDLESS_AISLE : KEY_STORE_ID, storeId);
            }

            if (siteId != null)
            {
                params.put(KEY_SITE_ID, siteId);
            }

            return params;
        }
    }
}
