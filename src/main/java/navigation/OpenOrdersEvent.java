package navigation;

/** Asks the app to open the user's orders. */
public class OpenOrdersEvent {
}
