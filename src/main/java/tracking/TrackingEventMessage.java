package tracking;

/** Carries a tracking event on the event bus. */
public class TrackingEventMessage {
    public final TrackingEvent event;

    public TrackingEventMessage(TrackingEvent event) {
        this.event = event;
    }
}
