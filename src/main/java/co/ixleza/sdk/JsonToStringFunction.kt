/*
 * Returns a JSONObject's compact text form through JSONObject.toString.
 */
package co.ixleza.sdk

import org.json.JSONObject

internal object JsonToStringFunction {

    fun format(json: JSONObject): CharSequence {
        return json.toString()
    }

}
