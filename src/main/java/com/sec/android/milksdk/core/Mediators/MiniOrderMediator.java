package com.sec.android.milksdk.core.Mediators;

import com.samsung.ecom.net.ecom.api.model.EcomMiniOrder;
import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.sec.android.milksdk.core.net.ecom.event.EcbMiniOrderGetAllResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderGetResponse;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the orders the ecom calls have read: the short forms of the customer's orders (which
 * carry a guest order's search data and schema version) and the full orders, by order id.
 */
public class MiniOrderMediator extends BaseComponent {

    private static final MiniOrderMediator INSTANCE = new MiniOrderMediator();

    private final Map<String, EcomMiniOrder> mMiniOrders = new ConcurrentHashMap<>();
    private final Map<String, EcomOrderWrapper> mOrders = new ConcurrentHashMap<>();

    private MiniOrderMediator() {
        super(MiniOrderMediator.class.getSimpleName());
    }

    public static MiniOrderMediator getInstance() {
        return INSTANCE;
    }

    /** the short form of the order, or null when none was read */
    public EcomMiniOrder getMiniOrder(String orderId) {
        return orderId == null ? null : mMiniOrders.get(orderId);
    }

    /** the full order, or null when none was read */
    public EcomOrderWrapper getOrderWrapper(String orderId) {
        return orderId == null ? null : mOrders.get(orderId);
    }

    /** the full orders read, by order id */
    public Map<String, EcomOrderWrapper> getOrders() {
        return mOrders;
    }

    /** the subscriptions of a line item of a read order, or null */
    public List<String> getSubscriptionIds(String orderId, String lineItemId) {
        EcomOrderWrapper order = getOrderWrapper(orderId);
        return order == null ? null : order.getSubscriptionIds(lineItemId);
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        List<Class<? extends BaseEvent>> events = new ArrayList<>();
        events.add(EcbMiniOrderGetAllResponse.class);
        events.add(EcbOrderGetResponse.class);
        return events;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        if (event instanceof EcbMiniOrderGetAllResponse) {
            List<EcomMiniOrder> orders = ((EcbMiniOrderGetAllResponse) event).getResult();
            if (orders != null) {
                for (EcomMiniOrder order : orders) {
                    if (order != null && order.poId != null) {
                        mMiniOrders.put(order.poId, order);
                    }
                }
            }
        } else if (event instanceof EcbOrderGetResponse) {
            EcomOrderWrapper order = ((EcbOrderGetResponse) event).getResult();
            if (order != null && order.getOrderId() != null) {
                mOrders.put(order.getOrderId(), order);
            }
        }
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }
}
