// Stand-in for the published marketing SDK's enum telling where an init config came from.
package com.moengage.core.internal.model.initialisation

import kotlinx.serialization.Serializable

@Serializable
public enum class InitialisationConfigSource { CODE, FILE }
