/*
 * Builds query text through a DSL: field, fragment and mutation calls append wrappers to two
 * lists, and makeQueryString renders the mutations first, then the fields, inside braces after the
 * query name, flattened to one line. union and includeIf run their block against this same query,
 * not a child one, so anything it declares lands in these lists.
 */
package com.zendevia.gql

import kotlin.text.Regex

class GqlQuery(private val name: String) {

    var mutations: MutableList<GqlMutationWrapper> = mutableListOf()
    var fields: MutableList<GqlFieldWrapper> = mutableListOf()

    private fun createFields(): String {
        if (fields.isEmpty()) return ""
        return """
            ${fields.joinToString("\n") { it.createQueryString() }}
        """.trimIndent()
    }

    fun field(
        name: String,
        parameters: List<GqlParameterType> = emptyList(),
        createField: GqlField.() -> Unit = { }
    ): GqlField {
        // The returned GqlField is the same instance the wrapper holds, so the caller can keep
        // adding to it after this call and the query will include the changes.
        val gqlField = GqlField(parameters)
        val wrapper = GqlFieldWrapper(name, gqlField)
        gqlField.createField()
        fields.add(wrapper)
        return gqlField
    }

    fun field(name: String, createField: GqlField.() -> Unit = { }): GqlField {
        val gqlField = GqlField()
        val wrapper = GqlFieldWrapper(name, gqlField)
        gqlField.createField()
        fields.add(wrapper)
        return gqlField
    }

    fun mutation(
        name: String,
        parameters: List<GqlParameterType> = emptyList(),
        funcDefinition: GqlMutation.() -> Unit
    ) {
        // toList gives the mutation its own copy, so later changes to the caller's parameter list
        // do not reach it.
        val fieldDefinition = GqlMutation(parameters.toList())
        val wrapper = GqlMutationWrapper(name, fieldDefinition)
        fieldDefinition.funcDefinition()
        mutations.add(wrapper)
    }

    fun fragment(name: String, fragment: GqlField) {
        val wrapper = GqlFieldWrapper(name, fragment)
        fields.add(wrapper)
    }

    fun union(gFragmentLambda: GqlQuery.() -> Unit){
        gFragmentLambda()
        // Flags every wrapper in both lists, including those added before union was called, not
        // only the ones the block added.
        fields.forEach { it.isInterchangeable = true }
        mutations.forEach { it.isInterchangeable = true }
    }

    fun includeIf(condition: Boolean, include: GqlQuery.() -> Unit) {
        if (!condition) return
        include()
    }

    fun makeQueryString(): String {
        val query = """
            $name {
                ${mutations.createMutations()}
                ${createFields()}
            }
        """.trimIndent()
        // Collapses every whitespace run, newlines included, into one space so the query is a
        // single line; whitespace inside quoted string arguments is kept as is.
        return query.replace(Regex("""("(?:[^"\\]|\\[\s\S])*")|\s+""")) { it.groupValues[1].ifEmpty { " " } }
    }

}
