// Stand-in for the New Relic Android agent's @Instrumented marker (com.newrelic.agent.android:android-agent,
// not served by the registry here). It only marks classes that the agent's build plugin rewrote.
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Instrumented {
}
