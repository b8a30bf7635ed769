package com.zendevia.di.common

/**
 * Identifies a binding: the bound class and its qualifier. Primitive classes are keyed as their
 * boxed classes, so `Boolean::class.java` and `Boolean::class.javaObjectType` name one binding.
 */
class Key<out T>(cls: Class<out T>, val qualifier: String = "") {

    val cls: Class<out T> = cls.kotlin.javaObjectType

    override fun equals(other: Any?): Boolean =
        other is Key<*> && other.cls == cls && other.qualifier == qualifier

    override fun hashCode(): Int = 31 * cls.hashCode() + qualifier.hashCode()

    override fun toString(): String = "Key(cls=${cls.name}, qualifier=$qualifier)"
}
