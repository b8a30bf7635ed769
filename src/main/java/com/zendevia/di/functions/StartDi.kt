/*
 * Runs the setup on the global scope and then marks it initialized. If the setup throws, the flag
 * stays unset.
 */
package com.zendevia.di.functions

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.scope.DiScope

fun startDi(startDiLambda: DiScope.() -> Unit) {
    GlobalDiScope.startDiLambda()
    GlobalDiScope.isInitialized.set(true)
}

fun isDiInitialized(): Boolean = GlobalDiScope.isInitialized.get()
