package com.zendevia.di.android

import androidx.fragment.app.FragmentActivity
import com.zendevia.di.scope.ScopeComponent

/**
 * Scope aware activity: its subclasses bind and unbind their scope as their screens need.
 */
abstract class ScopeAwareActivity : FragmentActivity(), ScopeComponent
