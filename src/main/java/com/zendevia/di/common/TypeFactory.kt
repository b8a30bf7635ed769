package com.zendevia.di.common

/**
 * Builds the value of one binding.
 */
interface TypeFactory<out T> {
    fun build(paramsHolder: ParametersHolder): T
}
