/*
 * Fragment that binds its dependency scope in onCreate, under the id from findParentScopeId, and
 * releases that binding with unbindDi in onDestroy.
 */
package com.zendevia.di.android

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zendevia.di.scope.ScopeComponent

/**
 * Scope aware [Fragment] with di bindings.
 */
abstract class ScopeAwareFragment : Fragment(), ScopeComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindDi(findParentScopeId())
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindDi()
    }
}
