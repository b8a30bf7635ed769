/*
 * Each subclass stores a typed value and supplies renderedValue; toString joins name and value, so
 * a parameter can be dropped straight into a query string. List items and nested values go through
 * render.
 */
package com.zendevia.gql

/**
 * One argument of a GraphQL field or mutation, rendered as `name: value` in the value's GraphQL
 * form (strings quoted and escaped, lists in brackets, maps as objects).
 */
sealed class GqlParameterType(val name: kotlin.String) {

    /**
     * The nested classes named String, Int and so on shadow the Kotlin types, so the Kotlin types
     * are written out in full here.
     */
    abstract val renderedValue: kotlin.String

    override fun toString(): kotlin.String = "$name: $renderedValue"

    class String(name: kotlin.String, val value: kotlin.String) : GqlParameterType(name) {
        override val renderedValue: kotlin.String get() = quote(value)
    }

    class Double(name: kotlin.String, val value: kotlin.Double) : GqlParameterType(name) {
        override val renderedValue: kotlin.String get() = value.toString()
    }

    class Float(name: kotlin.String, val value: kotlin.Float) : GqlParameterType(name) {
        override val renderedValue: kotlin.String get() = value.toString()
    }

    class Int(name: kotlin.String, val value: kotlin.Int) : GqlParameterType(name) {
        override val renderedValue: kotlin.String get() = value.toString()
    }

    class Boolean(name: kotlin.String, val value: kotlin.Boolean) : GqlParameterType(name) {
        override val renderedValue: kotlin.String get() = value.toString()
    }

    class ListParam(name: kotlin.String, val value: List<*>) : GqlParameterType(name) {
        /**
         * Items are rendered one by one; for example, ListParam("videoIds", listOf("a", "b"))
         * gives videoIds: ["a", "b"].
         */
        override val renderedValue: kotlin.String get() = value.joinToString(", ", "[", "]") { render(it) }
    }

    class MapParam(name: kotlin.String, val value: List<ListParam>) : GqlParameterType(name) {
        /**
         * Each entry renders as its own name: value pair, for example filter: {ids: ["a"]}.
         */
        override val renderedValue: kotlin.String get() = value.joinToString(", ", "{", "}") { it.toString() }
    }

    companion object {
        private fun quote(value: kotlin.String): kotlin.String =
            "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""

        internal fun render(value: Any?): kotlin.String = when (value) {
            null -> "null"
            is kotlin.String -> quote(value)
            is Enum<*> -> value.name
            is List<*> -> value.joinToString(", ", "[", "]") { render(it) }
            else -> value.toString()
        }
    }
}
