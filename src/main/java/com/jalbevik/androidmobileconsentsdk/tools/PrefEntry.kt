/*
 * Bundles a preference key and a type label with an optional string value.
 */
package com.jalbevik.androidmobileconsentsdk.tools

data class PrefEntry(val key:String,val type:String,val value:String?)
