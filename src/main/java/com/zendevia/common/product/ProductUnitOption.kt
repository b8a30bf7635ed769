/*
 * Models one name/value option of a product unit, tagged COLOR or OTHER so that callers can test
 * for colour options with isColor.
 */
package com.zendevia.common.product

import java.io.Serializable

data class ProductUnitOption(
    val name: String,
    val value: String,
    val category: CATEGORY
) : Serializable {

    constructor(
        name: String,
        value: String
    ) : this(
        name = name,
        value = value,
        category = CATEGORY.from(name)
    )

    fun isColor() = this.category == CATEGORY.COLOR

    enum class CATEGORY {
        COLOR, OTHER;

        companion object {
            /**
             * The match ignores case, so "color" or "Color" gives COLOR, while null or any other
             * name gives OTHER.
             */
            fun from(key: String?): CATEGORY =
                when (key?.uppercase()) {
                    "COLOR" -> COLOR
                    else -> OTHER
                }
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
