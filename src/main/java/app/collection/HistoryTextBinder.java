/*
 * Writes a history record's title into a text view, after a Kotlin null check on the view that
 * uses the given name in its failure message.
 */
package app.collection;

import android.widget.TextView;

import com.quarinex.fun.model.room.history.HistoryData;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryTextBinder {
    public static void bindHistoryTitle(TextView view, String name, HistoryData data) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.setText(data.getTitle());
    }
}
