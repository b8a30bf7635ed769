/*
 * Car rental request carrying start and end times, a pickup location, an optional drop-off
 * location and an optional code. empty() returns a filled-in default, so the non-null fields are
 * set before any real values replace them.
 */
package co.ixleza.sdk.rental.base;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CarRentalRequest {
    @NotNull public Long startTimestamp;
    @NotNull public Long endTimestamp;
    @NotNull public RentalLocation startLocation;
    @Nullable public RentalLocation dropOffLocation;
    @Nullable public String code;

    public static @NotNull CarRentalRequest empty() {
        // Both timestamps are epoch milliseconds read from two separate clock calls, so the end
        // may equal the start or be a few milliseconds later.
        final Long startTime = new Date(System.currentTimeMillis()).getTime();
        final Long endTime = new Date(System.currentTimeMillis()).getTime();
        // The int-argument constructor ignores its value and leaves the location's code and title
        // unset; the request's own code also stays null.
        RentalLocation sloc = new RentalLocation(0);
        RentalLocation dloc = new RentalLocation(0);
        CarRentalRequest request = new CarRentalRequest();
        request.startTimestamp = startTime;
        request.endTimestamp = endTime;
        request.startLocation = sloc;
        request.dropOffLocation = dloc;
        return request;
    }
}
