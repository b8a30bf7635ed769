// Stand-in for the IVS player SDK's json.Json annotation (internal to the SDK; the served
// com.amazonaws:ivs-player 1.16.0 has no such class): marks a public field that
// ConfigurationParser maps to and from JSON, under value() when that is not empty.
package com.amazonaws.ivs.player.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Json {
    String value() default "";

    boolean required() default false;
}
