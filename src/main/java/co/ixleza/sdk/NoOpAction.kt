package co.ixleza.sdk

/**
 * @suppress
 */
internal object NoOpAction: () -> Unit {
    /**
     * Used where a completion callback is required but no follow-up is wanted.
     */
    override fun invoke() {
        //deliberately empty for no-op
    }
}
