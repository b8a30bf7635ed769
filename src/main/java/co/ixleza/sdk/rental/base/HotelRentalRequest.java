/*
 * Hotel rental request holding start and end times plus an optional location. empty() gives a
 * default with both times set and no location.
 */
package co.ixleza.sdk.rental.base;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HotelRentalRequest {
    @NotNull public Long startTimestamp;
    @NotNull public Long endTimestamp;
    @Nullable public RentalLocation rentalLocation;

    public static @NotNull HotelRentalRequest empty() {
        // Both timestamps take the current epoch milliseconds. rentalLocation is left null, which
        // its nullable annotation allows.
        final Long startTime = new Date(System.currentTimeMillis()).getTime();
        final Long endTime = new Date(System.currentTimeMillis()).getTime();
        HotelRentalRequest request = new HotelRentalRequest();
        request.startTimestamp = startTime;
        request.endTimestamp = endTime;
        return request;
    }
}
