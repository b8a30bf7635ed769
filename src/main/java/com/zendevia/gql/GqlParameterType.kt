package com.zendevia.gql

/**
 * One argument of a GraphQL field or mutation, rendered as `name: value`.
 */
class GqlParameterType(val name: String, val value: Any?) {

    override fun toString(): String = "$name: ${render(value)}"

    private fun render(value: Any?): String = when (value) {
        null -> "null"
        is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
        is Enum<*> -> value.name
        is Iterable<*> -> value.joinToString(", ", "[", "]") { render(it) }
        is Array<*> -> value.joinToString(", ", "[", "]") { render(it) }
        is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${it.key}: ${render(it.value)}" }
        else -> value.toString()
    }
}
