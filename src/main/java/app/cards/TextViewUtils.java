package app.cards;

import android.widget.TextView;

public final class TextViewUtils {
    /**
     * Appends to the caller's builder, which stays changed afterwards. A null value appends
     * "null".
     */
    public static final void appendAndSetText(StringBuilder builder, Integer obj, TextView textView) {
        builder.append(obj);
        String sb = builder.toString();
        textView.setText(sb);
    }
}
