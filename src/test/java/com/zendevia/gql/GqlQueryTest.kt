/*
 * Checks the text rendered by the GraphQL builder DSL: nested fields, named fragments, union
 * members, and parameters of string, number, list and boolean type. It also checks that a
 * parameter type the DSL cannot render is refused.
 */
package com.zendevia.gql

import org.junit.Assert.assertEquals
import org.junit.Test

class GqlQueryTest {

    @Test
    fun queriesRenderFieldsParametersAndUnions() {
        val poster = gqlFragment { field("url") }
        val query = gqlQuery {
            // The quotes inside the channelId value come back escaped in the query string.
            field("feed", gqlParamOf("channelId" toParam "ch \"1\"", "first" toParam 10, "tags" toParam listOf("a", "b"))) {
                field("id")
                fragment("poster", poster)
                // A union member is rendered as "... on Video", with __typename added ahead of its
                // own fields.
                field("node") { union { field("Video") { field("duration") } } }
            }
        }
        assertEquals(
            """query { feed(channelId: "ch \"1\"", first: 10, tags: ["a", "b"]) { id poster { url } node { ... on Video { __typename duration } } } }""",
            query.makeQueryString().trim(),
        )
    }

    @Test
    fun mutationsRenderTheirArguments() {
        val mutation = gqlMutation {
            mutation("answerPoll", gqlParamOf("optionId" toParam "o1", "anonymous" toParam true)) {
                field("ok")
            }
        }
        assertEquals("""mutation { answerPoll(optionId: "o1", anonymous: true) { ok } }""", mutation.makeQueryString().trim())
    }

    @Test(expected = IllegalArgumentException::class)
    fun unsupportedParameterTypesAreRefused() {
        "at" toParam java.util.Date()
    }
}
