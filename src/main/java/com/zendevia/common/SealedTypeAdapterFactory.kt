/*
 * Gson calls create for each type it needs. This factory answers only for the base type: it writes
 * each value with its class's simple name added as the type field, and reads the value back by
 * that name. Build it through of.
 */
package com.zendevia.common

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass

/**
 * Reads a sealed type from JSON by its type field: the nested subtype whose name matches the
 * field's value (ignoring case) is read, or [unknownType] when none matches. Objects are their
 * single instance.
 */
class SealedTypeAdapterFactory<T : Any> private constructor(
    private val baseType: KClass<T>,
    private val unknownType: KClass<out T>,
    private val typeFieldName: String,
) : TypeAdapterFactory {

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only an exact raw-type match is handled, so a field declared as one of the subtypes is
        // left to other adapters.
        if (type.rawType != baseType.java) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        // Only classes nested directly inside the base type count as subtypes; a subtype declared
        // elsewhere is read as unknownType.
        val subtypes = baseType.java.declaredClasses.filter { baseType.java.isAssignableFrom(it) }

        val adapter = object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                val json = gson.toJsonTree(value, value.javaClass)
                // Only the simple name is written, which is what read matches on, so a round trip
                // gives back the same subtype.
                if (json is JsonObject) json.addProperty(typeFieldName, value.javaClass.simpleName)
                elementAdapter.write(out, json)
            }

            override fun read(reader: JsonReader): T {
                val json = elementAdapter.read(reader)
                // A missing field or a non-primitive value gives a null name, which equals no
                // subtype name, so unknownType is used.
                val typeName = (json as? JsonObject)?.get(typeFieldName)?.takeIf { it.isJsonPrimitive }?.asString
                val subtype = subtypes.firstOrNull { it.simpleName.equals(typeName, ignoreCase = true) }
                    ?: unknownType.java
                // An object subtype yields its INSTANCE field. Any other class, or a failure
                // reading INSTANCE, goes to Gson's reflective read of the same JSON.
                return baseType.java.cast(objectInstance(subtype) ?: gson.fromJson(json, subtype))
            }
        }
        @Suppress("UNCHECKED_CAST")
        return adapter.nullSafe() as TypeAdapter<R>
    }

    private fun objectInstance(cls: Class<*>): Any? =
        runCatching { cls.getDeclaredField("INSTANCE").get(null) }.getOrNull()

    companion object {
        fun <T : Any> of(
            baseType: KClass<T>,
            unknownType: KClass<out T>,
            typeFieldName: String,
        ): SealedTypeAdapterFactory<T> = SealedTypeAdapterFactory(baseType, unknownType, typeFieldName)
    }
}
