package orderinfo;

/**
 * An offer applied to an order.
 */
public class OfferDetail {
    public String offerId;
    public String name;
    public String type;
    public String image;
}
