package com.sec.android.milksdk.core.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the SDK's bus and starts its components: each registered component gets a thread and an
 * EventProcessor of its own, subscribed to the bus.
 */
public class EventBusHolder implements Application.ActivityLifecycleCallbacks {

    private static final EventBusHolder INSTANCE = new EventBusHolder();

    private final EventBus2 mBus = new EventBus2();
    private final List<EventProcessor> mProcessors = new ArrayList<>();
    private Context mContext;
    private int mStartedActivities;

    public static EventBusHolder getInstance() {
        return INSTANCE;
    }

    /** Gives the SDK the application context its parts use. */
    public static void init(Context context) {
        INSTANCE.mContext = context.getApplicationContext();
    }

    /** whether init has given the SDK its context */
    public static boolean isInitialized() {
        return INSTANCE.mContext != null;
    }

    /** @throws IllegalStateException before init has given the SDK its context */
    public static void verifyInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("the SDK has no context yet");
        }
    }

    /** Gives the SDK its context when it has none yet (a receiver woken before the app set it up). */
    public static synchronized void initialize(Context context) {
        if (!isInitialized()) {
            init(context);
        }
    }

    /** the application context, or null before init */
    public Context getContext() {
        return mContext;
    }

    /**
     * The orientation the app's screens are shown in: portrait on phones, the sensor's on tablets
     * (smallest width 600dp or more), and portrait before init.
     */
    public static int getOrientation() {
        Context context = INSTANCE.mContext;
        if (context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            return android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        }
        return android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public EventBus2 getBus() {
        return mBus;
    }

    private final logging.Beacons mBeacons = new logging.Beacons();

    /** Gives the product DAO the trace recorder it times its catalog writes with. */
    public void inject(com.sec.android.milksdk.core.db.helpers.HelperProductDAO dao) {
        com.sec.android.milksdk.core.db.helpers.HelperProductDAO_MembersInjector.injectMMediator(dao, mBeacons);
    }

    /** the holder, which also injects the SDK's parts */
    public static EventBusHolder getComponent() {
        return INSTANCE;
    }

    /** the holder, whose context the SDK's parts read */
    public static EventBusHolder getPlatform() {
        return INSTANCE;
    }

    /** Gives a token request the mediator that fetches its JWT. */
    public void inject(com.sec.android.milksdk.core.net.ecom.BaseEcomTokenRequest request) {
        com.sec.android.milksdk.core.net.ecom.BaseEcomTokenRequest_MembersInjector.injectMEcomAuth(request,
                com.sec.android.milksdk.core.Mediators.EcomAuthMediator.getInstance());
    }

    /** Gives the start-client component the application context and the analytics mediator. */
    public void inject(com.sec.android.milksdk.core.net.startclient.StartClientComponent component) {
        com.sec.android.milksdk.core.net.startclient.StartClientComponent_MembersInjector
                .create(this::getContext, analytics.AnalyticsMediator::getInstance).injectMembers(component);
    }

    /** A component built before it is registered: it has no members to inject. */
    public void injectComponent(BaseComponent component) {
    }

    /** Gives a processor the bus it routes through. */
    public void inject(EventProcessor processor) {
        processor.eventRouter = mBus;
    }

    /** Starts the component on a thread of its own and returns its processor. */
    public synchronized EventProcessor register(BaseComponent component) {
        HandlerThread thread = new HandlerThread(component.getName());
        thread.start();
        EventProcessor processor = new EventProcessor(thread.getLooper(), component);
        mProcessors.add(processor);
        component.attach(processor);
        return processor;
    }

    /**
     * A request made before any component handles it: it needs nothing from the holder, whose
     * bus gives each request to the components when it is posted.
     */
    public void register(BaseRequestEvent request) {
    }

    /** Stops the component's processor and its thread. */
    public synchronized void unregister(BaseComponent component) {
        for (EventProcessor processor : new ArrayList<>(mProcessors)) {
            if (processor.component == component) {
                processor.shutdown();
                mProcessors.remove(processor);
            }
        }
    }

    /**
     * The app's screens as the application reports them: the first one started posts a
     * foreground event, the last one stopped a background one.
     */
    @Override
    public synchronized void onActivityStarted(Activity activity) {
        if (mStartedActivities++ == 0) {
            mBus.post(new appstate.ForegroundEvent(true));
        }
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (mStartedActivities > 0 && --mStartedActivities == 0) {
            mBus.post(new appstate.ForegroundEvent(false));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
