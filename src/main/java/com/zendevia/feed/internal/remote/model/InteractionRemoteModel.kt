/*
 * Holds the interaction payloads that Gson parses, and each variant's gqlFragment builds the
 * GraphQL selection that fetches those same keys. A field added to a variant needs both a
 * SerializedName key and a matching fragment entry, or the server never sends the value.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName

internal sealed interface InteractionRemoteModel {

    data class Poll(
        @SerializedName("id")
        val id: String,
        @SerializedName("options")
        val options: List<PollOptionRemoteModel>,
        @SerializedName("prompt")
        val prompt: String,
    ) : InteractionRemoteModel {
        companion object {
            val gqlFragment: GqlField =
                gqlFragment {
                    field("id")
                    // The option subfields come from PollOptionRemoteModel's own fragment, so
                    // editing that model changes this query too.
                    fragment("options", PollOptionRemoteModel.gqlFragment)
                    field("prompt")
                }
        }
    }

    data class Question(
        @SerializedName("id") val id: String,
        @SerializedName("prompt") val prompt: String,
        @SerializedName("collectEmail") val collectEmail: Boolean,
        @SerializedName("termsAndConditionsUrl") val termsAndConditions: String?,
        @SerializedName("termsAcceptanceRequired") val termsAcceptanceRequired: Boolean?,
    ) : InteractionRemoteModel {
        companion object {
            val gqlFragment: GqlField =
                gqlFragment {
                    field("id")
                    field("prompt")
                    field("collectEmail")
                    // This is requested under the JSON key, which Gson maps into the
                    // termsAndConditions property.
                    field("termsAndConditionsUrl")
                    field("termsAcceptanceRequired")
                }
        }
    }

    object Unknown : InteractionRemoteModel
}
