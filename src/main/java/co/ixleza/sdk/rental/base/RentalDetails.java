package co.ixleza.sdk.rental.base;

import java.net.URL;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The booking page a rental event comes from: its step, URL and title, the travellers and whether
 * ancillary items are chosen.
 */
public final class RentalDetails {
    public boolean ancillaryItems;
    @NotNull public Integer stepNumber;
    @NotNull public URL url;
    @Nullable public String title;
    @Nullable public Integer travelersCount;

    /** Placeholder for JsonSerializer to overwrite; the URL stays unset. */
    public static @NotNull RentalDetails empty() {
        RentalDetails details = new RentalDetails();
        details.stepNumber = 0;
        return details;
    }
}
