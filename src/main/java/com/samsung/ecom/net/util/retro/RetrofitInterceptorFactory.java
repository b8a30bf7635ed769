/*
 * Holds one shared set of OkHttp interceptors that apps fill through the setters and that
 * RetrofitServer's default client reads through the getters. The shared object is created on the
 * first getInstance call and kept in a static field. Each slot stays null until its setter runs.
 * The default client reads every slot once, when its holder class first initializes, so
 * interceptors must be set before that moment to be added.
 */
package com.samsung.ecom.net.util.retro;

import nd.HttpLoggingInterceptor;

import okhttp3.Interceptor;

/**
 * A place for apps to register their interceptors which will be used to process okhttp calls.
 */
public class RetrofitInterceptorFactory implements IRetrofitInterceptorFactory {

  private Interceptor timingInterceptor;
  private Interceptor defaultHeaderInterceptor;
  private HttpLoggingInterceptor httpLoggingInterceptor;
  private Interceptor debugInterceptor;

  static RetrofitInterceptorFactory instance;

  public static RetrofitInterceptorFactory getInstance() {
    if ( instance == null ) {
      instance = new RetrofitInterceptorFactory();
    }
    return instance;
  }

  @Override
  public Interceptor getDebugInterceptor() {
    return debugInterceptor;
  }

  @Override
  public Interceptor getDefaultHeaderInterceptor() {
    System.out.println("Setting Default Header Interceptor to:" + defaultHeaderInterceptor);
    return defaultHeaderInterceptor;
  }

  @Override
  public HttpLoggingInterceptor getHttpLoggingInterceptor() {
    return httpLoggingInterceptor;
  }

  @Override
  public Interceptor getTimingInterceptor() {
    return timingInterceptor;
  }

  public void setDebugInterceptor(Interceptor debugInterceptor) {
    this.debugInterceptor = debugInterceptor;
  }

  public void setDefaultHeaderInterceptor(Interceptor defaultHeaderInterceptor) {
    System.out.println("getting Default Header Interceptor:" + defaultHeaderInterceptor);
    this.defaultHeaderInterceptor = defaultHeaderInterceptor;
  }

  public void setHttpLoggingInterceptor(HttpLoggingInterceptor httpLoggingInterceptor) {
    this.httpLoggingInterceptor = httpLoggingInterceptor;
  }

  /**
   * Replacing an interceptor after the default client has been built does not change that client.
   */
  public void setTimingInterceptor(Interceptor timingInterceptor) {
    this.timingInterceptor = timingInterceptor;
  }
}
