package events;

/** Hears an {@link Event} (callback/NoOpListener implements it). */
public interface EventListener {
    void onEvent(Event event);
}
