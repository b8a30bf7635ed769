/*
 * Copies the host lifecycle into the sheet's shared view model: onResume sets isResumed to true,
 * onPause sets it to false, and the other callbacks do nothing. Reading sheet.viewModel throws
 * unless setParentScopeId has run.
 */
package com.zendevia.shopping.internal.bottomsheet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ShoppingBottomSheetLifecycleObserver(private val sheet: ShoppingBottomSheet) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        sheet.viewModel.sharedViewModel.isResumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        sheet.viewModel.sharedViewModel.isResumed = true
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
