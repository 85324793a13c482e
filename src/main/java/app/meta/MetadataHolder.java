/*
 * Holds a static reference to Kotlin's Metadata annotation class and a shared lock object.
 */
package app.meta;

import kotlin.Metadata;

public final class MetadataHolder {

    public static final Class<Metadata> metadataClass = Metadata.class;

    public static final Object lock = new Object();
}
