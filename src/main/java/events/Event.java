package events;

/** An event handed to an {@link EventListener} (callback/NoOpListener). */
public interface Event {
}
