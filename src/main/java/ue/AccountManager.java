/*
 * Acts as one bus mediator for the signed-in account. requestCompanyInfo and registerEpp post
 * krypton request events through the mediator's event processor, and the matching response events
 * come back through handleEvent, which passes each one to every registered AccountCallback.
 * refreshAccount does not use the bus: it builds a ProfileEvent from MediatorAccess and hands it
 * straight to the listeners. Listeners are kept in a copy-on-write list, so a listener may add or
 * remove itself while a delivery loop is running. Posting needs the mediator's event processor to
 * be set; until it is, requests are logged and dropped.
 */
package ue;

import com.samsung.ecom.net.referralapi.model.ReferralAdvocateDetails;
import com.samsung.ecom.net.referralapi.model.ReferralEnrollmentData;
import com.samsung.ecom.net.referralapi.model.ReferralInviteFriendsData;
import com.samsung.ecomm.api.krypton.model.KryptonGetCompanyInfoRequestInput;
import com.samsung.ecomm.api.krypton.model.KryptonGetCompanyInfoResponseResultData;
import com.samsung.ecomm.api.krypton.model.KryptonRegisterEppUserRequestInput;
import com.sec.android.milksdk.core.Mediators.BaseMediator;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetCompanyInfoRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetCompanyInfoResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonInviteFriendResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonRegisterEppUserRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonRegisterEppUserResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonResetCodeResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonUnInviteFriendResponseEvent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger2;
import nf.ProfileEvent;

/**
 * The signed-in user's account: its email, its employee (EPP) company look-up and registration
 * (krypton calls on the SDK's bus), and its profile. Listeners are told the answers.
 */
public class AccountManager extends BaseMediator {

    /** The outcomes of the account's calls. */
    public interface AccountCallback {
        /**
         * In this class only onGetCompanyInfoResponse, onRegisterEppUserResponse and
         * onProfileEvent are ever called, but an implementer must still supply every method.
         */
        void onReferralInviteError(int errorType, String error, String mError);

        void onReferralAdvocateError(int errorType, String error, String mError);

        void onAccountReset();

        void onReferralEnrollment(ReferralEnrollmentData enrollmentData);

        void onInviteFriendsData(ReferralInviteFriendsData inviteFriendsData);

        void onReferralEnrollmentError(int errorType, String error, String mError);

        void onEppSuccess(Long eppId);

        void onEppError(Long eppId, int eppErrorCode, String errorKey, String errorMessage);

        void onResetCodeResponse(KryptonResetCodeResponseEvent response);

        void onResetCodeError(Long requestId, int eppErrorCode, String errorKey, String msg);

        void onSprinklrIdUpdated(Long sprinklrId);

        void onProfileEvent(ProfileEvent profileEvent);

        void onInviteFriendResponse(KryptonInviteFriendResponseEvent response);

        void onRegisterEppUserResponse(KryptonRegisterEppUserResponseEvent response);

        void onAdvocateDetails(ReferralAdvocateDetails referralAdvocateDetails);

        void onUnInviteFriendResponse(KryptonUnInviteFriendResponseEvent response);

        void onGetCompanyInfoResponse(KryptonGetCompanyInfoResponseEvent response);
    }

    private static final String TAG = "AccountManager";
    /**
     * Built eagerly when the class loads, so getInstance needs no locking and every caller shares
     * one listener list.
     */
    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * Each add or remove copies the backing array, while the for-each loops below iterate a
     * snapshot. A listener that removes itself during a callback therefore does not disturb the
     * loop, though it still receives the current event.
     */
    private final List<AccountCallback> mListeners = new CopyOnWriteArrayList<>();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    private AccountManager() {
        super(TAG);
    }

    public void addListener(AccountCallback listener) {
        // Null is ignored, and a listener that is already present (by equals) is not added twice,
        // so each listener gets each callback once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(AccountCallback listener) {
        // Removing a listener that was never added does nothing.
        mListeners.remove(listener);
    }

    /** the signed-in account's email, or null */
    public String getUserEmail() {
        return MediatorAccess.getInstance().getLoginId();
    }

    /** Asks for the employee company of the user's email (answered by onGetCompanyInfoResponse). */
    public void requestCompanyInfo() {
        // The email is read at call time, so the request carries whatever login MediatorAccess
        // reports at that moment.
        post(new KryptonGetCompanyInfoRequestEvent(new KryptonGetCompanyInfoRequestInput(getUserEmail())));
    }

    /** Registers the user for the employee program of the company (answered by onRegisterEppUserResponse). */
    public void registerEpp(KryptonGetCompanyInfoResponseResultData company, String email) {
        // The email comes from the caller, not from getUserEmail, so it can differ from the login.
        // guid and oauth are set after copyFrom, so they override anything copyFrom wrote to those
        // fields.
        KryptonRegisterEppUserRequestInput input = new KryptonRegisterEppUserRequestInput(email);
        input.copyFrom(company);
        input.guid = MediatorAccess.getInstance().getGuid();
        input.oauth = MediatorAccess.getInstance().getSsoAuthToken();
        post(new KryptonRegisterEppUserRequestEvent(input));
    }

    /** Reads the signed-in account's profile again and tells the listeners. */
    public void refreshAccount() {
        // One ProfileEvent instance is shared by all listeners, and it is delivered synchronously
        // on the caller's thread.
        ProfileEvent event = new ProfileEvent(MediatorAccess.getInstance().getAccountDetails());
        for (AccountCallback listener : mListeners) {
            listener.onProfileEvent(event);
        }
    }

    private void post(BaseEvent event) {
        // mEventProcessor is the base mediator's link to the bus. While it is null, the event is
        // logged by its simple class name and dropped, with no retry and no callback to any
        // listener.
        if (mEventProcessor == null) {
            Logger2.warn(TAG, "not on the bus: " + event.getClass().getSimpleName() + " not sent");
            return;
        }
        mEventProcessor.post(event);
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        // Only these two response types reach handleEvent. A new request type also needs its
        // response class added here, or its listeners never hear back.
        List<Class<? extends BaseEvent>> events = new ArrayList<>();
        events.add(KryptonGetCompanyInfoResponseEvent.class);
        events.add(KryptonRegisterEppUserResponseEvent.class);
        return events;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        // Each response goes to every listener, not only the one that asked, so listeners must
        // tell their own requests apart.
        if (event instanceof KryptonGetCompanyInfoResponseEvent) {
            for (AccountCallback listener : mListeners) {
                listener.onGetCompanyInfoResponse((KryptonGetCompanyInfoResponseEvent) event);
            }
        } else if (event instanceof KryptonRegisterEppUserResponseEvent) {
            for (AccountCallback listener : mListeners) {
                listener.onRegisterEppUserResponse((KryptonRegisterEppUserResponseEvent) event);
            }
        }
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }

    @Override
    protected String getProperty(String key) {
        // This mediator defines no properties, so every key yields null.
        return null;
    }
}
