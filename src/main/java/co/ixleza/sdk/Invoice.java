package co.ixleza.sdk;

/**
 * The money side of an order. Field names double as JSON keys in JsonSerializer.
 */
public class Invoice {
    Double amount;
    String currency;
    Double shipping;
    Double tax;
    Double totalDiscount;

    public Invoice(Double amount, String currency, Double shipping, Double tax, Double totalDiscount) {
        this.amount = amount;
        this.currency = currency;
        this.shipping = shipping;
        this.tax = tax;
        this.totalDiscount = totalDiscount;
    }

    /** Placeholder for JsonSerializer to overwrite; the discount stays null unless given. */
    public static Invoice empty() {
        return new Invoice(0.0, "", 0.0, 0.0, null);
    }

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getShipping() {
        return shipping;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }
}
