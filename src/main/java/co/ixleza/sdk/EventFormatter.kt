/*
 * Renders an event result as a single "name : value" text.
 */
package co.ixleza.sdk

object EventFormatter {

    fun format(result: EventResult): CharSequence {
        return "${result.name} : ${result.value}"
    }

}
