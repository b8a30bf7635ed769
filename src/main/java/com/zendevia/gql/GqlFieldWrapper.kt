package com.zendevia.gql

/**
 * Pairs a name with its GqlField subtree and renders it as GraphQL text; union sets the flag.
 */
data class GqlFieldWrapper(
    val name: String,
    val field: GqlField,
    var isInterchangeable: Boolean = false,
) {

    // Interchangeable fields are rendered as inline fragments ("... on Type") and also request __typename.
    internal fun createQueryString(): String {
        val typeName = if (isInterchangeable) """__typename """ else ""
        val prefix = if (isInterchangeable) INTERCHANGEABLE_PREFIX else ""
        // Holds the parenthesized parameter text, not child fields.
        val fields = field.createFieldParameters()
        val queryField = """
            $typeName
            ${field.fields.joinToString("\n") { it.createQueryString() }}
            ${field.mutations.createMutations()}
        """.trimIndent().trim()
        // Braces are emitted only when there is a typename or a child, so a leaf renders as its
        // bare name plus parameters.
        val queryFieldWithBraces = if (queryField.isNotEmpty()) "{ $queryField }" else ""
        return """
            $prefix$name$fields $queryFieldWithBraces
        """.trimIndent()
    }

    companion object {
        private const val INTERCHANGEABLE_PREFIX = "... on "
    }
}
