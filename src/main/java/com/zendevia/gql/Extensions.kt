package com.zendevia.gql

private const val MUTATION = "mutation"
private const val QUERY = "query"

/**
 * An empty list yields an empty string, so a field with no mutations adds nothing inside its
 * braces.
 */
internal fun List<GqlMutationWrapper>.createMutations(): String {
    return if (isEmpty()) {
        ""
    } else {
        """
            ${joinToString("\n") { it.createMutation() }}
    """.trimIndent()
    }
}

fun gqlParamOf(vararg gqlParameterType: GqlParameterType): List<GqlParameterType> {
    return gqlParameterType.toList()
}

public inline infix fun <reified B> String.toParam(that: B): GqlParameterType {
    return GqlParameterType(this, that)
}

public fun gqlFragment(gFragmentLambda: GqlField.() -> Unit): GqlField {
    val gqlField = GqlField()
    gqlField.gFragmentLambda()
    return gqlField
}

public fun gqlMutation(gMutationLambda: GqlQuery.() -> Unit): GqlQuery {
    // Only the operation keyword differs from gqlQuery; the lambda fills the object before it is
    // returned.
    val gqlQuery = GqlQuery(MUTATION)
    gqlQuery.gMutationLambda()
    return gqlQuery
}

public fun gqlQuery(gQueryLambda: GqlQuery.() -> Unit): GqlQuery {
    val gqlQuery = GqlQuery(QUERY)
    gqlQuery.gQueryLambda()
    return gqlQuery
}
