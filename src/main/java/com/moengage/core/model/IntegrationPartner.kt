package com.moengage.core.model

import kotlinx.serialization.Serializable

/**
 * This states the Integration Partner for integrating
 * The MoEngage SDK with other respected SDK's.
 */

@Serializable
public enum class IntegrationPartner
{
    /*
    * This is for Segment Analytics SDK
    *
    * Integration partner.
    */
    SEGMENT,

    /*
    * This is for M Particle SDK
    *
    * Integration partner.
    */
    M_PARTICLE

}
