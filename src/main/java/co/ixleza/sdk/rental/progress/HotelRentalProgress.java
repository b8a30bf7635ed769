package co.ixleza.sdk.rental.progress;

import co.ixleza.sdk.rental.base.HotelRentalRequest;
import co.ixleza.sdk.rental.base.RentalAccount;
import co.ixleza.sdk.rental.base.RentalDetails;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A step of a hotel rental booking: the request, the page, the account, the options shown and the
 * number of rooms.
 */
public final class HotelRentalProgress {
    @NotNull public HotelRentalRequest request;
    @NotNull public RentalDetails details;
    @NotNull public RentalAccount account;
    @NotNull public List<String> options;
    public Integer roomsCount;

    /** Placeholder for JsonSerializer to overwrite. */
    public static HotelRentalProgress empty() {
        HotelRentalProgress progress = new HotelRentalProgress();
        progress.request = HotelRentalRequest.empty();
        progress.details = RentalDetails.empty();
        progress.account = RentalAccount.empty();
        progress.options = Collections.emptyList();
        return progress;
    }

    /** The request, the page's URL, the account type and the country of residence are required. */
    public boolean isValid() {
        return request != null && details != null && details.url != null && account != null
                && account.accountType != null && account.countryOfResidence != null && options != null;
    }
}
