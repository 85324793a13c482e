// Stand-in for Firebase's Timestamp (Firebase is not served here): a point in time as whole seconds
// and nanoseconds, made from a Date and turned back into one; the in-process Firestore stand-in
// stores it with its two fields.
package com.google.firebase;

import java.util.Date;

public final class Timestamp {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(Date date) {
        long millis = date.getTime();
        seconds = Math.floorDiv(millis, 1000L);
        nanoseconds = (int) Math.floorMod(millis, 1000L) * 1000000;
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }
}
