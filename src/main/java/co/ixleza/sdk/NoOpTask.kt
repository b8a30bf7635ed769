package co.ixleza.sdk

/**
 * @suppress
 */
internal object NoOpTask: () -> Unit {
    
    /**
     * Used where a task is required but no work is wanted.
     */
    override fun invoke() {
        //deliberately empty for no-op
    }
}
