package app.history;

import android.util.Base64;

/** Checks two values for null, then decodes a Base64 string. */
public final class Base64Decoder {

    /** Checks [first] and [second] for null, then decodes [input] with android.util.Base64. */
    public static byte[] decodeBase64(String first, String firstName, String second, String secondName, String input, int flags) {
        // Both null checks run before decoding, so a null first or second fails even when input is
        // valid.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, firstName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, secondName);
        return Base64.decode(input, flags);
    }
}
