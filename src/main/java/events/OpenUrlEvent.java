package events;

/** Asks the app to open a URL (a web page or one of its deep links). */
public class OpenUrlEvent {
    public String url;
}
