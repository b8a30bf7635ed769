package co.ixleza.sdk

/**
 * @suppress
 */
data class SDKVerificationResponse(
    val name: String? = null,
    val environment: String? = null,
    val id: Int? = null,
    val sdkEnabled: Boolean? = null,
    val ttl_interval: Int? = null,
    val eventModifications: HashSet<EventModification> = hashSetOf()) {
    
    
    /**
     * The environment matching the backend value, otherwise Staging
     */
    fun resolveEnvironment(): Environment2 {
        // The first value whose identifier matches wins. An unknown or null environment falls back
        // to STAGING instead of failing.
        return Environment2.values().find { it.getName() == environment } ?: Environment2.STAGING
    }
    
    /**
     * The ttl interval from the backend, or 900 when none is set
     */
    fun getTtlInterval() = ttl_interval?.toLong() ?: 900L
    
}
