/*
 * Checks that a text view is not null, naming it in any error, then returns an empty StringBuilder
 * for building its text.
 */
package app.collection;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewHelper {
    public static StringBuilder newTextBuilder(TextView view, String name) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        return new StringBuilder();
    }
}
