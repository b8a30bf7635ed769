/*
 * Forwards each BaseResponse unchanged to the wrapped handler; invoke and onResponse do the same.
 */
package co.ixleza.sdk

internal class ResponseHandlerLambda(
    private val handler: (co.ixleza.sdk.BaseResponse) -> Unit
) : (co.ixleza.sdk.BaseResponse) -> Unit {
    override fun invoke(p1: co.ixleza.sdk.BaseResponse) {
        onResponse(p1)
    }

    fun onResponse(it: co.ixleza.sdk.BaseResponse) = handler(it)
}
