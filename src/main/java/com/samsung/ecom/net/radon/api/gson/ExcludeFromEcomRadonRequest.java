package com.samsung.ecom.net.radon.api.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is required so RadonExclusionStrategy can read this annotation by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD}) // This annotation can only be used on fields
public @interface ExcludeFromEcomRadonRequest { // The @interface keyword declares an annotation.

}
