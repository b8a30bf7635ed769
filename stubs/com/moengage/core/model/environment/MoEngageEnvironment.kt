// Stand-in for the published marketing SDK's environment enum. The order matters:
// MoEngage.initialiseDefaultInstance() branches on the ordinal (0 live, 1 test, 2 by build type).
package com.moengage.core.model.environment

import kotlinx.serialization.Serializable

@Serializable
public enum class MoEngageEnvironment { LIVE, TEST, DEFAULT }
