package co.ixleza.sdk.rental.addToCart;

import co.ixleza.sdk.rental.base.HotelRentalRequest;
import co.ixleza.sdk.rental.base.RentalAccount;
import co.ixleza.sdk.rental.base.RentalDetails;

import org.jetbrains.annotations.NotNull;

/**
 * A hotel rental added to the cart: the request, the page, the account, the option chosen and the
 * number of rooms.
 */
public final class HotelRentalAddToCart {
    @NotNull public HotelRentalRequest request;
    @NotNull public RentalDetails details;
    @NotNull public RentalAccount account;
    public String selectedOption;
    public Integer roomsCount;

    /** Placeholder for JsonSerializer to overwrite. */
    public static HotelRentalAddToCart empty() {
        HotelRentalAddToCart addToCart = new HotelRentalAddToCart();
        addToCart.request = HotelRentalRequest.empty();
        addToCart.details = RentalDetails.empty();
        addToCart.account = RentalAccount.empty();
        return addToCart;
    }

    /** The request, the page's URL, the account type and the country of residence are required. */
    public boolean isValid() {
        return request != null && details != null && details.url != null && account != null
                && account.accountType != null && account.countryOfResidence != null;
    }
}
