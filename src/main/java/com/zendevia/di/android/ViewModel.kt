/*
 * Registers a view model builder under a key made of its class and qualifier.
 */
package com.zendevia.di.android

import androidx.lifecycle.ViewModel
import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule

/**
 * Creates new viewModel declaration.
 */
inline fun <reified T : ViewModel> DiModule.viewModel(
    qualifier: String = "",
    noinline viewModelLambda: (parameterHolder: ParametersHolder) -> T
) {
    // The module stores a factory that yields a ViewModelProvider.Factory, not the view model
    // itself.
    addFactory(Key(T::class.java, qualifier), ViewModelTypeFactory(viewModelLambda))
}
