/*
 * Three constants naming why a target is being listened to.
 */
package app.store.local;

public enum ListenReason {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    LIMBO_RESOLUTION
}
