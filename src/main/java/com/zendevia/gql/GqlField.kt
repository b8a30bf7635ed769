package com.zendevia.gql

/**
 * A node in the selection tree. field() and fragment() append GqlFieldWrapper children, and
 * mutation() appends GqlMutationWrapper children. GqlFieldWrapper.createQueryString later renders
 * these recursively, fields before mutations.
 */
class GqlField(
    val parameters: List<GqlParameterType> = emptyList(),
) {
    @PublishedApi
    internal var fields: MutableList<GqlFieldWrapper> = mutableListOf()
    @PublishedApi
    internal var mutations = mutableListOf<GqlMutationWrapper>()

    /**
     * Returns the child rather than this node, so the caller can keep building inside it.
     */
    fun field(name: String, createField: GqlField.() -> Unit = {}): GqlField {
        val gqlField = GqlField()
        val gqlFieldWrapper = GqlFieldWrapper(name, gqlField)
        gqlField.createField()
        fields.add(gqlFieldWrapper)
        return gqlField
    }

    fun field(name: String, parameters: List<GqlParameterType> = emptyList(), createField: GqlField.() -> Unit = {}): GqlField {
        val gqlField = GqlField(parameters)
        val gqlFieldWrapper = GqlFieldWrapper(name, gqlField)
        gqlField.createField()
        fields.add(gqlFieldWrapper)
        return gqlField
    }

    /**
     * The given instance is stored, not copied, so reusing one fragment in several places renders
     * the same content everywhere.
     */
    fun fragment(name: String, fragment: GqlField) {
        fields.add(GqlFieldWrapper(name, fragment))
    }

    /**
     * The lambda runs on this same receiver, so its children land directly in this node with no
     * extra nesting.
     */
    fun includeIf(condition: Boolean, include: GqlField.() -> Unit) {
        if (condition) include()
    }

    fun mutation(name: String, parameters: List<GqlParameterType> = emptyList(), funcDefinition: GqlMutation.() -> Unit) {
        val mutation = GqlMutation(parameters.toList())
        val gqlMutationWrapper = GqlMutationWrapper(name, mutation)
        mutation.funcDefinition()
        mutations.add(gqlMutationWrapper)
    }

    /**
     * Every field and mutation of this node is flagged after the lambda, including ones added
     * before union was called, not only those inside it.
     */
    fun union(gFragmentLambda: GqlField.() -> Unit) {
        gFragmentLambda()
        fields.forEach { it.isInterchangeable = true }
        mutations.forEach { it.isInterchangeable = true }
    }

    /**
     * Two parameters render as "(a, b)" from their toString(); an empty list gives "", so the name
     * appears without parentheses.
     */
    internal fun createFieldParameters(): String {
        return if (parameters.isEmpty()) {
            ""
        } else {
            "(${parameters.joinToString(", ") { it.toString() }})"
        }
    }
}
