/*
 * Holds a username with optional error fields; by default isSame is true and both errors are null.
 */
package com.zendevia.channelconn.username

data class LivestreamUsername(
    val username: String,
    val errorUsername: String? = null,
    val isSame: Boolean = true,
    val error: String? = null
)
