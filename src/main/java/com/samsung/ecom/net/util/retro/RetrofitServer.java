package com.samsung.ecom.net.util.retro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import nd.HttpLoggingInterceptor;
import nd.RetryInterceptor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * i.e. a URL wrapper for retrofit.
 *
 * Simplifies Retrofit to allow you to get Client, change the URL/host,
 * And it's port, get Gson and others.
 *
 * @param <ServerApiType> is the retrofit API type to create endpoints for, i.e. ServerApi
 */
public class RetrofitServer<ServerApiType> {

  public interface Retry {
    int MAX = 1;
    long INTERVAL_MS = 3000L;
  }

  public final static class DefaultSchemeHolder {
    public static final String SCHEME = "http"; //Default scheme is http, port 443 switches to https
  }

  public final static class DefaultGsonHolder {
    public static final Gson GSON = new GsonBuilder().create();
  }

  public final static class RetryInterceptorHolder {
    public static final Interceptor RETRY_INTERCEPTOR = new RetryInterceptor(Retry.MAX, Retry.INTERVAL_MS);
  }

  /**
   * Built once, when first accessed, from what RetrofitInterceptorFactory, okHttpLogLevel,
   * okHttpLogUsingNetworkInterceptor and HTTP_READ_TIMEOUT_SEC hold at that moment.
   */
  public final static class DefaultClientHolder {
    public static final OkHttpClient CLIENT;
    static {
      // The read timeout value also sets the write timeout.
      OkHttpClient tmpClient = new OkHttpClient.Builder()
              .readTimeout(HTTP_READ_TIMEOUT_SEC, TimeUnit.SECONDS)
              .writeTimeout(HTTP_READ_TIMEOUT_SEC, TimeUnit.SECONDS)
              .build();

      // add interceptor for the OkHttpClient's http logging
      logger = RetrofitInterceptorFactory.getInstance().getHttpLoggingInterceptor();

      // From here on, log() writes through this logger; before this holder loads, log() falls back
      // to System.out.
      if( logger != null ) {
        logger.setLevel(okHttpLogLevel);
        // OkHttp runs interceptors in the order added, so in either mode the logger sees a request
        // before the timing, header and debug interceptors touch it.
        if( okHttpLogUsingNetworkInterceptor ) {
          tmpClient = tmpClient.newBuilder()
                  .addNetworkInterceptor(logger).build(); //for okhttp logging
        }
        else {
          tmpClient = tmpClient.newBuilder()
                  .addInterceptor(logger).build(); //for okhttp logging
        }
      }
      else {
        System.out.println("okhttp troubleshooting logger not found! Initialization timing issue?");
      }

      // registers the timing interceptor, if any
      Interceptor timingInterceptor = RetrofitInterceptorFactory.getInstance().getTimingInterceptor();
      // Each newBuilder().build() keeps the interceptors added so far and shares the connection
      // pool.
      if( timingInterceptor != null ) {
        tmpClient = tmpClient.newBuilder().addNetworkInterceptor(timingInterceptor).build();
      }

      // registers the default header interceptor, if any
      Interceptor defaultHeaderInterceptor = RetrofitInterceptorFactory.getInstance().getDefaultHeaderInterceptor();
      if( defaultHeaderInterceptor != null ) {
        System.out.print("found a default header interceptor");
        tmpClient = tmpClient.newBuilder().addNetworkInterceptor(defaultHeaderInterceptor).build();
      }
      else {
        System.out.print("no default header interceptor found");
      }

      // optional interceptor for debugging
      Interceptor debugInterceptor = RetrofitInterceptorFactory.getInstance().getDebugInterceptor();
      if( debugInterceptor != null ) { tmpClient = tmpClient.newBuilder().addNetworkInterceptor(debugInterceptor).build(); }
      CLIENT = tmpClient;
    }
  }


  protected String mUrl = null;
  /**
   * -1 means no explicit port.
   */
  protected int mPort = -1;
  protected ServerApiType mServerApi = null;
  protected Class<ServerApiType> mApiClass = null;

  protected Retrofit mRetrofit = null;

  // scheme used for the base URL; switched to https for port 443
  protected String mScheme = null;

  protected Gson mGson = null;
  /**
   * Read when DefaultClientHolder loads; setOkHttpLogLevel also updates an existing logger.
   */
  private static HttpLoggingInterceptor.Level okHttpLogLevel = HttpLoggingInterceptor.Level.NONE;
  /**
   * Read only when DefaultClientHolder loads, so set it before the first RetrofitServer is built.
   */
  private static boolean okHttpLogUsingNetworkInterceptor = false;

  protected OkHttpClient mClient = null;


  public static void log(String tag, String message) {
    log(tag, message, null);
  }

  private static HttpLoggingInterceptor logger = null;
  public static void log(String tag, String message, Throwable throwable) {
    if ( logger != null ) {
      logger.log(tag, message, throwable);
    } else {
      System.out.println("ERROR: Android logger not found to print message: [" + tag + "] " + message);
    }
  }

  public static void setOkHttpLogAtNetworkLayer(boolean isNetworkInterceptor) {
    okHttpLogUsingNetworkInterceptor = isNetworkInterceptor;
  }

  public static void setOkHttpLogLevel(HttpLoggingInterceptor.Level level) {
    okHttpLogLevel = level;
    if( logger == null ) {return;}
    logger.setLevel(level);
  }

  /**
   * Not final, but read only when DefaultClientHolder loads.
   */
  public static long HTTP_READ_TIMEOUT_SEC = 30;    //default used for OkHttp read and write timeouts

  /**
   * This class uses the object type for a server API.
   *
   * @param url a URL for the client, such as "api.example";
   * @param port a port number for the client, such as 80, or -1 for no port
   * @param apiClass the class of ServerApiType, of the form MyApiClass.class.
   */
  public RetrofitServer(String url, int port, Class<ServerApiType> apiClass) {
    Objects.requireNonNull(apiClass);

    // init() must come before setUrl, because resetUrl needs mClient, mScheme, mGson and
    // mApiClass.
    init();

    mApiClass = apiClass;
    setUrl(url, port);
  }

  /**
   * Called from the constructor, so overrides of this and hasRetryInterceptor run before subclass
   * fields are initialized.
   */
  protected void init() {
    mScheme = "http";
    mGson = DefaultGsonHolder.GSON;

    if (hasRetryInterceptor()) {
      // The retry interceptor is added as an application interceptor, so it wraps all the shared
      // client's network interceptors.
      mClient = DefaultClientHolder.CLIENT.newBuilder().addInterceptor(RetryInterceptorHolder.RETRY_INTERCEPTOR).build();
    } else {
      mClient = DefaultClientHolder.CLIENT;
    }
  }

  protected boolean hasRetryInterceptor() {
    return true;
  }


  public OkHttpClient getClient() {
    return mClient;
  }

  public Gson getGson() {
    return mGson;
  }

  public int getPort() {
    return mPort;
  }

  public Retrofit getRetrofit() {
    return mRetrofit;
  }

  public String getScheme() {
    return mScheme;
  }

  public ServerApiType getServerApi() {
    return mServerApi;
  }

  public String getUrl() {
    return mUrl;
  }

  /** @see #newRetrofit(String, int, Gson)
   * @param url
   * @param port
   * @return builder with params set
   */
  public synchronized Retrofit newRetrofit(String url, int port) {
    return newRetrofit(url, port, getGson());
  }

  /**
   *
   * @param url may be hostname without scheme
   * @param port  or -1 for none
   * @param gson converter to use, or null for none
   * @return a new Retrofit instance for the given host
   * @see #newRetrofit(String, int)
   */
  public synchronized Retrofit newRetrofit(String url, int port, Gson gson) {
    // url must be a bare host; HttpUrl.Builder.host throws IllegalArgumentException if it holds a
    // scheme, path or port.
    HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
            .scheme(getScheme())
            .host(url);
    // -1 or 0 keeps the scheme's default port, 80 for http and 443 for https.
    if (port > 0) {
      urlBuilder.port(port);
    }
    Retrofit.Builder retBuilder = new Retrofit.Builder()
            .baseUrl(urlBuilder.build());
    if (gson != null) {
      retBuilder.addConverterFactory(GsonConverterFactory.create(gson));
    }
    OkHttpClient client = getClient();
    // With no client, Retrofit builds its own default OkHttpClient.
    if (client != null) {
      retBuilder.client(client);
    }

    return retBuilder.build();
  }

  /**
  * Updates client instance, reloads serverApi afterwards and returns the new client.
  */
  public synchronized OkHttpClient setClient(OkHttpClient client) {
    // Returns the client passed in, while setGson and setScheme return the old value.
    mClient = client;
    resetUrl();
    return client;
  }

  /**
   * Updates mGson instance and reloads serverApi afterwards and returns old.
   */
  public synchronized Gson setGson(Gson gson) {
    Gson ret = mGson;
    mGson = gson;
    resetUrl();
    return ret;
  }

  /**
   * Updates mScheme instance and reloads serverApi afterwards and returns old.
   */
  public synchronized String setScheme(String scheme) {
    String ret = mScheme;
    mScheme = scheme;
    resetUrl();
    return ret;
  }

  /**
   * Affect change, reload endpoints
   *
   * @param url new URL to switch to
   *
   * @return current serverApi
   */
  public synchronized ServerApiType setUrl(String url) {
    // Null-safe inequality: it reloads only when the url changes, and setting null clears
    // mServerApi.
    if (mUrl != null && !mUrl.equals(url)
     || url != null && !url.equals(mUrl)) {
      mUrl = url;
      resetUrl();
    }
    return mServerApi;
  }

  /**
   * Affect change, reload for new endpoint to use
   *
   * @param port new port to switch to
   *
   * @return current serverApi
   */
  public synchronized ServerApiType setUrl(String url, int port) {
    // Only a changed url or port has any effect.
    if (mUrl != null && !mUrl.equals(url)
      || url != null && !url.equals(mUrl)
      || port != mPort) {
      mUrl = url;
      mPort = port;
      // The scheme only ever switches to https here, and other ports keep the current one.
      // setScheme already reloads, so resetUrl below rebuilds again.
      if (port == 443) {
        setScheme("https");
      }
      resetUrl();
    }
    return mServerApi;
  }

  /**
   * With no url, mRetrofit keeps its previous instance while mServerApi becomes null.
   */
  protected synchronized ServerApiType resetUrl() {
    if (mUrl != null) {
      mRetrofit = newRetrofit(mUrl, mPort);
      mServerApi = mRetrofit.create(mApiClass);
    } else {
      mServerApi = null;
    }
    return mServerApi;
  }

}
