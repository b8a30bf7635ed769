package com.zendevia.di.android

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zendevia.di.scope.ScopeComponent

/**
 * Scope aware activity: its scope is bound under the parent scope its intent names (the global
 * scope when the id is unknown) as it is created; its subclasses rebind and unbind it as their
 * screens need.
 */
abstract class ScopeAwareActivity : FragmentActivity(), ScopeComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindDi(intent.getStringExtra("DI_PARENT_SCOPE_ID_ARG").orEmpty())
    }
}
