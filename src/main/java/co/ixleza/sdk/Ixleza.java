/*
 * Serves as the SDK's public entry point. initialize checks the website id, builds the SdkContext
 * store and an EventDispatcher running on three single-thread executors, and then asks the status
 * controller to verify the website. Each track method checks canTrackEvents, validates its
 * arguments, and passes the event to queueEvent. queueEvent dispatches the event, or, before a
 * dispatcher exists, keeps it in recentEvents, and startDispatcher replays those events later. The
 * status callback resumes or pauses the dispatcher according to SdkStatus. All of this shares the
 * static store, dispatcher and flags, along with a lazily created singleton.
 */
package co.ixleza.sdk;

import android.app.Application;
import android.content.Context;

import co.ixleza.sdk.models.SdkStatus;
import co.ixleza.sdk.other.log.LogLevel;
import co.ixleza.sdk.rental.addToCart.CarRentalAddToCart;
import co.ixleza.sdk.rental.addToCart.HotelRentalAddToCart;
import co.ixleza.sdk.rental.base.AccountType;
import co.ixleza.sdk.rental.order.RentalOrder;
import co.ixleza.sdk.rental.progress.CarRentalProgress;
import co.ixleza.sdk.rental.progress.HotelRentalProgress;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import kotlin.Unit;

public class Ixleza {

    /**
     * Stays null until startDispatcher runs, and every track path checks it to decide between
     * dispatching, buffering or dropping an event.
     */
    protected volatile static EventTracker dispatcher;
    /**
     * Set by initStorage. While it is null, canTrackEvents allows tracking, getSession returns
     * null and verifyWebsite does nothing.
     */
    protected volatile static SdkStore store;
    /**
     * Ensures storage and the dispatcher are built only once. Later initialize calls only reset
     * the sandbox flag and the context flag, and then verify again.
     */
    protected volatile static boolean initialized;
    /**
     * Copied into the session each time the status callback in verifyWebsite runs.
     */
    protected volatile static boolean contextInfoTrackingEnabled;
    private static Ixleza instance;
    /**
     * Each executor has a single thread, so the tasks handed to it run one at a time in the order
     * they were submitted.
     */
    static ExecutorService trackExecutor = Executors.newSingleThreadExecutor();
    static ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    static ExecutorService batchExecutor = Executors.newSingleThreadExecutor();
    /**
     * Updated only when a link's query carries a recognised source parameter; any other URL leaves
     * the previous value in place.
     */
    public static URL lastClickedIxlezaLink = null;
    /**
     * Taken from the store in startDispatcher and told about the new set when the status comes
     * back ACTIVE.
     */
    protected volatile static SetListener statusListener;
    /**
     * An instance field, so the buffer belongs to whichever instance receives the calls;
     * initialize passes it to startDispatcher for replay.
     */
    protected List recentEvents = new ArrayList<AnalyticsEvent>();

    public static boolean isOptedOut() {
        // Always returns false, so every opted-out branch in this class takes its not-opted-out
        // path.
        return !true;
    }

    /**
     * Creates the store backed by "IXLEZA.DB". Lifecycle callbacks are registered only when
     * the application context is an Application.
     */
    private static void initStorage(Context context) {
        // The null check happens before taking the lock. The else branch logs the same reminder
        // both when the context is null and when a store already exists.
        if (store == null && context != null) {
            synchronized (SdkContext.class) {
                store = new SdkContext(context, "IXLEZA.DB");
                if (context.getApplicationContext() instanceof Application) {
                    ((Application) (context.getApplicationContext())).registerActivityLifecycleCallbacks(
                            ((SdkContext) store).getLifecycleCallbacks());
                }
            }
        } else {
            SdkLogger.logger.log("You must call Ixleza.initialize() function first.", LogLevel.DEBUG);
        }
    }

    /**
     * Restarts tracking and the timer, then flushes pending events. Before initialize this does
     * nothing.
     */
    public void resumeSession() {
        if (dispatcher != null) {
            ((EventDispatcher) dispatcher).startTracking();
            ((EventDispatcher) dispatcher).startTimer();
            ((EventDispatcher) dispatcher).sendPending();
        }
    }

    public void pauseSession() {
        if (dispatcher != null) {
            ((EventDispatcher) dispatcher).pause();
        }
    }

    /**
     * Returns true while no store exists, which lets early events reach the buffer. After that it
     * is true when the status provider is null or its policy allows saving to the database or to
     * the preverified list. If neither is allowed, track methods return without logging anything.
     */
    public static boolean canTrackEvents() {
        if (isOptedOut()) return false;
        if (store == null) {
            return true;
        }
        StatusProvider statusController = ((SdkContext) store).getStatusProvider();
        if (statusController == null ||
                ((StatusController)statusController).getStatusPolicy().allowsToSaveEventsToDatabase() ||
                ((StatusController)statusController).getStatusPolicy().allowsToSaveEventsToPreverifiedList()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the website id from the singleton's session, so getInstance must already have created
     * the instance.
     */
    private static void attachSession() {
        SessionStore session = ((SdkContext) store).getSessionStore();
        WebsiteId id = ((SessionState) instance.getSession()).getWebsiteId();
        if (session != null && id != null) {
            ((WebsiteSessionStore) session).attach(id);
        }
    }

    /**
     * Returns the opted-out flag. Only when a store exists and the user is opted out does it check
     * the verification marker and attach the session for an unverified marker. Because isOptedOut
     * returns false, it returns false at the first check.
     */
    private static boolean refreshSession() {
        boolean optedOut = isOptedOut();
        if (store == null || !optedOut) {
            return optedOut;
        }

        // This local variable hides the static field, which is why the field is written as
        // Ixleza.store.
        VerificationState store = ((SdkContext) Ixleza.store).getMarker();
        if (store != null && !((VerificationCallback)store).isVerified()) {
            Ixleza.attachSession();
        }

        return optedOut;
    }

    public static Ixleza getInstance() {
        // Created on first use without a lock.
        if (instance == null) {
            instance = new Ixleza();
        }

        return instance;
    }

    public Integer getVisitDuration() {
        if (dispatcher == null) {
            // Falls back to 30 before a dispatcher exists; getSession passes this value to the
            // store.
            return 30;
        }
        return ((EventDispatcher) dispatcher).getVisitDuration();
    }

    public void setIsContextInfoTrackingEnabled(boolean isEnabled) {
        VisitSession session = this.getSession();
        // Does nothing when there is no store or no session, so calling it before initialize
        // leaves the flag unchanged; the flag given to initialize sets it instead.
        if (store != null && session != null) {
            Ixleza.contextInfoTrackingEnabled = isEnabled;
            ((SessionState) session).setContextInfoEnabled(isEnabled);
        }
    }

    public void setLogLevel(LogLevel level) {
        SdkLogger.setLevel(level);
    }

    public void trackAddToCart(String itemId) {
        if (!canTrackEvents()) {
            return;
        }
        // allNotEmpty rejects null and any value whose toString is empty.
        if (allNotEmpty(itemId)) {
            queueEvent(new AddToCartEvent(itemId));
        } else {
            logRejectedEvent("AddToCart", "ItemId should not be empty.");
        }
    }

    /**
     * Every login and sign-up overload leads to trackLoginEvent with arguments in the order email,
     * hashed, sign-up, link-click, phone, account type, affiliate number.
     */
    public void trackAffiliateHashedLoggedIn(String userEmail, String affiliateNumber) {
        trackLoginEvent(userEmail, true, false, false, null, null, affiliateNumber);
    }

    public void trackAffiliateLoggedIn(String userEmail, String affiliateNumber) {
        trackLoginEvent(userEmail, false, false, false, null, null, affiliateNumber);
    }

    public void trackAppPushDelivered(Map data) {
        // A payload nested under a "data" key is unwrapped first; any other map is used as it is.
        Map payload = unwrapDataMap(data);
        if (!canTrackEvents()) {
            return;
        }
        // An empty map prints as "{}", so allNotEmpty lets it through; only a null payload is
        // rejected here.
        if (allNotEmpty(payload)) {
            queueEvent(new PayloadEvent(payload));
        } else {
            logRejectedEvent("SetNotificationToken", null);
        }
    }

    public void trackAppPushOpened(Map data) {
        Map payload = unwrapDataMap(data);
        if (!canTrackEvents()) {
            return;
        }
        if (allNotEmpty(payload)) {
            // An opened push is recorded as a ClickEvent built from the payload.
            queueEvent(new ClickEvent(payload));
        } else {
            logRejectedEvent("SetNotificationToken", null);
        }
    }

    public void trackAppPushOptIn() {
        if (!canTrackEvents()) {
            return;
        }
        queueEvent(new NotificationOptInEvent());
    }

    public void trackAppPushOptOut() {
        if (!canTrackEvents()) {
            return;
        }
        queueEvent(new NotificationOptOutEvent());
    }

    public void trackAppPushTokenSet(String token) {
        if (!canTrackEvents()) {
            return;
        }
        if (allNotEmpty(token)) {
            queueEvent(new PushTokenSetEvent(token));
        } else {
            logRejectedEvent("SetNotificationToken", null);
        }
    }

    /**
     * Rental events go straight to the dispatcher without being buffered. They are dropped before
     * initialize and need a non-null argument.
     */
    public void trackCarRentalAddToCart(CarRentalAddToCart carRentalAddToCart) {
        // The checks short-circuit from left to right, so isValid is called only when a dispatcher
        // exists and tracking is allowed.
        if (dispatcher == null || !Ixleza.canTrackEvents() || !carRentalAddToCart.isValid()) {
            return;
        }

        CarRentalAddToCartEvent event = new CarRentalAddToCartEvent(carRentalAddToCart);
        ((EventDispatcher) dispatcher).dispatch(event);
    }

    public void trackCarRentalProgress(CarRentalProgress carRentalProgress) {
        if (dispatcher == null || !Ixleza.canTrackEvents() || !carRentalProgress.isValid()) {
            return;
        }

        RentalProgressParams event = new RentalProgressParams(carRentalProgress);
        ((EventDispatcher) dispatcher).dispatch(event);
    }

    public void trackCustom(String name, HashMap attributes) {
        if (!canTrackEvents()) {
            return;
        }
        // Only the name is checked; attributes may be null or empty.
        if (allNotEmpty(name)) {
            queueEvent(new CustomEvent(name, attributes));
        } else {
            logRejectedEvent("Custom", null);
        }
    }

    public void trackEmptyCart() {
        if (!canTrackEvents()) {
            return;
        }
        queueEvent(new EmptyCartEvent());
    }

    public void trackHotelRentalAddToCart(HotelRentalAddToCart hotelRentalAddToCart) {
        if (dispatcher == null || !Ixleza.canTrackEvents() || !hotelRentalAddToCart.isValid()) {
            return;
        }

        AddHotelRentalToCartEvent event = new AddHotelRentalToCartEvent(hotelRentalAddToCart);
        ((EventDispatcher) dispatcher).dispatch(event);
    }

    public void trackHotelRentalProgress(HotelRentalProgress hotelRentalProgress) {
        if (dispatcher == null || !Ixleza.canTrackEvents() || !hotelRentalProgress.isValid()) {
            return;
        }

        HotelRentalProgressParams event = new HotelRentalProgressParams(hotelRentalProgress);
        ((EventDispatcher) dispatcher).dispatch(event);
    }

    public void trackLink(URL url, Boolean sendView) {
        if (!canTrackEvents()) {
            return;
        }
        trackLinkClick(url, sendView);
    }

    public void trackLoggedIn(String userEmail) {
        trackLoginEvent(userEmail, false, false, false, null, null, null);
    }

    public void trackPurchase(Order order) {
        if (!canTrackEvents()) {
            return;
        }
        // A null order is logged and rejected here, before isValidOrder, which reads the order's
        // fields.
        if (order == null) {
            logRejectedEvent("Purchase", Formatter.format(order));
            return;
        }

        if (isValidOrder(order)) {
            queueEvent(new PurchaseEvent(order));
        } else {
            logRejectedEvent("Purchase", Formatter.format(order));
        }
    }

    public void trackRentalPurchase(RentalOrder rentalOrder) {
        if (!Ixleza.canTrackEvents()) {
            return;
        }

        // The order inside rentalOrder goes through the same isValidOrder rules as trackPurchase.
        Order order = rentalOrder.getOrder();
        if (this.isValidOrder(order)) {
            PurchaseEvent purchaseEvent = new PurchaseEvent(order);

            // Turns the order's customer email, hash flag and phone, plus the rental account type
            // and affiliate number, into a LOGGED_IN user event. The fourth argument, which
            // trackLoginEvent names isLinkClick, is true here.
            UserEvent rentalUserEvent = new UserEvent(
                    order.customer.email,
                    order.customer.isHashed,
                    AnalyticsEventName.LOGGED_IN,
                    true,
                    PhoneNumber.fromString(order.customer.phone),
                    rentalOrder.getAccountType(),
                    rentalOrder.getAffiliateNumber()
            );

            // The user event and the purchase travel together, with the user event first.
            this.queueEventPair(rentalUserEvent, purchaseEvent);
        } else {
            logRejectedEvent("RentalPurchase", Formatter.format(rentalOrder));
        }
    }

    public void trackScreenView(URL url, ScreenType type) {
        if (!canTrackEvents()) {
            return;
        }
        if (allNotEmpty(url)) {
            // Requires a URL whose string form is not empty; the ScreenType is turned into its
            // label through EventNames.
            queueEvent(new PageViewEvent(url.toString(), EventNames.INSTANCE.screenTypeLabel(type)));
        } else {
            logRejectedEvent("ScreenView", null);
        }
    }

    public void trackSelectSku(String itemId, String feedId, String skuId) {
        if (!canTrackEvents()) {
            return;
        }
        // All three ids must be non-empty, or the event is rejected with the three values
        // formatted into the reason.
        if (allNotEmpty(itemId, feedId, skuId)) {
            queueEvent(new SelectSkuEvent(itemId, feedId, skuId));
        } else {
            logRejectedEvent("SelectSku", Formatter.format(itemId, feedId, skuId));
        }
    }

    public void trackSignUp(String userEmail) {
        trackLoginEvent(userEmail, false, true, false, null, null, null);
    }

    public void trackTextOptIn(Long phoneNumber, String customId, String email) {
        if (!canTrackEvents()) {
            return;
        }
        if (dispatcher != null) {
            // Sends only when customId equals this literal string; any other value is logged as
            // not accepted. Before initialize nothing is sent or logged.
            if (customId.equals("YOUR_TEXT_OPT_IN_ACCESS_KEY")) {
                SdkLogger.logger.log(false, "TextOptIn AccessKey accepted");
                ((EventDispatcher) dispatcher).sendTextOptIn(PhoneNumber.fromLong(phoneNumber), email);
            } else {
                SdkLogger.logger.log(true, "TextOptIn AccessKey NOT accepted");
            }
        }

    }

    public void trackViewCategory(ProductCategory category) {
        if (!canTrackEvents()) {
            return;
        }

        // The explicit isEmpty check is needed because an empty list prints as "[]", which passes
        // allNotEmpty.
        if (category != null && allNotEmpty(category.getUrl(), category.getItemIds()) &&
                !category.getItemIds().isEmpty() && allNotEmpty(category.getItemIds())) {
            queueEvent(new CategoryTrackingEvent(category));
        } else {
            logRejectedEvent("ViewCategory", Formatter.format(category));
        }
    }

    public void trackViewItem(String itemId, String feedId) {
        if (!canTrackEvents()) {
            return;
        }
        if (allNotEmpty(itemId, feedId)) {
            queueEvent(new ItemViewEvent(itemId, feedId));
        } else {
            logRejectedEvent("ViewItem", Formatter.format(itemId, feedId));
        }
    }

    public void trackViewSearch(ProductCategory category) {
        if (!canTrackEvents()) {
            return;
        }

        if (category != null && allNotEmpty(category.getUrl(), category.getItemIds()) &&
                !category.getItemIds().isEmpty() && allNotEmpty(category.getItemIds())) {
            queueEvent(new ViewSearchEvent(category));
        } else {
            logRejectedEvent("ViewSearch", Formatter.format(category));
        }
    }

    public void initialize(Context context, long websiteId, boolean sandbox, boolean isContextInfoEnabled) {

        // A null id means WebsiteId.of rejected the value, and initialize stops before changing
        // the sandbox setting or any flag.
        WebsiteId wId = WebsiteId.of(websiteId);
        if (wId == null) {
            SdkLogger.logger.log(true, "Website ID is wrong. It should be a positive non-zero value.");
            return;
        }

        // The sandbox and context flags are set on every call, including repeated ones made after
        // initialization.
        Endpoints.setSandbox(sandbox);
        Ixleza.contextInfoTrackingEnabled = isContextInfoEnabled;
        // The initialized check sits outside the lock, and the flag is set inside it only after
        // storage and the dispatcher are built.
        if (!initialized) {
            synchronized (Ixleza.class) {
                initStorage(context);
                if (!isOptedOut()) {
                	// Replays the events buffered before initialize.
                	startDispatcher(recentEvents);
                }
                initialized = true;
            }
        }

        // Runs on every call, so calling initialize again re-checks the website status.
        verifyWebsite(wId);
    }

    public void trackAffiliateLoggedIn(String userEmail, String affiliateNumber, AccountType affiliateType) {
        trackLoginEvent(userEmail, false, false, false, null, affiliateType, affiliateNumber);
    }

    public void trackHashedLoggedIn(String hashedUserEmail, String userPhoneNumber) {
        trackLoginEvent(hashedUserEmail, true, false, false, PhoneNumber.fromString(userPhoneNumber), null, null);
    }

    public void trackHashedSignUp(String hashedUserEmail, String phoneNumber) {
        trackLoginEvent(hashedUserEmail, true, true, false, PhoneNumber.fromString(phoneNumber), null, null);
    }

    public void trackLoggedIn(String userEmail, Long phoneNumber) {
        trackLoginEvent(userEmail, false, false, false, PhoneNumber.fromLong(phoneNumber), null, null);
    }

    public void trackSignUp(String userEmail, Long phoneNumber) {
        trackLoginEvent(userEmail, false, true, false, PhoneNumber.fromLong(phoneNumber), null, null);
    }

    /**
     * Unlike queueEvent, this path does not buffer: before initialize, the batch is dropped with
     * only a debug log.
     */
    private void sendEventBatch(List events) {
        if (dispatcher != null) {
            SdkLogger.logger.info("Log multiple events from user", null);
            ((EventDispatcher) dispatcher).sendBatch(events);
        } else {
            SdkLogger.logger.log("You must call Ixleza.initialize() function first.", LogLevel.DEBUG);
        }
    }

    public void trackAffiliateHashedLoggedIn(String userEmail, String userPhoneNumber, String affiliateNumber, AccountType affiliateType) {
        trackLoginEvent(userEmail, true, false, false, PhoneNumber.fromString(userPhoneNumber), affiliateType, affiliateNumber);
    }

    public void trackAffiliateLoggedIn(String userEmail, Long phoneNumber, String affiliateNumber) {
        trackLoginEvent(userEmail, false, false, false, PhoneNumber.fromLong(phoneNumber), null, affiliateNumber);
    }

    public void trackAffiliateLoggedIn(String userEmail, Long phoneNumber, String affiliateNumber, AccountType affiliateType) {
        trackLoginEvent(userEmail, false, false, false, PhoneNumber.fromLong(phoneNumber), affiliateType, affiliateNumber);
    }

    public void trackLink(URL url) {
        if (!canTrackEvents()) {
            return;
        }
        trackLinkClick(url, false);
    }

    private static void startDispatcher(List recentEvents) {
        statusListener = ((SdkContext) store).getStatusListener();
        // The dispatcher takes the store, the status listener and all three executors.
        dispatcher = new EventDispatcher(store, trackExecutor, statusListener, sendExecutor, batchExecutor);
        ((EventDispatcher) dispatcher).dispatch(recentEvents);
        // The buffer is cleared after it is handed over so the same events are not replayed again.
        recentEvents.clear();
    }

    public void verifyWebsite(WebsiteId websiteId) {
        if (store == null) {
            return;
        } else if (websiteId == null) {
            // With no id given, this falls back to the session's id and returns if that is also
            // null.
            if (((SessionState) getSession()).getWebsiteId() == null) {
                return;
            }

            websiteId = ((SessionState) getSession()).getWebsiteId();
        }

        StatusProvider statusProvider = ((SdkContext) store).getStatusProvider();
        // The parameter may be reassigned above, so the lambda captures this unchanged copy.
        WebsiteId verifyId = websiteId;
        ((StatusController)statusProvider).checkStatus(websiteId, (status, set) -> {
            ((SessionState) getSession()).setWebsiteId(verifyId);
            ((SessionState) getSession()).setContextInfoEnabled(Ixleza.contextInfoTrackingEnabled);

            // ACTIVE resumes the session and passes the set to the listener; UNDEFINED and
            // INACTIVE pause it; any other status only updates the session.
            if (status == SdkStatus.ACTIVE) {
                if (refreshSession()) {
                    return Unit.INSTANCE;
                }
                resumeSession();
                if (statusListener != null) {
                    ((StatusSetListener) statusListener).onSetUpdated(set);
                }
            } else if (status == SdkStatus.UNDEFINED || status == SdkStatus.INACTIVE) {
                pauseSession();
                SdkLogger.logger.log(true, "Website ID isn't verified or activated.");
            }

            return Unit.INSTANCE;
        });
    }

    private void queueEvent(AnalyticsEvent event) {
        // This uses the same lock as initialize, so no event can land in the buffer between the
        // replay and the moment the dispatcher is assigned.
        synchronized (Ixleza.class) {
        if (dispatcher != null) {
            SdkLogger.logger.info("Log \"" + event.name() + "\" from user", null);
            ((EventDispatcher) dispatcher).dispatch(event);
        } else {
            // Keep only the 10 most recent events until the dispatcher exists
            if (recentEvents.size() > 9) {
                // With ten events already buffered, size 10 is greater than 9, so the oldest is
                // removed and the buffer stays at ten after the add.
                recentEvents.remove(0);
            }
            recentEvents.add(event);
            SdkLogger.logger.log("You must call Ixleza.initialize() function first.", LogLevel.DEBUG);
        }
        }
    }

    private void queueEventPair(AnalyticsEvent event1, AnalyticsEvent event2) {
        synchronized (Ixleza.class) {
        if (dispatcher != null) {
            // Only the first event's name is logged, though both go to the dispatcher in one
            // dispatchPair call.
            SdkLogger.logger.info("Log \"" + event1.name() + "\" from user", null);
            ((EventDispatcher) dispatcher).dispatchPair(event1, event2);
        } else {
            if (recentEvents.size() > 9) {
                recentEvents.remove(0);
            }
            recentEvents.add(event1);
            // The buffer is trimmed before each add, so the pair keeps its order and the cap of
            // ten still holds.
            if (recentEvents.size() > 9) {
                recentEvents.remove(0);
            }
            recentEvents.add(event2);

            SdkLogger.logger.log("You must call Ixleza.initialize() function first.", LogLevel.DEBUG);
        }
        }
    }

    private void trackLoginEvent(String email, boolean isHashed, boolean isSignUp, boolean isLinkClick, PhoneNumber phoneNumber, AccountType affiliate, String affiliateNumber) {
        if (!canTrackEvents()) {
            return;
        }
        if (allNotEmpty(email)) {
            // A null phone skips validation; a phone that is present must pass isValidPhone or the
            // whole login is rejected.
            if (allNotEmpty(phoneNumber) && !isValidPhone(phoneNumber)) {
                this.logRejectedEvent("LoggedIn", "Invalid phone number.");
            } else {
                AnalyticsEventName eventName = AnalyticsEventName.LOGGED_IN;
                // The sign-up flag alone decides between SIGN_UP and LOGGED_IN.
                if (isSignUp) {
                    eventName = AnalyticsEventName.SIGN_UP;
                }

                queueEvent(new UserEvent(email, isHashed, eventName, isLinkClick, phoneNumber, affiliate, affiliateNumber));
            }
        } else {
            logRejectedEvent("LoggedIn", "Email should not be empty.");
        }

    }

    public static boolean isValidPhone(PhoneNumber phoneNumber) {
        // Only INT-typed numbers are checked against the pattern; numbers of any other type are
        // accepted as they are.
        if (phoneNumber.getType() == ValueType.INT) {
            return Ixleza.isValidPhoneNumber(phoneNumber.getNumber());
        }
        phoneNumber.getType();

        return true;
    }

    public static boolean isValidPhoneNumber(String number) {
        // The number must start with one of the country-code keys; if none matches, the result is
        // false.
        for (String cCode: PhoneNumber.countryCodes().keySet()) {
            if (number.startsWith(cCode)) {
                try {

                    // The pattern needs a plus sign, a first digit from 1 to 9 and then 9 to 16
                    // more digits. For example, "+4412345" has only 6 digits after its first
                    // digit, so it fails.
                    boolean result = Pattern.matches("^\\+[1-9]\\d{9,16}$", number);

                    return result;
                } catch (Exception exception) {
                    System.out.println("Invalid regex: " + exception.getLocalizedMessage());

                }
                break;
            }
        }

        return false;
    }

    private void trackLinkClick(URL url, Boolean sendView) {
        // A URL without a recognised source parameter records nothing and leaves
        // lastClickedIxlezaLink unchanged.
        HashMap sourceParams = this.parseSourceParams(url);
        if (sourceParams != null) {
            lastClickedIxlezaLink = url;
            ArrayList events = new ArrayList();
            AnalyticsEvent eventClick = buildClickEvent(sourceParams);
            // The batch always starts with a page view labelled HOME. A LinkClickEvent follows
            // when sendView is true, and then an email or SMS click user event when the link
            // carries recipient data.
            events.add(new PageViewEvent(url.toString(), ScreenType.HOME.name()));
            if (sendView) {
                events.add(new LinkClickEvent(sourceParams));
            }

            if (eventClick != null) {
                events.add(eventClick);
            }

            sendEventBatch(events);
        }
    }

    /**
     * The customer must be non-null. An unhashed phone must be a plain number that Long.parseLong
     * accepts, otherwise the order is rejected. Prices, quantities, shipping, tax and amount
     * must be zero or more. A discount may be null but not negative. Goal and orderId are
     * required.
     */
    public boolean isValidOrder(Order order) {
        // The product list must be present and non-empty, and every product needs a price, id,
        // quantity and SKU that are not empty.
        boolean productsOk = order.getProducts() != null && allNotEmpty(order.getProducts()) && !order.getProducts().isEmpty();

        if (productsOk) {
            Iterator productIterator = order.getProducts().iterator();

            while (productsOk && productIterator.hasNext()) {
                Product product = (Product) productIterator.next();
                productsOk = allNotEmpty(product.getPrice(), product.getProductId(), product.getQuantity(), product.getSkuId());
            }
        }

        boolean pricesOk = true;
        // The second pass checks that price and quantity are zero or more, and it runs only if the
        // first pass succeeded.
        if (productsOk) {
            Iterator priceIterator = order.getProducts().iterator();

            while (pricesOk && priceIterator.hasNext()) {
                Product product = (Product) priceIterator.next();
                pricesOk = product.getPrice() >= 0.0D && product.getQuantity() >= 0L;
            }
        }

        productsOk = productsOk && pricesOk;

        boolean customerOk;
        if (allNotEmpty(order.getCustomer()) && allNotEmpty(order.getCustomer().getEmail()) && order.getCustomer().getPhone() != null) {
            allNotEmpty(order.getCustomer().getPhone());
        }

        // A hashed customer needs an email, and a phone that is either null or not empty.
        if (order.getCustomer().isHashed) {
            customerOk = allNotEmpty(order.getCustomer().getEmail()) && (order.getCustomer().getPhone() == null || allNotEmpty(order.getCustomer().getPhone()));
        } else if (order.getCustomer().getPhone() == null) {
            customerOk = allNotEmpty(order.getCustomer().getEmail());
        } else {
            try {
                // An unhashed phone such as "555-1234" makes Long.parseLong throw, so the customer
                // is rejected.
                customerOk = isValidPhone(PhoneNumber.fromLong(Long.parseLong(order.getCustomer().getPhone()))) && allNotEmpty(order.getCustomer().getEmail());
            } catch (NumberFormatException e) {
                customerOk = false;
            }
        }

        // The invoice needs an amount, currency, shipping and tax. For example, a totalDiscount of
        // -1.0 rejects the order, while null is accepted.
        boolean invoiceOk = allNotEmpty(order.getInvoice()) && allNotEmpty(order.getInvoice().getAmount(), order.getInvoice().getCurrency(), order.getInvoice().getShipping(), order.getInvoice().getTax()) && (order.getInvoice().getTotalDiscount() == null || order.getInvoice().getTotalDiscount() >= 0.0D) && order.getInvoice().getShipping() >= 0.0D && order.getInvoice().getTax() >= 0.0D && order.getInvoice().getAmount() >= 0.0D;
        boolean goalOk = allNotEmpty(order.getGoal(), order.getOrderId());
        return customerOk && invoiceOk && productsOk && goalOk;
    }

    public void logRejectedEvent(String event, String reason) {
        String msg = String.format("Unfortunately, event \"%s\" hasn't been tracked since you have provided a nullable parameter or a not valid one.", event);
        // With no reason, or an empty one, the generic message is used; otherwise the reason is
        // included in the message.
        if (reason != null && !reason.isEmpty()) {
            msg = String.format("Event \"%s\" not tracked. Reason: %s", event, reason);
        }

        LogWriter logger = SdkLogger.logger;
        // The same message goes both to error and to log with true.
        logger.error(msg, null);
        logger.log(true, msg);
    }

    /**
     * With no arguments it returns true. It compares only strings, so 0 passes as "0" and an empty
     * list passes as "[]".
     */
    private static Boolean allNotEmpty(Object... params) {
        for (Object p : params) {
            if (p == null || p.toString().isEmpty()) {
                return false;
            }
        }

        return true;
    }

    private Map unwrapDataMap(Map data) {
        if (data.containsKey("data")) {
            // The value under "data" is cast to Map, so a value of any other type makes the cast
            // throw.
            return (Map) data.get("data");
        } else {
            return data;
        }
    }

    private HashMap parseSourceParams(URL url) {
        String query = url.getQuery();
        // The substring test lets "foo_ibx_source=1" through, but that key is not in the allowed
        // list, so the result is still null.
        if (query != null && (query.contains("ibx_source") || query.contains("sms_source"))) {
            HashMap params = new HashMap();
            String[] pairs = query.split("&");

            for (String pair : pairs) {
                int idx = pair.indexOf("=");
                // The key and value are split at the first "="; a pair that lacks "=" or starts
                // with it is skipped.
                if (idx > 0) {
                    String key = pair.substring(0, idx);
                    String value = pair.substring(idx + 1);
                    // Only these four keys are kept, and values are stored without URL decoding.
                    // For example, "ibx_source=abc&x=1&ueh=h" gives ibx_source=abc and ueh=h.
                    if (ImmutableListFactory.listOf("ibx_source", "sms_source", "ueh", "sms_uph").contains(key)) {
                        params.put(key, value);
                    }
                }
            }

            return !params.isEmpty() ? params : null;
        } else {
            return null;
        }
    }

    private AnalyticsEvent buildClickEvent(HashMap sourceParams) {
        String recipientEmail = (String) sourceParams.get("ueh");
        String recipientPhoneNumber = (String) sourceParams.get("sms_uph");
        if (recipientEmail != null || recipientPhoneNumber != null) {
            AnalyticsEventName eventName = AnalyticsEventName.SMS_CLICK;
            // When ueh is present the event is EMAIL_CLICK, even if sms_uph is also present;
            // otherwise it is SMS_CLICK.
            if (recipientEmail != null) {
                eventName = AnalyticsEventName.EMAIL_CLICK;
            }

            // The recipient values are passed as hashed, and the email may be null when only a
            // phone is present.
            return new UserEvent(recipientEmail, true, eventName, false, PhoneNumber.fromString(recipientPhoneNumber), null, null);
        } else {
            return null;
        }
    }

    public VisitSession getSession() {
        if (store == null) {
            // Returns null before initialize; after that, the store builds the session using the
            // current visit duration.
            return null;
        }
        return ((SdkContext) store).getSession(this.getVisitDuration());
    }
}
