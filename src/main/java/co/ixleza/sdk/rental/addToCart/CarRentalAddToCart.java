package co.ixleza.sdk.rental.addToCart;

import co.ixleza.sdk.rental.base.CarRentalRequest;

import com.google.firebase.perf.util.URLAllowlist;

import org.jetbrains.annotations.NotNull;

/**
 * Has no constructor. Both fields stay null until a caller assigns them.
 */
public final class CarRentalAddToCart {
    @NotNull public CarRentalRequest request;
    @NotNull public URLAllowlist details;
}
