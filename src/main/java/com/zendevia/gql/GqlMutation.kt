package com.zendevia.gql

/**
 * Holds a mutation's argument list and the fields selected from its result. Its builders mirror
 * GqlField's, but it cannot nest mutations. Its union marks only fields.
 */
data class GqlMutation(val parameters: List<GqlParameterType>) {
    /**
     * Renders arguments the same way as GqlField.createFieldParameters: "" when empty, otherwise a
     * comma-separated list in parentheses.
     */
    internal fun createMutationParameters(): String {
        return if (parameters.isEmpty()) {
            ""
        } else {
            "(${parameters.joinToString(", ") { it.toString() }})"
        }
    }

    @PublishedApi
    internal val fields = mutableListOf<GqlFieldWrapper>()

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
     * Stores the shared GqlField instance directly, so later edits to the fragment show up here
     * too.
     */
    fun fragment(name: String, fragment: GqlField) {
        fields.add(GqlFieldWrapper(name, fragment))
    }

    fun includeIf(condition: Boolean, include: GqlMutation.() -> Unit) {
        if (condition) include()
    }

    /**
     * Flags every field already present after the lambda, including earlier ones.
     */
    fun union(gFragmentLambda: GqlMutation.() -> Unit) {
        gFragmentLambda()
        fields.forEach { it.isInterchangeable = true }
    }
}
