package co.ixleza.sdk.rental.base;

/**
 * Has no fields, so every instance is stateless.
 */
public final class RentalLocation {
    public RentalLocation() {}

    /**
     * The argument is discarded, so this builds the same object as the no-argument constructor.
     */
    public RentalLocation(int unused) {}
}
