package orderinfo;

import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;

/**
 * One payment of an order: how it was paid and the billing record and address it carries.
 */
public class CartPayment {
    public String paymentMethod;
    public String billingRecordId;
    public EcomBillingInfo billingInfo;
}
