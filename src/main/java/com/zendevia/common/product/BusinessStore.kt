/*
 * Serializable value that pairs a store id with its name; equality and the toString output both
 * use just these two fields.
 */
package com.zendevia.common.product

import java.io.Serializable

data class BusinessStore(
    val id: String,
    val name: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    override fun toString(): String = this::class.simpleName + "(" +
            "id=$id, " +
            "name=$name)"
}
