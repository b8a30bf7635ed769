package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlParamOf
import com.zendevia.viewoptions.LogoConfig

internal object LogoRemoteModel {
    /**
     * The logo is asked for the configured channel; NoLogo asks for none.
     */
    fun gqlParameters(logoConfig: LogoConfig): List<GqlParameterType> = when (logoConfig) {
        is LogoConfig.Logo -> gqlParamOf(GqlParameterType.String("channelId", logoConfig.channelId))
        LogoConfig.NoLogo -> emptyList()
    }
}
