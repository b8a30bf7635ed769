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
     * Cached with the paramsHolder it was built for. Builds with that same paramsHolder return it.
     */
    private var factory: ViewModelProvider.Factory? = null
    private var factoryParams: ParametersHolder? = null

    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
        val viewModelFactory = factory
        if (viewModelFactory != null && factoryParams === paramsHolder) return viewModelFactory

        val newFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Every create() uses the paramsHolder captured at this build. modelClass
                // is only used for the unchecked cast.
                return viewModelLambda.invoke(paramsHolder) as T
            }
        }

        factory = newFactory
        factoryParams = paramsHolder

        return newFactory
    }
}
