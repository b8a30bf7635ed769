/*
 * Wraps two Retrofit clients for the consent server and turns SDK calls into asynchronous requests
 * whose callbacks run on the main looper. Both clients share the Gson converter and the
 * main-thread executor and differ only in base URL: one at the server root, one under /api/. Each
 * method only builds arguments, sometimes logs them, and enqueues, so results and failures reach
 * the caller only through the passed Callback.
 */
package com.jalbevik.androidmobileconsentsdk.tools

import com.jalbevik.androidmobileconsentsdk.BuildConfig
import com.jalbevik.androidmobileconsentsdk.TALogger
import com.jalbevik.androidmobileconsentsdk.model.GetConsentConfigsResponse
import com.jalbevik.androidmobileconsentsdk.model.GetCountryResponse
import com.jalbevik.androidmobileconsentsdk.model.PostConsentedDomainRequest
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

class SDKRepository {
    /**
     * The callbacks touch LiveData and the SDK's state, which live on the main thread: Retrofit
     * delivers there by itself only where it detects Android's VM, so the executor is named.
     */
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    /**
     * Root-based client for the geolocation call, whose path starts with a slash and so resolves
     * against the host.
     */
    private val serviceIcon: SDKService = Retrofit.Builder()
        .baseUrl(BuildConfig.consentServer())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(mainThread)
        .build()
        .create(SDKService::class.java)

    /**
     * Relative endpoint paths resolve under /api/, so content/{domain}/configs becomes the
     * server's /api/content/{domain}/configs.
     */
    private val serviceManifest: SDKService = Retrofit.Builder()
        .baseUrl(BuildConfig.consentServer() + "/api/")
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(mainThread)
        .build()
        .create(SDKService::class.java)


    fun getConsentConfigs(
        domain: String,
        language: String?,
        state: String?,
        country: String?,
        callback: Callback<GetConsentConfigsResponse>
    ) {
        // Retrofit leaves null locale, state or country arguments out of the query string.
        serviceManifest.getConsentConfigs(domain, language, state, country)
            .enqueue(callback)
    }


    /**
     * 根据域名，国家码，州码，访问对应的 url
     *
     * @param domain 域名
     * @param countryCode 国家代码
     * @param state 州码
     * @param callback 回调
     */
    fun getDomainConfigs(
        domain: String,
        countryCode: String,
        state: String?,
        callback: Callback<GetCountryResponse>
    ) {
        val iconUrl: String = BuildConfig.consentServer().trimEnd('/')

        // 处理 countryCode（国家代码）

        val country: String? =
            countryCode.trim().takeIf { !it.isBlank() }
                ?.uppercase(Locale.US)

        // State parameter: a blank value counts as absent
        val stateCode: String? = state?.takeIf { !it.isBlank() }?.uppercase(Locale.US)

        // 构建参数
        val params = mutableListOf("domain=$domain")
        // Example: countryCode " us " and state "" give country "US" and stateCode null, so only
        // domain and country=US are added.
        if (!country.isNullOrBlank()) params.add("country=$country")
        if (!stateCode.isNullOrBlank()) params.add("state=$stateCode")

        var url: String =
            "$iconUrl/mobile?${params.joinToString("&")}"
        TALogger.i("Geolocation fetch, url=$url")

        // The logged url is not sent; Retrofit rebuilds the query from these arguments and omits a
        // null country or state in the same way.
        serviceIcon.getCountryByIP(domain, country, stateCode)
            .enqueue(callback)
    }


    /**
     * 向服务端提交用户同意的数据
     *
     * @param request 用户同意的数据
     * @param callback 回调
     */
    fun submitMobileConsent(request: PostConsentedDomainRequest, callback: Callback<Void>) {
        // Copies the request fields into a map keyed by JSON name, which the converter serializes
        // as the body.
        val requestData = hashMapOf<String, Any?>()
        requestData["consentId"] = request.consentId
        requestData["country"] = request.country
        requestData["domains"] = request.domains
        requestData["entryDate"] = request.entryDate
        requestData["os"] = request.os
        requestData["partialIp"] = request.partialIp
        requestData["sdk"] = request.sdk

        TALogger.e("Consent request debug, data=$requestData")
        serviceManifest.submitMobileConsent(requestData).enqueue(callback)
    }

}
