/*
 * Holds the fully qualified annotation name that NotAnnotatedFilter checks each member against.
 */
package app.metadata.resolve;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class KotlinClassNames {
    public static final FqName platformDependentFqName = new FqName("kotlin.internal.PlatformDependent");
}
