/*
 * Renders one named mutation as text: its name and parameter string, then a braced body of its
 * fields, led by __typename when flagged interchangeable.
 */
package com.zendevia.gql

data class GqlMutationWrapper(
    val name: String,
    val gqlMutation: GqlMutation,
    var isInterchangeable: Boolean = false
) {
    internal fun createMutation(): String {
        val typeName = if (isInterchangeable) "__typename " else ""
        // An empty name yields an empty string, which drops the mutation from the query.
        if (name.isEmpty()) return ""
        val mutationParameters = gqlMutation.createMutationParameters()
        return """
            $name$mutationParameters {
                $typeName
                ${gqlMutation.fields.joinToString("\n") { it.createQueryString() }}
            }
        """.trimIndent()
    }
}
