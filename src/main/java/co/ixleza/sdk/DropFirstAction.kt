/*
 * When invoked, hands the owner's dispatchBatch the list without its first element; an empty list
 * stays empty.
 */
package co.ixleza.sdk

class DropFirstAction(private val owner: EventDispatcher, private val list: List<EventResult>): () -> Unit {

    override fun invoke() {
        dropFirstAndDispatch()
    }

    fun dropFirstAndDispatch() {
        owner.dispatchBatch(list.drop(1))
    }

}
