package com.zendevia.di.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory

/**
 * Cached factory for viewmodels.
 */
@PublishedApi
internal class ViewModelTypeFactory(
    private val viewModelLambda: (parameterHolder: ParametersHolder) -> ViewModel
) : TypeFactory<ViewModelProvider.Factory> {

    /**
     * Cached after the first build. Later builds return it and ignore their own paramsHolder.
     */
    private var factory: ViewModelProvider.Factory? = null

    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
        val viewModelFactory = factory
        if (viewModelFactory != null) return viewModelFactory

        val newFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Every create() reuses the paramsHolder captured at the first build. modelClass
                // is only used for the unchecked cast.
                return viewModelLambda.invoke(paramsHolder) as T
            }
        }

        factory = newFactory

        return newFactory
    }
}
