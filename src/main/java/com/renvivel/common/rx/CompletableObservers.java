/*
 * Final class that declares no members at all.
 */
package com.renvivel.common.rx;

public final class CompletableObservers
{
}
