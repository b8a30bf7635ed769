// Stand-in for the published marketing SDK's attribute level enum.
package com.moengage.core.model.data

import kotlinx.serialization.Serializable

@Serializable
public enum class UserAttributeLevel { PROJECT, PORTFOLIO }
