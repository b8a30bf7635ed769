/*
 * Declares an empty public class with only a no-argument constructor.
 */
package com.renvivel.common.network;

public final class HttpStatusCode
{

    public HttpStatusCode()
    {
    }
}
