package co.ixleza.sdk.rental.order;

import co.ixleza.sdk.Order;
import co.ixleza.sdk.rental.base.AccountType;

/**
 * A rental's purchase: the order, and the account type and affiliate number of who booked it.
 */
public final class RentalOrder {
    private Order order;
    private AccountType accountType;
    private String affiliateNumber;

    /** Placeholder for JsonSerializer to overwrite. */
    public static RentalOrder empty() {
        RentalOrder rentalOrder = new RentalOrder();
        rentalOrder.order = Order.empty();
        return rentalOrder;
    }

    public Order getOrder() {
        return order;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public String getAffiliateNumber() {
        return affiliateNumber;
    }
}
