/*
 * Top-level entry points of a Kotlin DSL that builds GraphQL text. gqlQuery and gqlMutation create
 * a GqlQuery tagged with the operation keyword and run the builder lambda on it. gqlFragment does
 * the same for a standalone GqlField, which GqlField.fragment or GqlMutation.fragment can attach
 * later. toParam turns a name/value pair into a GqlParameterType, and gqlParamOf collects several
 * into the list that field and mutation builders accept.
 */
package com.zendevia.gql

private const val MUTATION = "mutation"
private const val QUERY = "query"

/**
 * An empty list yields an empty string, so the caller's template gets no stray text; otherwise
 * each wrapper's createMutation output goes on its own line.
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

/**
 * The parameter kind is picked from the value's class; a type the DSL does not know throws.
 */
public inline infix fun <reified B> String.toParam(that: B): GqlParameterType {
    // B is reified, so the declared static type is checked, not the runtime value: a String passed
    // as Any falls through to the exception.
    val clazz: Class<*> = B::class.java
    return when {
        clazz == String::class.java -> GqlParameterType.String(this, that as String)
        clazz == Double::class.javaPrimitiveType || clazz == Double::class.javaObjectType -> GqlParameterType.Double(this, that as Double)
        clazz == Float::class.javaPrimitiveType || clazz == Float::class.javaObjectType -> GqlParameterType.Float(this, that as Float)
        clazz == Int::class.javaPrimitiveType || clazz == Int::class.javaObjectType -> GqlParameterType.Int(this, that as Int)
        clazz == Boolean::class.javaPrimitiveType || clazz == Boolean::class.javaObjectType -> GqlParameterType.Boolean(this, that as Boolean)
        // isAssignableFrom accepts any List implementation, such as ArrayList.
        List::class.java.isAssignableFrom(clazz) -> GqlParameterType.ListParam(this, that as List<*>)
        // An enum constant is sent as a String parameter holding its toString() text.
        Enum::class.java.isAssignableFrom(clazz) -> GqlParameterType.String(this, that.toString())
        // Each map entry becomes a nested ListParam, so keys must be String and values List, or
        // the casts throw ClassCastException.
        Map::class.java.isAssignableFrom(clazz) -> GqlParameterType.MapParam(
            this,
            (that as Map<*, *>).map { (key, value) -> GqlParameterType.ListParam(key as String, value as List<*>) },
        )
        else -> throw IllegalArgumentException("$clazz is not supported by GqlDSL yet.")
    }
}

/**
 * The returned field is detached and only appears in output once attached by name through
 * fragment().
 */
public fun gqlFragment(gFragmentLambda: GqlField.() -> Unit): GqlField {
    val gqlField = GqlField()
    gqlField.gFragmentLambda()
    return gqlField
}

public fun gqlMutation(gMutationLambda: GqlQuery.() -> Unit): GqlQuery {
    val gqlQuery = GqlQuery(MUTATION)
    gqlQuery.gMutationLambda()
    return gqlQuery
}

public fun gqlQuery(gQueryLambda: GqlQuery.() -> Unit): GqlQuery {
    val gqlQuery = GqlQuery(QUERY)
    gqlQuery.gQueryLambda()
    return gqlQuery
}
