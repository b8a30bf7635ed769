package com.samsung.ecom.net.util.retro;

import nd.HttpLoggingInterceptor;

import okhttp3.Interceptor;

/**
 * A place for apps to register their interceptors which will be used to process okhttp calls.
 */
public interface IRetrofitInterceptorFactory {

  Interceptor getDebugInterceptor();

  Interceptor getDefaultHeaderInterceptor();

  /**
   * Typed as HttpLoggingInterceptor, not Interceptor, so RetrofitServer can set its level.
   */
  HttpLoggingInterceptor getHttpLoggingInterceptor();

  Interceptor getTimingInterceptor();


}
