package com.moengage.campaigns.core.internal.repository.remote

// Log message supplier for the universal link click sync.
internal class ApiManagerLambda0(manager: ApiManager) : () -> String {
    /**
     * Always returns this fixed string; the manager argument is never read.
     */
    override fun invoke(): String =
            "CAMPAIGNS_CORE_1.6.0_ApiManager syncUniversalLinkClicks(): "
}
