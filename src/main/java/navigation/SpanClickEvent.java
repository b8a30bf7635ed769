package navigation;

/** A link in a chat message was tapped. */
public class SpanClickEvent {
}
