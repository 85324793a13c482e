package callback;

import events.Event;
import events.EventListener;

import java.util.Objects;

public final class NoOpListener implements EventListener {

    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onEvent(Event event) {
        Objects.requireNonNull(event);
    }
}
