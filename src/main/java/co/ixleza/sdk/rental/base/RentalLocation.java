package co.ixleza.sdk.rental.base;

/**
 * A pickup, drop-off or rental place: its code and its readable title.
 */
public final class RentalLocation {
    public String code;
    public String title;

    public RentalLocation() {}

    /**
     * The argument is discarded, so this builds the same object as the no-argument constructor.
     */
    public RentalLocation(int unused) {}

    /** Placeholder for JsonSerializer to overwrite. */
    public static RentalLocation empty() {
        return new RentalLocation();
    }
}
