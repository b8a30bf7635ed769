// Stand-in for the published marketing SDK's core utilities: build checks, ids, hashing, the
// request base (base URI from the configured custom base domain, the setting that points the SDK
// at a server) and the list of integrated modules.
package com.moengage.core.internal.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import com.moengage.core.config.DomainConfig
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.rest.RequestBuilder
import java.security.MessageDigest
import java.util.UUID

public object CoreUtils {
    /** SDK version as one number (major * 10000 + minor * 100 + patch). */
    private const val SDK_VERSION = 130500

    public fun isDebugBuild(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    public fun getRequestId(): String = UUID.randomUUID().toString()

    public fun getSdkVersion(): Int = SDK_VERSION

    /** Account details of an instance, for error reports. */
    public fun accountMetaForInstance(sdkInstance: SdkInstance): String = sdkInstance.instanceMeta.instanceId
}

public fun getSha256ForString(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

/** The modules of the copy that are present. */
public fun getIntegratedModuleInfo(): List<ModuleInfo> = listOf(
    ModuleInfo("moe-android-sdk", CoreUtils.getSdkVersion().toString(), true),
    ModuleInfo("campaigns-core", "1.6.0", true),
    ModuleInfo("pushbase", "9.7.0", true),
    ModuleInfo("firebase", "8.4.0", true),
)

public fun getBaseRequest(context: Context, sdkInstance: SdkInstance): BaseRequest = BaseRequest(
    sdkInstance.initConfig.appId,
    CoreInternalHelper.getCurrentUserId(context, sdkInstance),
    CoreUtils.getSdkVersion(),
    sdkInstance.initConfig.networkRequestConfig.networkDataSecurityConfig.let {
        if (it.isNetworkDataEncryptionEnabled) it.releaseEncodedEncryptionKey else null
    },
    false,
)

/**
 * The base of the instance's API URIs: the custom base domain of the init config, either a bare
 * host (HTTPS) or a full base URL such as a local server's.
 */
public fun getBaseUriBuilder(sdkInstance: SdkInstance): Uri.Builder {
    val domain = sdkInstance.initConfig.networkRequestConfig.domainConfig.customBaseDomain.trim()
    check(domain.isNotEmpty()) { "No base domain configured for ${sdkInstance.instanceMeta.instanceId}" }
    val base = if (domain.contains("://")) Uri.parse(domain) else Uri.parse("https://$domain")
    return Uri.Builder().scheme(base.scheme).encodedAuthority(base.encodedAuthority).encodedPath(base.encodedPath ?: "")
}

public fun getBaseRequestBuilder(
    uri: Uri,
    sdkInstance: SdkInstance,
    networkDataEncryptionKey: String?,
    interceptorRequestHandlers: Map<*, *>,
    isRetryAttempt: Boolean,
): RequestBuilder = RequestBuilder(uri, "POST", sdkInstance)

/** The URL with its host replaced by the custom base domain, when one is configured. */
public fun DomainConfig.getUrlWithMappedDomain(url: String): String {
    if (customBaseDomain.isBlank()) return url
    val domain = if (customBaseDomain.contains("://")) Uri.parse(customBaseDomain) else Uri.parse("https://$customBaseDomain")
    return Uri.parse(url).buildUpon().scheme(domain.scheme).encodedAuthority(domain.encodedAuthority).build().toString()
}
