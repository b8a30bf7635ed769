/*
 * Declares the consent server's three HTTP endpoints for Retrofit: consent configs per domain and
 * geolocation lookup by GET, and consent submission by POST. Paths without a leading slash join
 * the client's base URL, while "/mobile" is taken from the host root.
 */
package com.jalbevik.androidmobileconsentsdk.tools

import com.jalbevik.androidmobileconsentsdk.model.GetConsentConfigsResponse
import com.jalbevik.androidmobileconsentsdk.model.GetCountryResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SDKService {

    @GET("content/{domain}/configs")
    fun getConsentConfigs(
        @Path("domain") domain: String,
        @Query("locale") language: String?,
        @Query("state") state: String?,
        @Query("country") country: String?
    ): Call<GetConsentConfigsResponse>


    @GET("/mobile")
    fun getCountryByIP(
        @Query("domain") domain: String,
        @Query("country") countryCode: String?,
        @Query("state") state: String?
    ): Call<GetCountryResponse>


    @POST("v1/mobile/consents")
    fun submitMobileConsent(@Body body: HashMap<String, Any?>): Call<Void>
}
