package com.sec.android.milksdk.core.platform;

import com.sec.android.milksdk.core.Mediators.MiniOrderMediator;
import com.sec.android.milksdk.core.net.ecom.EcomComponent;
import com.sec.android.milksdk.core.net.krypton.KryptonComponent;
import com.sec.android.milksdk.core.net.prizelogic.PrizeLogicComponent;
import com.sec.android.milksdk.core.net.promotion.PromotionComponent;
import com.sec.android.milksdk.core.net.referral.ReferralApiComponent;
import com.sec.android.milksdk.core.net.referralv4.ReferralV4ApiComponent;
import com.sec.android.milksdk.core.net.sso.SSOApiComponent;
import com.sec.android.milksdk.core.net.startclient.StartClientComponent;
import com.sec.android.milksdk.core.net.userdata.UserDataComponent;
import com.sec.android.milksdk.core.net.userprofile.UserProfileApiComponent;

/**
 * Starts the core SDK's bus components once the app has registered its own (the start-client
 * component among them): the ecom, krypton, user data, referral, SSO, prize logic, promotion and user profile components
 * and the order mediator, then the start-client call whose configuration they wait for.
 */
public class PlatformScheduler {

    private static final PlatformScheduler INSTANCE = new PlatformScheduler();

    private boolean mStarted;

    public static PlatformScheduler getInstance() {
        return INSTANCE;
    }

    /** Starts the components; later calls do nothing. */
    public synchronized void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        EventBusHolder holder = EventBusHolder.getInstance();
        BaseComponent[] components = {new EcomComponent(), new KryptonComponent(), new UserDataComponent(), new ReferralApiComponent(),
                new ReferralV4ApiComponent(), new SSOApiComponent(), new PrizeLogicComponent(), new PromotionComponent(),
                new UserProfileApiComponent(),
                MiniOrderMediator.getInstance()};
        for (BaseComponent component : components) {
            holder.register(component);
        }
        StartClientComponent.sendStartClientEvent();
    }
}
