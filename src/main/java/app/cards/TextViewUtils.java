package app.cards;

import android.widget.TextView;

public final class TextViewUtils {
    /**
     * Appends to the caller's builder, which stays changed afterwards. A null value appends
     * nothing.
     */
    public static final void appendAndSetText(StringBuilder builder, Integer obj, TextView textView) {
        if (obj != null) {
            builder.append(obj);
        }
        String sb = builder.toString();
        textView.setText(sb);
    }
}
