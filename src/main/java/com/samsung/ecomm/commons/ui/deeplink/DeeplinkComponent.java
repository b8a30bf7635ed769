/*
 * Holds incoming deeplinks until catalog and pricing are both ready and a main screen has supplied
 * a context, then hands each link to the clone-cart handler on the UI thread. Four event types
 * drive it: the two readiness events set a class-wide ready flag, a main-activity event supplies
 * the context and navigation host, and a deeplink event adds to a FIFO queue. Whichever needed
 * event arrives last triggers the drain, so links survive any arrival order.
 */
package com.samsung.ecomm.commons.ui.deeplink;

import android.content.Context;
import android.net.Uri;

import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.util.CloneCartUtils;
import com.sec.android.milksdk.core.Mediators.BaseMediator;
import com.sec.android.milksdk.core.platform.BaseEvent;

import events.CatalogReadyEvent;
import events.PricingReadyEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import logging.Logger2;

public class DeeplinkComponent extends BaseMediator {
    private static final List<Class<? extends BaseEvent>> DEEPLINKCOMPONENT_CLASSES = new ArrayList<>();
    private static final String LOG_TAG = "DeeplinkComponent";
    /**
     * Static, so its value is shared by every instance of the class; here it only ever goes from
     * false to true.
     */
    private static boolean PriceAndCatalogReady = false;
    private CatalogReadyEvent catalogReady;
    private Context context;
    private PricingReadyEvent pricingReady;
    private NavigationHost panelHost;

    /**
     * Links waiting to open, oldest first; ArrayDeque throws on null, and the null check before
     * add keeps null out.
     */
    private Queue<Uri> queuedUri = new ArrayDeque<Uri>();

    static {
        // If a lookup fails, the error is logged and the list keeps only the types added before
        // it.
        try {
            DEEPLINKCOMPONENT_CLASSES.add(Class.forName(CatalogReadyEvent.class.getName()).asSubclass(BaseEvent.class));
            DEEPLINKCOMPONENT_CLASSES.add(Class.forName(PricingReadyEvent.class.getName()).asSubclass(BaseEvent.class));
            DEEPLINKCOMPONENT_CLASSES.add(Class.forName(MainActivityEvent.class.getName()).asSubclass(BaseEvent.class));
            DEEPLINKCOMPONENT_CLASSES.add(Class.forName(DeeplinkEvent.class.getName()).asSubclass(BaseEvent.class));


        } catch (ClassNotFoundException e) {
            Logger2.error(LOG_TAG, "Class not found", e);
        }
    }


    public DeeplinkComponent() {
        super("DeeplinkComponent");
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        return DEEPLINKCOMPONENT_CLASSES;
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    /**
     * Each link leaves the queue before its runnable is posted, so it runs once; the final uri and
     * a fresh callback tie each runnable to its own link, using the panel host current at drain
     * time.
     */
    private void onPriceAndCatalogReady() {
        Logger2.debug("DeeplinkComp", "OnCatalogReady!");

        // Without a context the queue is kept. It drains once MainActivityEvent sets a context, or
        // on the next DeeplinkEvent.
        if (context != null) {
            while (queuedUri.size() > 0) {

                Logger2.debug("DeeplinkComp", "executing deeplink callback:" + queuedUri.peek().toString());
                final DeepLinkCallBackImpl cb = new DeepLinkCallBackImpl(context);
                final Uri uri = queuedUri.remove();
                cb.setPanelHost(panelHost);
                postOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        CloneCartUtils.handleDeeplink(uri, cb, context, null);
                    }
                });
            }
        }
    }

    /**
     * Pricing first, for example: it is stored while catalog is null and nothing runs; the later
     * catalog event finds pricing set and the flag false, sets the flag and drains. Repeated
     * readiness events then skip the drain.
     */
    @Override
    protected void handleEvent(BaseEvent event) {
        Logger2.debug("DeeplinkComp", "HandleEvent " + event.getName());
        if (event instanceof CatalogReadyEvent) {
            catalogReady = (CatalogReadyEvent) event;
            if (pricingReady != null && PriceAndCatalogReady == false) {
                PriceAndCatalogReady = true;
                onPriceAndCatalogReady();
            }
        }
        else if (event instanceof PricingReadyEvent) {
            pricingReady = (PricingReadyEvent) event;
            if (catalogReady != null && PriceAndCatalogReady == false) {
                PriceAndCatalogReady = true;
                onPriceAndCatalogReady();
            }
        }
        else if (event instanceof MainActivityEvent) {
            Logger2.debug("DeeplinkComp", "Setting MainActivity");
            MainActivityEvent mainEvent = (MainActivityEvent) event;
            context = mainEvent.context;
            panelHost = mainEvent.panelHost;
            if (PriceAndCatalogReady) {
                onPriceAndCatalogReady();
            }
        }
        else if (event instanceof DeeplinkEvent) {
            Logger2.debug("DeeplinkComp", "got deeplink" );
            DeeplinkEvent dlink = (DeeplinkEvent) event;
            Uri deeplink = dlink.deeplink;
            // A null link adds nothing, yet still drains earlier links once ready.
            if (deeplink != null) {
                queuedUri.add(deeplink);
            }

            if (PriceAndCatalogReady) {
                Logger2.debug("DeeplinkComp", "Price Ready");
                onPriceAndCatalogReady();
            }
            else {
                Logger2.debug("DeeplinkComp", "Price and CAtalog not ready queueing link");
            }
        }
    }

    @Override
    protected String getProperty(String id) {
        // Does nothing, therefore always return null
        return null;
    }

    /**
     * Asks mEventProcessor for a CatalogReadyEvent and a PricingReadyEvent; if both come back, the
     * flag is set without waiting for new events. Returns true either way.
     */
    @Override
    public boolean onInitialize() {
        catalogReady = (CatalogReadyEvent) mEventProcessor.getEvent(CatalogReadyEvent.class);
        pricingReady = (PricingReadyEvent) mEventProcessor.getEvent(PricingReadyEvent.class);
        if(catalogReady != null && pricingReady != null) {
            Logger2.debug("DeeplinkComp", "Got status's");
            PriceAndCatalogReady = true;
        }
        return true;
    }
}
