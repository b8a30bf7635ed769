package co.ixleza.sdk.rental.addToCart;

import co.ixleza.sdk.rental.base.CarRentalRequest;
import co.ixleza.sdk.rental.base.RentalAccount;
import co.ixleza.sdk.rental.base.RentalDetails;


import org.jetbrains.annotations.NotNull;

/**
 * A car rental added to the cart: the request, the page, the account and the option chosen.
 */
public final class CarRentalAddToCart {
    @NotNull public CarRentalRequest request;
    @NotNull public RentalDetails details;
    @NotNull public RentalAccount account;
    public String selectedOption;
    public boolean isRentalOneWay;

    /** Placeholder for JsonSerializer to overwrite. */
    public static CarRentalAddToCart empty() {
        CarRentalAddToCart addToCart = new CarRentalAddToCart();
        addToCart.request = CarRentalRequest.empty();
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
