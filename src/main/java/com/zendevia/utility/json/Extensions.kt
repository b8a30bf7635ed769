/*
 * Lets a for loop walk a JSONArray, lazily casting each element to JSONObject.
 */
package com.zendevia.utility.json

import org.json.JSONArray
import org.json.JSONObject

operator fun JSONArray.iterator() = (0 until length()).asSequence().map { get(it) as JSONObject }.iterator()

const val NULL = "null"
