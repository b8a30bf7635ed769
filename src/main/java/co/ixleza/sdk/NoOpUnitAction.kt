package co.ixleza.sdk

/** No-op, no-argument Unit function. */
internal object NoOpUnitAction: () -> Unit {
    /**
     * Intentionally empty, so invoking it has no side effects.
     */
    override fun invoke() {}
}
