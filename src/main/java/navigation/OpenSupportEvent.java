package navigation;

/** Asks the app to open support. */
public class OpenSupportEvent {
}
