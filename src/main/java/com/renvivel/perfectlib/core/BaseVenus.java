/*
 * Declares a subclass of CUIMakeupLive that adds no members of its own.
 */
package com.renvivel.perfectlib.core;

import com.renvivel.perfectlib.jniproxy.CUIMakeupLive;

public class BaseVenus extends CUIMakeupLive {
}
