/*
 * Dialog fragment that binds its dependency scope in onCreate, under the id from
 * findParentScopeId, and releases that binding with unbindDi in onDestroy.
 */
package com.zendevia.di.android

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zendevia.di.scope.ScopeComponent

/**
 * Scope aware [DialogFragment] with di bindings.
 */
abstract class ScopeAwareDialogFragment : DialogFragment(), ScopeComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindDi(findParentScopeId())
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindDi()
    }
}
