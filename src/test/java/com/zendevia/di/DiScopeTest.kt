/*
 * Exercises the dependency-injection scopes. Modules hold single and factory bindings keyed by
 * type and qualifier. A scope built from modules is bound under a parent registered in
 * GlobalDiScope, and lookups fall back from child to parent. The tests also pin that unbinding
 * invalidates a scope, that primitive and boxed classes share one key, and that provide throws
 * where provideOrNull returns null.
 */
package com.zendevia.di

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.common.DiParameter
import com.zendevia.di.functions.inject
import com.zendevia.di.functions.isScopeValid
import com.zendevia.di.functions.module
import com.zendevia.di.functions.parametersOf
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.ScopeComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DiScopeTest {

    private class Counter(val name: String)

    private class Screen(override val scope: DiScope) : ScopeComponent

    @Test
    fun moduleBindingsResolveInTheirScopeAndParentUntilReleased() {
        val parentModule = module {
            singleProvide(String::class.java, "NAME") { "parent" }
            // The unqualified single builds its name from the NAME binding of the same module, so
            // "parent" is what inject reports below.
            singleProvide(Counter::class.java, "") { Counter(provide<String>("NAME")) }
        }
        val parent = scope { module(parentModule) }
        GlobalDiScope.bind(parent)
        val screenModule = module {
            // The factory takes its name from the call's parameters under the key label, not from
            // another binding.
            factoryProvide(Counter::class.java, "FRESH") { Counter(get<String>("label")) }
        }
        val screen = Screen(scope { module(screenModule) })
        // The screen's own module has no unqualified Counter, so inject finds one only through
        // this link to the parent.
        screen.bindDi(parent.scopeId)

        // a single is built once, from a binding of the same module
        val single = screen.inject<Counter>()
        assertEquals("parent", single.name)
        assertSame(single, screen.inject<Counter>())
        // a factory builds a new value each time, from the parameters it is given
        val params = parametersOf(DiParameter("a", "label"))
        val first = screen.scope.provide(createKey("FRESH", Counter::class.java), params)
        assertEquals("a", first.name)
        // The same parameters give a new instance, because the factory runs on every provide.
        assertNotSame(first, screen.scope.provide(createKey("FRESH", Counter::class.java), params))
        // qualifiers keep bindings of one type apart
        assertNull(screen.scope.provideOrNull(createKey("OTHER", Counter::class.java), ParametersHolder()))
        assertTrue(isScopeValid(screen.scope.scopeId))

        screen.unbindDi()
        assertFalse(isScopeValid(screen.scope.scopeId))
        // Once invalid, the scope resolves nothing, not even the parent single it returned before.
        assertNull(screen.scope.provideOrNull(createKey("", Counter::class.java), ParametersHolder()))
        GlobalDiScope.removeFromGlobalGraph(parent)
    }

    @Test
    fun aScreenReboundWithNoParentIdResolvesFromTheGlobalScope() {
        val parent = scope { module { singleProvide(String::class.java, "NAME") { "parent" } } }
        GlobalDiScope.bind(parent)
        val screen = Screen(scope { })
        screen.bindDi(parent.scopeId)
        assertEquals("parent", screen.scope.provideOrNull(createKey("NAME", String::class.java), ParametersHolder()))

        // With no parent id the scope falls back to the global scope, where NAME is then missing.
        // Binding parent into GlobalDiScope did not add its bindings to the global scope.
        screen.bindDi()
        assertNull(screen.scope.provideOrNull(createKey("NAME", String::class.java), ParametersHolder()))
        screen.unbindDi()
        GlobalDiScope.removeFromGlobalGraph(parent)
    }

    @Test
    fun primitiveAndBoxedClassesNameOneBinding() {
        val flags = module { singleProvide(Boolean::class.javaObjectType, "FLAG") { true } }
        val scope = scope { module(flags) }
        // The binding is registered under the boxed class but asked for with Boolean::class.java,
        // the primitive class. Both are expected to name one key.
        assertEquals(true, scope.provideOrNull(createKey("FLAG", Boolean::class.java), ParametersHolder()))
    }

    @Test(expected = IllegalStateException::class)
    fun missingBindingFailsOnProvide() {
        // An empty scope has no binding, so provide throws IllegalStateException where
        // provideOrNull would give null.
        scope { }.provide(createKey("", Counter::class.java), ParametersHolder())
    }
}
