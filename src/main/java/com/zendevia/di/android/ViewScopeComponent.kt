/*
 * Ties a view's dependency scope to an Android lifecycle. The scope is bound at once, using the
 * parent scope id found from the view, and torn down when the lifecycle reaches ON_DESTROY. One
 * variant uses the view-tree lifecycle owner and fails if there is none; the other takes an
 * explicit owner. On destroy, onScopeUnBinding runs before unbindDi, and then the observer removes
 * itself.
 */
package com.zendevia.di.android

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zendevia.di.scope.ScopeComponent

interface ViewScopeComponent : ScopeComponent {
    val view: View

    fun bindDiToViewLifecycle() {
        val parent = view.findParentScopeId()
        // This is null if no lifecycle owner has been set on the view or its ancestors, for
        // example when the view is not attached yet.
        val viewTreeLifecycleOwner = view.findViewTreeLifecycleOwner()

        if (viewTreeLifecycleOwner != null) {
            bindDi(parent)

            viewTreeLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        onScopeUnBinding()
                        unbindDi()
                        viewTreeLifecycleOwner.lifecycle.removeObserver(this)
                    }
                }
            })
        } else {
            error("Cannot find LifecycleOwner")
        }
    }

    fun bindDiToViewLifecycle(lifecycleOwner: LifecycleOwner) {
        val parent = view.findParentScopeId()
        bindDi(parent)

        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onScopeUnBinding()
                    unbindDi()
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Empty by default, and called while the scope is still bound.
     */
    fun onScopeUnBinding() { }
}
