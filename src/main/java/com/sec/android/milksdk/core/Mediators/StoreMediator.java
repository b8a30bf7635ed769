package com.sec.android.milksdk.core.Mediators;

import com.samsung.ecom.net.radon.api.request.common.RadonApiRequest;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.util.InstoreUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The store a device in in-store mode serves: carts made there carry its id. The app registers
 * its one instance on the bus; it takes no events.
 */
public class StoreMediator extends BaseMediator {

    private static final StoreMediator INSTANCE = new StoreMediator();

    /** Told the number of the store's promotions the user has not seen yet. */
    public interface StoreCallback {
        void onNewPromotionsCount(int newPromoCount);
    }

    private final List<StoreCallback> mListeners = new CopyOnWriteArrayList<>();

    public static StoreMediator getInstance() {
        return INSTANCE;
    }

    private StoreMediator() {
        super("StoreMediator");
    }

    public void addListener(StoreCallback listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(StoreCallback listener) {
        mListeners.remove(listener);
    }

    public static boolean isInStoreMode() {
        return InstoreUtil.isInstoreMode();
    }

    /** the id of the store the radon calls name, or null */
    public static String getStoreId() {
        return RadonApiRequest.ConfigData.ENDLESS_AISLE_STORE_ID;
    }

    @Override
    protected String getProperty(String key) {
        return null;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        return null;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }
}
