/*
 * Models a successful network response: its body as text and its headers, serialized under the
 * name "success".
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("success")
internal class ResponseSuccess(val data: String, val responseHeaders: Map<String?, List<String>>) :
    NetworkResponse()
