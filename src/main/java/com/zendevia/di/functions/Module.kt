/*
 * Builds a module by running the lambda on a new DiModuleImpl, and joins two modules into a list.
 */
package com.zendevia.di.functions

import com.zendevia.di.module.DiModule
import com.zendevia.di.module.DiModuleImpl

fun module(moduleLambda: DiModule.() -> Unit): DiModule {
    val diModule = DiModuleImpl(null)
    diModule.moduleLambda()
    return diModule
}

operator fun DiModule.plus(another: DiModule): List<DiModule> {
    return listOf(this, another)
}
