/*
 * Lets a Gson instance skip each field marked ExcludeFromEcomRadonRequest while never skipping a
 * whole class.
 */
package com.samsung.ecom.net.radon.api.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class RadonExclusionStrategy implements ExclusionStrategy {

  @Override
  public boolean shouldSkipField(FieldAttributes f) {
    return (f.getAnnotation(ExcludeFromEcomRadonRequest.class) != null);
  }

  @Override
  public boolean shouldSkipClass(Class<?> clazz) {
    return false;
  }

}
