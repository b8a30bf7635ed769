/*
 * Builds client credentials once, at class load, by passing pairs of KeySecrets fields through
 * ConvolverEvent.convolve and wrapping each result in a String. The client ID and secret are then
 * handed out through static getters.
 */
package com.samsung.ecomm.auth.util;

import com.samsung.ecomm.security.ConvolverEvent;
import com.samsung.ecomm.signature.KeySecrets;

public class SamsungAccountUtils {

  /**
   * Computed in the static initializer, so any failure inside convolve surfaces as an
   * ExceptionInInitializerError on first use of the class.
   */
  private static final String SAMSUNG_CLIENT_ID = new String(
      ConvolverEvent.convolve(KeySecrets.samsungAccountUtilsCkA,
          KeySecrets.samsungAccountUtilsCkB));

  private static final String SAMSUNG_SECRET = new String(
      ConvolverEvent.convolve(KeySecrets.samsungAccountUtilsSA,
          KeySecrets.samsungAccountUtilsSB));

  private static final String NON_SAMSUNG_CLIENT_KEY = new String(
      ConvolverEvent.convolve(KeySecrets.samsungAccountUtilsKeyA,
          KeySecrets.samsungAccountUtilsKeyB));

  private static final String NON_SAMSUNG_SECRET = new String(
      ConvolverEvent.convolve(KeySecrets.samsungAccountUtilsSecretA,
          KeySecrets.samsungAccountUtilsSecretB));

  public static String getSamsungClientId() {
    return SAMSUNG_CLIENT_ID;
  }

  public static String getSamsungClientSecret() {
    return SAMSUNG_SECRET;
  }
}
