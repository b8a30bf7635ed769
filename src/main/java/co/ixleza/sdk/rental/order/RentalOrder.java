package co.ixleza.sdk.rental.order;

/**
 * Declares no members, and being final it cannot be extended.
 */
public final class RentalOrder {
}
