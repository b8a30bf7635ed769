package co.ixleza.sdk

import java.net.URL

/**
 * Where the SDK sends: the event collector of the sandbox (staging) or production environment, or
 * the collector that the setting [COLLECTOR_URL_SETTING] (a system property, a URL ending in "/")
 * names. The verification config is read from the collector's host.
 */
object Endpoints {
    const val COLLECTOR_URL_SETTING = "ixleza.collector.url"

    @Volatile
    private var sandbox = false

    @JvmStatic
    fun setSandbox(sandbox: Boolean) {
        this.sandbox = sandbox
    }

    @JvmStatic
    fun trackBaseUrl(): String = System.getProperty(COLLECTOR_URL_SETTING)
        ?: (if (sandbox) Environment2.STAGING else Environment2.PRODUCTION).url

    @JvmStatic
    fun configAuthority(): String = URL(trackBaseUrl()).authority

    @JvmStatic
    fun textOptInUrl(): String = trackBaseUrl() + "v1/textoptin"

    @JvmStatic
    fun conversionEndpoint(): String = trackBaseUrl() + "v2/conversion"
}
