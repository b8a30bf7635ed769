package navigation;

/** Asks the app to show the status of an order line. */
public class OrderStatusEvent {
    public String orderNumber;
    public String lineItemId;
    public String version;
}
